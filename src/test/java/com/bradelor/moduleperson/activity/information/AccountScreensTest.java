/*
 * Runs the password, mobile and mail screens against a fresh CloudServer. Before each test, the
 * account name, its password and a token from OpenAPIManagerTest.login are cached in UserCache,
 * and the login route is registered. Tests type into fields and tap through click(), which idles
 * the main looper first because taps are debounced. They then wait with Wait.until on a toast, on
 * the send button's countdown, on a dialog or on the activity finishing, since server answers are
 * not immediate. Results are checked on the server, through getPassword, getMobile and
 * getVerifyCode, and in UserCache.
 */
package com.bradelor.moduleperson.activity.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.fragment.BindMobileFragment;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.Wait;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.OpenAPIManagerTest;
import com.dalvafen.modulelogin.activity.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens against the cloud server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The account the server keys its password, mobile and codes by.
     */
    private static final String USER = "demo@example.com";

    private CloudServer mServer;
    private Context mContext;
    /**
     * The same UserCache instance the screens read; setUp overwrites its name, password and token
     * on every test.
     */
    private UserCache mUserCache = UserCache.getInstance();

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in tearDown; one test stops it early to force a failure.
        mServer = CloudServer.start();
        mContext = RuntimeEnvironment.getApplication();
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                // The login route lets the password change send the user to UserLoginActivity.
                map.put(OpenAPIManagerTest.LOGIN, UserLoginActivity.class);
            }
        });
        mUserCache.setUserName(USER);
        mUserCache.setUserPassword("demo123");
        // A real token from the server, which the first test compares with the one cached after
        // the change.
        mUserCache.setAccessToken(OpenAPIManagerTest.login("demo123"));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks are debounced until the main looper has run. */
    private static void click(Activity activity, int id) {
        // The looper is idled before the tap, not after, so the screen's answer is still pending
        // when click() returns and tests wait for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // showedToast checks every toast shown so far, not only the latest one.
                return ShadowToast.showedToast(text);
            }
        };
    }

    /** The send button counts down once a code was sent. */
    private static Callable<Boolean> codeSent(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The countdown text ends in "s", which the tests take as the sign that a code was
                // sent.
                return ((TextView) activity.findViewById(R.id.verify_tv)).getText().toString().endsWith("s");
            }
        };
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** Fills the old, the new and the repeated password in and taps save. */
    private static void changePassword(Activity activity, String old, String next, String again) {
        type(activity, R.id.old_pwd_et, old);
        type(activity, R.id.new_pwd_et, next);
        type(activity, R.id.confirm_pwd_et, again);
        // Save is the title bar's right icon.
        click(activity, R.id.common_title_right_iv);
    }

    private String text(int id) {
        return mContext.getString(id);
    }

    @Test
    public void changePasswordLogsInAgainThenOutToTheLoginScreen() throws Exception {
        // remember_password is stored as true in the "user_cache" preferences before the screen
        // opens.
        mContext.getSharedPreferences("user_cache", Context.MODE_PRIVATE).edit().putBoolean("remember_password", true).commit();
        String oldToken = mUserCache.getAccessToken();
        Activity activity = Robolectric.setupActivity(ModifyPasswordActivity.class);
        changePassword(activity, "demo123", "newpass1", "newpass1");
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof AlertDialog && dialog.isShowing();
            }
        });
        // The new password must reach both of the server's records for the account.
        assertEquals("newpass1", mServer.getPassword(USER));
        assertEquals("newpass1", mServer.getLoginUserPassword(USER));
        // A different token shows that the screen logged in again with the new password.
        assertTrue(!oldToken.equals(mUserCache.getAccessToken()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).confirmBtn.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", mUserCache.getAccessToken());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksFieldsAndReportsWrongOldPassword() throws Exception {
        Activity activity = Robolectric.setupActivity(ModifyPasswordActivity.class);
        changePassword(activity, "demo123", "newpass1", "newpass2");
        // New and repeated passwords differ, so the screen rejects them with a toast at once,
        // before any request.
        assertEquals(text(SrcStringManager.SRC_password_not_agree), ShadowToast.getTextOfLatestToast());

        // The repeated password now matches "newpass1" from before, so the wrong old password is
        // what the server rejects.
        type(activity, R.id.old_pwd_et, "wrong12");
        type(activity, R.id.confirm_pwd_et, "newpass1");
        click(activity, R.id.common_title_right_iv);
        Wait.until(toast(text(SrcStringManager.SRC_password_old_error_tips)));
        // The rejected change leaves the server's password as it was.
        assertEquals("demo123", mServer.getPassword(USER));
    }

    @Test
    public void changePasswordWithoutTheServerReportsTheFailure() throws Exception {
        Activity activity = Robolectric.setupActivity(ModifyPasswordActivity.class);
        // The server is stopped after the screen opens, so the request fails and any toast marks
        // the answer.
        mServer.stop();
        changePassword(activity, "demo123", "newpass1", "newpass1");
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        });
        assertEquals(text(SrcStringManager.SRC_password_change_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPasswordShowsSuccessOrTheFailureCode() throws Exception {
        // The old password comes in the "oldPwdStr" extra; a wrong one yields the failure text
        // followed by the server's code in parentheses.
        Intent intent = new Intent(mContext, InputNewPasswordActivity.class).putExtra("oldPwdStr", "wrong12");
        Activity activity = Robolectric.buildActivity(InputNewPasswordActivity.class, intent).setup().get();
        type(activity, R.id.new_pwd_et, "newpass1");
        type(activity, R.id.again_pwd_et, "newpass1");
        click(activity, R.id.confirm_set_pwd);
        Wait.until(toast(text(SrcStringManager.SRC_password_change_failure) + "(3208)"));

        // The same intent is reused with the right old password for a second screen.
        intent.putExtra("oldPwdStr", "demo123");
        activity = Robolectric.buildActivity(InputNewPasswordActivity.class, intent).setup().get();
        type(activity, R.id.new_pwd_et, "newpass1");
        type(activity, R.id.again_pwd_et, "newpass1");
        click(activity, R.id.confirm_set_pwd);
        Wait.until(toast(text(SrcStringManager.SRC_save_success)));
        assertEquals("newpass1", mServer.getPassword(USER));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindMobileByCode() throws Exception {
        Activity activity = Robolectric.setupActivity(BindMobileActivity.class);
        type(activity, R.id.account_edt, "13900000002");
        click(activity, R.id.verify_tv);
        Wait.until(codeSent(activity));
        assertTrue(((TextView) activity.findViewById(R.id.prompt_tv)).getText().toString().contains("13900000002"));
        // A second tap during the countdown only shows the too-frequent toast, with no request to
        // wait for.
        click(activity, R.id.verify_tv);
        assertEquals(text(SrcStringManager.SRC_acquisition_frequency), ShadowToast.getTextOfLatestToast());

        // Chooses a code certain to differ from the server's: "111111" if the server's is
        // "000000", otherwise "000000".
        type(activity, R.id.verify_edt, "000000".equals(mServer.getVerifyCode("13900000002")) ? "111111" : "000000");
        click(activity, R.id.confirm_btn);
        Wait.until(toast(text(SrcStringManager.SRC_verify_code_error)));

        // The real code is read straight from the server.
        type(activity, R.id.verify_edt, mServer.getVerifyCode("13900000002"));
        click(activity, R.id.confirm_btn);
        Wait.until(finishing(activity));
        assertEquals("13900000002", mServer.getMobile(USER));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theStoredMobileIsTheNumberTheCodeWasSentTo() throws Exception {
        Activity activity = Robolectric.setupActivity(BindMobileActivity.class);
        type(activity, R.id.account_edt, "13900000002");
        click(activity, R.id.verify_tv);
        Wait.until(codeSent(activity));
        // The number in the field changes after the code went to the first one; the cache must
        // then agree with what the server stored.
        type(activity, R.id.account_edt, "13900000009");
        type(activity, R.id.verify_edt, mServer.getVerifyCode("13900000002"));
        click(activity, R.id.confirm_btn);
        Wait.until(finishing(activity));
        assertEquals(mServer.getMobile(USER), mUserCache.getBindMobile());
    }

    @Test
    public void bindMailByCode() throws Exception {
        Activity activity = Robolectric.setupActivity(BindMailActivity.class);
        type(activity, R.id.account_edt, "new@example.com");
        click(activity, R.id.verify_tv);
        Wait.until(codeSent(activity));
        type(activity, R.id.verify_edt, mServer.getVerifyCode("new@example.com"));
        click(activity, R.id.confirm_btn);
        Wait.until(finishing(activity));
        assertEquals("new@example.com", mUserCache.getBindMail());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void bindMobileOfAnotherAccountIsRefused() throws Exception {
        Activity activity = Robolectric.setupActivity(BindMobileActivity.class);
        // A number the test expects the server to refuse; the refusal comes when the code is
        // requested.
        type(activity, R.id.account_edt, "13800000001");
        click(activity, R.id.verify_tv);
        Wait.until(toast(text(SrcStringManager.SRC_password_bindingFailed_phone)));
        // The refused number leaves the account without a mobile.
        assertEquals("", mServer.getMobile(USER));
    }

    @Test
    public void bindMobileOnThePad() throws Exception {
        final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment at once, so its views exist before typing.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BindMobileFragment()).commitNow();
        type(activity, R.id.account_edt, "13900000003");
        click(activity, R.id.verify_tv);
        Wait.until(codeSent(activity));
        type(activity, R.id.verify_edt, mServer.getVerifyCode("13900000003"));
        // In the fragment, confirm is the title bar's right icon.
        click(activity, R.id.common_title_right_iv);
        // The fragment has no activity that finishes, so the test waits for the server's record
        // instead.
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13900000003".equals(mServer.getMobile(USER));
            }
        });
    }
}
