// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

public class TapAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    /** Loads at once: an ad for a positive space id once the SDK is initialised, else an error. */
    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        if (TapAdSdk.config == null) {
            listener.onError(-1, "sdk not initialised");
        } else if (request.spaceId <= 0) {
            listener.onError(400, "invalid space id " + request.spaceId);
        } else {
            TapRewardVideoAd ad = new TapRewardVideoAd(request);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }
    }
}
