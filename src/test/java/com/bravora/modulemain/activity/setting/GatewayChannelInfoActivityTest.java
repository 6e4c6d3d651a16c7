/*
 * Robolectric tests for GatewayChannelInfoActivity. start builds the screen from an intent that
 * carries the gateway from GatewayTests.gateway(), channel 1, and a RemoteInfo that Gson parses
 * from StandInCamera's document for GatewayTests.KEY at index -1. typeName writes into the edit
 * field of the row whose title is the nickname string. Each test then leaves the screen, by system
 * back or by the title bar's back area. It checks either that the screen finishes with RESULT_OK
 * and the trimmed name, or that it stays open and shows the matching toast.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.app.jagles.pojo.RemoteInfo;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.google.gson.Gson;

import com.app.jagles.connect.StandInCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatewayChannelInfoActivityTest {

    private GatewayChannelInfoActivity start() {
        Intent intent = new Intent();
        intent.putExtra("device_info", GatewayTests.gateway());
        intent.putExtra("device_channel", 1);
        // gateway() on the line above calls StandInCamera.reset(), so the document read here is
        // fresh.
        intent.putExtra("remote_info", new Gson().fromJson(StandInCamera.getDocument(GatewayTests.KEY, -1).toString(), RemoteInfo.class));
        // setup() runs create, start, resume and visible, so the list exists before the tests call
        // findViewById.
        ActivityController<GatewayChannelInfoActivity> controller =
                Robolectric.buildActivity(GatewayChannelInfoActivity.class, intent).setup();
        return controller.get();
    }

    private void typeName(GatewayChannelInfoActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // GatewayTests.row scrolls to the row whose title equals the localized nickname string and
        // lays it out; it throws an AssertionError listing every title when none matches.
        EditText edit = GatewayTests.row(list, activity.getString(SrcStringManager.SRC_device_nick_designation))
                .findViewById(R.id.main_setting_item_edt);
        edit.setText(name);
    }

    @Test
    public void systemBackReturnsTheEditedName() {
        GatewayChannelInfoActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The model row is read from the adapter's data, not from a view, so no layout is needed
        // to check its content.
        assertEquals("B1-Cam", GatewayTests.item(list, activity.getString(SrcStringManager.SRC_devSetting_equipment_model)).getContent());
        typeName(activity, "  Porch ");

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The input "  Porch " comes back as "Porch", so spaces are trimmed from both ends before
        // the result is set.
        assertEquals("Porch", shadowOf(activity).getResultIntent().getStringExtra("channel_name"));
    }

    @Test
    public void emptyOrLongNameKeepsTheScreenOpen() {
        GatewayChannelInfoActivity activity = start();
        typeName(activity, "   ");
        activity.onBackPressed();
        // A name of three spaces counts as empty: the screen does not finish, and the empty-name
        // toast is the latest one.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(SrcStringManager.SRC_channel_name_be_empty), GatewayTests.toast());

        // 16 characters outside ASCII count twice: 32 places, over the limit of 30.
        typeName(activity, "通道通道通道通道通道通道通道通道");
        // The title bar's back area applies the same check as system back; click enables taps and
        // idles the main looper, so the toast exists before it is read.
        GatewayTests.click(activity.findViewById(R.id.common_title_back_fl));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(SrcStringManager.SRC_devSetting_name_length_not_more_than_15), GatewayTests.toast());
    }
}
