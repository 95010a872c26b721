/*
 * Launches the real activity to check SDK start-up and lifecycle forwarding. Also checks that
 * Unity messages go out only while SdkMgr holds a Unity activity.
 */
package com.alnotor.lib;

import android.app.Activity;

import com.alnotor.common.LogUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityActivityTest {

    @Test
    public void launchStartsTheSdksAndForwardsTheLifecycle() {
        ActivityController<CustomUnityActivity> controller = Robolectric.buildActivity(CustomUnityActivity.class).setup();
        // setup runs create, start and resume; idling then runs the ad SDK's posted init answer.
        Unity.idle();

        assertSame(controller.get(), CustomUnityActivity.instance);
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(Unity.logs(LogUtil.TAG).contains("GDTAD init success!"));
        assertEquals(Collections.singletonList("logAction START_APP"), Unity.logs("GDTAction"));
        // The listeners come before the sign-in SDK's onCreate, and the launch intent follows at
        // index 3.
        assertEquals(Arrays.asList("setUserListener", "setBuglyListener", "onCreate"), Unity.logs("YSDK").subList(0, 3));
        assertTrue(Unity.logs("YSDK").get(3).startsWith("handleIntent Intent"));

        // Clearing first leaves only what pausing forwards.
        ShadowLog.clear();
        controller.pause();
        assertEquals(Collections.singletonList("onPause"), Unity.logs("YSDK"));
    }

    @Test
    public void messagesReachUnityOnlyFromTheUnityActivity() {
        // get builds the activity without running onCreate, so only init sees it.
        SdkMgr.init(Robolectric.buildActivity(CustomUnityActivity.class).get());
        SdkMgr.sendAdCallback("REWARD_AD", SdkMgr.SKIP, "data");
        assertEquals(Collections.singletonList("REWARD_AD*SKIP*data"), Unity.received());

        SdkMgr.init(Robolectric.buildActivity(Activity.class).get());
        SdkMgr.sendAdCallback("BANNER_AD", SdkMgr.SHOW);
        // Any other activity type makes sendAdCallback log this and drop the message.
        assertEquals(Collections.singletonList("activity not instance of UnityPlayerActivity"), Unity.logs(LogUtil.TAG));
        assertEquals(Collections.emptyList(), Unity.received());
    }
}
