/*
 * Robolectric tests that drive SPChannelAPI one job at a time and check what reaches the
 * callbacks, the host's orders list, the latest shadow dialog, the started intents and the logs.
 * Each callback result is appended to results as the code joined to the message, so assertions
 * compare strings that begin with the code. The fields are rebuilt for each test, but the host,
 * the core SDK, the update module and the session id live in singletons or statics. So a test sets
 * or clears the shared value it depends on (client id, options, orders, reward video space) before
 * relying on it.
 */
package com.sp.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.sp.sdk.activity.MainDialog;
import com.sp.sdk.core.MasterAPI;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.ConfigParams;
import com.sp.sdk.entity.LoginResult;
import com.sp.sdk.logic.Constant;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.update.internal.TapUpdateInternal;
import com.taptap.sdk.update.option.TapTapUpdateOptions;
import com.taptap.sdk.update.service.TapUpdateService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SPChannelAPITest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SPChannelAPI api = new SPChannelAPI();
    private final List<String> results = new ArrayList<>();
    /**
     * This is the same list the MasterAPI instance records thirdPay into, so clearing it here
     * clears the host's record; tests clear it before a pay whose effect they check.
     */
    private final List<String[]> orders = MasterAPI.getInstance().orders;

    private void init() {
        // After init, results[0] holds the init result, so later entries start at index 1, as the
        // logout and pay tests expect.
        api.onCreate(activity, null, new ConfigParams(), (code, msg) -> results.add(code + msg));
    }

    @Test
    public void initStartsTheUpdateModuleAndReportsSuccess() {
        // Cleared first so the assertion below shows that init set the client id, not an earlier
        // test.
        TapUpdateInternal.INSTANCE.setClientId(null);
        init();
        assertEquals(List.of("1初始化成功"), results);
        assertEquals("your_client_id", TapUpdateInternal.INSTANCE.getClientId());
    }

    @Test
    public void loginSignsInOnceThenReusesTheAccountAndFailsBeforeTheCore() {
        // With no core options and no signed-in account (onStart and logout come first), the first
        // login is expected to fail with status 404 before it reaches the core.
        TapTapSdk.INSTANCE.setOptions(null);
        api.onStart(activity);
        api.logout();
        List<LoginResult> got = new ArrayList<>();
        api.login(got::add);
        assertEquals(404, got.get(0).getStatus());
        assertEquals("登录失败", got.get(0).getMsg());

        init();
        api.login(got::add);
        String sessionId = got.get(1).getSessionId();
        // platformLogin builds the session id as channel, a dash, then the access token, so the
        // prefix shows the channel name is taptap; the host's static session id must match it.
        assertTrue(sessionId.startsWith("taptap-"));
        assertEquals(sessionId, Constant.sessionId);
        // A second login after success is expected to return the same session id, reusing the
        // account rather than signing in again.
        api.login(got::add);
        assertEquals(sessionId, got.get(2).getSessionId());
    }

    @Test
    public void logoutSignsOutAndTellsTheGame() {
        init();
        api.login(result -> { });
        api.setLogoutListener(() -> results.add("logout"));
        api.logout();
        // Index 1, because index 0 is the init result.
        assertEquals("logout", results.get(1));
        assertNull(TapTapLogin.getCurrentTapAccount());
    }

    @Test
    public void payPlacesTheOrderOnlyInAComplianceSession() {
        init();
        // Logout first, so no compliance session exists and the payment limit check fails; no
        // order is placed and the failure is the second entry after init's.
        api.logout();
        orders.clear();
        api.pay("6.99", "extend", "item", "gems", (code, msg) -> results.add(code + msg));
        assertTrue(orders.isEmpty());
        assertEquals("404支付限额查询失败", results.get(1));
        api.login(result -> { });
        api.pay("6.99", "extend", "item", "gems", (code, msg) -> results.add(code + msg));
        // The order holds price, product name, extend info, so "gems", passed last to pay, comes
        // second and "extend", passed second, comes last.
        assertEquals(List.of("6.99", "gems", "extend"), List.of(orders.get(0)));
    }

    @Test
    public void certificationInfoIsAdult() {
        // No init is done here; the result is expected as code 11, age 18 and the message.
        api.getCertificationInfo((code, age, msg) -> results.add(code + "," + age + "," + msg));
        assertEquals(List.of("11,18,已成年"), results);
    }

    @Test
    public void exitDialogReportsTheButtonAndCloses() {
        // onStart supplies the activity the exit dialog is built on; init is not needed for exit.
        api.onStart(activity);
        api.exit((code, msg) -> results.add(code + msg));
        MainDialog dialog = (MainDialog) ShadowDialog.getLatestDialog();
        assertEquals("休息一下", dialog.confirm.getText().toString());
        dialog.confirm.performClick();
        assertFalse(dialog.isShowing());
        api.exit((code, msg) -> results.add(code + msg));
        dialog = (MainDialog) ShadowDialog.getLatestDialog();
        // The second dialog's other button is expected to report 404 and close it, while confirm
        // reported code 1.
        dialog.other.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("1退出游戏", "404取消退出"), results);
    }

    @Test
    public void lifecycleKeepsTheLatestActivityAndDestroyEndsCompliance() {
        init();
        api.login(result -> { });
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        api.onResume(other);
        api.exit((code, msg) -> { });
        // The dialog wraps its context, so getBaseContext unwraps it to show the dialog was built
        // on the activity last given to onResume.
        assertSame(other, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        api.onDestroy(other);
        orders.clear();
        // After onDestroy this pay places no order, the same result as with no compliance session.
        api.pay("6", "extend", "item", "gems", (code, msg) -> { });
        assertTrue(orders.isEmpty());
    }

    @Test
    public void shareOpensTheStoreAppOnlyWhenInstalled() throws Exception {
        JSONObject share = new JSONObject().put("title", "t").put("contents", "c").put("hashtag_ids", "1,2")
                .put("group_label_id", "g").put("footer_image_urls", new JSONArray().put("https://img.test/1.png"));
        // Before the package is installed, share returns -1; installPackage then makes
        // getPackageInfo find it, so the second call returns 0 and starts the intent checked
        // below.
        api.extendMethod(activity, "TapTapShare", share, (code, msg) -> results.add(code + msg));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.taptap";
        shadowOf(activity.getPackageManager()).installPackage(store);
        api.extendMethod(activity, "TapTapShare", share, (code, msg) -> results.add(code + msg));
        assertEquals(List.of("-1未安装taptap", "0已拉起taptap"), results);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taptap", intent.getPackage());
        assertEquals("t", intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("c", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("1,2", intent.getStringExtra("hashtag_ids"));
        assertEquals("g", intent.getStringExtra("group_label_id"));
        assertEquals(List.of(Uri.parse("https://img.test/1.png")), intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Two log lines, one per share call, the -1 call included.
        assertEquals(2, ShadowLog.getLogsForTag("TapShare").size());

        share.remove("footer_image_urls");
        // Without footer_image_urls the call is expected to report -2 although the app is
        // installed, which keeps it apart from the -1 of a missing app.
        api.extendMethod(activity, "TapTapShare", share, (code, msg) -> results.add(code + msg));
        assertEquals("-2分享失败", results.get(2));
    }

    @Test
    public void startTapOpensTheReviewPage() {
        init();
        api.extendMethod(activity, "startTap", new JSONObject(), null);
        // The review intent is started on the application, not the activity, so it is read from
        // the application's shadow; its client_id query parameter carries the configured client
        // id.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.taptap", intent.getPackage());
        assertEquals("your_client_id", intent.getData().getQueryParameter("client_id"));
    }

    @Test
    public void rewardVideoPlaysFromTheConfiguredSpaceAndReportsLoadErrors() {
        init();
        RewardVideoCallback callback = new RewardVideoCallback() {
            public void onResult(int code, String msg) { results.add(code + msg); }

            public void onError(int code, String msg) { results.add(code + msg); }

            public void onAdClose(String msg) { results.add("close"); }
        };
        MasterAPI.AdvertiseConfig ads = MasterAPI.getInstance().getAdvertiseConfig();
        try {
            api.getRewardVideo(callback);
            // With no space id configured, the ad is expected to play through: the init entry,
            // then the completed result, then close.
            assertEquals(List.of("1初始化成功", "0视频观看完成", "close"), results);
            ads.setRewardVideo("7");
            api.getRewardVideo(callback);
            // A space id of 7 is expected to appear in the TAPTAPAD log as space_id:7.
            assertTrue(ShadowLog.getLogsForTag("TAPTAPAD").stream().anyMatch(log -> log.msg.equals("space_id:7")));
            ads.setRewardVideo("0");
            // The ad load rejects a space id of 0 or below with an error, and the callback's last
            // entry is expected to start with -1 whatever code the load gave.
            api.getRewardVideo(callback);
            assertTrue(results.get(results.size() - 1).startsWith("-1视频加载失败:"));
        } finally {
            // Reset in finally so later tests see no space id, even when an assertion above fails.
            ads.setRewardVideo(null);
        }
    }

    @Test
    public void updateOptionsParseOnlyFromJson() {
        TapUpdateService service = new TapUpdateService();
        // Blank and malformed strings are expected to give null, and "{}" gives a
        // TapTapUpdateOptions.
        assertNull(service.parseOptionFromString("  "));
        assertTrue(service.parseOptionFromString("{}") instanceof TapTapUpdateOptions);
        assertNull(service.parseOptionFromString("{bad"));
    }
}
