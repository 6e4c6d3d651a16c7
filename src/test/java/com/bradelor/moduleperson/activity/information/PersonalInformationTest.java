/*
 * Robolectric checks of PersonalInformationActivity for an account signed in with an email
 * address, a bound mail and no bound mobile. Each test sets up the shared UserCache and the route
 * table first, then drives the page with taps. The first test follows the mobile row into
 * BindMobileActivity and feeds a result back. The second taps the title's right text to log out,
 * then reads the cleared cache and the started login page.
 */
package com.bradelor.moduleperson.activity.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.UserCache;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.modulelogin.activity.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {

    @Before
    public void signedIn() {
        // The cache comes from getInstance(), so these fields are set again before each test
        // rather than relying on what an earlier test left behind.
        UserCache cache = UserCache.getInstance();
        cache.setUserName("demo@example.com");
        cache.setAccessToken("token-1");
        cache.setBindMail("demo@example.com");
        // An empty mobile is the unbound case, which is why the first test can tap the mobile row
        // to bind one.
        cache.setBindMobile("");
        // Each route name is the full class name, so the page's Router calls resolve to these two
        // activities under Robolectric.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bradelor.moduleperson.activity.information.BindMobileActivity", BindMobileActivity.class);
                map.put("com.dalvafen.modulelogin.activity.UserLoginActivity", UserLoginActivity.class);
            }
        });
    }

    @Test
    public void aBoundMobileShowsOnTheAccountPage() {
        PersonalInformationActivity page = Robolectric.setupActivity(PersonalInformationActivity.class);
        assertEquals("demo@example.com", text(page, R.id.account_tv));
        // With a mail bound, its row shows no next arrow.
        assertEquals(View.GONE, page.findViewById(R.id.mail_next_iv).getVisibility());
        click(page.findViewById(R.id.mobile_ll));
        // The bind page is started for a result, so the test can answer it with that same request
        // intent below.
        ShadowActivity.IntentForResult bind = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(BindMobileActivity.class.getName(), bind.intent.getComponent().getClassName());

        // The result carries null data, so the new number is put in the cache first; the page is
        // expected to read it from there once the result arrives.
        UserCache.getInstance().setBindMobile("13800000000");
        shadowOf(page).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertEquals("13800000000", text(page, R.id.mobile_tv));
        // Once a mobile is bound, its arrow is hidden as well, just as the mail's was.
        assertEquals(View.GONE, page.findViewById(R.id.mobile_next_iv).getVisibility());
    }

    @Test
    public void logoutClearsTheAccountAndOpensTheLogin() {
        PersonalInformationActivity page = Robolectric.setupActivity(PersonalInformationActivity.class);
        click(page.findViewById(R.id.common_title_right_tv));
        // Logout leaves empty strings in the cache rather than nulls.
        assertEquals("", UserCache.getInstance().getAccessToken());
        assertEquals("", UserCache.getInstance().getUserName());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Reads the shown text of a TextView by id; the cast fails if the id belongs to another kind
     * of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
