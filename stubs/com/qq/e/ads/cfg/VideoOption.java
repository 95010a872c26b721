// Stand-in for the ad SDK's video options, which the game's ad SDK provides: keeps the auto play
// policy, the one option read back.
package com.qq.e.ads.cfg;

public class VideoOption {

    private final int autoPlayPolicy;

    private VideoOption(Builder builder) {
        this.autoPlayPolicy = builder.autoPlayPolicy;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {

        private int autoPlayPolicy;

        /**
         * Ignores its argument in this stub, while the SDK's options keep the muted flag.
         */
        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setDetailPageMuted(boolean detailPageMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
