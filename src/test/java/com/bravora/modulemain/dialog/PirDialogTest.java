/*
 * Robolectric tests of PirDialog on a bare activity. setUp records each listener callback as a
 * string in mEvents, shows the dialog and loads channel 1 of the gateway from GatewayTests. The
 * tests check the document that StandInCamera stores after a confirm, and the cancel callback
 * given when the channel cannot be read or the set is refused.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.R;
import com.bravora.modulemain.activity.setting.GatewayTests;
import com.bravora.modulesrc.SrcStringManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Arming a channel of the stand-in's gateway on and off from the PIR dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PirDialogTest {

    /**
     * Events are kept as strings so that a whole sequence can be checked with one toString
     * comparison.
     */
    private final List<String> mEvents = new ArrayList<>();
    private PirDialog mDialog;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mDialog = new PirDialog(activity);
        mDialog.setOnPirDialogClickListener(new PirDialog.OnPirDialogClickListener() {
            @Override
            public void onCancel(int index) {
                mEvents.add("cancel " + index);
            }

            @Override
            public void onSuccess(int index, int paierStatus) {
                mEvents.add("success " + index + " " + paierStatus);
            }
        });
        // The dialog is shown before initData. GatewayTests.idle then lets the channel read
        // finish.
        mDialog.show();
        mDialog.initData(GatewayTests.gateway(), 1);
        GatewayTests.idle();
    }

    @Test
    public void confirmTurnsArmingOffOnTheChannel() throws Exception {
        // For channel 1 the title is the close-arming text.
        assertEquals(mDialog.getContext().getString(SrcStringManager.SRC_devicelist_close_arming), mDialog.titleTv.getText().toString());
        GatewayTests.click(mDialog.findViewById(R.id.dialog_confirm_btn));

        // Reads back what the confirm wrote, from the IPCam, AlarmSetting and PIRSetting objects
        // of channel 1's stored document.
        JSONObject pir = StandInCamera.getDocument(GatewayTests.KEY, 1).getJSONObject("IPCam")
                .getJSONObject("AlarmSetting").getJSONObject("PIRSetting");
        assertFalse(pir.getBoolean("Enabled"));
        assertEquals(16777215, pir.getJSONArray("Schedule").getInt(0));
        // Exactly one success callback, for index 1 and status 1.
        assertEquals("[success 1 1]", mEvents.toString());
        assertFalse(mDialog.isShowing());
    }

    @Test
    public void aChannelThatCannotBeReadIsReportedAndTheDialogCloses() {
        // Drops anything that setUp recorded, so only this test's callbacks are counted.
        mEvents.clear();
        DeviceInfo gateway = GatewayTests.gateway();
        // Taking the gateway offline makes the read of channel 2 fail.
        StandInCamera.setOnline(GatewayTests.KEY, false);
        mDialog.initData(gateway, 2);
        GatewayTests.idle();

        assertEquals("[cancel 2]", mEvents.toString());
        assertFalse(mDialog.isShowing());
    }

    @Test
    public void aRefusedSetIsReportedOnce() {
        // StandInCamera answers the next set with a failure.
        StandInCamera.setSetOption(GatewayTests.KEY, StandInCamera.OPTION_FAILED);
        GatewayTests.click(mDialog.findViewById(R.id.dialog_confirm_btn));

        assertEquals(mDialog.getContext().getString(SrcStringManager.SRC_setting_save_failed), GatewayTests.toast());
        // A single cancel, for channel 1.
        assertEquals("[cancel 1]", mEvents.toString());
    }
}
