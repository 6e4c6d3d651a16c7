/*
 * Shows and edits the settings of one channel behind a gateway device, using a JSON RemoteInfo
 * that is fetched from the device and sent back to it. initView picks the channel, getData asks
 * the device for that channel's info, and the reply goes through updateUI to the parent, which
 * calls handleListData to build rows from the keys present in the raw reply. Row clicks,
 * checkboxes and sub-screens (results arrive in onActivityResult) change mRemoteInfo in place.
 * Saving goes through onClickSave, an optional cloud rename, then setDeviceData. The inherited
 * mSettingSetup marks the pending delete, signal check, save or upgrade, and a 60 s SettingTimer
 * ends any of these that get no reply.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.utils.LimitStringTool;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseDisplayActivity;
import com.bravora.modulemain.dialog.DeviceSignalSettingDialog;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the router under its full class name, the same form of path this activity uses
 * to open the volume, work mode, alarm and privacy screens.
 */
@Route(value = "com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2")
public class GatewayChannelSettingActivityV2 extends DeviceSettingActivity implements DeviceSignalSettingDialog.DialogBtnListener {

    private static final String TAG = GatewayChannelSettingActivityV2.class.getSimpleName();

    /**
     * Extra values for the inherited mSettingSetup state. updateUI and SettingTimer compare
     * against them with ==, so a parent SETTING_SETUP_* constant with the same number would be
     * taken for one of these.
     */
    private static final int SETTING_SETUP_DELETE = 5; //删除设置
    /**
     * Holds while a wireless signal check is pending, from the start button until a reply, a
     * cancel or the timer ends it.
     */
    private static final int SETTING_SETUP_SIGNAL = SETTING_SETUP_DELETE + 1; //信号强度设置

    /**
     * Extra holding the channel index, read in initView with a default of 0.
     */
    public static final String BUNDLE_DEVICE_CHANNEL = "device_channel";
    /**
     * Key used to hand the whole RemoteInfo to the volume and alarm screens, and to read the alarm
     * screen's copy back in onActivityResult.
     */
    public static final String BUNDLE_REMOTE_INFO = "remote_info";

    /**
     * Matched against the channel device type: the battery and signal rows need "BATTERY_" in the
     * upper-cased type, while the work mode row needs only "BATTERY" in the type as given.
     */
    public static final String BATTERY = "BATTERY";
    /**
     * Local broadcast sent after a successful delete, with the deleted channel index under
     * KEY_ACTION_DELETE_CHANNEL.
     */
    public static final String ACTION_DELETE_CHANNEL = "delete_channel";
    public static final String KEY_ACTION_DELETE_CHANNEL = "key_delete_channel";
    /**
     * Record mode values written by the record checkbox: checked gives "motion", unchecked gives
     * "none". NONE is also compared with the lower-cased battery status.
     */
    public static final String MOTION = "motion";
    public static final String NONE = "none";

    /**
     * Work mode strings written into RemoteInfo. WorkModeActivity returns 0 for normal mode and
     * any other int for low power mode.
     */
    public static final String NORMAL_WORK_MODE = "normalMode";
    public static final String LOW_POWER_WORK_MODE = "lowPowerMode";

    private AlertDialog mDeleteDialog; //删除通道Dialog
    /**
     * One timer serves both the loading dialog and the signal check, so starting either one
     * restarts the same countdown.
     */
    private SettingTimer mSettingTimer; //设置计时器(1分钟)

    /**
     * Created on first use and shared by the sensitivity and IR-cut choosers. Each chooser clears
     * it, refills it and sets its own click listener before showing it.
     */
    private ListDialogFragment mListDialog; //公用ListDialogFragment

    private AlertDialog mUpgradeDialog; //固件升级dialog

    /**
     * These rows are kept as fields so later edits can change their content and find their
     * position with indexOf. A null field also means the row was not built, and setDeviceData uses
     * that for the work mode.
     */
    private SettingItemInfo mChannelNameInfo; //通道名称item条目
    private SettingItemInfo mDeleteChannelInfo; //删除通道item条目
    private SettingItemInfo mUpgradeItemInfo; //固件升级item条目
    private SettingItemInfo mMotionSensitivityInfo; //移动侦测灵敏度设置条目
    private SettingItemInfo mIRCutFilterItemInfo; //IRCutFilter
    private SettingItemInfo mWorkModeInfo; //工作模式

    private CameraInfo mCameraInfo; //通道信息

    private UserCache mUserCache; //用户信息缓存类
    /**
     * Set while the cloud rename request is in flight; onClickSave ignores save taps from the view
     * until it is cleared.
     */
    private boolean mChangingName; //通道名称是否修改中
    /**
     * True only when the privacy row was built; otherwise the advanced section is emptied and
     * DevCoverSetting is left out of the saved payload.
     */
    private boolean mDevCoverSetting; //是否有隐私设置
    /**
     * True when the raw reply contains the MessagePushEnabled key. It controls the inline push
     * row, whether onActivityResult copies the push flag back, and the push_enable extra sent to
     * the alarm screen.
     */
    private boolean mPushEnable; //是否有消息推送
    /**
     * Set when a save had to put in a default PIR schedule; handleSaveSuccess then sends no PIR
     * broadcast.
     */
    private boolean mPirSchedulesEmpty; //PIR时间表是否为空
    /**
     * True when the alarm settings row was built. The push and sensitivity rows are then not shown
     * inline, and PIRSetting stays in the saved payload.
     */
    private boolean mIsAddPirItem; //是否添加了PIR告警设置
    private DeviceSignalSettingDialog mSignalDialog;
    /**
     * Pattern "0.0" used to show throughput in KB/s with one decimal.
     */
    private DecimalFormat mDecimalFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window rather than resizing it when the keyboard opens for the
        // channel name field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed before their references are dropped, so no dialog window
        // stays attached to the finished activity.
        if (mDeleteDialog != null) {
            if (mDeleteDialog.isShowing()) {
                mDeleteDialog.dismiss();
            }
            mDeleteDialog = null;
        }

