/*
 * Sends the camera one set command that puts its wireless manager in station mode with the SSID
 * and password passed in, then shows whether the camera accepted it. A local broadcast receiver is
 * registered before the command goes out, so an early reply is not missed. It acts only on replies
 * for this device's connect key whose text contains "option". It then closes the loading dialog
 * and shows success or failure according to the inherited hasOptionState. onDestroy unregisters
 * the receiver and closes the dialog.
 */
package com.bravora.modulemain.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulesrc.SrcStringManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the WiFi chosen on DeviceWifiInfoActivity (extras device_info, wifi_ssid, wifi_password)
 * to the camera (IPCam.WirelessManager: station mode, StationSSID, StationPassword) and shows how that went.
 */
@Route("com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity")
public class DeviceConnectWifiActivity extends BaseSettingActivity {

    private DeviceInfo mDeviceInfo;
    private TextView mPromptTv;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_device_connect_wifi);
        setBaseTitle(getSourceString(SrcStringManager.SRC_deviceSetting_Equipment_WIFI));
        mPromptTv = (TextView) findViewById(R.id.prompt_tv);
        findViewById(R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String json = intent.getStringExtra("ja_key_remote_message");
                // Replies from other devices, and messages without "option", are ignored and leave
                // the dialog open.
                if (mDeviceInfo.getDeviceConnectKey().equals(intent.getStringExtra("ja_key_remote_device"))
                        && !TextUtils.isEmpty(json) && json.contains("option")) {
                    mSettingLoadingDialog.dismiss();
                    mPromptTv.setText(getSourceString(hasOptionState(json) ? SrcStringManager.SRC_save_success
                            : SrcStringManager.SRC_deviceSetting_setupFail));
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("ja_result_remote_data"));

        // The message carries Version, Method "set", and IPCam.WirelessManager with Mode
        // "station", StationSSID and StationPassword.
        JSONObject json = new JSONObject();
        try {
            json.put("Version", "1.0.0");
            json.put("Method", "set");
            json.put("IPCam", new JSONObject().put("WirelessManager", new JSONObject().put("Mode", "station")
                    .put("StationSSID", getIntent().getStringExtra("wifi_ssid"))
                    .put("StationPassword", getIntent().getStringExtra("wifi_password"))));
        } catch (JSONException e) {
            // After a JSON error the command still goes out with whatever was put before the
            // failure.
            e.printStackTrace();
        }
        // The dialog shows before sending. Only a matching reply or leaving the screen closes it.
        mSettingLoadingDialog.show();
        RemoteHelper.setDeviceInfo(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(), json.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no reply reaches a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        mSettingLoadingDialog.dismiss();
    }
}
