/*
 * Tests the login screen as a user reaches it: setUp starts a CloudServer, opens MainActivity,
 * clicks its login button and builds UserLoginActivity from the intent that click started. login()
 * fills the account and password fields and presses the login button, and each test then waits on
 * the main looper for the screen to finish or for a toast.
 */
package com.dalvafen.modulelogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.eseecloud30.MainActivity;
import com.dalvafen.http.Wait;
import com.dalvafen.http.api.TutkOpenAPpi;
import com.dalvafen.modulelogin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen, opened from the launcher's login button, against the cloud server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    private CloudServer mServer;
    private UserLoginActivity mActivity;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        Activity launcher = Robolectric.setupActivity(MainActivity.class);
        // Under Robolectric the click only records the intent, so the next started activity is
        // taken from the launcher's shadow and set up here.
        launcher.findViewById(com.dalvafen.eseecloud30.R.id.login_act).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void login(String account, String password) {
        ((EditText) mActivity.findViewById(R.id.login_account_edt)).setText(account);
        ((EditText) mActivity.findViewById(R.id.login_password_edt)).setText(password);
        // Runs the work that the text changes queued on the main looper before the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        mActivity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginKeepsTheAccountBindsPushAndOpensTheMainShell() throws Exception {
        // login_type is set to 1 first, so the 0 expected afterwards shows that the login stored
        // its own type.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_cache", 0).edit().putInt("login_type", 1).commit();
        login("demo@example.com", "demo123");
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the screen finishing and the server holding a push client for
                // this phone's udid, which means push was bound after the login.
                return mActivity.isFinishing() && mServer.getPushClient(TutkOpenAPpi.udid) != null;
            }
        });
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("com.bravora.modulemain.activity.MainActivity", next.getComponent().getClassName());
        UserCache cache = UserCache.getInstance();
        assertEquals("demo@example.com", cache.getUserName());
        assertEquals("demo123", cache.getUserPassword());
        assertNotEquals("", cache.getAccessToken());
        assertEquals(0, cache.getLoginType());
    }

    @Test
    public void emptyFieldSendsNothingAndARefusalKeepsTheScreen() throws Exception {
        login("demo@example.com", "");
        assertEquals(mActivity.getString(R.string.login_input_empty), ShadowToast.getTextOfLatestToast());

        // The first call only showed the empty-field toast without sending a request; this one
        // reaches the server and is refused, which makes the second toast.
        login("demo@example.com", "wrong12");
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("account or password wrong");
            }
        });
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(mActivity.isFinishing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertEquals("", UserCache.getInstance().getAccessToken());
    }
}
