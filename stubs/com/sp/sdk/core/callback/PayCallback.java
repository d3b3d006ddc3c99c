// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.core.callback;

public interface PayCallback {
    void onResult(int code, String msg);
}
