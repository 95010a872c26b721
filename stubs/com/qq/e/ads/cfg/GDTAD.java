// Stand-in for the ad SDK's entry point, which the game's ad SDK provides: init answers onSuccess on
// the main looper; no ad server is reached.
package com.qq.e.ads.cfg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAD {

    public interface InitListener {
        void onSuccess();
    }

    public static void initSDK(Context context, String appId, final InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }
}
