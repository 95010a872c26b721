/*
 * Walks through each ad type and the analytics and sign-in calls in the order the game would make
 * them, with no assertions. Its output is the Robolectric log printed to standard output.
 */
package com.alnotor.lib;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game's activity under Robolectric and calls SdkMgr as the game's C# does, printing the
 * log: what Unity receives shows under the tag "Unity". Run it with `mvn -B test -Dtest=UnityHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // Sends every Log call to the console as it happens, as well as keeping it for ShadowLog.
        ShadowLog.stream = System.out;
        CustomUnityActivity activity = Robolectric.buildActivity(CustomUnityActivity.class).setup().get();
        idle();

        SdkMgr.instance.showBannerAd(activity, "banner-pos");
        // Running the looper after each call prints that call's ad callbacks before the next call
        // starts.
        idle();
        SdkMgr.instance.showRewardAd(activity, "reward-pos");
        idle();
        // The first reward show only loads the ad and this second one plays it; the full-screen
        // calls below follow the same pattern.
        SdkMgr.instance.showRewardAd(activity, "reward-pos");
        idle();

        // The game calls these private methods through JNI.
        Method showFullScreenAd = SdkMgr.class.getDeclaredMethod("showFullScreenAd", Activity.class, String.class);
        showFullScreenAd.setAccessible(true);
        showFullScreenAd.invoke(SdkMgr.instance, activity, "full-screen-pos");
        idle();
        showFullScreenAd.invoke(SdkMgr.instance, activity, "full-screen-pos");
        idle();

        SdkMgr.logEvent("level_complete", "{\"level\":3,\"stars\":2}");
        idle();
        SdkMgr.onUserLogin("player-42");
        idle();
        SdkMgr.logYSDKUserRet();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
