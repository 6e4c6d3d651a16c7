/*
 * Robolectric checks of DeviceShareManageActivity, driven end to end through the main screen
 * against a CloudServer started before each test and stopped after it. Each test logs in through
 * OpenAPIManager and puts the token in UserCache. It then taps the person centre and its share row
 * in MainActivity, builds the share manager from the intent that was started, and waits until rows
 * or the empty prompt appear. Replies from the API come back through a one-slot array that a
 * listener fills and await polls. Server-side results are checked by logging in as the other
 * account.
 */
package com.bradelor.moduleperson.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.activity.MainActivity;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.Wait;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The share manager from the person centre's row, against the cloud stand-in: other@example.com
 * shares Shop (device 3) and Office (device 4) with demo@example.com, who shares nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceShareManageActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so every test begins with a freshly started
     * server.
     */
    private CloudServer mServer;
    private Activity mActivity;
    /**
     * The share list of the activity last opened by open(); rows() and tick() read from it.
     */
    private RecyclerView mList;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Answers of the cloud stand-in, handed back on the main looper. */
    private static <T> T await(final Object[] answer) throws Exception {
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return (T) answer[0];
    }

    /**
     * The listener stores the data when there is some, otherwise the result code. That way a reply
     * without data still fills the slot and ends the wait, but with an Integer in it.
     */
    private static <T> JAResultListener<Integer, T> into(final Object[] answer) {
        return new JAResultListener<Integer, T>() {
            @Override
            public void onResultBack(Integer result, T data, IOException e) {
                answer[0] = data != null ? data : result;
            }
        };
    }

    private static String login(String account, String password) throws Exception {
        Object[] answer = new Object[1];
        OpenAPIManager.getInstance().getUserController().login(account, password, LoginUserInfo.class, DeviceShareManageActivityTest.<LoginUserInfo>into(answer));
        // The returned LoginUserInfo supplies the access token that the caller puts in UserCache.
        return DeviceShareManageActivityTest.<LoginUserInfo>await(answer).getAccess_token();
    }

    /**
     * The main looper is drained before the tap as well as after it, so earlier posted work has
     * finished before the next tap lands.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, opens the person centre's share row and waits for the list. */
    private void open(String account, String password) throws Exception {
        // The token has to be in UserCache before MainActivity is created, because the screens
        // opened from it use that login.
        UserCache.getInstance().setAccessToken(login(account, password));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(com.bravora.modulemain.R.id.main_person_center_ll));
        click(main.findViewById(com.bravora.modulemain.R.id.item_share_manager_ll));
        // The share row's start is read from the application's shadow, and the activity is built
        // from that intent.
        mActivity = Robolectric.buildActivity(DeviceShareManageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        mList = mActivity.findViewById(R.id.share_device_recyclerview);
        // Loading finishes with either at least one row or the empty prompt shown, so the wait
        // covers both the accounts that share and those that do not.
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mList.getAdapter().getItemCount() > 0 || shown(R.id.prompt_ll);
            }
        });
    }

    private boolean shown(int id) {
        return mActivity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The rows' device names, laid out. */
    private String rows() {
        // Lays the list out, then joins the row titles with commas, for example "Shop,Office".
        mList.measure(0, 0);
        mList.layout(0, 0, 1000, 5000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < mList.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) mList.getChildAt(i).findViewById(R.id.item_title_tv)).getText());
        }
        return names.toString();
    }

    /**
     * The checkbox of the laid-out row at this index; the row must already exist as a child.
     */
    private CheckBox tick(int row) {
        return mList.getChildAt(row).findViewById(R.id.item_check_cb);
    }

    @Test
    public void listsTheSharesAndStopsTheTickedOne() throws Exception {
        open("other@example.com", "other123");
        assertEquals("Shop,Office", rows());
        // The right title button first enters edit mode, which shows a checkbox on every row;
        // tapping it again stops the ticked shares.
        click(mActivity.findViewById(R.id.common_title_right_fl));
        assertTrue(tick(0).isShown() && tick(1).isShown());
        click(mList.getChildAt(0));
        assertTrue(tick(0).isChecked());
        click(mActivity.findViewById(R.id.common_title_right_fl));
        // Stopping the share is asynchronous, so the test waits for the adapter to drop to one
        // row.
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mList.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals("Office", rows());
        // Once the stop is done the page has left edit mode, so the left cancel button is hidden
        // again.
        assertFalse(shown(R.id.common_title_left_fl));

        // demo@example.com no longer gets Shop, but still gets Office
        Object[] answer = new Object[1];
        // Reads the device list of the account that receives the shares, then checks its text for
        // the two device names.
        OpenAPIManager.getInstance().getDeviceController().getDeviceList(login("demo@example.com", "demo123"), "", 1,
                false, true, DeviceListInfo.class, DeviceShareManageActivityTest.<DeviceListInfo>into(answer));
        String devices = DeviceShareManageActivityTest.<DeviceListInfo>await(answer).toString();
        assertFalse(devices.contains("Shop"));
        assertTrue(devices.contains("Office"));
    }

    @Test
    public void cancelLeavesEditModeAndChangesNothing() throws Exception {
        open("other@example.com", "other123");
        click(mActivity.findViewById(R.id.common_title_right_fl));
        click(mList.getChildAt(1));
        click(mActivity.findViewById(R.id.common_title_left_fl));
        assertFalse(tick(0).isShown() || tick(1).isShown() || shown(R.id.common_title_left_fl));
        assertEquals(mActivity.getString(com.bravora.modulesrc.SrcStringManager.SRC_edit),
                ((TextView) mActivity.findViewById(R.id.common_title_right_tv)).getText().toString());
        // The page is closed and opened again so the list is reloaded from the server, which shows
        // the cancel sent nothing.
        mActivity.finish();
        open("other@example.com", "other123");
        assertEquals("Shop,Office", rows());
    }

    @Test
    public void aRefusedStopShowsAToastAndKeepsTheList() throws Exception {
        open("other@example.com", "other123");
        // another phone of the account stops sharing Shop meanwhile
        Object[] answer = new Object[1];
        // Cancels the share of device 3 behind the page's back, so the list on screen still shows
        // Shop when the stop is tried.
        OpenAPIManager.getInstance().getShareController().cancelShare(UserCache.getInstance().getAccessToken(), "[3]",
                BaseInfo.class, DeviceShareManageActivityTest.<BaseInfo>into(answer));
        await(answer);
        click(mActivity.findViewById(R.id.common_title_right_fl));
        click(mList.getChildAt(0));
        click(mActivity.findViewById(R.id.common_title_right_fl));
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(mActivity.getString(R.string.person_share_failed));
            }
        });
        // After the refused stop, both rows are still there.
        assertEquals("Shop,Office", rows());
    }

    @Test
    public void anAccountWithNoSharesShowsTheEmptyText() throws Exception {
        open("demo@example.com", "demo123");
        assertTrue(shown(R.id.prompt_ll));
        assertEquals(mActivity.getString(R.string.person_no_share), ((TextView) mActivity.findViewById(R.id.empty_tv)).getText().toString());
        // With no shares, the edit button is hidden.
        assertFalse(shown(R.id.common_title_right_fl));
    }
}
