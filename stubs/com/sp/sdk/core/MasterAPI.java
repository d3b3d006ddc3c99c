// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.core;

import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.entity.CPParams;
import com.sp.sdk.entity.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class MasterAPI {
    private static final MasterAPI INSTANCE = new MasterAPI();
    public boolean isRealAuth;
    /** Orders placed with thirdPay: price, product name, extend info. None is paid here. */
    public final List<String[]> orders = new ArrayList<>();
    private final ConfigInfo configInfo = new ConfigInfo();
    private final AdvertiseConfig advertiseConfig = new AdvertiseConfig();

    public static MasterAPI getInstance() {
        return INSTANCE;
    }

    /** Stands in for the game's server: a session id is made from the channel's access token. */
    public void platformLogin(CPParams params, LoginCallback callback) {
        LoginResult result = new LoginResult();
        String token = params.get("access_token");
        if (token == null || token.isEmpty()) {
            result.setStatus(404);
            result.setMsg("access_token missing");
        } else {
            result.setStatus(1);
            result.setMsg("登录成功");
            result.setSessionId(params.channel + "-" + token);
        }
        callback.onResult(result);
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    /** Stands in for billing: the order is recorded as given and left unpaid. */
    public void thirdPay(String price, String productName, String extendInfo) {
        orders.add(new String[]{price, productName, extendInfo});
    }

    public AdvertiseConfig getAdvertiseConfig() {
        return advertiseConfig;
    }

    public static class ConfigInfo {
        public boolean antiAddictionReportMock;

        public void setAntiAddictionReportMock(boolean mock) {
            antiAddictionReportMock = mock;
        }
    }

    /** The server's ad config: the host sets a reward video space id, else none is given. */
    public static class AdvertiseConfig {
        private Csj csj;

        public Csj getCsj() {
            return csj;
        }

        public void setRewardVideo(String spaceId) {
            csj = spaceId == null ? null : new Csj(spaceId);
        }
    }

    public static class Csj {
        private final String reward_video;

        Csj(String reward_video) {
            this.reward_video = reward_video;
        }

        public String getReward_video() {
            return reward_video;
        }
    }
}
