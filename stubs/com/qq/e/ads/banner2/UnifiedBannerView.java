// Stand-in for the ad SDK's banner view, which the game's ad SDK provides; no ad server is reached.
// Events reach the listener on the main looper: an empty position id gets onNoAD, any other gets
// onADReceive then onADExposure; a click gives onADClicked.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> handler.post(listener::onADClicked));
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(1, "no ad for an empty position id"));
            } else {
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    /**
     * Only drops the click listener in this stub; the SDK's destroy also releases the banner ad.
     */
    public void destroy() {
        setOnClickListener(null);
    }
}
