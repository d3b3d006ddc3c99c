// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

import android.app.Activity;

public class TapRewardVideoAd {
    public final AdRequest request;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onAdClose();
    }

    TapRewardVideoAd(AdRequest request) {
        this.request = request;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the whole ad at once: shown, completed, reward verified, closed. */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, request.rewardName, 0, "");
        listener.onAdClose();
    }
}
