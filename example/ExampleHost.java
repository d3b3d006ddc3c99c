// The example: it does the host's part (the master SDK's) under Robolectric, creating SPChannelAPI and
// driving it through every job in the order a game would, printing what each callback receives.
// Run it with: mvn -B test -Pexample

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sp.channel.SPChannelAPI;
import com.sp.sdk.activity.MainDialog;
import com.sp.sdk.core.MasterAPI;
import com.sp.sdk.core.callback.RewardVideoCallback;
import com.sp.sdk.entity.ConfigParams;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Joins the job and its values through Arrays.toString, so print("init", 1, "ok") shows init:
     * [1, ok], and a call with no values, as for logout, shows logout: [].
     */
    private static void print(String job, Object... values) {
        System.out.println(job + ": " + Arrays.toString(values));
    }

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so it can host the dialog
        // that exit shows later.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPChannelAPI api = new SPChannelAPI();
        api.onCreate(activity, null, new ConfigParams(), (code, msg) -> print("init", code, msg));
        api.setLogoutListener(() -> print("logout"));
        api.login(result -> print("login", result.getStatus(), result.getMsg(), result.getSessionId()));
        api.pay("6.99", "order-1", "item-1", "60 gems", (code, msg) -> print("pay", code, msg));
        // Each order is a String array of price, product name and extend info, and the cast makes
        // that array print's whole varargs, so the pay above prints as [6.99, 60 gems, order-1].
        for (String[] order : MasterAPI.getInstance().orders) {
            print("pay, order placed", (Object[]) order);
        }
        api.getCertificationInfo((code, age, msg) -> print("certification", code, age, msg));
        JSONObject share = new JSONObject().put("title", "A title").put("contents", "Some contents")
                .put("hashtag_ids", "1").put("group_label_id", "2").put("footer_image_urls", new JSONArray());
        api.extendMethod(activity, "TapTapShare", share, (code, msg) -> print("share", code, msg));
        // startTap is given no callback; its effect is read back below as the next activity
        // started on the application.
        api.extendMethod(activity, "startTap", new JSONObject(), null);
        print("review", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        api.getRewardVideo(new RewardVideoCallback() {
            public void onResult(int code, String msg) { print("reward video", code, msg); }

            public void onError(int code, String msg) { print("reward video error", code, msg); }

            public void onAdClose(String msg) { print("reward video closed", msg); }
        });
        // The exit dialog is closed by clicking its confirm button, which the tests expect to
        // report code 1.
        api.exit((code, msg) -> print("exit", code, msg));
        ((MainDialog) ShadowDialog.getLatestDialog()).confirm.performClick();
        api.logout();
        // The tests show that after onDestroy, pay places no order.
        api.onDestroy(activity);
    }
}
