/*
 * Changes a device user's password with one set command. The command authorises with the old
 * password and the passed Verify token and sets the new password for the same user. onClickSave
 * checks the inputs, sends the command and records the pending new password in mNewPassword. The
 * receiver acts only while that field is set and only on replies for this device; handleReply
 * clears the field once it reaches a verdict. On success the new password and a matching Verify
 * string are written into the DeviceInfo object, and the screen closes.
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
import android.widget.EditText;
import android.widget.TextView;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulesrc.SrcStringManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the password of a camera's user. Extras: bundle_device_info, bundle_remote_verify (the
 * Verify of the camera's last reply). The old password must be the one the app holds and the new
 * one typed twice; on the camera's success the device keeps the new password.
 */
@Route("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity")
public class DeviceModifyPasswordActivity extends BaseSettingActivity {

    private DeviceInfo mDeviceInfo;
    private String mVerify;
    /**
     * Set only while a change is waiting for the camera's reply; the receiver ignores broadcasts
     * while it is null.
     */
    private String mNewPassword;
    private EditText mOldPwdEt;
    private EditText mNewPwdEt;
    private EditText mConfirmPwdEt;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_device_modify_password);
        setBaseTitle(getSourceString(SrcStringManager.SRC_userInfo_change_password));
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("bundle_device_info");
        mVerify = getIntent().getStringExtra("bundle_remote_verify");

        mOldPwdEt = (EditText) findViewById(R.id.old_pwd_et);
        mNewPwdEt = (EditText) findViewById(R.id.new_pwd_et);
        mConfirmPwdEt = (EditText) findViewById(R.id.confirm_pwd_et);
        findViewById(R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.common_title_right_fl).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.common_title_right_tv)).setText(getSourceString(SrcStringManager.SRC_me_photo_album_save));
        findViewById(R.id.common_title_right_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave();
            }
        });

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mNewPassword != null && mDeviceInfo.getDeviceConnectKey().equals(intent.getStringExtra("ja_key_remote_device"))) {
                    handleReply(intent.getStringExtra("ja_key_remote_message"));
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("ja_result_remote_data"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        mSettingLoadingDialog.dismiss();
    }

    private void onClickSave() {
        String oldPwd = mOldPwdEt.getText().toString();
        String newPwd = mNewPwdEt.getText().toString();
        // A device with no stored password accepts only an empty old password.
        String devicePwd = mDeviceInfo.getDevicePwd() == null ? "" : mDeviceInfo.getDevicePwd();
        if (!devicePwd.equals(oldPwd)) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_password_old_error_tips));
            return;
        }
        // The new password must be non-empty and equal to the confirmation. For example, "abc"
        // confirmed as "abd" is refused.
        if (TextUtils.isEmpty(newPwd) || !newPwd.equals(mConfirmPwdEt.getText().toString())) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_password_not_agree));
            return;
        }
        // A device with no user name is treated as user "admin", here and again in handleReply.
        String user = TextUtils.isEmpty(mDeviceInfo.getDeviceUser()) ? "admin" : mDeviceInfo.getDeviceUser();
        JSONObject json = new JSONObject();
        try {
            json.put("Version", "1.0.0");
            json.put("Method", "set");
            // Authorization carries the old password, and IPCam.UserManager carries the new one
            // for the same user.
            json.put("Authorization", new JSONObject().put("Verify", mVerify == null ? "" : mVerify)
                    .put("username", user).put("password", oldPwd));
            json.put("IPCam", new JSONObject().put("UserManager", new JSONObject()
                    .put("Username", user).put("Password", newPwd)));
        } catch (JSONException e) {
            e.printStackTrace();
            // When the message cannot be built, nothing is sent and no change is left pending.
            return;
        }
        // Set before sending so the receiver accepts the reply.
        mNewPassword = newPwd;
        mSettingLoadingDialog.show();
        RemoteHelper.setDeviceInfo(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(), json.toString());
    }

    private void handleReply(String json) {
        // A reply without "option" is not a verdict: the dialog stays open and the change stays
        // pending.
        if (TextUtils.isEmpty(json) || !json.contains("option")) {
            return;
        }
        mSettingLoadingDialog.dismiss();
        if (hasOptionState(json)) {
            String user = TextUtils.isEmpty(mDeviceInfo.getDeviceUser()) ? "admin" : mDeviceInfo.getDeviceUser();
            mDeviceInfo.setDevicePwd(mNewPassword);
            // Verify is rebuilt as the user name, a colon, and the new password, the same user
            // chosen when the command was sent.
            mDeviceInfo.setVerify(user + ":" + mNewPassword);
            JAToast.show(this, getSourceString(SrcStringManager.SRC_save_success));
            finish();
        } else {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_password_change_failure));
        }
        // Cleared after either verdict, so later broadcasts are ignored until the next save.
        mNewPassword = null;
    }
}
