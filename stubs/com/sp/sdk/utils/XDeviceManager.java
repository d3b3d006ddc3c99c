// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class XDeviceManager {
    private static final XDeviceManager INSTANCE = new XDeviceManager();

    public static XDeviceManager getInstance() {
        return INSTANCE;
    }

    /** The device's id: its Android id, which needs no permission. */
    public String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
