// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();

    public static TapAdManager get() {
        return INSTANCE;
    }

    public TapAdNative createAdNative(Context context) {
        return new TapAdNative();
    }
}
