// Stand-in for the sign-in SDK's crash-report listener, which the game's sign-in SDK provides.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {

    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
