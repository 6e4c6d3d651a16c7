/*
 * Shared helpers for the settings tests. camera() resets StandInCamera and builds the DeviceInfo
 * the screens receive, routes() registers the setting screens with the router, and start() builds
 * an activity and drains the main looper. The finders lay out a RecyclerView or a fragment and
 * search it by visible text. Each tap through click() drains the looper too, so work the screen
 * posts has run before the next assertion.
 */
package com.bravora.modulemain.activity.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the settings tests share: the stand-in camera's single camera, starting a screen, finding
 * and using its rows and dialogs.
 */
final class Screens {

    /**
     * The connect key and ID of the one camera; tests use it to read what StandInCamera received
     * and its stored document.
     */
    static final String KEY = "100200301";

    private Screens() {
    }

    /** The seeded single camera as the device list hands it over; the camera is reset. */
    static DeviceInfo camera() {
        // Called at the start of each test's setup, so StandInCamera is reset before every test
        // that uses this camera.
        StandInCamera.reset();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceConnectKey(KEY);
        info.setDeviceEseeId(KEY);
        info.setDeviceUser("admin");
        info.setDevicePwd("");
        // Verify pairs user and password with a colon. With the empty password it is "admin:", and
        // a test that sets password "wrong" sets "admin:wrong" to match.
        info.setVerify("admin:");
        info.setBaseDeviceType(DeviceInfo.BaseDeviceType.Single);
        return info;
    }

    /** The route keys of the setting screens (the app's tables register them at start). */
    static void routes() {
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                for (String name : new String[]{"TimeZoneActivity", "AudioVolumeActivity", "DeviceSettingManagerActivity",
                        "DeviceMotionSettingManagerActivity", "DeviceModifyPasswordActivity", "DeviceWifiInfoActivity",
                        "DeviceConnectWifiActivity", "TFCardSettingActivity"}) {
                    String key = "com.bravora.modulemain.activity.setting." + name;
                    try {
                        // Each class found by name is mapped under its own full name as the route
                        // key.
                        map.put(key, Class.forName(key));
                    } catch (ClassNotFoundException e) {
                        // not in the build yet
                    }
                }
            }
        });
    }

    static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtras(extras);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(long millis) {
        // Advances the looper clock by the given time, running delayed tasks due within it; tests
        // use it to reach timeouts and delayed finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int resId) {
        return activity.getString(resId);
    }

    /** The row titled so in the screen's list, or null. */
    static View row(Activity activity, int listId, String title) {
        RecyclerView list = activity.findViewById(listId);
        // The exact 1080 by 20000 size makes the list lay out as many rows as fit in 20000 pixels,
        // so rows far down are found without scrolling; only laid-out children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView titleTv = child.findViewById(R.id.setting_item_title_tv);
            // Children without this title view are skipped. If no title matches, null comes back,
            // which callers use to assert that a row is hidden.
            if (titleTv != null && title.equals(titleTv.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    static String value(View row) {
        return ((TextView) row.findViewById(R.id.setting_item_value_tv)).getText().toString();
    }

    static SwitchButton switchOf(View row) {
        return row.findViewById(R.id.main_setting_item_sb);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void clickRow(Activity activity, int listId, String title) {
        // A missing row gives null here, so click fails with a NullPointerException rather than an
        // assertion.
        click(row(activity, listId, title));
    }

    /** Taps the confirm (or cancel) button of the dialog shown last. */
    static Dialog answer(boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Uses the shared button ids, so it only works on dialogs whose layout has them.
        click(dialog.findViewById(confirm ? R.id.dialog_confirm_btn : R.id.dialog_cancel_btn));
        return dialog;
    }

    /** Picks the entry shown as label in the list dialog the screen opened under tag. */
    static void pick(FragmentActivity activity, String tag, String label) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ViewGroup root = (ViewGroup) fragment.getView();
        // Each child of the fragment's root is taken to be a TextView entry; any other view type
        // fails the cast.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (label.equals(((TextView) root.getChildAt(i)).getText().toString())) {
                click(root.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** The screen this one started last (checked as a started activity). */
    static Intent started(Activity activity) {
        // Robolectric hands out started intents one at a time, so each call consumes one, and null
        // means nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row of a time zone in the zone list. */
    static View findZone(TimeZoneActivity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleTv = list.getChildAt(i).findViewById(R.id.item_title_tv);
            // Unlike row, a missing zone fails the test at once instead of returning null.
            if (title.equals(titleTv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no zone " + title);
    }
}
