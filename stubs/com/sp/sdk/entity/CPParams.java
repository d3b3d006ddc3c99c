// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.entity;

import java.util.HashMap;

/** Login parameters of a channel, sent to the game's server. */
public class CPParams extends HashMap<String, String> {
    public final String channel;

    public CPParams(String channel) {
        this.channel = channel;
    }
}
