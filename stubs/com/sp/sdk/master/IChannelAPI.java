// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.master;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sp.sdk.core.callback.AccLogoutCallback;
import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.ExitListener;
import com.sp.sdk.core.callback.ExtendCallback;
import com.sp.sdk.core.callback.InitCallback;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.LogoutCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.GameData;

import org.json.JSONObject;

/** What the master SDK calls on a channel. */
public interface IChannelAPI {
    void onCreate(Activity activity, Bundle savedInstanceState, ConfigParams configParams, InitCallback initCallback);

    void getFullScreenVideo();

    void getUnifiedAD();

    void login(LoginCallback callback);

    void accountLogout();

    void logout();

    void setLogoutListener(LogoutCallback callback);

    void setAccLogoutListener(AccLogoutCallback callback);

    void pay(String price, String extend_info, String itemId, String productName, PayCallback callback);

    void setGameData(GameData data);

    void getCertificationInfo(CertificationInfoCallback callback);

    void exit(ExitListener exitListener);

    void getBanner(int height);

    void getDrawFeed();

    void extendMethod(Activity activity, String name, JSONObject extendParams, ExtendCallback callback);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onBackPressed(Activity activity);

    void onDestroy(Activity activity);

    void getRewardVideo(RewardVideoCallback callback);
}