        if (mUpgradeDialog != null) {
            if (mUpgradeDialog.isShowing()) {
                mUpgradeDialog.dismiss();
            }
            mUpgradeDialog = null;
        }

        mSignalDialog = null;
        mListDialog = null;
        mDeleteChannelInfo = null;
        mChannelNameInfo = null;
        mUpgradeItemInfo = null;
        mMotionSensitivityInfo = null;
        mWorkModeInfo = null;
        mIRCutFilterItemInfo = null;
        mCameraInfo = null;
        mUserCache = null;
        mDecimalFormat = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored until the channel info has been loaded, since every branch writes
        // into mRemoteInfo.getIPCam().
        if (mRemoteInfo == null || mRemoteInfo.getIPCam() == null) {
            return;
        }
        // Only RESULT_OK results change anything; a cancelled sub-screen leaves mRemoteInfo as it
        // was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ALARM_SETTING) {
                // Marks a PIR change for the inherited save logic, even when no data came back.
                mOperatePIRSetting = true;
                if (data != null) {
                    // -1 is the value used when the alarm screen did not return a delay or
                    // duration.
                    mPIRRecordDelay = data.getIntExtra("PIRRecordDelay", -1);
                    mPIRRecordTime = data.getIntExtra("PIRRecordDur", -1);

                    RemoteInfo.PIRSettingClass pirSetting = (RemoteInfo.PIRSettingClass) data.getSerializableExtra("pir_info");
                    // The returned PIRSetting replaces the local one as a whole, not field by
                    // field.
                    mRemoteInfo.getIPCam().getAlarmSetting().setPIRSetting(pirSetting);

                    // The alarm screen also returns its own full RemoteInfo. Only the push flag
                    // and the sensitivity level are copied from it, each only when it differs, and
                    // each copy sets the inherited flag that records the change.
                    RemoteInfo remoteInfo = (RemoteInfo) data.getSerializableExtra(BUNDLE_REMOTE_INFO);

                    RemoteInfo.AlarmSettingClass alarmSetting = mRemoteInfo.getIPCam().getAlarmSetting();
                    RemoteInfo.AlarmSettingClass alarmSetting1 = remoteInfo.getIPCam().getAlarmSetting();

                    //是否选取消息推送
                    boolean isChecked = alarmSetting.isMessagePushEnabled();
                    // The push flag is copied only if the device reported the key (mPushEnable);
                    // e.g. local true and returned false gives false and sets
                    // isUseMotionDetectAlarmSwitch.
                    if (mPushEnable && isChecked != alarmSetting1.isMessagePushEnabled()) {
                        alarmSetting.setMessagePushEnabled(alarmSetting1.isMessagePushEnabled());
                        isUseMotionDetectAlarmSwitch = true;
                    }
                    //是否修改灵敏度设置
                    String level = alarmSetting.getMotionDetection().getSensitivityLevel();
                    // An empty local level means the device gave no sensitivity, so the returned
                    // one is not taken.
                    if (!TextUtils.isEmpty(level) && !level.equals(alarmSetting1.getMotionDetection().getSensitivityLevel())) {
                        alarmSetting.getMotionDetection().setSensitivityLevel(alarmSetting1.getMotionDetection().getSensitivityLevel());
                        isUseMotionDetectSensitivity = true;
                    }
                }
            } else if (requestCode == REQUEST_CODE_TIME_VOLUME) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // -1 marks a volume the screen did not return, so only values of 0 or more
                    // overwrite the model.
                    int inputVolume = bundle.getInt("input_value", -1);
                    int outputVolume = bundle.getInt("output_value", -1);
                    if (inputVolume >= 0) {
                        mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioInputVolume(inputVolume);
                    }
                    if (outputVolume >= 0) {
                        mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioOutputVolume(outputVolume);
                    }
                }
            } else if (requestCode == REQUEST_CODE_WORK_MODE) {
                if (data != null) {
                    // A missing extra reads as 0, that is normal mode; e.g. 1 gives "lowPowerMode"
                    // and the low power label. The row refreshes only when indexOf returns more
                    // than 0, so -1 (row not in the list) is skipped.
                    int intExtra = data.getIntExtra("work_mode", 0);
                    String workMode = intExtra == 0 ? NORMAL_WORK_MODE : LOW_POWER_WORK_MODE;
                    mWorkModeInfo.setContent(intExtra == 0 ? getSourceString(SrcStringManager.SRC_devicesetting_power_mode) : getSourceString(SrcStringManager.SRC_devicesetting_battery_low_power));
                    int index = mAdapter.getData().indexOf(mWorkModeInfo);
                    if (index > 0) {
                        mAdapter.notifyItemChanged(index);
                    }
                    mRemoteInfo.getIPCam().getWorkMode().setMode(workMode);
                }
            } else if (requestCode == REQUEST_CODE_PRIVACY_MASK) {
                //修改了隐私设置
                String remoteJson = data.getStringExtra("remote_json");
                // The privacy screen returns the whole remote JSON. Passing false keeps it out of
                // the delete branch, so it takes the same route as a device reply.
                updateUI(remoteJson, false);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // A device that needs a pre-connect uses the channel as its connection index, otherwise 0;
        // getDataCondition may still reset it to 0 later.
        mCurrentChannel = getIntent().getExtras().getInt(BUNDLE_DEVICE_CHANNEL, 0);//获取通道序号
        if (mDeviceInfo.isNeedPreConnect()) {
            mCurrentIndex = mCurrentChannel;
        } else {
            mCurrentIndex = 0;
        }
        // The channel index must be below the size of the camera list, because it picks the entry
        // directly.
        mCameraInfo = mDeviceInfo.getCameraList().get(mCurrentChannel);//获取通道信息
        mUserCache = UserCache.getInstance();
        mDecimalFormat = new DecimalFormat("0.0");
        setBaseTitle(mCameraInfo.getName());
        mDeleteDialog = new AlertDialog(this);
        // 60 s countdown; onTick does nothing, so only onFinish matters.
        mSettingTimer = new SettingTimer(60 * 1000, 1000);
        // The timer is tied to the loading dialog: it starts when the dialog shows, and dismissing
        // the dialog cancels it and resets mSettingSetup to NORMAL. Any path that dismisses the
        // dialog therefore ends the pending operation state.
        mSettingLoadingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mSettingTimer.start();
            }
        });
        mSettingLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mSettingTimer != null) {
                    mSettingTimer.cancel();
                }
                mSettingSetup = SETTING_SETUP_NORMAL;
            }
        });
    }

    @Override
    protected boolean getDataCondition() {
        // Looks at the activity just below this one in the task list (position size − 2). The
        // result tells the parent whether that screen is a BaseDisplayActivity or the gateway
        // settings screen.
        List<Activity> list = ApplicationHelper.getInstance().getCurrentTask();
        Activity activity = list.get(list.size() - 2);
        if (activity instanceof GatewaySettingActivityV2) {
            //如果上一个界面是网关设置，将网关索引置为0
            mCurrentIndex = 0;
        }
        // Overrides initView's choice; e.g. a pre-connect device opened on channel 3 first gets
        // index 3 there and is reset to 0 here.
        if (mDeviceInfo.isNeedPreConnect()) {//需要预连接的设备，索引也置为0
            mCurrentIndex = 0;
        }
        return activity instanceof BaseDisplayActivity || activity instanceof GatewaySettingActivityV2;
    }

    @Override
    protected void getData() {
        // Asks for the info of mCurrentChannel over connection mCurrentIndex; the reply arrives
        // through the inherited mCommandListener.
        RemoteHelper.getChannelInfo(mDeviceInfo.getDeviceConnectKey(), mCurrentIndex, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(), mCurrentChannel, mCommandListener);
    }

    @Override
    protected void handleListData() {
        // Each section is cleared and given its title item again, so a rebuild does not duplicate
        // rows. The time and password sections stay empty.
        super.handleListData();
        //设备信息
        mDeviceInfoData.clear();
        mDeviceInfoData.add(mDeviceInfoTitle);
        //基础设置
        mBasicSettingData.clear();
        mBasicSettingData.add(mBasicSettingTitle);
        //时间设置
        mTimeSettingData.clear();
        //高级设置
        mAdvancedSettingData.clear();
        mAdvancedSettingData.add(mAdvancedSettingTitle);
        //密码设置
        mPasswordSettingData.clear();

        // Row type 1 holds the editable name; its maximum length of 30 matches the limit
        // onClickSave checks. Type 2 rows show a value or open a screen, and type 3 rows carry a
        // checkbox.
        mChannelNameInfo = SettingItemRecyclerAdapter.addItem(1, getSourceString(SrcStringManager.SRC_device_nick_designation), mCameraInfo.getName());
        mChannelNameInfo.setEnablePadding(true);
        mChannelNameInfo.setContentMaxLength(30);
        mDeviceInfoData.add(mChannelNameInfo);

        //通道信息
        SettingItemInfo itemInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_device_model), mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getModel());
        itemInfo.setEnablePadding(true);
        itemInfo.setNextIcon(false);
        mDeviceInfoData.add(itemInfo);
        SettingItemInfo itemInfo1 = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devSetting_firmware_version), mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getVersion());
        itemInfo1.setEnablePadding(true);
        itemInfo1.setNextIcon(false);
        mDeviceInfoData.add(itemInfo1);

        // Battery rows need a battery device type and a battery status other than "none" in any
        // case. A percentage outside 0..100 hides only the battery row, e.g. 255 shows the signal
        // row alone.
        if (mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getDeviceType().toUpperCase().contains(BATTERY + "_")) { //电池
            if (!mRemoteInfo.getIPCam().getChannelStatus().get(mCurrentChannel).getBatteryStatus().toLowerCase().equals(NONE)) {
                int battery = mRemoteInfo.getIPCam().getChannelStatus().get(mCurrentChannel).getBattery();
                if (battery >= 0 && battery <= 100) {
                    SettingItemInfo itemInfo2 = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_electricity), battery + "%");
                    itemInfo2.setEnablePadding(true);
                    itemInfo2.setNextIcon(false);
                    mBasicSettingData.add(itemInfo2);
                }
                SettingItemInfo gearItemInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_signal), SettingUtil.getDeviceSignal(this, mRemoteInfo.getIPCam().getChannelStatus().get(mCurrentChannel).getSignal()) + "");
                gearItemInfo.setEnablePadding(true);
                gearItemInfo.setNextIcon(false);
                mBasicSettingData.add(gearItemInfo);
            }
        }

        // Present only when the device supports the wireless check; clicking it opens the signal
        // dialog.
        if (mRemoteInfo.getIPCam().getWirelessCheck().isSupport()) {
            SettingItemInfo detection = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_detection), "");
            mBasicSettingData.add(detection);
        }

        // Rows below depend on whether the quoted key text appears in the raw reply, not on the
        // parsed values. The push row's position is only recorded here, because it can be inserted
        // only after the alarm row decision further down.
        int pushPosition = -1;
        if (mOriginalRemoteJson.contains("\"MessagePushEnabled\"")) {//消息推送
            mPushEnable = true;
            pushPosition = mBasicSettingData.size();
        }

        if (mOriginalRemoteJson.contains("AudioVolume") && (mOriginalRemoteJson.contains("\"AudioInputVolume\"") || mOriginalRemoteJson.contains("\"AudioOutputVolume\""))) {//音量设置入口
            SettingItemInfo volumeInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_device_volume), "", getSourceString(SrcStringManager.SRC_devicesetting_device_volume_prompt));
            volumeInfo.setEnablePadding(true);
            mBasicSettingData.add(volumeInfo);
        }

        // Counts the push row that will be inserted before it. E.g. push recorded at 3, then the
        // volume row makes the size 4, so sensitivity goes to 4 + 1 = 5: once push is inserted at
        // 3, the volume row moves to 4 and sensitivity follows at 5.
        int sensitivityPosition = -1;
        if (mOriginalRemoteJson.contains("\"SensitivityLevel\"")) {
            sensitivityPosition = mBasicSettingData.size();
            if (pushPosition != -1) {
                sensitivityPosition++;
            }
        }
        // Shown only when a record mode is reported; the box is checked for any mode except
        // "none".
        if (!TextUtils.isEmpty(mRemoteInfo.getIPCam().getRecordManager().getMode())) {
            SettingItemInfo recordInfo = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_record), "");
            recordInfo.setEnablePadding(true);
            recordInfo.setCheckBoxEnable(true);
            if (NONE.equals(mRemoteInfo.getIPCam().getRecordManager().getMode())) {
                recordInfo.setCheckBoxEnable(false);
            } else {
                recordInfo.setCheckBoxEnable(true);
            }
            mBasicSettingData.add(recordInfo);
        }
        if (mOriginalRemoteJson.contains("\"MotionWarningTone\"")) {//移动侦测提示音
            boolean b = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isMotionWarningTone();
            SettingItemInfo motionItem = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_devSetting_motion_tips), "");
            motionItem.setCheckBoxEnable(b);
            motionItem.setEnablePadding(true);
            mBasicSettingData.add(motionItem);
        }
        // A red dot marks a channel whose status says it is not on the latest firmware;
        // handleUpgrade relies on that dot to skip the cloud check.
        if (mOriginalRemoteJson.contains("\"IsLastest\"")) {//固件升级
            mUpgradeItemInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate), "");
            if (!mRemoteInfo.getIPCam().getChannelStatus().get(mCurrentChannel).isLastest()) {
                mUpgradeItemInfo.setRedIcon(true);
            }
            mBasicSettingData.add(mUpgradeItemInfo);
        }
        //工作模式
        if (mOriginalRemoteJson.contains("\"WorkMode\"")) {
            List<RemoteInfo.ChannelInfoClass> channelInfo = mRemoteInfo.getIPCam().getChannelInfo();
            if (channelInfo != null && channelInfo.size() > mCurrentChannel) {
                RemoteInfo.ChannelInfoClass channelInfoClass = channelInfo.get(mCurrentChannel);
                if (channelInfoClass != null) {
                    String deviceType = channelInfoClass.getDeviceType();
                    if (!TextUtils.isEmpty(deviceType) && deviceType.contains(BATTERY)) {
                        String mode = mRemoteInfo.getIPCam().getWorkMode().getMode();
                        if (!TextUtils.isEmpty(mode)) {
                            String work = LOW_POWER_WORK_MODE.equals(mode) ? getSourceString(SrcStringManager.SRC_devicesetting_battery_low_power) : getSourceString(SrcStringManager.SRC_devicesetting_power_mode);
                            mWorkModeInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_operate_mode), work);
                            mBasicSettingData.add(mWorkModeInfo);
                        }
                    }
                }
            }
        }
        //布防时间和报警延时
        if (mOriginalRemoteJson.contains("PIRSetting") && (mOriginalRemoteJson.contains("MediaPushTime") || mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.NVR)) {
            if (mOriginalRemoteJson.contains("Schedule") || mOriginalRemoteJson.contains("DelayTime")) {
                SettingItemInfo info = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_deviceSetting_Alarm_Settings), "");
                mBasicSettingData.add(info);
                mIsAddPirItem = true;
            }
        }
        //未添加PIR告警设置时，显示消息推送和灵敏度条目
        if (!mIsAddPirItem) {
            //消息推送
            if (mPushEnable && pushPosition != -1) {
                SettingItemInfo pushInfo = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_push), "");
                pushInfo.setEnablePadding(true);
                pushInfo.setCheckBoxEnable(mRemoteInfo.getIPCam().getAlarmSetting().isMessagePushEnabled());
                // Inserting push before sensitivity is required, because sensitivityPosition
                // already counts the push row.
                mBasicSettingData.add(pushPosition, pushInfo);
            }
            //移动侦测灵敏度条目
            if (sensitivityPosition != -1) {
                String sensitivityLevel = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getSensitivityLevel();
                mMotionSensitivityInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_alarmMessage_msgType_sensitivity), SettingUtil.getMotionSensitivity(this, sensitivityLevel));
                mMotionSensitivityInfo.setEnablePadding(true);
                mBasicSettingData.add(sensitivityPosition, mMotionSensitivityInfo);
            }
        }

        // Shown when the key is in the raw reply or the parsed IR-cut mode is non-null.
        if (mOriginalRemoteJson.contains("\"IRCutFilterMode\"") || mRemoteInfo.getIPCam().getModeSetting().getIRCutFilterMode() != null) {
            mIRCutFilterItemInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_mode), SettingUtil.getIRCutFilterValue(this, mRemoteInfo.getIPCam().getModeSetting().getIRCutFilterMode()), getSourceString(SrcStringManager.SRC_set_video_color));
            mIRCutFilterItemInfo.setEnablePadding(true);
            mBasicSettingData.add(mIRCutFilterItemInfo);
        }


        // Needs Feature, Live and Record in the reply and a parsed feature. The box is checked
        // when live or record is on and unchecked only when both are off. A null mVideoService
        // keeps Feature out of the save.
        if (mOriginalRemoteJson.contains("\"Feature\"") && mOriginalRemoteJson.contains("\"Live\"")) {
            if (mOriginalRemoteJson.contains("\"Record\"") && mRemoteInfo.getIPCam().getFeature() != null) {
                mVideoService = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_devicesetting_video_service), "");
                mVideoService.setEnablePadding(true);
                boolean live = mRemoteInfo.getIPCam().getFeature().isLive();
                boolean record = mRemoteInfo.getIPCam().getFeature().isRecord();
                boolean enable = true;
                if (!live && !record) {
                    enable = false;
                }
                mVideoService.setCheckBoxEnable(enable);
                mBasicSettingData.add(mVideoService);
            }
        }

        // Needs a non-empty cover setting list. Building this row is the only thing that keeps the
        // advanced section, and it expands that section.
        if (mOriginalRemoteJson.contains("devCoverSetting") && mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getDevCoverSetting() != null && mRemoteInfo.getIPCam().getDevCoverSetting().size() > 0) {
            SettingItemInfo info = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_privacy_set), "");
            mAdvancedSettingData.add(info);
            mDevCoverSetting = true;
            mAdvancedSettingTitle.setExpand(true);
        }

        // Without privacy rows the advanced section is emptied, including the title added above.
        if (!mDevCoverSetting) {
            mAdvancedSettingData.clear();
        }
    }

    @Override
    protected void updateRecyclerView() {
        // The inherited reset text becomes a red delete button, and handleReset sends it to the
        // channel delete. The label is set only while the view is not already visible.
        if (mRestTv.getVisibility() != View.VISIBLE) {
            mRestTv.setVisibility(View.VISIBLE);
            mRestTv.setText(SrcStringManager.SRC_delete);
            mRestTv.setTextColor(getResources().getColor(R.color.src_c11));
        }
    }

    @Override
    void onClickSave(View view) {
        // With a view: the trimmed name must be non-empty and within the limit LimitStringTool
        // applies for 30. The loading dialog (and so the timer) and the SAVE state start before
        // the rename. A changed name saves through resetChannelName, which calls onClickSave(null)
        // on success to run the device save.
        if (view != null) { //view为null时为修改名称成功后的再次保存
            if (mChannelNameInfo == null || mChangingName) {
                return;
            }
            String content = mChannelNameInfo.getEditContent().trim();
            if (TextUtils.isEmpty(content)) {
                AlertToast.makeText(this, getSourceString(SrcStringManager.SRC_channel_name_be_empty), Toast.LENGTH_SHORT).show();
                return;
            }

            if (LimitStringTool.isMoreThanLimitCount(content, 30)) {
                AlertToast.makeText(this, getSourceString(SrcStringManager.SRC_devSetting_name_length_not_more_than_15), Toast.LENGTH_SHORT).show();
                return;
            }
            mSettingLoadingDialog.show();
            mSettingSetup = SETTING_SETUP_SAVE;
            if (!content.equals(mCameraInfo.getName())) {
                resetChannelName(content);
                return;
            }
        }
        // Reached directly when the name is unchanged, or with a null view after a rename, which
        // skips both the checks and the mChangingName guard.
        super.onClickSave(view);
    }

    @Override
    protected void setDeviceData() {
        // The parent fills mRemoteInfo first; this method then turns it into a SetChannel request
        // and does nothing when there is no ChannelManager operation.
        super.setDeviceData();

        if (mRemoteInfo == null || mRemoteInfo.getIPCam() == null || mRemoteInfo.getIPCam().getChannelManager() == null || mRemoteInfo.getIPCam().getChannelManager().getOperation() == null) {
            return;
        }
        mRemoteInfo.setMethod("set");
        mRemoteInfo.getIPCam().getChannelManager().setOperation("SetChannel");
        // The channel list is the index as a decimal string, e.g. channel 2 becomes "2".
        mRemoteInfo.getIPCam().getChannelManager().setChannelList(mCurrentChannel + "");
        if (!mIsAddPirItem) {
            mRemoteInfo.getIPCam().getAlarmSetting().setPIRSetting(null);
        } else if (mRemoteInfo.getIPCam().getAlarmSetting().getPIRSetting().getSchedule() == null) {
            mPirSchedulesEmpty = true;
            //如果按下保存时需要添加PIR时间，由于未进入PIR告警设置界面就保存导致没有时间设置，这里默认设置全天不激活
            List<Integer> sch = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                sch.add(0);
            }
            mRemoteInfo.getIPCam().getAlarmSetting().getPIRSetting().setSchedule(sch);
        }
        // Sections whose rows were not built are set to null, so the payload leaves them out.
        if (mVideoService == null) {
            mRemoteInfo.getIPCam().setFeature(null);
        }
        if (mWorkModeInfo == null) {
            mRemoteInfo.getIPCam().setWorkMode(null);
        }
        if (!mDevCoverSetting) {
            mRemoteInfo.getIPCam().setDevCoverSetting(null);
        }
        String content = JAGson.getInstance().toJson(mRemoteInfo);
        // The whole object is serialized with Gson and sent over connection mCurrentIndex; the
        // reply comes back through updateUI.
        RemoteHelper.setGWDeviceInfo(mDeviceInfo.getDeviceConnectKey(), mCurrentIndex, content);
    }

    @Override
    protected boolean isSettingChange() {
        // A trimmed name that differs from the stored one counts as a change. An empty name does
        // not, so the parent's checks decide.
        if (mChannelNameInfo != null) {
            String name = mChannelNameInfo.getEditContent().trim();
            if (!TextUtils.isEmpty(name)) {
                if (!name.equals(mCameraInfo.getName())) {
                    return true;
                }
            }
        }
        return super.isSettingChange();
    }

    @Override
    public void onItemClick(View view, SettingItemInfo info, int position) {
        // Rows are told apart by comparing their title with the localized strings; titles with no
        // branch here get only the parent's handling.
        super.onItemClick(view, info, position);
        if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_detection))) {
            showSignalDetectionDialog();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_device_volume))) {
            handleDeviceVolume();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate))) {
            handleUpgrade();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_alarmMessage_msgType_sensitivity))) {
            handleMotionSensitivity();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_mode))) {
            handleMode();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_operate_mode))) {
            handleWorkMode();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_deviceSetting_Alarm_Settings))) {
            handleAlarmSetting();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_privacy_set))) {
            handlePrivacySetting();
        }
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo info, int position) {
        super.onCheckBoxChange(view, info, position);
        // Reads the checkbox state already held in the row. The record box writes "motion" or
        // "none" and sets mOperateRecordSwitch; push also sets the alarm switch flag.
        boolean isChecked = info.isCheckBoxEnable();
        if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_record))) {
            mRemoteInfo.getIPCam().getRecordManager().setMode(isChecked ? MOTION : NONE);
            mOperateRecordSwitch = true;
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_push))) {
            mRemoteInfo.getIPCam().getAlarmSetting().setMessagePushEnabled(isChecked);
            isUseMotionDetectAlarmSwitch = true;
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devSetting_motion_tips))) {
            mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setMotionWarningTone(isChecked);
        }
    }

    @Override
    protected void updateUI(final String content, boolean isSuccess) {
        // The delete branch runs for a device reply (isSuccess is the parent's needCheck) while a
        // delete is pending. mSettingSetup is cleared before the option-state check, so a later
        // reply cannot match this branch again.
        if (isSuccess && mSettingSetup == SETTING_SETUP_DELETE) {
            mSettingSetup = SETTING_SETUP_NORMAL;
            if (hasOptionState(content)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSettingLoadingDialog.dismiss();
                        AlertToast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_devSetting_delete_channelDevice_success), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setAction(ACTION_DELETE_CHANNEL);
                        intent.putExtra(KEY_ACTION_DELETE_CHANNEL, mCurrentChannel);
                        LocalBroadcastManager.getInstance(GatewayChannelSettingActivityV2.this).sendBroadcast(intent);
                        finish();
                    }
                });
            } else {
                mSettingLoadingDialog.dismiss();
                JAToast.show(this, getSourceString(SrcStringManager.SRC_deviceSetting_setupFail));
            }
            return;
        }
        // A reply that contains "1.0.3" and has a top-level Version field exactly equal to it is
        // dropped without further handling. If it cannot be parsed, it is handled as usual below.
        if (content.contains("1.0.3")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String version = jsonObject.getString("Version");
                if (!TextUtils.isEmpty(version) && version.equals("1.0.3")) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A reply for which hasOptionState is true returns early, leaving the state and the timer
        // running. The first reply without it clears the state, stops the timer and fills the
        // signal dialog. A reply containing "TestChannel" takes this path even when no check is
        // pending.
        if (mSettingSetup == SETTING_SETUP_SIGNAL || content.contains("TestChannel")) {
            if (hasOptionState(content)) {
                return;
            }
            mSettingSetup = SETTING_SETUP_NORMAL;
            mSettingTimer.cancel();
            checkSingle(content);
            return;
        }
        // All other replies, including save results and the privacy JSON, go to the parent.
        super.updateUI(content, isSuccess);
    }

    @Override
    protected void handleSaveSuccess() {
        // Broadcasts the PIR enabled flag with the connect key and channel only when the alarm row
        // exists and the schedule was not the default filled in at save.
        if (mIsAddPirItem && !mPirSchedulesEmpty) {
            //广播PIR告警开关状态
            Intent intent = new Intent("ja_key_pir");
            intent.putExtra("ja_key_connect_message", mDeviceInfo.getDeviceConnectKey());
            intent.putExtra("ja_key_pir_index", mCurrentChannel);
            intent.putExtra("ja_key_pir_state", mRemoteInfo.getIPCam().getAlarmSetting().getPIRSetting().isEnabled());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onClickBtn(View view) {
        // The start button switches the dialog to its testing view every time, but a tap while a
        // check is pending sends no second request.
        if (view.getId() == R.id.dialog_bottom_tv) {//开启检测
            mSignalDialog.titleTv.setText("");
            mSignalDialog.dialogMiddleTv.setVisibility(View.VISIBLE);
            mSignalDialog.dialogTitleLine.setVisibility(View.INVISIBLE);
            mSignalDialog.dialogContentLl.setVisibility(View.INVISIBLE);
            mSignalDialog.dialogMiddleTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_Being_tested));
            mSignalDialog.dialogBottomBtn.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_checking));
            if (mSettingSetup == SETTING_SETUP_SIGNAL) {
                return;
            }
            mSettingSetup = SETTING_SETUP_SIGNAL;
            // The request goes out before the timer starts, so a check with no reply ends in
            // onFinish after 60 s.
            RemoteHelper.getGWChannelWirelessCheck(mDeviceInfo.getDeviceConnectKey(), mCurrentIndex, mCurrentChannel, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
            mSettingTimer.start();
        } else {//取消检测
            // Any other button cancels: the state returns to NORMAL and the timer stops.
            mSettingSetup = SETTING_SETUP_NORMAL;
            mSettingTimer.cancel();
        }
    }

    /**
     * Parses the signal check reply and fills the dialog through mHandler. Throughput is shown as
     * its absolute value ÷ 1024 with one decimal, e.g. 153600 gives "150.0KB/s" and -2048 gives
     * "2.0KB/s". A signal below 30 adds a hint to change position. Any exception, such as missing
     * nested objects, closes the dialog and shows the failure toast.
     */
    private void checkSingle(String content) {
        try {
            RemoteInfo remoteInfo = JAGson.getInstance().fromJson(content, RemoteInfo.class);
            int signal = remoteInfo.getIPCam().getWirelessCheck().getSignal();
            int throughput = remoteInfo.getIPCam().getWirelessCheck().getThroughput();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mSignalDialog.titleTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_Test_results));
                    mSignalDialog.dialogMiddleTv.setVisibility(View.INVISIBLE);
                    mSignalDialog.dialogBottomBtn.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_test_again));

                    mSignalDialog.dialogTitleLine.setVisibility(View.VISIBLE);
                    mSignalDialog.dialogContentLl.setVisibility(View.VISIBLE);
                    mSignalDialog.dialogFirstTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_level) + "\t\t" + SettingUtil.getDeviceSignal(GatewayChannelSettingActivityV2.this, signal));
                    mSignalDialog.dialogSecondTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_Network_bandwidth) + "\t\t" + mDecimalFormat.format(Math.abs(throughput) / 1024.0f) + "KB/s");
                    if (signal < 30) {
                        mSignalDialog.dialogThirdTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_Change));
                    } else {
                        mSignalDialog.dialogThirdTv.setText("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mSignalDialog.dismiss();
                    JAToast.show(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_deviceSetting_setupFail));
                }
            });
        }
    }

    /**
     * Times out pending operations; runs only through start(), from the loading dialog's show
     * listener or the signal start button.
     */
    private class SettingTimer extends CountDownTimer {

        public SettingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // NORMAL means the operation already finished, so expiry is ignored.
            if (mSettingSetup == SETTING_SETUP_NORMAL) {
                return;
            }
            //信号检测超时，显示检测失败
            if (mSettingSetup == SETTING_SETUP_SIGNAL) {
                if (mSignalDialog != null) {
                    mSignalDialog.titleTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_Test_results));
                    mSignalDialog.dialogBottomBtn.setText(getSourceString(SrcStringManager.SRC_devicesetting_Device_signal_test_again));
                    mSignalDialog.dialogTitleLine.setVisibility(View.INVISIBLE);
                    mSignalDialog.dialogContentLl.setVisibility(View.INVISIBLE);
                    mSignalDialog.dialogTitleLine.setVisibility(View.VISIBLE);
                    mSignalDialog.dialogMiddleTv.setVisibility(View.VISIBLE);
                    mSignalDialog.dialogMiddleTv.setText(SrcStringManager.SRC_devicesetting_Device_signal_Test_results_failed);
                }
            }
            // For any pending state the timeout toast appears 500 ms later. The state resets, and
            // dismissing the loading dialog fires its listener, which cancels the timer and sets
            // NORMAL again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupTimeout));
                    mSettingFailTipToast.show();
                }
            }, 500);
            mSettingSetup = SETTING_SETUP_NORMAL;
            mSettingLoadingDialog.dismiss();
        }
    }

    /*********************************************************************************/
    //删除通道
    @Override
    protected void handleReset() {
        // The inherited reset action deletes this channel instead.
        handleDeleteChannel();
    }

    private void handleDeleteChannel() {
        if (mRemoteInfo == null) {
            return;
        }
        mDeleteDialog.show();
        // The channel number is shown 1-based, e.g. channel 0 appears as 1.
        mDeleteDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_devSetting_delete_channelDevcive) + (mCurrentChannel + 1));
        mDeleteDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
        mDeleteDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_delete));
        mDeleteDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c11));
        // Confirming shows the loading dialog, which starts the 60 s timeout, before the delete
        // request goes out.
        mDeleteDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteDialog.dismiss();
                mSettingLoadingDialog.show();

                deleteChannel();
            }
        });
    }

    private void deleteChannel() {
        RemoteHelper.setDeleteGWChannel(mDeviceInfo.getDeviceConnectKey(), mCurrentIndex, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(), mCurrentChannel);
        // Set right after the request is sent; updateUI's delete branch acts only while this value
        // is held.
        mSettingSetup = SETTING_SETUP_DELETE;
    }
    /*********************************************************************************/

    private void handleDeviceVolume() {
        // The volume screen gets the full RemoteInfo; its input and output values return under
        // REQUEST_CODE_TIME_VOLUME.
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_REMOTE_INFO, mRemoteInfo);
        Router.build("com.bravora.modulemain.activity.setting.AudioVolumeActivity")
                .with(bundle)
                .requestCode(REQUEST_CODE_TIME_VOLUME)
                .go(this);
    }

    private void handleUpgrade() {
        // mUpgradeItemInfo exists only when the upgrade row was built, which is the only way to
        // reach this click. A red dot offers the upgrade at once; otherwise the cloud is asked
        // first.
        if (mUpgradeItemInfo.isRedIcon()) {
            showUpgradeDialog();
        } else {
            checkFirmwareUpdate();
        }
    }

    /**
     * The dialog is built once and reused. Confirm sends the channel upgrade, sets the UPGRADE
     * state and the firmware flag, and shows the loading dialog, so the timer limits the wait.
     */
    private void showUpgradeDialog() {
        if (mUpgradeDialog == null) {
            mUpgradeDialog = new AlertDialog(this);
        }
        mUpgradeDialog.show();
        mUpgradeDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_devSetting_deviceUpdate_tips_1));
        mUpgradeDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_me_temporary));
        mUpgradeDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
        mUpgradeDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
        mUpgradeDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
            @Override
            public void onAlertDialogClick(View view) {
                if (view.getId() == R.id.dialog_confirm_btn) {
                    Toast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_devSetting_deviceUpdate_tips_2), Toast.LENGTH_LONG).show();
                    RemoteHelper.setChannelUpgrade(mDeviceInfo.getDeviceConnectKey(), mCurrentIndex, mCurrentChannel, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
                    mSettingSetup = SETTING_SETUP_UPGRADE;
                    mSettingLoadingDialog.show();
                    isUseFirmwareUpdate = true;
                }
            }
        });
    }

    private void checkFirmwareUpdate() {
        if (mRemoteInfo == null || mRemoteInfo.getIPCam() == null || mRemoteInfo.getIPCam().getChannelInfo() == null) {
            return;
        }
        // The firmware details of this channel are sent to the cloud check. An empty version shows
        // the "latest" toast without asking.
        String fwMagic = mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getFWMagic();
        String userVersion = mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getVersion();
        String odmNum = mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getOdmNum();
        String serialNum = mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getSerialNum();

        if (TextUtils.isEmpty(userVersion)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_me_version_latest), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        OpenAPIManager.getInstance().getDeviceController().checkFirmware(this, userVersion, odmNum, serialNum, fwMagic, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {

            @Override
            public void onResultBack(Integer code, BaseInfo baseInfo, IOException e) {
                // Code 1 counts as a new version only when the result's text contains "http"; a
                // null result gives "" and so none. Every other code shows the same "latest"
                // toast.
                if (code == 1) {
                    String content = "";
                    if (baseInfo != null) {
                        content = baseInfo.toString();
                    }
                    final boolean isHasNewVersion;
                    if (content.contains("http")) {
                        isHasNewVersion = true;
                    } else {
                        isHasNewVersion = false;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isHasNewVersion) {
                                showUpgradeDialog();
                            } else {
                                Toast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_me_version_latest), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_me_version_latest), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Offers five fixed levels from highest to lowest; each tag is the raw level sent to the
     * device, with a label from SettingUtil. The current level is preselected, and a pick updates
     * the row, the model and isUseMotionDetectSensitivity.
     */
    private void handleMotionSensitivity() {
        if (mRemoteInfo == null || mRemoteInfo.getIPCam() == null || mRemoteInfo.getIPCam().getAlarmSetting() == null || mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection() == null) {
            return;
        }
        if (mListDialog == null) {
            mListDialog = new ListDialogFragment();
        }
        mListDialog.clearAdapter();
        String[] levels = new String[]{"highest", "high", "normal", "low", "lowest"};
        for (String level : levels) {
            mListDialog.addContentItem(SettingUtil.getMotionSensitivity(this, level), level);
        }
        String level = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getSensitivityLevel();
        mListDialog.setSelectItem(level);
        mListDialog.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String tag, int position) {
                mMotionSensitivityInfo.setContent(SettingUtil.getMotionSensitivity(GatewayChannelSettingActivityV2.this, tag));
                mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setSensitivityLevel(tag);
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mMotionSensitivityInfo));
                isUseMotionDetectSensitivity = true;
            }
        });
        mListDialog.show(getSupportFragmentManager(), TAG);
    }

    private void handleMode() {
        if (mRemoteInfo == null || mRemoteInfo.getIPCam() == null || mRemoteInfo.getIPCam().getModeSetting() == null) {
            return;
        }
        if (mListDialog == null) {
            mListDialog = new ListDialogFragment();
        }
        mListDialog.clearAdapter();
        String mode = mRemoteInfo.getIPCam().getModeSetting().getIRCutFilterMode();
        // The choices follow the family of the current value: ir, light or smart offers those
        // three, anything else offers auto, daylight and night; e.g. "daylight" gives the second
        // set.
        if (mode.equals("ir") || mode.equals("light") || mode.equals("smart")) {
            mListDialog.addContentItem(SettingUtil.getIRCutFilterValue(this, "ir"), "ir");
            mListDialog.addContentItem(SettingUtil.getIRCutFilterValue(this, "light"), "light");
            mListDialog.addContentItem(SettingUtil.getIRCutFilterValue(this, "smart"), "smart");
        } else {
            mListDialog.addContentItem(SettingUtil.getIRCutFilterValue(this, "auto"), "auto");
            mListDialog.addContentItem(SettingUtil.getIRCutFilterValue(this, "daylight"), "daylight");
            mListDialog.addContentItem(SettingUtil.getIRCutFilterValue(this, "night"), "night");
        }
        mListDialog.setSelectItem(mode);
        mListDialog.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String tag, int position) {
                mIRCutFilterItemInfo.setContent(SettingUtil.getIRCutFilterValue(GatewayChannelSettingActivityV2.this, tag));
                mRemoteInfo.getIPCam().getModeSetting().setIRCutFilterMode(tag);
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mIRCutFilterItemInfo));
            }
        });
        mListDialog.show(getSupportFragmentManager(), TAG);
    }

    private void handleWorkMode() {
        Bundle bundle = new Bundle();
        // Passes 1 when the row's label equals the low power string, otherwise 0, the same mapping
        // onActivityResult reads back.
        bundle.putInt("work_mode", getWorkMode(mWorkModeInfo.getContent()));
        Router.build("com.bravora.modulemain.activity.setting.WorkModeActivity")
                .with(bundle)
                .requestCode(REQUEST_CODE_WORK_MODE)
                .go(this);
    }

    private int getWorkMode(String operateMode) {
        return getSourceString(SrcStringManager.SRC_devicesetting_battery_low_power).equals(operateMode) ? 1 : 0;
    }

    /**
     * Opens the PIR alarm screen with the device, mCurrentIndex, the full RemoteInfo and the push
     * flag; the result returns under REQUEST_CODE_ALARM_SETTING.
     */
    private void handleAlarmSetting() {
        Router.build("com.bravora.modulemain.activity.setting.PIRScheduleActivity")
                .with("device_info", mDeviceInfo)
                .with("device_channel", mCurrentIndex)
                .with(BUNDLE_REMOTE_INFO, mRemoteInfo)
                .with("push_enable", mPushEnable)
                .requestCode(REQUEST_CODE_ALARM_SETTING).go(this);
    }

    /**
     * The privacy screen gets the remote info as a JSON string and returns an edited
     * "remote_json", which onActivityResult passes to updateUI.
     */
    private void handlePrivacySetting() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        bundle.putInt("bundle_channel_num", mCurrentChannel);
        Router.build("com.bravora.modulemain.activity.setting.PrivacyMaskActivity")
                .requestCode(REQUEST_CODE_PRIVACY_MASK)
                .with(bundle)
                .go(this);
    }

    /**
     * Renames the camera through the cloud API, keeping its remark. On code 1 it updates the local
     * name, broadcasts the new name and channel, then calls onClickSave(null) to send the device
     * save under the loading dialog that is still open. Codes -2 and -1 close the dialog with a
     * toast, and any other code changes nothing here.
     */
    private void resetChannelName(final String name) {
        mChangingName = true;
        OpenAPIManager.getInstance().getDeviceController().modifyCamera(mUserCache.getAccessToken(), mCameraInfo.getCamera_id(), name, mCameraInfo.getRemark(), BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {

            @Override
            public void onResultBack(Integer code, BaseInfo baseInfo, IOException e) {
                if (code == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCameraInfo.setName(name);
                            mChangingName = false;
                            Intent intent = new Intent();
                            intent.setAction("action_update_list");
                            intent.putExtra("update_device_name", name);
                            intent.putExtra("update_channel", mCurrentChannel);
                            LocalBroadcastManager.getInstance(GatewayChannelSettingActivityV2.this).sendBroadcast(intent);
                            onClickSave(null);
                        }
                    });
                } else if (code == -2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSettingLoadingDialog.dismiss();
                            mChangingName = false;
                            AlertToast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_setting_save_failed), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (code == -1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSettingLoadingDialog.dismiss();
                            mChangingName = false;
                            AlertToast.makeText(GatewayChannelSettingActivityV2.this, getSourceString(SrcStringManager.SRC_network_anomalies), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * The dialog is built once, with this activity as its button listener, and shown with an empty
     * fragment tag.
     */
    private void showSignalDetectionDialog() {
        if (mSignalDialog == null) {
            mSignalDialog = new DeviceSignalSettingDialog();
            mSignalDialog.setOnClickBtnListener(this);
        }
        mSignalDialog.show(getSupportFragmentManager(),"");
    }
}
