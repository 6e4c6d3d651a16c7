/*
 * Robolectric tests for GatewaySettingActivityV2, the gateway's own settings list. setUp routes
 * the channel and alarm-voice keys to activity classes and builds the screen with the same gateway
 * in device_info and gate_way_device and from_video_display set. It idles the looper before the
 * list is read. The tests pick a sub-device and follow a rename broadcast, choose a signal path in
 * SelectChannelDialog and save it to StandInCamera's gateway document, and switch the doorbell
 * tone through AlarmVoiceCustomActivity by feeding its result back.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.SelectChannelDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatewaySettingActivityV2Test {

    private GatewaySettingActivityV2 mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() {
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                // The channel screen joins the build with DeviceSignalSettingDialog; until then its
                // key opens a bare Activity here, and the extras it gets are checked.
                map.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2", GatewayChannelSettingActivityV2.class);
                map.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity", AlarmVoiceCustomActivity.class);
            }
        });
        DeviceInfo gateway = GatewayTests.gateway();
        Intent intent = new Intent();
        intent.putExtra("device_info", gateway);
        intent.putExtra("gate_way_device", gateway);
        intent.putExtra("from_video_display", true);
        mActivity = Robolectric.buildActivity(GatewaySettingActivityV2.class, intent).setup().get();
        // Idling runs work posted during setup, so the rows exist before any lookup.
        GatewayTests.idle();
        mList = mActivity.findViewById(R.id.recycler_view);
    }

    private String text(int id) {
        return mActivity.getString(id);
    }

    @Test
    public void subDeviceRowOpensItsChannelAndFollowsRenames() {
        // After the channel-choose row is tapped, a row titled "Yard" is found in the same list,
        // and tapping it starts a screen for channel 1.
        GatewayTests.click(GatewayTests.row(mList, text(SrcStringManager.SRC_channel_choose)));
        GatewayTests.click(GatewayTests.row(mList, "Yard"));

        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("device_channel", -1));

        // The channel screen tells the list about a new name.
        Intent renamed = new Intent("action_update_list").putExtra("update_device_name", "Porch").putExtra("update_channel", 1);
        // LocalBroadcastManager keeps one instance per application, so a broadcast sent through
        // the activity reaches the receiver the screen registered.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(renamed);
        GatewayTests.idle();
        assertNotNull(GatewayTests.item(mList, "Porch"));
        // item returns null when no title matches, so "Yard" has been replaced, not added to.
        assertEquals(null, GatewayTests.item(mList, "Yard"));
    }

    @Test
    public void signalPathIsChosenAndSavedToTheGateway() throws Exception {
        String row = text(SrcStringManager.SRC_gwdeviceSetting_set_signal_path);
        String path = text(SrcStringManager.SRC_gwdeviceSetting__signal_path);
        // The content is the signal-path label, a space and the current channel, 3 at start.
        assertEquals(path + " 3", GatewayTests.item(mList, row).getContent());

        GatewayTests.click(GatewayTests.row(mList, row));
        SelectChannelDialog dialog = (SelectChannelDialog) ShadowDialog.getLatestDialog();
        RecyclerView channels = dialog.mRecyclerView;
        // The 4000-pixel layout gives every one of at least 11 channels a view holder, including
        // position 4.
        assertTrue(channels.getAdapter().getItemCount() >= 11);
        channels.measure(0, 0);
        channels.layout(0, 0, 480, 4000);
        // Position 4 is channel 5: after confirming, the content changes from " 3" to " 5".
        GatewayTests.click(channels.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_bg_ll));
        GatewayTests.click(dialog.mConfirmTv);
        assertEquals(path + " 5", GatewayTests.item(mList, row).getContent());

        GatewayTests.click(mActivity.findViewById(R.id.common_title_right_fl));
        // Saving writes Channel 5 into WirelessManager of the gateway document at index -1, and
        // the screen finishes.
        assertEquals(5, StandInCamera.getDocument(GatewayTests.KEY, -1).getJSONObject("IPCam").getJSONObject("WirelessManager").getInt("Channel"));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void doorbellToneGoesThroughTheAlarmVoiceScreen() {
        String row = text(SrcStringManager.SRC_deviceSetting_Alarm_doorbell_tone);
        assertEquals(text(SrcStringManager.SRC_play_open), GatewayTests.item(mList, row).getContent());
        GatewayTests.click(GatewayTests.row(mList, row));
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        // The default 0 makes the assertion fail if f_type is absent.
        assertEquals(105, next.getIntExtra("f_type", 0));

        AlarmVoiceCustomActivity voice = Robolectric.buildActivity(AlarmVoiceCustomActivity.class, next).setup().get();
        // One tap on the enable checkbox turns the tone off; back sets the result, which is then
        // handed to the settings screen.
        GatewayTests.click(voice.findViewById(R.id.alarm_voice_enable_cb));
        voice.onBackPressed();
        shadowOf(mActivity).receiveResult(next, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());

        assertEquals(text(SrcStringManager.SRC_play_close), GatewayTests.item(mList, row).getContent());
        // The default true makes the assertion fail if the extra is absent.
        assertFalse(shadowOf(voice).getResultIntent().getBooleanExtra("intent_alarm_custom", true));
    }
}
