// Stand-in for the sign-in SDK, which signs in through the platform's apps and servers: it keeps the
// listeners and logs each lifecycle call under the tag "YSDK". No sign-in happens here, so the login
// record says not logged in and the platform is 0.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {

    public static final int NOT_LOGGED_IN = 1001;

    private static UserListener userListener;
    private static BuglyListener buglyListener;

    public static void setUserListener(UserListener listener) {
        userListener = listener;
        Log.d("YSDK", "setUserListener");
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
        Log.d("YSDK", "setBuglyListener");
    }

    public static int getLoginRecord(UserLoginRet ret) {
        ret.flag = NOT_LOGGED_IN;
        ret.msg = "not logged in";
        ret.platform = 0;
        return ret.platform;
    }

    public static void onCreate(Activity activity) {
        Log.d("YSDK", "onCreate");
    }

    public static void handleIntent(Intent intent) {
        Log.d("YSDK", "handleIntent " + intent);
    }

    public static void onRestart(Activity activity) {
        Log.d("YSDK", "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.d("YSDK", "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d("YSDK", "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d("YSDK", "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d("YSDK", "onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("YSDK", "onActivityResult " + requestCode + " " + resultCode);
    }
}
