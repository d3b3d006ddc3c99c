/*
 * Connects the game SDK's channel interface to the TapTap SDK for startup, login, age-compliance
 * checks, payment gating, sharing, review and TapAd reward-video ads. onCreate starts the core and
 * compliance SDKs once, starts the ad SDK on every call, and then reports success. Login either
 * reuses the signed-in account or runs a scoped interactive login, starts compliance for that
 * account, and then trades the access token with MasterAPI for a session id, which goes to the
 * stored LoginCallback. Payment runs a compliance limit check before handing the order to
 * MasterAPI. The lifecycle hooks keep mGameActivity current, because later SDK calls, dialogs and
 * ad device-id lookups all read it.
 */
package com.sp.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.sp.sdk.activity.MainDialog;
import com.sp.sdk.core.MainSDK;
import com.sp.sdk.core.MasterAPI;
import com.sp.sdk.core.callback.AccLogoutCallback;
import com.sp.sdk.core.callback.CertificationInfoCallback;
import com.sp.sdk.core.callback.ExitListener;
import com.sp.sdk.core.callback.ExtendCallback;
import com.sp.sdk.core.callback.InitCallback;
import com.sp.sdk.core.callback.LoginCallback;
import com.sp.sdk.core.callback.LogoutCallback;
import com.sp.sdk.core.callback.PayCallback;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.CPParams;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.GameData;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.logic.Constant;
import com.sp.sdk.master.IChannelAPI;
import com.sp.sdk.utils.XDeviceManager;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.compilance.TapTapComplianceCallback;
import com.taptap.sdk.compilance.bean.CheckPaymentResult;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.review.TapTapReview;
import com.taptap.sdk.share.TapTapShareBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SPChannelAPI implements IChannelAPI {
    /**
     * Replaced by onCreate and by every lifecycle hook, so login, pay, the exit dialog, ad loading
     * and the ad controller's device-id getters always use the most recently passed Activity.
     */
    private Activity mGameActivity;
    private LogoutCallback mChLogoutCallback;
    private InitCallback mChInitCallback;
    private ConfigParams mConfigParams;
    private LoginCallback mChLoginCallback;
    private PayCallback mChPayCallback;
    /**
     * Guards the core SDK init and the compliance callback registration so repeated onCreate calls
     * don't redo them; initAdSDK sits outside this guard and runs on each call.
     */
    private boolean isChannelInit = false;
    private GameData mXGameData;
    /**
     * Filled from the platform login result in verifySpLogin, at the same time as
     * Constant.sessionId.
     */
    private String session_id;

    private TapRewardVideoAd rewardAd;
    public static final String TDS_ServerUrl="https://main.channel-server.example";
    private String TapTapClientID;
    private String TapTapClientToken;
    /**
     * Set by login or tapLogin right before verifySpLogin, which reads its kid and MAC key;
     * verifySpLogin depends on this order and would dereference null if called first.
     */
    private AccessToken accessToken;

    /**
     * Holds no entries in this class; nothing here reads or writes it after construction.
     */
    private Map<String, Long> mOrderCache = new HashMap<>();
    private static final String TAG = "TAPTAPAD";

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, ConfigParams configParams, InitCallback initCallback) {
        this.mGameActivity = activity;
        this.mConfigParams = configParams;
        this.mChInitCallback = initCallback;
        if (!isChannelInit) {
            isChannelInit = true;
             // The values come from the game config map and are cast to String; a missing key
             // yields null and a non-String value throws ClassCastException. The client id is also
             // read later by initAdSDK, so this block must run before the ad SDK is configured.
             TapTapClientID=(String) MainSDK.getGameConfig().get("TapTapClientID");
             TapTapClientToken=(String) MainSDK.getGameConfig().get("TapTapClientToken");
            TapTapSdkOptions options =  new TapTapSdkOptions(
                    TapTapClientID,
                    TapTapClientToken,
                    0,
                    "channel",
                    "gameVersion",
                    false,
                    false,
                    null,
                    "",
                    true,
                    TapTapLanguage.AUTO);
            TapTapSdk.init(activity,options);

            TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
                @Override
                public void onComplianceResult(int code, Map<String, ?> extra) {

                }
            });

        }
        //初始化广告sdk
        initAdSDK();
               // Reported after both init paths return; an exception thrown during SDK or ad init
               // stops this line from running, so the caller gets no result.
               this.mChInitCallback.onResult(1, "初始化成功");
    }

    @Override
    public void getFullScreenVideo() {

    }

    @Override
    public void getUnifiedAD() {

    }

    /**
     * 校验登录结果
     */
    private void verifySpLogin() {
        // Sends the token's kid and MAC key under the "taptap" channel tag to the platform login
        // and stores the returned session id in both the field and Constant before forwarding the
        // result, so the game callback already sees the updated id.
        Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");

        CPParams params = new CPParams("taptap");
        params.put("access_token", accessToken.getKid());
        params.put("mac_key", accessToken.getMacKey());
        MasterAPI.getInstance().platformLogin(params, new LoginCallback() {
            @Override
            public void onResult(LoginResult result) {
                // Stored whatever the result's status, then passed on only if a login callback was
                // registered.
                session_id = result.getSessionId();
                Constant.sessionId = result.getSessionId();
                if (mChLoginCallback!=null){
                    mChLoginCallback.onResult(result);
                }

            }
        });
    }
    /**
     * The callback is stored first because both the reuse path and the interactive path deliver
     * their result later through mChLoginCallback.
     */
    @Override
    public void login(LoginCallback callback) {
        this.mChLoginCallback = callback;
           TapTapAccount account=TapTapLogin.getCurrentTapAccount();
        // A current account skips the interactive login; both branches start compliance with the
        // union id before verifying with the server.
        if (account!=null){
            this.accessToken = account.getAccessToken();
            String unionId=account.getUnionId();
            TapTapCompliance.startup(mGameActivity,unionId);
            verifySpLogin();
        }else {
            tapLogin();
        }

    }
    /**
     * Asks for the public_profile and basic_info scopes. A null account, onFail and onCancel each
     * report status 404 with a message, and only a non-null account continues to verifySpLogin.
     */
    private void tapLogin(){
        final String[] scopes = new String[]{
                "public_profile",
                "basic_info",
        };
        TapTapLogin.loginWithScopes(mGameActivity,scopes, new TapTapCallback<TapTapAccount>() {
            @Override
            public void onSuccess(TapTapAccount tapTapAccount) {
                if (tapTapAccount!=null){
                    accessToken = tapTapAccount.getAccessToken();
                    String unionId=tapTapAccount.getUnionId();
                    TapTapCompliance.startup(mGameActivity,unionId);
                    verifySpLogin();
                }else {
                    Log.d("TapTap-AntiAddiction", "登录失败,请重新登录");
                    if (mChLoginCallback != null){
                        LoginResult loginResult = new LoginResult();
                        loginResult.setMsg("登录失败");
                        loginResult.setStatus(404);
                        mChLoginCallback.onResult(loginResult);
                    }
                }
            }

            @Override
            public void onFail(TapTapException e) {
                e.printStackTrace();
                if (mChLoginCallback != null){
                    LoginResult loginResult = new LoginResult();
                    loginResult.setMsg("登录失败");
                    loginResult.setStatus(404);
                    mChLoginCallback.onResult(loginResult);
                }
            }

            @Override
            public void onCancel() {
                if (mChLoginCallback != null){
                    LoginResult loginResult = new LoginResult();
                    loginResult.setMsg("登录取消");
                    loginResult.setStatus(404);
                    mChLoginCallback.onResult(loginResult);
                }
            }
        });
    }


    @Override
    public void accountLogout() {

    }

    /**
     * Signs out and ends the compliance session before notifying the listener from
     * setLogoutListener, if one is set.
     */
    @Override
    public void logout() {
        TapTapLogin.logout();
        TapTapCompliance.exit();
        if (mChLogoutCallback != null){
            mChLogoutCallback.onResult();
        }
    }

    @Override
    public void setLogoutListener(LogoutCallback callback) {
        this.mChLogoutCallback = callback;
    }

    @Override
    public void setAccLogoutListener(AccLogoutCallback callback) {

    }
    @Override
    public void pay(String price, String extend_info, String itemId, String productName, final PayCallback callback) {
        this.mChPayCallback = callback;


        // The price string is parsed as a double and truncated toward zero, so "6.99" becomes 6
        // and "0.5" becomes 0. A non-numeric string throws NumberFormatException and a null string
        // throws NullPointerException, both before the limit check, so no callback runs.
        int amount= (int) Double.parseDouble(price);// 人民币支付金额（单位：元）
        // The result is reported through the callback parameter rather than mChPayCallback; on the
        // allowed path this method never calls it.
        TapTapCompliance.checkPaymentLimit(mGameActivity,amount, new TapTapCallback<CheckPaymentResult>() {
            @Override
            public void onSuccess(CheckPaymentResult result) {
                // The order is placed only when the limit check returns a true status. A false
                // status and onFail report 404 to the PayCallback; onCancel ends without calling it.
                if (result.getStatus()) {
                    // Both flags are set before thirdPay, so the order is placed with them already
                    // in place.
                    MasterAPI.getInstance().isRealAuth = true;
                    MasterAPI.getInstance().getConfigInfo().setAntiAddictionReportMock(true);
                    MasterAPI.getInstance().thirdPay(price,productName,extend_info);
                } else {
                    callback.onResult(404, "支付受限");
                }
            }

            @Override
            public void onFail(TapTapException exception) {
                Log.d("TapTap-AntiAddiction", "查询失败，开发者可以继续重试，但建议最多重试三次");
                exception.printStackTrace();
                callback.onResult(404, "支付限额查询失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void setGameData(GameData data) {
        this.mXGameData = data;
    }

    /**
     * Reports the fixed values 11 and 18 without asking any SDK; a null callback is ignored.
     */
    @Override
    public void getCertificationInfo(final CertificationInfoCallback callback) {

        if (callback != null) {
            callback.onResult(11, 18, "已成年");
        }
    }
    /**
     * 注入退出游戏方法
     *
     */
    @Override
    public void exit(ExitListener exitListener) {
        // Builds a confirm dialog whose cancel and "other" buttons both report 404 to the listener
        // and whose confirm button reports 1. Each handler calls the listener before dismissing
        // the dialog.
        final MainDialog dialog = new MainDialog(mGameActivity);
        dialog.setCancelIsGone(true);
        dialog.setTipText("大侠,您累了么,是否要退出游戏休息一下?");
        dialog.setCancelText("继续游玩");
        dialog.setOtherText("继续游玩");
        dialog.setConfimText("休息一下");
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitListener.onExit(404, "取消退出");
                dialog.dismiss();
            }
        });
        dialog.setOnOhterListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitListener.onExit(404, "取消退出");
                dialog.dismiss();
            }
        });

        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出游戏
                exitListener.onExit(1, "退出游戏");
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void getBanner(int height) {

    }

    @Override
    public void getDrawFeed() {

    }

    /**
     * 注入扩展方法，根据业务标识和Json参数执行不同的渠道业务
     *
     * @param activity     当前上下文
     * @param name         渠道业务标识（TapTapShare、startTap）
     * @param extendParams 额外定义参数
     * @param callback     监听
     */
    @Override
    public void extendMethod(Activity activity, String name, JSONObject extendParams, ExtendCallback callback) {

        // Names are matched exactly and case-sensitively; a null name throws NullPointerException,
        // and an unknown name does nothing and never calls the callback.
        if (name.equals("TapTapShare")) {
            try {
                String title = extendParams.optString("title");
                String contents = extendParams.optString("contents");
                String hashtagIds = extendParams.optString("hashtag_ids");
                String groupLabelId = extendParams.optString("group_label_id");
                // getJSONArray throws when footer_image_urls is missing, unlike the optString
                // calls above, which return an empty string. The catch below then reports -2.
                JSONArray footerImageUrlsArray = extendParams.getJSONArray("footer_image_urls");
                ArrayList<Uri> footerImageUrls = new ArrayList<>();
                for (int i = 0; i < footerImageUrlsArray.length(); i++) {
                    footerImageUrls.add(Uri.parse(footerImageUrlsArray.getString(i)));
                }

                // Empty strings from missing optional fields are passed to the builder as they
                // are; the share result code decides what the callback receives.
                int resultCode = new TapTapShareBuilder()
                        .addTitle(title)
                        .addContents(contents)
                        .addHashtagIds(hashtagIds)

                        .addGroupLabelId(groupLabelId)
                        .addFooterImageUrls(footerImageUrls)
                        .build()
                        .share(activity);
                //根据分享结果回调
                switch (resultCode) {
                    // Codes map as follows: -1 reports -1, 0 reports 0, and any other code, such
                    // as 2, reports -2.
                    case -1:
                        callback.onResult(-1, "未安装taptap");
                        //未安装taptap
                        break;
                    case 0:
                        //已拉起taptap
                        callback.onResult(0, "已拉起taptap");
                        break;
                    default:
                        //其他错误码表示分享失败
                        callback.onResult(-2, "分享失败");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onResult(-2, "分享失败");
            }
        }

        // Checked on its own rather than as an else branch. It opens the review page and never
        // calls the callback; a thrown exception is only logged.
        if (name.equals("startTap")) {
            try {
                TapTapReview.openReview();

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.mGameActivity = activity;
    }


    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        this.mGameActivity = activity;
    }

    @Override
    public void onStart(Activity activity) {
        this.mGameActivity = activity;
    }

    @Override
    public void onResume(Activity activity) {
        this.mGameActivity = activity;
    }

    @Override
    public void onPause(Activity activity) {
        this.mGameActivity = activity;
    }

    @Override
    public void onStop(Activity activity) {
        this.mGameActivity = activity;
    }

    @Override
    public void onRestart(Activity activity) {
        this.mGameActivity = activity;
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        this.mGameActivity = activity;
    }

    @Override
    public void onBackPressed(Activity activity) {
        this.mGameActivity = activity;
    }

    /**
     * Ends the compliance session first and then stores the activity, like the other hooks.
     */
    @Override
    public void onDestroy(Activity activity) {
        TapTapCompliance.exit();
        this.mGameActivity = activity;
    }

    @Override
    public void getRewardVideo(RewardVideoCallback callback) {



        // The ad listeners read this field rather than a captured value, so it must be set before
        // loadRewardAd. A second call replaces it, and events from an earlier request then reach
        // the newer callback.
        this.mRewardVideoCallback = callback;
        Log.d("SPChannelAPI", "getRewardVideo..");
        loadRewardAd();


    }
    private RewardVideoCallback mRewardVideoCallback;
    /**
     * Reads media settings from the game config and uses the client id that onCreate stored. A
     * non-numeric or missing media_id makes Long.parseLong throw, so the success result in
     * onCreate is never sent.
     */
    private void initAdSDK() {
        String media_id= (String)MainSDK.getGameConfig().get("media_id");
        String media_name=(String)MainSDK.getGameConfig().get("media_name");
        String media_key=(String)MainSDK.getGameConfig().get("media_key");
        String app_channel= (String)MainSDK.getGameConfig().get("app_channel");


        TapAdConfig config = new TapAdConfig.Builder()

                .withMediaId(Long.parseLong(media_id))
                .withMediaName(media_name)
                .withMediaKey(media_key)
                .withMediaVersion("1")

                .withTapClientId(TapTapClientID)
                .enableDebug(true)//启用调试日志
                .withGameChannel(app_channel)
                .shakeEnabled(false)
                .withCustomController(new TapAdCustomController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }


                    @Override
                    public String getDevOaid() {
                        return XDeviceManager.getInstance().getImei(mGameActivity);
                    }

                    @Override
                    public String getDevImei() {
                        return XDeviceManager.getInstance().getImei(mGameActivity);
                    }

                    @Override
                    public boolean alist() {
                        return true;
                    }

                    @Override
                    public TapAdLocation getTapAdLocation() {
                        return new TapAdLocation(0, 0, 0);
                    }

                }).build();

        TapAdSdk.init(mGameActivity,config);
    }
    /**
     * Loads one reward video per call and shows it as soon as it is cached, so each getRewardVideo
     * leads to at most one playback.
     */
    private void loadRewardAd() {
        String space_id;
        // The reward-video space id from the advertise config takes precedence; the game config is
        // the fallback. Integer.parseInt then throws on a null or non-numeric id before any
        // request is made.
        if (MasterAPI.getInstance().getAdvertiseConfig().getCsj()!=null){
            space_id = MasterAPI.getInstance().getAdvertiseConfig().getCsj().getReward_video();
        }else {
            space_id=(String)MainSDK.getGameConfig().get("space_id");
        }

        Log.d(TAG, "space_id:"+space_id);
        // A new ad native object is created for each request, bound to the current activity.
        TapAdNative tapAdNative=TapAdManager.get().createAdNative(mGameActivity);
        AdRequest adRequest = new AdRequest.Builder()//广告请求
                .withSpaceId(Integer.parseInt(space_id))
                .withRewordName("your_reward_name")
                .withExtra1("your_extra_info")
                .withUserId("game_user_id")
                .build();
        tapAdNative.loadRewardVideoAd(adRequest, new TapAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TapAd", "onError: " + code + " " + message);
                // The code and message are joined without a separator, so code 1001 with message
                // "x" gives "视频加载失败:1001x".
                mRewardVideoCallback.onError(-1,"视频加载失败:"+code+message);
            }

            @Override
            public void onRewardVideoAdLoad(TapRewardVideoAd tapRewardVideoAd) {
                Log.d("TapAd", "onRewardVideoAdLoad: ");
            }

            // Playback waits for this cached event rather than onRewardVideoAdLoad, which only
            // logs, so the ad is shown only once its media is available.
            @Override
            public void onRewardVideoCached(TapRewardVideoAd tapRewardVideoAd) {
                rewardAd=tapRewardVideoAd;
                Log.d("TapAd", "onRewardVideoCached: ");
                   showAd();


            }
        });
    }

    private void showAd() {
        // The listener is attached before showRewardVideoAd so that no playback events are missed.
        rewardAd.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.d(TAG, "广告激励回调: ");
                // A verified reward reports 0 through onResult; otherwise onError gets -1 and the
                // joined error code and message. onAdClose still follows on close, so a single
                // view can produce two callbacks.
                if (rewardVerify) {
                    mRewardVideoCallback.onResult(0,"视频观看完成");
                } else {
                    mRewardVideoCallback.onError(-1,"奖励校验失败:"+errorCode+errorMsg);
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "广告播放完成: ");
            }

            // A playback error reports -1, and closing the page later still sends onAdClose.
            @Override
            public void onVideoError() {
                Log.d(TAG, "广告播放错误 ");
                mRewardVideoCallback.onError(-1,"视频播放出错");
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "广告页面关闭: ");
                mRewardVideoCallback.onAdClose("广告页面已关闭");

            }
        });
        rewardAd.showRewardVideoAd(mGameActivity);
    }






}
