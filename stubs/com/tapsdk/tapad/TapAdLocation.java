// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

public class TapAdLocation {
    public final double longitude, latitude, accuracy;

    public TapAdLocation(double longitude, double latitude, double accuracy) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
    }
}
