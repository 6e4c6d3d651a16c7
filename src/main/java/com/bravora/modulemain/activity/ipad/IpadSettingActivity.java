/*
 * Loads the camera's settings JSON, shows a time zone row and a volume row when the JSON supports
 * them, and sends the edited settings back on save. onCreate registers a local receiver for
 * "ja_result_remote_data" and then asks RemoteHelper for the device info. Replies for this device
 * arrive in mReceiver; the first IPCam reply fills mRemoteJson and mRemoteInfo and builds the
 * rows. Tapping a row puts an editing fragment in the side pane, which reports changes through the
 * SettingCallInfo methods. onClickSave sends mRemoteInfo with method "set" and sets mSaving, so
 * the next reply is read as the save result.
 */
package com.bravora.modulemain.activity.ipad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.app.jagles.video.GLVideoConnect;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置 (pad): the time zone and volume of the camera in "device_info", each edited in the pane
 * beside the list (TimeZoneFragment, AudioVolumeFragment, which hand their change back through
 * SettingCallInfo with the phone screens' codes 10 and 21) and sent to the camera on save.
 */
@Route("com.bravora.modulemain.activity.ipad.IpadSettingActivity")
public class IpadSettingActivity extends BaseSettingActivity implements SettingItemRecyclerAdapter.OnItemClickListener,
        SettingCallInfo {

    FrameLayout mSaveFl;
    ImageView mSaveIv;
    LinearLayout mAlertLl;
    JARecyclerView mJARecyclerView;
    TextView mRestTv;
    protected DeviceInfo mDeviceInfo;
    protected SettingItemRecyclerAdapter mAdapter;
    /**
     * Holds the parsed settings. It is null until the first IPCam reply, and onClickSave does
     * nothing while it is null.
     */
    private RemoteInfo mRemoteInfo;
    /**
     * Holds the raw text of the first IPCam reply, kept for the substring checks in showItems and
     * for the volume pane.
     */
    private String mRemoteJson;
    /**
     * onItemClick compares rows by reference against this one. It stays null when the JSON has no
     * TimeSync.
     */
    private SettingItemInfo mTimeZoneItemInfo;
    /**
     * Stays true from onClickSave until the next reply for this device arrives, and that reply is
     * then taken as the result of the save.
     */
    private boolean mSaving;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_ipad_setting_layout);
        ButterKnife.bind(this);

        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        setBaseTitle(mDeviceInfo.getDeviceName());
        mRestTv.setVisibility(View.GONE);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
        // The receiver is registered before the request goes out, so the reply broadcast cannot
        // arrive unheard. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("ja_result_remote_data"));
        // Asks for channel 0. mCommandListener only reacts to a nonzero error code; the data
        // itself arrives through the broadcast.
        RemoteHelper.getDeviceInfo(mDeviceInfo.getDeviceConnectKey(), 0, mDeviceInfo.getVerify(), mDeviceInfo.getDeviceUser(),
                mDeviceInfo.getDevicePwd(), mCommandListener);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void showItems() {
        List<SettingItemInfo> data = new ArrayList<>();
        // Both levels are checked because updateTimeZone later writes through
        // getSystemOperation().getTimeSync().
        if (mRemoteInfo.getIPCam().getSystemOperation() != null && mRemoteInfo.getIPCam().getSystemOperation().getTimeSync() != null) {
            mTimeZoneItemInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_setting_select_time), "");
            data.add(mTimeZoneItemInfo);
        }
        // Volume support is detected by a text search of the raw JSON for either quoted key name,
        // not from the parsed object.
        if (mRemoteJson.contains("\"AudioInputVolume\"") || mRemoteJson.contains("\"AudioOutputVolume\"")) {
            data.add(SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_device_volume), ""));
        }
        mAdapter.setItemData(data);
        // This search has no quotes, so the text Reboot anywhere in the reply makes the restart
        // label visible.
        if (mRemoteJson.contains("Reboot")) {
            mRestTv.setVisibility(View.VISIBLE);
            mRestTv.setText(SrcStringManager.SRC_devicesetting_restart_camera);
        }
    }

    @Override
    public void onItemClick(View view, SettingItemInfo info, int position) {
        // Rows are compared by reference. Any other row is the volume row, because showItems adds
        // only these two.
        if (info == mTimeZoneItemInfo) {
            TimeZoneFragment fragment = new TimeZoneFragment();
            fragment.setSettingCallInfo(this);
            showPane(fragment);
            // commitNow in showPane attaches the fragment at once, before initBase is called on
            // it.
            fragment.initBase();
        } else {
            AudioVolumeFragment fragment = new AudioVolumeFragment();
            fragment.setSettingCallInfo(this);
            showPane(fragment);
            // 21 is the volume code from the phone screens. The pane receives both the raw JSON
            // and the parsed settings.
            fragment.initBase(21, mRemoteJson, mRemoteInfo);
        }
    }

    private void showPane(Fragment fragment) {
        // Using replace keeps at most one pane in R.id.fragmentlayout, and commitNow adds no
        // back-stack entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentlayout, fragment).commitNow();
    }

    @Override
    public void updateInfo(int type, String json) {
        // The pane's JSON replaces the parsed settings as a whole, while mRemoteJson keeps the
        // first reply's text.
        mRemoteInfo = JAGson.getInstance().fromJson(json, RemoteInfo.class);
    }

    @Override
    public void updateTimeZone(int type, TimeZoneFragment.TimeZoneInfo info) {
        // The chosen offset goes only into the settings object; nothing reaches the camera until
        // save.
        mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().setTimeZone(info.getOffsetTime());
        mTimeZoneItemInfo.setContent(info.getContent());
        // Redraws only the time zone row, which is located by its index in the adapter data.
        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mTimeZoneItemInfo));
        // The pane is then emptied, which closes the time zone fragment.
        getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.fragmentlayout)).commitNow();
    }

    void onClickBack(View view) {
        finish();
    }

    void onClickSave(View view) {
        if (mRemoteInfo == null) {
            return;
        }
        // The object that was read, including any edits made in the panes, is sent back with its
        // method switched to set.
        mRemoteInfo.setMethod("set");
        // The flag is set before sending so that the reply broadcast is treated as the save
        // result.
        mSaving = true;
        mSettingLoadingDialog.show();
        RemoteHelper.setDeviceInfo(mDeviceInfo.getDeviceConnectKey(), 0, JAGson.getInstance().toJson(mRemoteInfo));
    }

    /**
     * As the phone settings: the restart prompt, then the reboot flag goes to the camera with the
     * settings (the reply is handled as a save's).
     */
    void resetDevice() {
        final CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.show();
        dialog.mContentTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_restart_camera_prompt));
        dialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
        dialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
        dialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                // The reboot flag travels on the settings object. onClickSave sends it, and the
                // reply decides whether it succeeded.
                mRemoteInfo.getIPCam().getSystemOperation().setReboot(true);
                dialog.dismiss();
                onClickSave(view);
            }

            @Override
            public void cancel(View view) {
            }

            @Override
            public void dismiss(boolean isCancel) {
            }
        });
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other devices are dropped by comparing the connect key.
            if (!mDeviceInfo.getDeviceConnectKey().equals(intent.getStringExtra("ja_key_remote_device"))) {
                return;
            }
            String json = intent.getStringExtra("ja_key_remote_message");
            // The order of the branches matters: a pending save consumes the next reply, whatever
            // it holds, before the authorization and IPCam checks run.
            if (mSaving) {
                mSaving = false;
                mSettingLoadingDialog.dismiss();
                // hasOptionState from the base class decides success. On success the screen
                // closes; otherwise it stays open and shows the fail toast.
                if (hasOptionState(json)) {
                    JAToast.show(IpadSettingActivity.this, getSourceString(SrcStringManager.SRC_save_success));
                    finish();
                } else {
                    mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupFail));
                    mSettingFailTipToast.show();
                }
            } else if (json.contains("Authorization failed")) {
                JAToast.show(IpadSettingActivity.this, getSourceString(SrcStringManager.SRC_devicelist_wrong_user_name_password));
            } else if (mRemoteInfo == null && json.contains("\"IPCam\"")) {
                mRemoteJson = json;
                mRemoteInfo = JAGson.getInstance().fromJson(json, RemoteInfo.class);
                showItems();
            }
        }
    };

    final GLVideoConnect.OnCommandResultListener mCommandListener = new GLVideoConnect.OnCommandResultListener() {
        @Override
        public void onCommandResult(int commandId, int errorCode, int channelId, String remoteJson) {
            // The toast is posted with runOnUiThread, so it shows on the main thread whichever
            // thread delivers this callback.
            if (errorCode != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupTimeout));
                        mSettingFailTipToast.show();
                    }
                });
            }
        }
    };
}
