/*
 * Drives SdkMgr's banner, full-screen and reward ad paths against ad SDK classes that post their
 * events to the main looper and treat an empty position id as no ad. Each test starts on a fresh
 * SdkMgr and reads Unity's messages with Unity.received, which runs the looper and then clears the
 * log. Each assertion therefore sees only what happened since the last one. Messages read
 * type*event, with *data added for reward ads.
 */
package com.alnotor.lib;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alnotor.common.LogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers fix a 1080 by 1920 dp screen at mdpi, where a dp is one pixel, so the banner
 * width of 1080 below is the full screen width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class AdsTest {

    /**
     * What the first show of an unloaded reward ad reports; the text tells the player the ad is
     * not loaded yet.
     */
    private static final String NOT_LOADED = "REWARD_AD*PLAY_FAILED*广告未加载好，稍后再试";

    private CustomUnityActivity activity;

    @Before
    public void start() throws Exception {
        activity = Unity.start();
    }

    @Test
    public void bannerSitsAtTheBottomAndIsReplacedAndRemoved() {
        FrameLayout content = activity.getContentView();
        SdkMgr.instance.showBannerAd(activity, "banner");
        assertEquals(asList("BANNER_AD*LOAD_SUCCESS", "BANNER_AD*SHOW"), Unity.received());
        View banner = content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(1080, params.width);
        assertEquals(169, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        banner.performClick();
        assertEquals(singletonList("BANNER_AD*CLICK"), Unity.received());

        // An empty position id makes the load fail. The old banner is detached, yet one view still
        // sits in the content until removeBannerAd takes it out.
        SdkMgr.instance.showBannerAd(activity, "");
        assertEquals(singletonList("BANNER_AD*LOAD_FAILED"), Unity.received());
        assertNull(banner.getParent());
        assertEquals(1, content.getChildCount());
        SdkMgr.instance.removeBannerAd(activity, "");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void fullScreenAdLoadsOnTheFirstShowAndPlaysOnTheNext() throws Exception {
        // The game calls this private method through JNI.
        Method show = SdkMgr.class.getDeclaredMethod("showFullScreenAd", Activity.class, String.class);
        show.setAccessible(true);
        // With no ad loaded, the show fails at once and starts a load whose success arrives later
        // from the looper, hence PLAY_FAILED before LOAD_SUCCESS.
        show.invoke(SdkMgr.instance, activity, "full");
        assertEquals(asList("FULL_SCREEN_AD*PLAY_FAILED", "FULL_SCREEN_AD*LOAD_SUCCESS"), Unity.received());
        show.invoke(SdkMgr.instance, activity, "full");
        // Unity.logs does not run the looper, so the play must be run here before the video start
        // is looked for.
        Unity.idle();
        assertTrue(Unity.logs(LogUtil.TAG).contains("native fullScreenAd onVideoStart"));
        assertEquals(asList("FULL_SCREEN_AD*SHOW", "FULL_SCREEN_AD*CLOSE"), Unity.received());
    }

    @Test
    public void rewardAdLoadsPlaysOnceAndRefusesAShownAd() {
        SdkMgr.instance.showRewardAd(activity, "reward");
        assertEquals(asList(NOT_LOADED, "REWARD_AD*LOAD_SUCCESS*"), Unity.received());
        SdkMgr.instance.showRewardAd(activity, "reward");
        // This call comes while the first play is still queued on the looper and adds no message,
        // as the next assertion shows.
        SdkMgr.instance.showRewardAd(activity, "reward");
        assertEquals(asList("REWARD_AD*SHOW*", "REWARD_AD*PLAY_SUCCESS*", "REWARD_AD*CLOSE*"), Unity.received());
        SdkMgr.instance.showRewardAd(activity, "reward");
        assertEquals(asList("REWARD_AD*PLAY_FAILED*广告已经展示，请重新加载", "REWARD_AD*LOAD_SUCCESS*"), Unity.received());
    }

    @Test
    public void rewardAdClosedBeforeTheRewardIsSkipped() throws Exception {
        SdkMgr.instance.showRewardAd(activity, "reward");
        Unity.received();
        // Reaches the listener that the ad in SdkMgr's mRewardAd holds, so events can be replayed
        // by hand.
        RewardVideoADListener listener = (RewardVideoADListener) field(field(SdkMgr.instance, "mRewardAd"), "listener");
        listener.onADShow();
        // Closing with no reward in between is reported as SKIP ahead of CLOSE.
        listener.onADClose();
        assertEquals(asList("REWARD_AD*SHOW*", "REWARD_AD*SKIP*", "REWARD_AD*CLOSE*"), Unity.received());
    }

    @Test
    public void rewardAdErrorWhileShowingAllowsTheNextShow() throws Exception {
        SdkMgr.instance.showRewardAd(activity, "reward");
        Unity.received();
        SdkMgr.instance.showRewardAd(activity, "reward");
        // The play queued above is dropped from the ad's handler before the error is raised, so
        // the ad's own show events never fire and only the error reaches Unity.
        Object ad = field(SdkMgr.instance, "mRewardAd");
        ((Handler) field(ad, "handler")).removeCallbacksAndMessages(null);
        ((RewardVideoADListener) field(ad, "listener")).onError(new AdError(5004, "playback failed"));
        // Code and message are joined with no separator: 5004 and "playback failed" give
        // "5004playback failed".
        assertEquals(singletonList("REWARD_AD*LOAD_FAILED*5004playback failed"), Unity.received());
        // The error ended the pending play, so this call is answered, with the already-shown
        // refusal and a reload.
        SdkMgr.instance.showRewardAd(activity, "reward");
        assertEquals(asList("REWARD_AD*PLAY_FAILED*广告已经展示，请重新加载", "REWARD_AD*LOAD_SUCCESS*"), Unity.received());
    }

    @Test
    public void rewardAdLoadErrorAndExpiryAreReported() {
        SdkMgr.instance.showRewardAd(activity, "");
        assertEquals(asList(NOT_LOADED, "REWARD_AD*LOAD_FAILED*1no ad for an empty position id"), Unity.received());
        SdkMgr.instance.showRewardAd(activity, "reward");
        Unity.received();
        // The ad expires 30 minutes after its load, so this advance puts the clock at or past the
        // expiry and the next show is refused as expired.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        SdkMgr.instance.showRewardAd(activity, "reward");
        assertEquals(asList("REWARD_AD*PLAY_FAILED*广告已经过期，请重新加载", "REWARD_AD*LOAD_SUCCESS*"), Unity.received());
    }

    @Test
    public void videoPlayPolicyFollowsTheAutoPlayPolicyAndWifi() {
        ShadowConnectivityManager connectivity = shadowOf(activity.getSystemService(ConnectivityManager.class));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED));
        // Policy 0 depends on Wi-Fi: connected gives 1, disconnected gives 2. Policies 1 and 2
        // pass through, and 3 gives 0.
        assertEquals(1, SdkMgr.getVideoPlayPolicy(0, activity));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED));
        assertEquals(2, SdkMgr.getVideoPlayPolicy(0, activity));
        assertEquals(1, SdkMgr.getVideoPlayPolicy(1, activity));
        assertEquals(2, SdkMgr.getVideoPlayPolicy(2, activity));
        assertEquals(0, SdkMgr.getVideoPlayPolicy(3, activity));
    }

    private static NetworkInfo wifi(NetworkInfo.DetailedState detailedState, NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(detailedState, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    /**
     * Reads a private field declared on the owner's own class; getDeclaredField does not find
     * fields inherited from a superclass.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
