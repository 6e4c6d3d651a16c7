/*
 * Asks one device channel for its PIR arming settings, shows whether arming is on, and on confirm
 * sends the same settings back with the enabled flag flipped. initData registers a local broadcast
 * receiver, requests channel info and starts a 30-second timer. The receiver keeps only
 * remote-data messages for this device, then either fills the dialog from the parsed settings or,
 * when mStep is STEP_SAVE, treats the message as the save reply. The listener gets onSuccess or
 * onCancel with the channel index, and dismiss releases the receiver, handler and timer.
 */
package com.bravora.modulemain.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.text.TextUtilsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.app.jagles.video.GLVideoConnect;
import com.bravora.commonutils.R;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.AppVersionUtil;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PirDialog extends CommonDialog {
    /**
     * mStep is STEP_NONE while settings are being read and STEP_SAVE from sending the change until
     * its reply arrives; both the receiver and dismiss branch on it.
     */
    private static final int STEP_NONE = 0;
    private static final int STEP_SAVE = 2;

    private LinearLayout bottomButtonLl;                   // 按钮容器
    public Button cancelBtn;
    public Button confirmBtn;
    private int currentIndex = 0;
    public TextView titleTv;
    public TextView contentTv;
    private OnPirDialogClickListener onPirDialogClickListener;  //按钮点击监听事件
    /**
     * Arming state as last read from the device; the save request sends its negation.
     */
    private boolean isOpen;
    private ProgressBar progressBar;
    private View mBottomDivider;

    private int mStep;
    private GateWayPirReceiver mReceiver;
    private Handler mHandler;

    private PirTimer mTimer;

    DeviceInfo mDeviceInfo;
    RemoteInfo mRemoteInfo;
    private RemoteInfo.PIRSettingClass mPIRSettingInfo;

    public PirDialog(@NonNull Context context) {
        super(context);
    }

    public PirDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_utils_dialog_pir_layout);
        initView();
    }

    /**
     * Call only after onCreate: titleTv and mTimer are set only by initView, and a null timer here
     * means no timeout is started.
     */
    public void initData(DeviceInfo deviceInfo, int index) {
        mDeviceInfo = deviceInfo;
        currentIndex = index;
        mReceiver = new GateWayPirReceiver();
        mHandler = new Handler();
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction("ja_result_connect");
        receiverFilter.addAction("ja_result_remote_data");
        receiverFilter.addAction("action_update_list");
        // Three actions are registered, but the receiver acts only on ja_result_remote_data and
        // ignores the other two.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, receiverFilter);
        mStep = STEP_NONE;
        titleTv.setText(SrcStringManager.SRC_devicelist_get_arming_data);
        getData();
        // The timer is cancelled once settings arrive. If it runs out first, the dialog reports a
        // cancel and closes.
        if (mTimer != null) {
            mTimer.start();
        }
    }

    @Override
    public void dismiss() {
        // Closing while a save is still waiting for its reply, for example through the cancel
        // button, reports a cancel.
        if (mStep == STEP_SAVE && onPirDialogClickListener != null) {
            onPirDialogClickListener.onCancel(currentIndex);
        }
        // mReceiver is nulled after unregistering, so a second dismiss skips this step.
        if (mContext != null && mReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.dismiss();
        // Cleared after super.dismiss so a pending failure task from getData is dropped. Nulling
        // the handler means later failure results post nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnAlertDialogClickListener {
        void onAlertDialogClick(View v);
    }

    public interface OnPirDialogClickListener {
        void onCancel(int index);

        /**
         * paierStatus is 1 when arming was on before the change and 2 when it was off, taken from
         * isOpen at the time of the reply.
         */
        void onSuccess(int index, int paierStatus);
    }

    public void setOnPirDialogClickListener(OnPirDialogClickListener PirDialogClickListener) {
        this.onPirDialogClickListener = PirDialogClickListener;
    }

    private void initView() {
        titleTv = findViewById(R.id.dialog_title_tv);
        contentTv = findViewById(R.id.dialog_content_tv);
        cancelBtn = findViewById(R.id.dialog_cancel_btn);
        confirmBtn = findViewById(R.id.dialog_confirm_btn);
        progressBar = findViewById(R.id.dialog_loading_black_pb);
        bottomButtonLl = findViewById(R.id.dialog_bottom_btn_ll);
        mBottomDivider = findViewById(R.id.dialog_bottom_divider);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PirDialog.this.dismiss();

            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompleteClicked();

            }
        });

        // Times out after 30 000 ms; the 10 000 ms tick interval has no effect because onTick is
        // empty.
        mTimer = new PirTimer(30000, 10000);

        // 布局方向为 从右到左 时，动态调换两个按钮的背景
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL) {
            // Only the background drawables are swapped; each click listener stays on its own
            // button.
            Drawable drawable = cancelBtn.getBackground();
            cancelBtn.setBackground(confirmBtn.getBackground());
            confirmBtn.setBackground(drawable);
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Only failures are handled here: a nonzero result closes the dialog through the handler.
        // The settings themselves are read when the receiver gets a remote-data broadcast for this
        // device.
        RemoteHelper.getChannelInfo(mDeviceInfo.getDeviceConnectKey(), currentIndex, "",
                mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(), currentIndex, new GLVideoConnect.OnCommandResultListener() {
                    @Override
                    public void onCommandResult(int cmdId, int result, int errorId, String json) {
                        if (result != 0) {
                            if (isShowing() && mHandler != null) {
                                // The posted task checks isShowing() again and closes the dialog
                                // after reporting, since dismiss() clears the handler's queue.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isShowing()) {
                                            if (onPirDialogClickListener != null) {
                                                onPirDialogClickListener.onCancel(currentIndex);
                                            }
                                            if (AppVersionUtil.isForeground(mContext)) {
                                                JAToast.show(mContext, SrcStringManager.SRC_addDevice_connectionFail_timeOut);
                                            }
                                            dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    void onCompleteClicked() {
        // Does nothing until settings have been received, because only the receiver sets
        // mRemoteInfo.
        if (mRemoteInfo == null || mDeviceInfo == null || mRemoteInfo.getAuthorization() == null) {
            return;
        }
        if (TextUtils.isEmpty(mRemoteInfo.getAuthorization().getVerify())) {
            mRemoteInfo.getAuthorization().setVerify(mDeviceInfo.getVerify());
        }
        // Builds Authorization, Method "set", Version and an IPCam object holding ChannelManager
        // and AlarmSetting with PIRSetting. Sections missing from the received settings become
        // empty objects.
        JSONObject pirSetJson = new JSONObject();
        try {
            JSONObject authorization = new JSONObject();
            authorization.put("Verify", "");
            authorization.put("password", mRemoteInfo.getAuthorization().getPassword());
            authorization.put("username", mRemoteInfo.getAuthorization().getUsername());
            pirSetJson.put("Authorization", authorization);
            pirSetJson.put("Method", "set");
            pirSetJson.put("Version", mRemoteInfo.getVersion());
            JSONObject ipcam = new JSONObject();
            RemoteInfo.IPCamClass ipCamClass = mRemoteInfo.getIPCam();
            if (ipCamClass != null) {
                JSONObject channelManager = new JSONObject();
                RemoteInfo.ChannelManagerClass channelManagerClass = ipCamClass.getChannelManager();
                if (channelManagerClass != null) {
                    // The channel list is sent back as received, paired with the fixed SetChannel
                    // operation.
                    channelManager.put("ChannelList", channelManagerClass.getChannelList());
                }
                channelManager.put("Operation", "SetChannel");
                ipcam.put("ChannelManager", channelManager);
                JSONObject alarmSetting = new JSONObject();
                RemoteInfo.AlarmSettingClass alarmSettingClass = ipCamClass.getAlarmSetting();
                if (alarmSettingClass != null) {
                    JSONObject pirSetting = new JSONObject();
                    RemoteInfo.PIRSettingClass pirSettingClass = alarmSettingClass.getPIRSetting();
                    if (pirSettingClass != null) {
                        List<Integer> schedule = pirSettingClass.getSchedule();
                        JSONArray scheduleArr = new JSONArray();
                        if (schedule != null) {
                            for (Integer integer : schedule) {
                                scheduleArr.put(integer);
                            }
                        } else {
                            // With no stored schedule, seven zeros are sent instead:
                            // [0,0,0,0,0,0,0].
                            for (int i = 0; i < 7; i++) {
                                scheduleArr.put(0);
                            }
                        }
                        pirSetting.put("Schedule", scheduleArr);
                        pirSetting.put("DelayTime", pirSettingClass.getDelayTime());
                        pirSetting.put("MediaPushTime", pirSettingClass.getMediaPushTime());
                        // Flips the state: a device read as enabled receives false, and one read
                        // as disabled receives true.
                        pirSetting.put("Enabled", !isOpen);
                    }
                    alarmSetting.put("PIRSetting", pirSetting);
                }
                ipcam.put("AlarmSetting", alarmSetting);
            }
            pirSetJson.put("IPCam", ipcam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before sending, so the next remote-data message for this device is read as the save
        // reply rather than as settings.
        mStep = STEP_SAVE;
        String pirSetStr = pirSetJson.toString();
        JAConnector.sendDeviceData(mDeviceInfo.getDeviceConnectKey(), currentIndex, pirSetStr);
    }

    private class PirTimer extends CountDownTimer {

        public PirTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (isShowing()) {
                if (onPirDialogClickListener != null) {
                    onPirDialogClickListener.onCancel(currentIndex);
                }
                if (AppVersionUtil.isForeground(mContext)) {
                    JAToast.show(mContext, SrcStringManager.SRC_addDevice_connectionFail_timeOut);
                }
                dismiss();
            }
        }
    }

    class GateWayPirReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Handles only remote-data messages for this dialog's device key; an empty key or
            // another device's key is ignored.
            if (intent.getAction().equals("ja_result_remote_data")) {
                String deviceKey = bundle.getString("ja_key_remote_device");
                String message = bundle.getString("ja_key_remote_message");
                if (TextUtils.isEmpty(deviceKey) || !mDeviceInfo.getDeviceConnectKey().equals(deviceKey)) {
                    return;
                }
                if (mStep == STEP_SAVE) {
                    // A save counts as successful only when the raw message contains both the
                    // quoted "option" and "success" tokens. Any other message reports a cancel.
                    if (message.contains("\"option\"") && message.contains("\"success\"")) {
                        Toast.makeText(mContext, SrcStringManager.SRC_save_success, Toast.LENGTH_SHORT).show();
                        if (onPirDialogClickListener != null) {
                            onPirDialogClickListener.onSuccess(currentIndex, isOpen ? 1 : 2);
                        }
                    } else {
                        if (onPirDialogClickListener != null) {
                            onPirDialogClickListener.onCancel(currentIndex);
                        }
                        Toast.makeText(mContext, SrcStringManager.SRC_setting_save_failed, Toast.LENGTH_SHORT).show();
                    }
                    // The step is cleared first, so dismiss() does not report a cancel as well.
                    mStep = STEP_NONE;
                    dismiss();
                } else {
                    // If any link in this chain is missing, the dialog stays in its loading state
                    // and waits for another message or the timeout.
                    mRemoteInfo = JAGson.getInstance().fromJson(message, RemoteInfo.class);
                    if (mRemoteInfo == null) {
                        return;
                    }
                    RemoteInfo.IPCamClass ipCamClass = mRemoteInfo.getIPCam();
                    if (ipCamClass == null) {
                        return;
                    }
                    RemoteInfo.AlarmSettingClass alarmSettingClass = ipCamClass.getAlarmSetting();
                    if (alarmSettingClass == null) {
                        return;
                    }
                    mPIRSettingInfo = alarmSettingClass.getPIRSetting();
                    if (mPIRSettingInfo == null) {
                        return;
                    }
                    // Picks the close-arming texts when arming is enabled and the open-arming
                    // texts otherwise, matching the flip that confirm will send.
                    isOpen = mPIRSettingInfo.isEnabled();
                    if (isOpen) {
                        titleTv.setText(SrcStringManager.SRC_devicelist_close_arming);
                        contentTv.setText(SrcStringManager.SRC_devicelist_close_arming_prompt);
                    } else {
                        titleTv.setText(SrcStringManager.SRC_devicelist_open_arming);
                        contentTv.setText(SrcStringManager.SRC_devicelist_open_arming_prompt);
                    }
                    // Reveals the buttons, hides the progress bar and stops the timeout, since the
                    // read succeeded.
                    bottomButtonLl.setVisibility(View.VISIBLE);
                    mBottomDivider.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                }
            }
        }
    }
}
