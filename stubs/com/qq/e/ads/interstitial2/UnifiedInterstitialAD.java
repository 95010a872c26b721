// Stand-in for the ad SDK's full-screen ad, which the game's ad SDK provides; no ad server is reached
// and the video options are not used. Events reach the listeners on the main looper: an empty position
// id gets onNoAD, any other gets onADReceive with a video ad (pattern type 2); show plays it through.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(1, "no ad for an empty position id"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public int getAdPatternType() {
        return 2;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void show() {
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    /**
     * Does nothing in this stub; the SDK's close dismisses an open ad.
     */
    public void close() {
    }

    public void destroy() {
    }
}
