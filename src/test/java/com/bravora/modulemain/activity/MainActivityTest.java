/*
 * Exercises the main shell under Robolectric: its store web tab, the add menu, the person center
 * and demo tabs, and the home and away screen it opens. Some tests start a local CloudServer, and
 * some also log in the demo account so list screens load server responses; tearDown stops whatever
 * server a test started. Screens opened by the shell are built from the shadow's next started
 * intent in opened, lists are awaited with Wait.until and laid out in rows, and taps go through
 * click, which runs the main looper before returning.
 */
package com.bravora.modulemain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.activity.display.DemoDisplayActivity;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.OpenAPIManagerTest;
import com.dalvafen.http.Wait;
import com.bradelor.moduleperson.activity.about.AboutActivity;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.DisplayTestSupport;
import com.bravora.modulemain.helper.APIDataHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set only by tests that need the server; null otherwise, hence the check in tearDown.
     */
    private CloudServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** The demo account logged in on the cloud server stand-in. */
    private void login() throws Exception {
        mServer = CloudServer.start();
        // The token from logging in demo123 goes into UserCache so later requests from the screens
        // carry it.
        UserCache.getInstance().setAccessToken(OpenAPIManagerTest.login("demo123"));
    }

    /** The screen the shell opened last, started. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the component first makes a wrong screen fail here rather than later in an
        // obscure way.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The list's rows, laid out once it holds so many. */
    private static RecyclerView rows(Activity activity, final int count) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls until the adapter holds the expected count; laying out before that would leave
        // rows missing.
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        // Exact specs of 1080 x 20000 make every row fit, so each becomes a child that getChildAt
        // can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Returns the row's name, a space and the resource entry name of the progress icon's drawable,
     * e.g. "Front door icon_load_success".
     */
    private static String progress(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        ImageView icon = row.findViewById(R.id.home_item_progress_iv);
        return ((TextView) row.findViewById(R.id.home_item_name_tv)).getText() + " "
                + list.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void click(Activity activity, int id) {
        DisplayTestSupport.enableClicks();
        activity.findViewById(id).performClick();
        // Runs the work the tap posted so its effects are visible when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoreTabShowsTheOdmStoreAndItsTitleButtonsDriveIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs posted work before the web view is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = activity.findViewById(R.id.store_webview);
        ShadowWebView shadow = shadowOf(web);
        String url = JAODMManager.mJAODMManager.getJaodmConfigInfo().getStoreURL();
        // With no store URL configured, or an empty one, a fixed default address is expected
        // instead.
        assertEquals(url == null || url.isEmpty() ? "http://www.baidu.com" : url, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_title_store_fl).getVisibility());

        // Two history entries give back and forward somewhere to go.
        shadow.pushEntryToHistory("a");
        shadow.pushEntryToHistory("b");
        click(activity, R.id.common_title_store_back_fl);
        click(activity, R.id.common_title_store_next_fl);
        click(activity, R.id.common_title_refresh_fl);

        // Each title button made exactly one call on the WebView.
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void theAddMenuOfAnOdmThatAddsItsOwnWayHasNoAddDeviceRow() {
        // A static flag; the finally block restores false so later tests in the same run see the
        // default.
        APIDataHelper.isItemODMAdd = true;
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            click(activity, R.id.common_title_right2_fl);

            // The add menu is a popup window, so its content is read from the latest popup.
            View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(View.GONE, menu.findViewById(R.id.add_device_ll).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.scan_ll).getVisibility());
        } finally {
            APIDataHelper.isItemODMAdd = false;
        }
    }

    @Test
    public void thePersonCenterTabHidesTheStoreButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        click(activity, R.id.main_person_center_ll);

        // Page 1 of the pager is the person center.
        assertEquals(1, activity.mCustomViewPager.getCurrentItem());
        assertTrue(activity.mActionPersonCenterLl.isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.common_title_store_fl).getVisibility());
        assertTrue(activity.findViewById(R.id.item_setting_ll).isShown());
    }

    @Test
    public void theHomeButtonSwitchesEveryDeviceAwayAndAnOfflineOneFails() throws Exception {
        login();
        // This device is marked offline before the shell loads the list.
        StandInCamera.setOnline("100200302", false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.common_title_home_fl);
        ChangingHomeActivity screen = opened(main, ChangingHomeActivity.class);
        RecyclerView list = rows(screen, 5);
        // Before switching, row 1 shows the loading icon.
        assertEquals("Front door icon_loading_device", progress(list, 1));

        DisplayTestSupport.enableClicks();
        // Tapped directly, after enabling clicks, because the button sits inside a list row rather
        // than under a fixed id in the activity.
        list.getChildAt(0).findViewById(R.id.home_item_title_change_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again so the rows show their rebound state.
        list = rows(screen, 5);

        assertEquals("Front door icon_load_success", progress(list, 1));
        assertEquals("Garden icon_load_success", progress(list, 2));
        // Rows 3 and 4 both end in the failed icon.
        assertEquals("Shop icon_loading_falied", progress(list, 3));
        assertEquals("Office icon_loading_falied", progress(list, 4));
        // The switch wrote the outside mode into this camera's document.
        assertEquals("outside", StandInCamera.getDocument("100200301", -1).getJSONObject("IPCam")
                .getJSONObject("ModeSetting").getString("ConvenientSetting"));
        // The header now reads Away and the first row's button offers At home.
        assertEquals("Away", ((TextView) screen.findViewById(R.id.home_item_title_des_tv)).getText().toString());
        assertEquals("At home", ((TextView) list.getChildAt(0).findViewById(R.id.home_item_title_change_btn)).getText().toString());

        click(screen, R.id.close_change_home_iv);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDemoTabListsTheServersDemosAndATapPlaysOne() throws Exception {
        // No login here: the demo list is expected to load without an access token.
        mServer = CloudServer.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.demo_center_ll);
        // Page 2 of the pager is the demo tab.
        assertEquals(2, main.mCustomViewPager.getCurrentItem());
        RecyclerView list = rows(main, 2);
        View row = list.getChildAt(1);
        assertEquals("Demo harbour", ((TextView) row.findViewById(R.id.item_device_name_tv)).getText().toString());
        // The play count comes from the server's demo list.
        assertEquals("Video plays:37", ((TextView) row.findViewById(R.id.item_device_play_count_tv)).getText().toString());

        DisplayTestSupport.enableClicks();
        row.findViewById(R.id.item_bg_ll).performClick();
        DemoDisplayActivity demo = opened(main, DemoDisplayActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // The demo screen gets the device under "_device_info", marked as coming from the demo
        // list.
        assertEquals(DeviceInfo.FromType.DemoList, ((DeviceInfo) demo.getIntent().getSerializableExtra("_device_info")).getFromType());
        // The received commands are also the failure message, so a failing run shows what the
        // camera actually got.
        assertTrue(StandInCamera.getReceived("100300401").toString(), StandInCamera.getReceived("100300401").contains("openVideo 0 0"));
    }

    @Test
    public void theMeTabsRowsShowTheirNamesAndTheVersionRowOpensAboutWithItsTitle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, R.id.main_person_center_ll);
        assertEquals(activity.getString(R.string.SRC_cloud_service), ((TextView) activity.findViewById(R.id.item_cloud_store_tv)).getText().toString());

        click(activity, R.id.item_version_ll);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.person_about), ((TextView) about.findViewById(R.id.common_title_center_tv)).getText().toString());
    }
}
