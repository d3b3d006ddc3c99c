// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

/** What the game lets the ad SDK read from the device. */
public abstract class TapAdCustomController {
    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseLocation();

    public abstract String getDevOaid();

    public abstract String getDevImei();

    public abstract boolean alist();

    public abstract TapAdLocation getTapAdLocation();
}
