/*
 * Single-button screen that sends one firmware upgrade request to the gateway through RemoteHelper
 * and then closes. The request uses the connection key, user and password from the DeviceInfo
 * extra, and the result code tells the caller whether the request was sent.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 网关固件升级: asks the gateway to upgrade its firmware. The upgrade button sends the request
 * and returns RESULT_OK, so the gateway settings count the upgrade as used; back returns nothing.
 */
@Route("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity")
public class GateWayFirmwareUpgradeActivity extends BaseActivity {

    /**
     * Read from device_info and used only when the upgrade button is pressed.
     */
    private DeviceInfo mDeviceInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_gateway_firmware_upgrade_layout);

        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        setBaseTitle(getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate));
        ((TextView) findViewById(R.id.upgrade_tip_tv)).setText(getSourceString(SrcStringManager.SRC_devSetting_deviceUpdate_tips_1));
        TextView upgradeTv = findViewById(R.id.upgrade_tv);
        upgradeTv.setText(getSourceString(SrcStringManager.SRC_confirm));
        upgradeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 0 and empty string go as given; the last argument is the current time in
                // whole seconds, e.g. 12,345 ms gives 12.
                RemoteHelper.setDeviceFirmwareUpgrade(mDeviceInfo.getDeviceConnectKey(), 0, "", mDeviceInfo.getDeviceUser(),
                        mDeviceInfo.getDevicePwd(), (int) (System.currentTimeMillis() / 1000));
                // The toast appears right after sending; nothing here waits for the device to
                // answer.
                Toast.makeText(GateWayFirmwareUpgradeActivity.this, getSourceString(SrcStringManager.SRC_devSetting_deviceUpdate_tips_2), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without setting a result, so the caller sees RESULT_CANCELED.
                finish();
            }
        });
    }
}
