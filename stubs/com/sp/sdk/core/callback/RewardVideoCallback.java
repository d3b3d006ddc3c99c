// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.core.callback;

public interface RewardVideoCallback {
    void onResult(int code, String msg);

    void onError(int code, String msg);

    void onAdClose(String msg);
}
