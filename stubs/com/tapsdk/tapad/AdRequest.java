// Stand-in for the ad SDK (an ad service, not rebuilt here).
package com.tapsdk.tapad;

public class AdRequest {
    public int spaceId;
    public String rewardName, extra1, userId;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder withSpaceId(int spaceId) { request.spaceId = spaceId; return this; }

        public Builder withRewordName(String name) { request.rewardName = name; return this; }

        public Builder withExtra1(String extra) { request.extra1 = extra; return this; }

        public Builder withUserId(String userId) { request.userId = userId; return this; }

        public AdRequest build() { return request; }
    }
}
