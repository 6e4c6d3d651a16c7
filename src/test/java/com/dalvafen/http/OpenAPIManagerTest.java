/*
 * Checks how OpenAPIManager's result handler reacts to token errors: an expired token leads to a
 * new login and a broadcast of the new token, while an invalid token, a failed new login or a
 * third-party login ends in an AlertDialog that leads to UserLoginActivity. setUp starts a
 * CloudServer, registers the login route with Router, builds a new manager and stores a logged-in
 * account in UserCache, so each test begins with a token the server accepts. Outcomes that arrive
 * later are awaited with Wait.until, which turns the main looper until its condition holds. Two
 * further tests cover local mode being remembered and the copying of pictures by init.
 */
package com.dalvafen.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.eseecloud30.MainActivity;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.activity.UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * OpenAPIManager's result handler (expired and invalid tokens) and local mode, against the cloud
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAPIManagerTest {

    /**
     * The route name that the test route table maps to UserLoginActivity.
     */
    public static final String LOGIN = "com.dalvafen.modulelogin.activity.UserLoginActivity";

    private CloudServer mServer;
    private Context mContext;
    /**
     * The shared UserCache instance; through it the tests set the account and token and read them
     * back.
     */
    private UserCache mUserCache = UserCache.getInstance();
    private OpenAPIManager mManager;

    @Before
    public void setUp() throws Exception {
        mServer = CloudServer.start();
        mContext = RuntimeEnvironment.getApplication();
        // Registers only the login route, the one the invalid-token path leads to.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put(LOGIN, UserLoginActivity.class);
            }
        });
        mManager = new OpenAPIManager(mContext);   // this application's, with a fresh result handler
        mUserCache.setUserName("demo@example.com");
        mUserCache.setUserPassword("demo123");
        // A real login, so the cached token starts valid; each test then spoils it with
        // expireTokens or a made-up value.
        mUserCache.setAccessToken(login("demo123"));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Static so other tests can use it too; returns null only when no body was parsed.
     */
    public static String login(String password) throws Exception {
        Result<LoginUserInfo> r = new Result<>();
        OpenAPIManager.getInstance().getUserController().login("demo@example.com", password, LoginUserInfo.class, r);
        return r.await().data == null ? null : r.data.getAccess_token();
    }

    /** A request of the account, with the cached token. */
    private void request() {
        // No listener is passed, so the outcome shows only through the manager's handling: the
        // broadcast, the dialog or the cache.
        OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE,
                mUserCache.getAccessToken(), "", LoginUserInfo.class, null);
    }

    /**
     * True once the latest dialog is an AlertDialog that is showing; it is polled because the
     * dialog appears only after the request's answer is handled on the main looper.
     */
    private static Callable<Boolean> dialogShown() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof AlertDialog && dialog.isShowing();
            }
        };
    }

    @Test
    public void expiredTokenLogsInAgainAndBroadcastsTheNewToken() throws Exception {
        // A one-element array so the anonymous receiver has somewhere to store the token it gets.
        final String[] broadcast = new String[1];
        LocalBroadcastManager.getInstance(mContext).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = intent.getStringExtra(OpenAPIManager.KEY_EXTRA_TOKEN);
            }
        }, new IntentFilter(OpenAPIManager.ACTION_UPDATE_TOKEN));
        final String old = mUserCache.getAccessToken();
        // Expires the cached token on the server, so the request below takes the new-login path.
        mServer.expireTokens();
        request();
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return broadcast[0] != null;
            }
        });
        // The broadcast token must match the cached one and differ from the old token, which shows
        // that a new login ran and its token was stored.
        assertEquals(broadcast[0], mUserCache.getAccessToken());
        assertNotEquals(old, broadcast[0]);
    }

    @Test
    public void invalidTokenAsksToLogInAgain() throws Exception {
        // A running activity gives the dialog a screen to show over, and gives confirm a screen to
        // finish.
        Activity top = Robolectric.setupActivity(MainActivity.class);
        mUserCache.setAccessToken("bogus");
        request();
        Wait.until(dialogShown());
        ((AlertDialog) ShadowDialog.getLatestDialog()).confirmBtn.performClick();
        // Confirming must finish the current screen and start the login screen with the
        // invalid-token extra set to true.
        assertTrue(top.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(OpenAPIManager.APIResultHandler.INTENT_INVALID_TOKEN, false));
    }

    @Test
    public void changedPasswordEndsInTheInvalidTokenDialog() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        mUserCache.setUserPassword("changed-elsewhere");   // the re-login is answered 3208
        // With the stored password no longer accepted, the new login after expiry fails, and the
        // test expects the dialog instead.
        mServer.expireTokens();
        request();
        Wait.until(dialogShown());
    }

    @Test
    public void thirdPartyLoginGoesStraightToTheDialog() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        // Marks the account as a third-party login in the user_cache preferences; the test expects
        // the dialog, with the cached token left unchanged.
        mContext.getSharedPreferences("user_cache", Context.MODE_PRIVATE).edit().putInt("login_type", 1).commit();
        final String old = mUserCache.getAccessToken();
        mServer.expireTokens();
        request();
        Wait.until(dialogShown());
        assertEquals(old, mUserCache.getAccessToken());
    }

    @Test
    public void localModeIsRememberedAndIgnoresTokenErrors() throws Exception {
        OpenAPIManager manager = mManager;
        // Local mode set on the manager is expected to reach its device controller as well.
        manager.enableLocalAPI(true);
        assertTrue(manager.getDeviceController().isLocalAPIEnabled());
        assertTrue(manager.isLocalMode());

        // A second manager built on the same context must find local mode already on, so the
        // setting outlives the instance.
        OpenAPIManager next = new OpenAPIManager(mContext);   // the next start
        assertTrue(next.getDeviceController().isLocalAPIEnabled());
        Robolectric.setupActivity(MainActivity.class);
        mUserCache.setAccessToken("bogus");
        Result<LoginUserInfo> r = new Result<>();
        next.getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, "bogus", "", LoginUserInfo.class, r);
        // In local mode the made-up token still brings its error body to the listener, but once
        // the main looper has been idled no dialog may have appeared.
        assertEquals(3002, r.await().data.getError());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void initCopiesTheOldAppsPicturesToTheAppFolder() throws Exception {
        // An empty file in the app's private files folder; init is expected to copy it into a
        // folder named after the app on external storage, which the test waits for.
        new java.io.FileOutputStream(new java.io.File(mContext.getFilesDir(), "snap.jpg")).close();
        mManager.init();
        final java.io.File copied = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                com.bravora.commonutils.utils.AppVersionUtil.getAppName(mContext) + "/snap.jpg");
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return copied.isFile();
            }
        });
    }
}
