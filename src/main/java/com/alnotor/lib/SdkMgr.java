/*
 * Bridges a Unity game to native Android services: analytics through UMConfigure and
 * MobclickAgent, the YSDK user and lifecycle API, GDTAction reporting, and GDT banner,
 * interstitial and rewarded video ads. A single eager instance holds the ad objects and reward
 * flags. The static activity set by init is the context for Unity messages, event logging and the
 * video policy check, so init must run first. Ad loads and shows are posted to the UI thread. SDK
 * listener callbacks become strings of the form TYPE*STATUS or TYPE*STATUS*DATA, sent through
 * UnitySendMessage to one fixed receiver, with reward events first passing through
 * processRewardAdCallback.
 */
package com.alnotor.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alnotor.common.JSONUtil;
import com.alnotor.common.LogUtil;
import com.alnotor.constant.Constant;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.GDTAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qq.gdt.action.GDTAction;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class SdkMgr {

    /**
     * Eager singleton; the private constructor keeps it the only instance, and the static
     * callbacks and inner listeners read and write the ad state through it.
     */
    public static SdkMgr instance = new SdkMgr();
    /**
     * Set by init and read by sendMsgToUnity, setVideoOption and logEvent; until init runs it is
     * null, so sendMsgToUnity drops every message with a warning.
     */
    private static Activity activity;
    /**
     * Name of the Unity object that UnitySendMessage targets; UNITY_CALLBACK_NAME is the method
     * called on it for every ad callback.
     */
    private static String UNITY_CALLBACK_CLASS_NAME = "NativeCallbackDispatcher";
    private static String UNITY_CALLBACK_NAME = "OnNativeCallback";
    /**
     * sendAdCallback writes this separator as a literal "*" in its format strings, so a change
     * here has to be matched there and by whatever splits the message in Unity.
     */
    public static String CALLBACK_SPLIT = "*";

    /**
     * First field of every ad message, telling Unity which ad the status belongs to.
     */
    private static String TYPE_BANNER_AD = "BANNER_AD";
    private static String TYPE_REWARD_AD = "REWARD_AD";
    private static String TYPE_FULL_SCREEN_AD = "FULL_SCREEN_AD";

    /**
     * Status values sent as the second field; reward ads can also report SKIP, which only
     * processRewardAdCallback produces.
     */
    public static String LOAD_SUCCESS = "LOAD_SUCCESS";
    public static String LOAD_FAILED = "LOAD_FAILED";
    public static String PLAY_SUCCESS = "PLAY_SUCCESS";
    public static String PLAY_FAILED = "PLAY_FAILED";
    public static String CLICK = "CLICK";
    public static String CLOSE = "CLOSE";
    public static String SHOW = "SHOW";
    public static String SKIP = "SKIP";

    // Banner ads.
    private UnifiedBannerView mBannerView;
    /**
     * Filled lazily by getBannerContainer and kept afterwards; banner views are added to and
     * removed from it.
     */
    private FrameLayout mBannerContainer;

    // Full screen ads.
    private UnifiedInterstitialAD mInterstitialAd;

    // Reward ads.
    private RewardVideoAD mRewardAd;
    /**
     * isRewardAdShowing blocks a second showRewardAd until CLOSE, PLAY_FAILED or LOAD_FAILED
     * clears it. hasRewardAdLoad is set by onADLoad and cleared at the start of each loadRewardAd.
     * The last two flags are reset by each showRewardAd and together decide PLAY_SUCCESS versus
     * SKIP on close.
     */
    private boolean isRewardAdShowing = false;
    private boolean hasRewardAdLoad = false;
    private boolean hasRewardAdShow = false;
    private boolean hasRewardAdGetRewarded = false;

    private SdkMgr() {
    }

    /**
     * Most events are forwarded unchanged, but PLAY_SUCCESS is held back and replayed on CLOSE.
     * Trace: SHOW sends REWARD_AD*SHOW*, onReward only sets the flag, and CLOSE sends
     * REWARD_AD*PLAY_SUCCESS* and then REWARD_AD*CLOSE*. Closing before onReward sends SKIP and
     * then CLOSE instead.
     */
    private static void processRewardAdCallback(String type, String data) {
        if (type.equals(SHOW)) {
            instance.hasRewardAdShow = true;
        }
        if (type.equals(PLAY_SUCCESS)) {
            // The reward is reported to Unity only once the ad is closed.
            instance.hasRewardAdGetRewarded = true;
            return;
        } else if (type.equals(CLOSE)) {
            // Both flags are needed, so a reward with no SHOW recorded during this show cycle is
            // also reported as SKIP.
            if (instance.hasRewardAdGetRewarded && instance.hasRewardAdShow) {
                SdkMgr.sendAdCallback(TYPE_REWARD_AD, PLAY_SUCCESS, data);
            } else {
                SdkMgr.sendAdCallback(TYPE_REWARD_AD, SKIP, data);
            }
            instance.isRewardAdShowing = false;
        } else if (type.equals(PLAY_FAILED) || type.equals(LOAD_FAILED)) {
            // PLAY_FAILED clears the showing flag, so the early-failure paths in showRewardAd
            // release the guard before the reload starts. LOAD_FAILED clears it too, since the
            // SDK reports an error during playback that way and no CLOSE follows.
            instance.isRewardAdShowing = false;
        }

        SdkMgr.sendAdCallback(TYPE_REWARD_AD, type, data);
    }

    /**
     * Must run before any ad callback or logEvent, since both read this static activity.
     */
    public static void init(Activity activity) {
        SdkMgr.activity = activity;
    }

    // Services initialization.
    public static void initUmeng(Activity activity) {
        UMConfigure.setLogEnabled(false); //关闭log日志
        UMConfigure.setProcessEvent(true); // 支持在子进程中统计自定义事件
        UMConfigure.init(activity, Constant.UM_APP_KEY, Constant.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 自动采集页面启动时长
    }

    /**
     * Registers the channel globally, then starts the SDK with the same app id that every ad
     * object below is built with; success is only logged.
     */
    public static void initGdtAdSdk(Activity activity) {
        GlobalSetting.setChannel(Constant.GDT_AD_CHANNEL);
        GDTAD.initSDK(activity, Constant.GDT_APP_ID, new GDTAD.InitListener() {
            @Override
            public void onSuccess() {
                LogUtil.d("GDTAD init success!");
            }
        });
    }

    /**
     * Login results are only logged as JSON, and wakeup and relation notifications are ignored.
     */
    public static void initYSDK(Activity activity) {
        //设置 YSDK userListenr回调
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                LogUtil.d("OnLoginNotify " + JSON.toJSONString(ret));
            }

            public void OnWakeupNotify(WakeupRet ret) {
            }

            public void OnRelationNotify(UserRelationRet ret) {
            }
        });

        // No extra data is attached to crash reports.
        YSDKApi.setBuglyListener(new BuglyListener() {
            public String OnCrashExtMessageNotify() {
                return null;
            }

            @Override
            public byte[] OnCrashExtDataNotify() {
                return new byte[0];
            }
        });
    }

    // Logs the current YSDK login record.
    public static void logYSDKUserRet() {
        // getLoginRecord fills this empty record in place and returns the platform id, so both are
        // logged only after the call.
        UserLoginRet ret = new UserLoginRet();
        int platform = YSDKApi.getLoginRecord(ret);
        LogUtil.d("YSDK getUserLogin platform: " + platform);
        LogUtil.d("YSDK getUserLoginRet: " + JSON.toJSONString(ret));
    }

    // On app start
    public static void onGdtStartAppEvent() {
        // Reports the START_APP action through GDTAction each time this is called.
        GDTAction.logAction("START_APP");
    }

    public static void onUserLogin(String userId) {
        // Only passes the id to GDTAction; setUserId at the end of the class just logs its id.
        GDTAction.setUserUniqueId(userId);
    }

    /**
     * Non-static, so each listener is bound to the SdkMgr that created it. It maps banner events
     * to BANNER_AD statuses with no data, while leave-app and overlay events are only logged.
     */
    private class MyGDTBannerListener implements UnifiedBannerADListener {

        @Override
        public void onNoAD(AdError adError) {
            LogUtil.d(String.format("native banner onNoAD adError = %s", JSON.toJSON(adError)));
            SdkMgr.sendAdCallback(TYPE_BANNER_AD, LOAD_FAILED);
        }

        @Override
        public void onADReceive() {
            SdkMgr.sendAdCallback(TYPE_BANNER_AD, LOAD_SUCCESS);
        }

        @Override
        public void onADExposure() {
            SdkMgr.sendAdCallback(TYPE_BANNER_AD, SHOW);
        }

        @Override
        public void onADClosed() {
            SdkMgr.sendAdCallback(TYPE_BANNER_AD, CLOSE);
        }

        @Override
        public void onADClicked() {
            SdkMgr.sendAdCallback(TYPE_BANNER_AD, CLICK);
        }

        @Override
        public void onADLeftApplication() {
            LogUtil.d("native banner onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay() {
            LogUtil.d("native banner onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay() {
            LogUtil.d("native banner onADCloseOverlay");
        }

    }

    /**
     * Created through instance.new, so mInterstitialAd below refers to the singleton's current
     * interstitial.
     */
    private class MyGDTInterAdListener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            // Attaching the media listener here, before LOAD_SUCCESS is sent, means video events
            // are logged for any show Unity starts in response.
            if (mInterstitialAd.getAdPatternType() == 2) { // 视频插屏广告
                mInterstitialAd.setMediaListener(new MyGDTInterMediaAdListener());
            }
            SdkMgr.sendAdCallback(TYPE_FULL_SCREEN_AD, LOAD_SUCCESS);
        }

        @Override
        public void onVideoCached() {
            LogUtil.d("native fullScreenAd onVideoCached");
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtil.d(String.format("native fullScreenAd onNoAD adError = %s", JSON.toJSON(adError)));
            SdkMgr.sendAdCallback(TYPE_FULL_SCREEN_AD, LOAD_FAILED);
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADExposure() {
            SdkMgr.sendAdCallback(TYPE_FULL_SCREEN_AD, SHOW);
        }

        @Override
        public void onADClicked() {
            SdkMgr.sendAdCallback(TYPE_FULL_SCREEN_AD, CLICK);
        }

        @Override
        public void onADLeftApplication() {
            LogUtil.d("native fullScreenAd onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            SdkMgr.sendAdCallback(TYPE_FULL_SCREEN_AD, SdkMgr.CLOSE);
        }
    }

    /**
     * Only logs video progress and errors; nothing from it reaches Unity.
     */
    private class MyGDTInterMediaAdListener implements UnifiedInterstitialMediaListener {

        @Override
        public void onVideoInit() {
            LogUtil.d("native fullScreenAd onVideoInit");
        }

        @Override
        public void onVideoLoading() {
            LogUtil.d("native fullScreenAd onVideoLoading");
        }

        @Override
        public void onVideoReady(long videoDuration) {
            LogUtil.d("native fullScreenAd onVideoReady: " + videoDuration);
        }

        @Override
        public void onVideoStart() {
            LogUtil.d("native fullScreenAd onVideoStart");
        }

        @Override
        public void onVideoPause() {
            LogUtil.d("native fullScreenAd onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d("native fullScreenAd onVideoComplete");
        }

        @Override
        public void onVideoError(AdError adError) {
            LogUtil.d(String.format("native fullScreenAd onVideoError adError = %s", JSON.toJSON(adError)));
        }

        @Override
        public void onVideoPageOpen() {
            LogUtil.d("native fullScreenAd onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose() {
            LogUtil.d("native fullScreenAd onVideoPageClose");
        }
    }

    /**
     * Every reward event that reaches Unity goes through processRewardAdCallback, keeping the
     * reward and close logic in one place; cache, exposure and completion events are only logged.
     */
    private class MyGDTRewardAdListener implements RewardVideoADListener {

        @Override
        public void onADLoad() {
            // Marks the ad as usable for showRewardAd; loadRewardAd clears the flag again at the
            // start of each load.
            hasRewardAdLoad = true;
            SdkMgr.processRewardAdCallback(LOAD_SUCCESS, "");
        }

        @Override
        public void onVideoCached() {
            LogUtil.d("native rewardAd onVideoCached");
        }

        @Override
        public void onADShow() {
            SdkMgr.processRewardAdCallback(SHOW, "");
        }

        @Override
        public void onADExpose() {
            LogUtil.d("native rewardAd onADExpose");
        }

        @Override
        public void onReward() {
            SdkMgr.processRewardAdCallback(PLAY_SUCCESS, "");
        }

        @Override
        public void onADClick() {
            SdkMgr.processRewardAdCallback(CLICK, "");
        }

        @Override
        public void onVideoComplete() {
            LogUtil.d("native rewardAd onVideoComplete");
        }

        @Override
        public void onADClose() {
            SdkMgr.processRewardAdCallback(CLOSE, "");
        }

        @Override
        public void onError(AdError adError) {
            LogUtil.d(String.format("native rewardAd onError adError = %s", JSON.toJSON(adError)));
            // The error code and message are concatenated with no separator; for example, code
            // 5004 and message "no ad" give "5004no ad".
            SdkMgr.processRewardAdCallback(LOAD_FAILED, adError.getErrorCode() + adError.getErrorMsg());
        }
    }

    /**
     * Messages are dropped with a warning unless the static activity is a UnityPlayerActivity,
     * which covers both a null activity and a plain Activity.
     */
    public static void sendMsgToUnity(String funcName, String message) {
        if (activity instanceof UnityPlayerActivity) {
            UnityPlayer.UnitySendMessage(UNITY_CALLBACK_CLASS_NAME, funcName, message);
        } else {
            LogUtil.w("activity not instance of UnityPlayerActivity");
        }
    }

    /**
     * Builds TYPE*STATUS, for example BANNER_AD*CLICK. The three-argument form appends *DATA, so
     * empty data leaves a trailing separator, as in REWARD_AD*SHOW*.
     */
    public static void sendAdCallback(String type, String status) {
        SdkMgr.sendMsgToUnity(SdkMgr.UNITY_CALLBACK_NAME, String.format("%s*%s", type, status));
    }

    public static void sendAdCallback(String type, String status, String data) {
        SdkMgr.sendMsgToUnity(SdkMgr.UNITY_CALLBACK_NAME, String.format("%s*%s*%s", type, status, data));
    }

    public void loadBannerAd(final Activity activity, final String posId) {
    }

    /**
     * Removal and creation are both posted to the UI thread in that order, so the old view is
     * detached and destroyed before mBannerView is replaced. The new banner then reports through
     * MyGDTBannerListener.
     */
    public void showBannerAd(final Activity activity, final String posId) {
        removeBannerAd(activity, posId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerView = new UnifiedBannerView(activity, Constant.GDT_APP_ID, posId, new MyGDTBannerListener());
                getBannerContainer().addView(mBannerView, getGDTBannerLayoutParams(activity));
                mBannerView.loadAD();
            }
        });
    }

    public void removeBannerAd(final Activity activity, final String posId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips a view that was never attached or was already removed, so repeated
                // removals do nothing.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    getBannerContainer().removeView(mBannerView);
                    mBannerView.destroy();
                }
            }
        });
    }

    /**
     * 使用自定义广告容器时需要用到此方法获取容器
     */
    private FrameLayout getBannerContainer() {
        // Looked up once and cached; later calls reuse this container even if
        // CustomUnityActivity.instance changes.
        if (mBannerContainer == null) {
            mBannerContainer = CustomUnityActivity.instance.getContentView();
        }
        return mBannerContainer;
    }

    /**
     * 生成标准宽高比的GDT Banner广告参数，用户可以根据自己的需求自定义广告大小
     */
    private FrameLayout.LayoutParams getGDTBannerLayoutParams(Activity activityReference) {
        // 获取屏幕的宽度和高度
        Point screenSize = new Point();
        activityReference.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // 全屏宽度，按 6.4:1 的宽高比计算高度
        final float ASPECT_RATIO = 6.4f;
        // Height is the screen width divided by 6.4 and rounded; for example, 1080 px wide gives
        // round(168.75) = 169 px, pinned to the bottom of the container.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / ASPECT_RATIO));
        adParams.gravity = Gravity.BOTTOM;
        return adParams;
    }

    /**
     * Always replaces any current interstitial: the old one is closed and destroyed before a new
     * one is built, given video options and loaded.
     */
    private void loadFullScreenAd(final Activity activity, final String posId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 加载弹窗前先销毁上一个弹窗
                if (instance.mInterstitialAd != null) {
                    instance.mInterstitialAd.close();
                    instance.mInterstitialAd.destroy();
                    instance.mInterstitialAd = null;
                }
                UnifiedInterstitialADListener listener = instance.new MyGDTInterAdListener();
                instance.mInterstitialAd = new UnifiedInterstitialAD(activity, Constant.GDT_APP_ID, posId, listener);
                setVideoOption(instance.mInterstitialAd);
                instance.mInterstitialAd.loadAD();
            }
        });
    }

    private void showFullScreenAd(final Activity activity, final String posId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no interstitial object, the show fails at once with PLAY_FAILED and a load
                // starts, so Unity has to call show again after LOAD_SUCCESS arrives.
                if (instance.mInterstitialAd == null) {
                    LogUtil.d("native fullScreenAd is null, load...");
                    SdkMgr.sendAdCallback(TYPE_FULL_SCREEN_AD, PLAY_FAILED);
                    loadFullScreenAd(activity, posId);
                } else {
                    // An existing object is shown without checking whether its LOAD_SUCCESS has
                    // arrived.
                    instance.mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Video interstitials autoplay unmuted, with detail pages unmuted too, and the video length
     * bounds are set to 0 and 30.
     */
    private void setVideoOption(UnifiedInterstitialAD interstitialAd) {
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption =
                builder
                        .setAutoPlayMuted(false)
                        .setAutoPlayPolicy(1) // always auto play
                        .setDetailPageMuted(false)
                        .build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMinVideoDuration(0);
        interstitialAd.setMaxVideoDuration(30);
        // Uses the static activity from init rather than a parameter; with auto play policy 1,
        // getVideoPlayPolicy returns before it touches the context.
        interstitialAd.setVideoPlayPolicy(SdkMgr.getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), activity));
    }

    // Maps the auto play policy (0 wifi only, 1 always, 2 never) to a video play policy (0 unknown, 1 auto, 2 manual).
    public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        // Example: policy 0 on a connected Wi-Fi network gives 1 and without Wi-Fi gives 2, while
        // any value other than 0, 1 or 2 gives 0.
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            boolean isWiFi = false;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnected()) {
                isWiFi = true;
            }
            return isWiFi ? 1 : 2;
        } else if (autoPlayPolicy == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Builds a fresh reward ad on every call. Clearing hasRewardAdLoad first makes showRewardAd
     * refuse the new object until its onADLoad runs.
     */
    private void loadRewardAd(final Activity activity, final String posId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hasRewardAdLoad = false;
                mRewardAd = new RewardVideoAD(activity, Constant.GDT_APP_ID, posId, new MyGDTRewardAdListener());
                mRewardAd.loadAD();
            }
        });
    }

    public void showRewardAd(final Activity activity, final String posId) {
        // The guard is checked and set on the caller's thread before the UI-thread work, so a
        // second call made in the meantime returns without any callback.
        if (isRewardAdShowing) {
            LogUtil.e("native rewardAd isShowing, return withour callback!");
            return;
        }

        // The flags are reset for each show, so a reward from an earlier show cannot turn this
        // close into PLAY_SUCCESS.
        isRewardAdShowing = true;
        hasRewardAdShow = false;
        hasRewardAdGetRewarded = false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each failure branch sends PLAY_FAILED, which also clears isRewardAdShowing, and
                // then reloads so that a later call can succeed.
                if (!hasRewardAdLoad || mRewardAd == null) {
                    processRewardAdCallback(PLAY_FAILED, "广告未加载好，稍后再试");
                    loadRewardAd(activity, posId);
                } else if (mRewardAd.hasShown()) {
                    processRewardAdCallback(PLAY_FAILED, "广告已经展示，请重新加载");
                    loadRewardAd(activity, posId);
                } else if (SystemClock.elapsedRealtime() >= mRewardAd.getExpireTimestamp() - 1000) {
                    processRewardAdCallback(PLAY_FAILED, "广告已经过期，请重新加载");
                    loadRewardAd(activity, posId);
                } else {
                    mRewardAd.showAD();
                }
            }
        });
    }

    /**
     * The launch intent goes to YSDK right after onCreate, and onNewIntent passes later intents
     * the same way.
     */
    public static void onCreate(Activity activity) {
        YSDKApi.onCreate(activity);
        YSDKApi.handleIntent(activity.getIntent());
    }

    public static void attachBaseContext(Context newBase) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
        YSDKApi.onRestart(activity);
    }

    public static void onResume(Activity activity) {
        YSDKApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        YSDKApi.onPause(activity);
    }

    public static void onStop(Activity activity) {
        YSDKApi.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        YSDKApi.onDestroy(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
    }

    public static void onConfigurationChanged() {
    }

    /**
     * data is parsed into a map; a non-empty result is sent as event attributes, while a null or
     * empty result sends only the event id.
     */
    public static void logEvent(String eventId, String data) {
        LogUtil.d(String.format("native logEvent: %s, data: %s", eventId, data));
        HashMap<String, Object> map = JSONUtil.parseJSON2Map(data);
        if (map != null && !map.isEmpty()) {
            MobclickAgent.onEventObject(activity, eventId, map);
        } else {
            MobclickAgent.onEvent(activity, eventId);
        }
    }

    /**
     * Only logs the id; onUserLogin is the method that passes an id on to GDTAction.
     */
    public static void setUserId(String userId) {
        LogUtil.d("SetUserId userId=" + userId);
    }
}
