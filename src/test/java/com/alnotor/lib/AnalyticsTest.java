/*
 * Checks which analytics, attribution and sign-in calls SdkMgr makes. Umeng's event calls are
 * recorded in a Robolectric shadow, and the attribution and sign-in calls are read from their
 * logs. Each test starts a fresh activity and empties the recorded events first, since that list
 * is static and outlives a test.
 */
package com.alnotor.lib;

import android.content.Context;

import com.alnotor.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.ShadowMobclickAgent.class)
public class AnalyticsTest {

    // Records which of Umeng's event calls SdkMgr makes.
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            events.add("onEvent " + eventId);
        }

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            events.add("onEventObject " + eventId + " " + map);
        }
    }

    @Before
    public void start() throws Exception {
        Unity.start();
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void eventsCarryTheirJsonAttributesWhenThereAreAny() {
        SdkMgr.logEvent("level_complete", "{\"level\":3}");
        SdkMgr.logEvent("not_json", "level 3");
        SdkMgr.logEvent("not_an_object", "[3]");
        SdkMgr.logEvent("empty", "{}");
        // Only a JSON object with at least one attribute goes to onEventObject. Plain text, an
        // array and an empty object all fall back to onEvent with the id alone.
        assertEquals(asList("onEventObject level_complete {level=3}", "onEvent not_json", "onEvent not_an_object",
                "onEvent empty"), ShadowMobclickAgent.events);
    }

    @Test
    public void attributionGetsTheStartAndTheUser() {
        SdkMgr.onGdtStartAppEvent();
        SdkMgr.onUserLogin("player-42");
        // Unity.start cleared the log, so these are only this test's two calls, in order.
        assertEquals(asList("logAction START_APP", "setUserUniqueId player-42"), Unity.logs("GDTAction"));
    }

    @Test
    public void loginRecordAndUserIdAreLogged() {
        SdkMgr.logYSDKUserRet();
        SdkMgr.setUserId("player-42");
        // The sign-in record here reads not logged in with platform 0, so SdkMgr logs that
        // platform and then the whole record as JSON.
        assertEquals(asList("YSDK getUserLogin platform: 0",
                "YSDK getUserLoginRet: {\"flag\":1001,\"msg\":\"not logged in\",\"platform\":0}",
                "SetUserId userId=player-42"), Unity.logs(LogUtil.TAG));
    }
}
