// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdSdk {
    static TapAdConfig config;

    public static void init(Context context, TapAdConfig config) {
        TapAdSdk.config = config;
    }
}
