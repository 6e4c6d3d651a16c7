/*
 * Builds the settings screen for a gateway device on top of the shared device-settings activity.
 * It trims the parent's list to gateway items and adds a section listing each sub-device channel.
 * Most rows open another screen through the router, and the results come back in onActivityResult,
 * which writes them into mRemoteInfo and refreshes the matching row. The signal-channel picker
 * offers a channel count fixed once in initCommunication from a country XML resource and the
 * default time zone. A local broadcast receiver, registered in initView and unregistered in
 * onDestroy, renames channel rows when another screen reports a new sub-device name.
 */
package com.bravora.modulemain.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.modulelogin.R;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.dialog.SelectChannelDialog;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * description：网关设置界面
 */
@Route("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2")
public class GatewaySettingActivityV2 extends DeviceSettingActivity implements SelectChannelDialog.OnItemChannelListener {

    /**
     * Header row of the channel section, always the first element of mChannelSettingData; created
     * once in initView and re-added on every list rebuild.
     */
    protected SettingItemInfo mChannelSettingTitle;
    /**
     * Rows of the channel section: the header followed by one row per sub-device. handleListData
     * swaps this list into mTypeData in place of the advanced section.
     */
    private List<SettingItemInfo> mChannelSettingData;

    /**
     * Prompt-sound language keys reported by the device. If it stays null, handleLanguage falls
     * back to a fixed two-entry list.
     */
    private List<String> mTypeOption;
    /**
     * Rows kept as fields so callbacks can update them in place. The adapter position is looked up
     * again each time with indexOf, because rows are rebuilt on each handleListData.
     */
    private SettingItemInfo mLanguageInfo;
    private SettingItemInfo mAlarmDoorInfo;
    private SettingItemInfo mAlarmVoiceInfo;
    private SettingItemInfo mCommunicationInfo;
    /**
     * A single list dialog reused for the language picker; handleLanguage clears its items before
     * refilling them.
     */
    private ListDialogFragment mDialogFragment;
    /**
     * Created lazily on the first signal-channel request and reused after that, with its listener
     * set only once.
     */
    private SelectChannelDialog mDialogCommunicationChannel;

    /**
     * Highest signal channel offered in the picker, set in initCommunication. A value of 0 means
     * no rule has matched yet, and it ends as 11, 13 or 14.
     */
    private int mMaxSignalIndex = 0;
    /**
     * Held so onDestroy can unregister the same instance; nulled afterwards so a second onDestroy
     * does nothing.
     */
    private ChannelNameChangeReceiver mChangeReceiver;

    @Override
    protected void initView() {
        super.initView();

        mChannelSettingData = new ArrayList<>();
        mChannelSettingTitle = new SettingItemInfo();
        mChannelSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_channel_choose));
        // The item type number is passed through to the adapter unchanged; it is not interpreted
        // in this class.
        mChannelSettingTitle.setItemType(8);

        mPasswordSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_setting_password_module));
        mDialogFragment = new ListDialogFragment();

        // Fixes mMaxSignalIndex before the list or the channel dialog can be shown.
        initCommunication();

        mChangeReceiver = new ChannelNameChangeReceiver();
        // The action string must match the check in ChannelNameChangeReceiver.onReceive; otherwise
        // incoming broadcasts are ignored there.
        IntentFilter filter = new IntentFilter("action_update_list");
        LocalBroadcastManager.getInstance(this).registerReceiver(mChangeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against a missing receiver when initView never ran or onDestroy was already
        // called once.
        if (mChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mChangeReceiver);

            mChangeReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch requires RESULT_OK, so a cancelled child screen leaves the model untouched.
        // The first two branches only set parent flags.
        if (requestCode == REQUEST_CODE_TFCARD_FORMAT && resultCode == RESULT_OK) {
            //TF 卡格式化的数据刷新
            isUseFormatTFCard = true;
        } else if (requestCode == REQUEST_CODE_FIRMWARE_UPDATE_FORMAT && resultCode == RESULT_OK) {
            //升级固件界面返回的数据刷新
            isUseFirmwareUpdate = true;
        } else if (requestCode == REQUEST_CODE_ALERT_VOICE_TYPE && resultCode == RESULT_OK) {
            // The doorbell tone screen returns two booleans. Both are written to the prompt-sound
            // model, and the row shows open or closed from the enable flag alone.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                boolean checkEnabled = bundle.getBoolean("intent_alarm_enable");
                boolean checkCustom = bundle.getBoolean("intent_alarm_custom");
                mRemoteInfo.getIPCam().getPromptSounds().setDoorbellRingEnabled(checkEnabled);
                mRemoteInfo.getIPCam().getPromptSounds().setDoorbellRingCustom(checkCustom);
                String contentDesc = getSourceString(SrcStringManager.SRC_play_close);
                if (checkEnabled) {
                    contentDesc = getSourceString(SrcStringManager.SRC_play_open);
                }
                mAlarmDoorInfo.setContent(contentDesc);
                // indexOf finds the row's current position. This assumes handleListData created
                // mAlarmDoorInfo, which happens only when the device JSON had a doorbell ring key.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mAlarmDoorInfo));
            }
        } else if (requestCode == REQUEST_CODE_ALERT_MOTION_TYPE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                boolean checkEnabled = bundle.getBoolean("intent_alarm_enable");
                boolean checkCustom = bundle.getBoolean("intent_alarm_custom");
                mRemoteInfo.getIPCam().getPromptSounds().setMotionWarningTone(checkEnabled);
                // The motion screen's custom flag is stored as a type string, "custom" when true
                // and "default" when false, rather than as a boolean.
                mRemoteInfo.getIPCam().getPromptSounds().setWarningToneType(checkCustom ? "custom" : "default");
                String contentDesc = getSourceString(SrcStringManager.SRC_play_close);
                if (checkEnabled) {
                    contentDesc = getSourceString(SrcStringManager.SRC_play_open);
                }
                mAlarmVoiceInfo.setContent(contentDesc);
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mAlarmVoiceInfo));
            }
        } else if (requestCode == REQUEST_CODE_TIME_VOLUME && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // -1 is the default when a key is absent, so a volume is written only if the
                // volume screen actually returned a value of 0 or more.
                int input = bundle.getInt("input_value", -1);
                int output = bundle.getInt("output_value", -1);
                if (input >= 0) {
                    mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioInputVolume(input);
                }
                if (output >= 0) {
                    mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioOutputVolume(output);
                }

            }
        }
    }

    /**
     * 初始化信号通道的最大数量
     */
    private void initCommunication() {
        //解析资源文件
        List<CountryInfo> list = new ArrayList<>();
        // Reads every country_info tag from the country XML resource into CountryInfo objects,
        // then chooses the channel limit from that list and the time zone.
        Resources resources = getResources();
        XmlResourceParser xmlResourceParser = resources.getXml(R.xml.country);
        try {
            while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG && xmlResourceParser.getName().equals("country_info")) {
                    CountryInfo phoneOfArea = new CountryInfo();

                    // Attribute 1 is cut at its first "." and prefixed with "+", so "12.5" becomes
                    // "+12". Attribute 0 becomes the id.
                    String attId = xmlResourceParser.getAttributeValue(1);
                    String attIndex = "+" + attId.substring(0, attId.indexOf("."));
                    phoneOfArea.setId(xmlResourceParser.getAttributeValue(0));
                    phoneOfArea.setNumber(attIndex);
                    Log.i("DeviceSettingActivity", "initPhoneOfArea: ------>" + xmlResourceParser.getAttributeValue(0) + "--" + attIndex);
                    list.add(phoneOfArea);
                }

                // Advances the pull parser one event; the loop ends at END_DOCUMENT.
                xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the parser on success and on either caught exception; a parse failure simply
            // leaves the list shorter.
            xmlResourceParser.close();
        }

        for (CountryInfo info : list) {
            // Any entry with id "DE" sets 13. The time-zone rules below can still overwrite it,
            // but the 14 fallback is then never reached.
            if (info.getId().equals("DE")) {
                //德国版本-13通道
                mMaxSignalIndex = 13;
            }
        }

        // getRawOffset is in milliseconds, so dividing by 36000 gives hours times 100. For
        // example, UTC+9:30 is 34200000 / 36000 = 950, and UTC-5 gives -500. Daylight saving is
        // not included in the raw offset.
        int timeZone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 10);
        Log.i("DeviceSettingActivity", "initCommunication: --------> timeZone = " + timeZone);
        if (timeZone == 0 || timeZone == 950 || timeZone == 1000) {
            //全球版本-13通道
            mMaxSignalIndex = 13;
        } else if (timeZone == -500 || timeZone == -1000) {
            //北美版本-11通道
            mMaxSignalIndex = 11;
        }

        // Only when neither the country list nor the time zone chose a value does the limit become
        // 14.
        if (mMaxSignalIndex == 0) {
            //其他版本-14通道
            mMaxSignalIndex = 14;
        }
    }

    @Override
    protected boolean handleRemoteInfo(String remoteJson) {
        boolean isParsedSuccess = true;
        // A plain substring test on the raw JSON: any reply carrying a "ChannelStatus" key is
        // reported as not parsed and never reaches the parent parser.
        if (remoteJson.contains("\"ChannelStatus\"")) {
            isParsedSuccess = false;
        } else {
            isParsedSuccess = super.handleRemoteInfo(remoteJson);
        }
        return isParsedSuccess;
    }

    @Override
    protected void handleListData() {
        // -------默认数据配置---begin-----
        super.handleListData();
        // -------默认数据配置---end-------

        // -------移除非网关相关项------begin-------
        for (int i = mBasicSettingData.size() - 1; i >= 1; i--) {
            // Walks backwards down to index 1, so only the first basic row built by the parent
            // survives. Walking backwards keeps the remaining indices valid while removing.
            mBasicSettingData.remove(i);
        }
        mChannelSettingData.clear();
        // The channel section is rebuilt from just its header on every call, so repeated refreshes
        // do not duplicate sub-device rows.
        mChannelSettingData.add(mChannelSettingTitle);
        for (int i = 1; i < mChannelSettingData.size(); i++) {
            mChannelSettingData.remove(i);
        }
        // -------移除非网关相关项------end-------

        if (mOriginalRemoteJson.contains("\"AudioEnabled\"")) {
            //音频设置
            SettingItemInfo audioInfo = SettingItemRecyclerAdapter.addItem(3,
                getSourceString(SrcStringManager.SRC_deviceSettings_voice), "");
            // Row visibility depends on key presence in mOriginalRemoteJson, the raw reply, and
            // not on parsed values, which may carry defaults.
            audioInfo.setEnablePadding(true);
            audioInfo.setCheckBoxEnable(mRemoteInfo.getIPCam().getModeSetting().isAudioEnabled());
            mBasicSettingData.add(audioInfo);
        }

        //提示音选择
        try {
            // Any exception here, such as a missing prompt-sounds object, is swallowed and
            // mTypeOption keeps its previous value. The null checks below then decide whether the
            // row appears.
            mTypeOption = mRemoteInfo.getIPCam().getPromptSounds().getTypeOption();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RemoteInfo.PromptSoundsClass promptSounds = mRemoteInfo.getIPCam().getPromptSounds();
        if (promptSounds != null && mTypeOption != null) {
            mLanguageInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_prompt_sounds_text),
                SettingUtil.getLanguageValue(this, mRemoteInfo.getIPCam().getPromptSounds().getType()), getSourceString(SrcStringManager.SRC_select_the_language_content));
            // The row's content is the display name for the device's current prompt type, resolved
            // through SettingUtil.
            mLanguageInfo.setEnablePadding(true);
            mBasicSettingData.add(mLanguageInfo);
        }

        //设备音量
        if (mOriginalRemoteJson.contains("AudioVolume")) {
            // The outer check also matches unquoted text. The row is added only if an input or
            // output volume key is present as a quoted key.
            if (mOriginalRemoteJson.contains("\"AudioInputVolume\"")
                || mOriginalRemoteJson.contains("\"AudioOutputVolume\"")) {
                SettingItemInfo volInfo = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_devicesetting_device_volume), "",
                    getSourceString(SrcStringManager.SRC_devicesetting_device_volume_prompt));
                volInfo.setEnablePadding(true);
                mBasicSettingData.add(volInfo);
            }
        }

        //门铃提示音设置
        if (mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getPromptSounds() != null && (
            mOriginalRemoteJson.contains("DoorbellRingCustom") || mOriginalRemoteJson.contains("DoorbellRingEnabled"))) {
            // The row content reflects only the ring-enabled flag, not the custom flag.
            boolean isShowNone = mRemoteInfo.getIPCam().getPromptSounds().isDoorbellRingEnabled();
            String titleDescription = getSourceString(SrcStringManager.SRC_play_close);
            if (isShowNone) {
                titleDescription = getSourceString(SrcStringManager.SRC_play_open);
            }
            mAlarmDoorInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_deviceSetting_Alarm_doorbell_tone), titleDescription);
            mAlarmDoorInfo.setEnablePadding(true);
            mBasicSettingData.add(mAlarmDoorInfo);
        }

        //移动侦测提示音设置
        if (mOriginalRemoteJson.contains("MotionWarningTone") && mRemoteInfo.getIPCam() != null
            && mRemoteInfo.getIPCam().getPromptSounds() != null) {
            // Built like the doorbell row, but it requires the "MotionWarningTone" key and reads
            // the motion warning flag.
            boolean isShowNone = mRemoteInfo.getIPCam().getPromptSounds().getMotionWarningTone();
            String titleDescription = getSourceString(SrcStringManager.SRC_play_close);
            if (isShowNone) {
                titleDescription = getSourceString(SrcStringManager.SRC_play_open);
            }
            mAlarmVoiceInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_devSetting_motion_tips), titleDescription);
            mAlarmVoiceInfo.setEnablePadding(true);
            mBasicSettingData.add(mAlarmVoiceInfo);
        }

        //存储管理
        SettingItemInfo storageItem = SettingItemRecyclerAdapter.addItem(2,
            getSourceString(SrcStringManager.SRC_devSettings_deviceStorage), "");
        // The storage and firmware rows are added for every gateway, with no key check.
        mBasicSettingData.add(storageItem);

        //固件升级
        SettingItemInfo updateItem = SettingItemRecyclerAdapter.addItem(2,
            getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate), "");
        mBasicSettingData.add(updateItem);

        //信号通道
        int maxChannel = mRemoteInfo.getIPCam().getWirelessManager().getChannel();
        // The channel picker row appears only for a positive current wireless channel. For
        // example, channel 6 shows the signal-path label followed by " 6".
        if (maxChannel > 0) {
            mCommunicationInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_gwdeviceSetting_set_signal_path),
                getSourceString(SrcStringManager.SRC_gwdeviceSetting__signal_path) + " " + maxChannel,
                getSourceString(SrcStringManager.SRC_gwdeviceSetting__signal_path_tip));
            mBasicSettingData.add(mCommunicationInfo);
        }

        //网关子设备信息
        if (mRemoteInfo.getIPCam().getChannelInfo() != null && mRemoteInfo.getIPCam().getChannelInfo().size() > 1) {
            //网关
            maxChannel = mRemoteInfo.getIPCam().getChannelManager().getMaxChannel();

            // Pairs camera list entry i (the name) with channel-info entry i (the channel number
            // and enabled flag) by index. Both lists must hold at least getMaxChannel() entries.
            for (int i = 0; i < maxChannel; i++) {
                SettingItemInfo channelInfoItem =
                    SettingItemRecyclerAdapter.addItem(2, mDeviceInfo.getCameraList().get(i).getName(), "");
                channelInfoItem.setEnablePadding(true);
                channelInfoItem.setChannel(mRemoteInfo.getIPCam().getChannelInfo().get(i).getChannel());

                if (!mRemoteInfo.getIPCam().getChannelInfo().get(i).isEnabled()) {
                    // Disabled sub-devices keep their row but are marked unchecked.
                    channelInfoItem.setUnCheckStatus(true);
                }

                mChannelSettingData.add(channelInfoItem);
            }
        }

        // Replaces the advanced section with the gateway channel section in the list of sections
        // shown by the adapter.
        mTypeData.remove(mAdvancedSettingData);
        mTypeData.add(mChannelSettingData);
    }

    @Override
    protected void updateRecyclerView() {
        super.updateRecyclerView();
        // Relabels the parent's reset text with the reboot string, but only while the parent has
        // made it visible; handleReset below reboots as well.
        if (mRestTv.getVisibility() == View.VISIBLE) {
            mRestTv.setText(SrcStringManager.SRC_devicesetting_reboot_device);
        }
    }

    @Override
    protected void setDeviceData() {
        mRemoteInfo.setMethod("set");
        // Keeps a reference to the system-operation object so it can be put back on mRemoteInfo
        // after serialising. The two time fields are nulled before toJson.
        RemoteInfo.SystemOperationClass systemOperationClass = mRemoteInfo.getIPCam().getSystemOperation();
        mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().setLocalTime(null);
        mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().setUTCTime(null);
        String json = JAGson.getInstance().toJson(mRemoteInfo);
        Log.i("DeviceSettingActivity", "setDeviceSettings: ------>" + json);

        // Sends the whole model, with method "set", through RemoteHelper for the device at
        // mCurrentIndex on mConnectKey.
        RemoteHelper.setGWDeviceInfo(mConnectKey, mCurrentIndex, json);
        mRemoteInfo.getIPCam().setSystemOperation(systemOperationClass);
    }

    @Override
    public void onItemChannel(View view, int position, SelectChannelDialog.ItemInfo info, int clickPosition) {
        RemoteInfo.WirelessManagerClass wirelessManagerClass = mRemoteInfo.getIPCam().getWirelessManager();
        // clickPosition is zero-based while channels start at 1. Picking the first entry
        // (clickPosition 0) stores channel 1 and shows the signal-path label followed by " 1".
        wirelessManagerClass.setChannel(clickPosition + 1);
        mCommunicationInfo.setContent(getSourceString(SrcStringManager.SRC_gwdeviceSetting__signal_path) + " " + (clickPosition + 1));
        // The channel is only changed in the local model here; it goes to the device when
        // setDeviceData later serialises mRemoteInfo.
        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mCommunicationInfo));
    }

    @Override
    public void onItemClick(View view, SettingItemInfo info, int position) {
        super.onItemClick(view, info, position);
        // Rows are told apart by comparing their title with localised strings, so a title change
        // in the string resources also changes which handler runs.
        if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_prompt_sounds_text))) {
            //语言
            handleLanguage();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_device_volume))) {
            //设备音量
            handleDeviceVolume();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devSettings_deviceStorage))) {
            //存储管理
            handleDeviceStorage();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate))) {
            //固件升级
            handleFirmwareUpdate();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_gwdeviceSetting_set_signal_path))) {
            //信号通道
            handleSignalSetting();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_deviceSetting_Alarm_doorbell_tone))) {
            //门铃提示音
            handleAlarmDoorbell();
        } else if (info.getTitle().equals(getSourceString(SrcStringManager.SRC_devSetting_motion_tips))) {
            //移动侦测提示音
            handleAlarmMotion();
        }

        // Runs after the title checks for every click. It opens a channel screen only when the
        // title matches a sub-device name.
        handleChannelItem(info);
    }

    /**
     * Adds nothing to the parent's handling; checkbox rows such as audio are handled entirely by
     * the superclass.
     */
    @Override
    public void onCheckBoxChange(View view, SettingItemInfo info, int checkType) {
        super.onCheckBoxChange(view, info, checkType);
    }

    /**
     * 处理提示音语言选择
     */
    private void handleLanguage() {
        // Clears earlier items first because the same dialog fragment is reused on every language
        // click.
        mDialogFragment.clearAdapter();
        if (mTypeOption != null) {
            for (String key : mTypeOption) {
                // Each item shows the localised language name and carries the raw key, which the
                // listener receives as value.
                mDialogFragment.addContentItem(SettingUtil.getLanguageValue(this, key), key);
            }
        } else {
            mDialogFragment.addContentItem(SettingUtil.getLanguageValue(this, "chinese"), "chinese");
            mDialogFragment.addContentItem(SettingUtil.getLanguageValue(this, "english"), "english");
        }

        // Pre-selects the device's current prompt type, matched against the keys added above.
        mDialogFragment.setSelectItem(mRemoteInfo.getIPCam().getPromptSounds().getType());
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String value, int position) {
                // Updates the model and the row only. Nothing is sent to the device until
                // setDeviceData runs.
                mRemoteInfo.getIPCam().getPromptSounds().setType(value);
                mLanguageInfo.setContent(SettingUtil.getLanguageValue(GatewaySettingActivityV2.this, value));
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mLanguageInfo));
            }
        });
        mDialogFragment.show(getSupportFragmentManager(), "DeviceSettingActivity");
    }

    /**
     * 处理设备音量
     */
    private void handleDeviceVolume() {
        Bundle bundle = new Bundle();
        // The whole model travels to the volume screen, whose returned input and output values are
        // applied in the REQUEST_CODE_TIME_VOLUME branch of onActivityResult.
        bundle.putSerializable("remote_info", mRemoteInfo);
        Router.build("com.bravora.modulemain.activity.setting.AudioVolumeActivity").with(bundle).requestCode(REQUEST_CODE_TIME_VOLUME).go(this);
    }

    /**
     * 处理存储管理
     */
    private void handleDeviceStorage() {
        Bundle fStorageBundle = new Bundle();
        fStorageBundle.putSerializable("device_info", mDeviceInfo);
        // The storage screen gets only mDeviceInfo; its OK result just sets isUseFormatTFCard in
        // onActivityResult.
        Router.build("com.bravora.modulemain.activity.setting.TFCardSettingActivity").requestCode(REQUEST_CODE_TFCARD_FORMAT).with(fStorageBundle).go(this);
    }

    /**
     * 处理固件升级
     */
    private void handleFirmwareUpdate() {
        // Clears the parent's mIsResponseUpdateUI flag before leaving for the upgrade screen, as
        // the alarm and channel handlers also do.
        mIsResponseUpdateUI = false;

        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        Router.build("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity").requestCode(REQUEST_CODE_FIRMWARE_UPDATE_FORMAT).with(bundle).go(this);
    }

    /**
     * 设置信号通道
     */
    private void handleSignalSetting() {
        // mSettingSetup is a parent field; only the value 3 is handled here.
        // State 3 blocks the channel dialog and shows the time synchronisation toast instead.
        if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
        } else {
            showCommunicationChannelDialog();
        }
    }

    /**
     * 处理门铃提示音
     */
    private void handleAlarmDoorbell() {
        mIsResponseUpdateUI = false;

        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        // Sends both the serialised current model and the raw device reply. f_type tells the
        // shared alarm screen to edit the doorbell tone, and the result returns under
        // REQUEST_CODE_ALERT_VOICE_TYPE.
        bundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        bundle.putString("remote_source_json", mRemoteJson);
        bundle.putInt("f_type", AlarmVoiceCustomActivity.TYPE_DOORBELL);
        Router.build("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity").requestCode(REQUEST_CODE_ALERT_VOICE_TYPE).with(bundle).go(this);
    }

    /**
     * 处理移动侦测提示
     */
    private void handleAlarmMotion() {
        mIsResponseUpdateUI = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        bundle.putString("remote_source_json", mRemoteJson);
        // Same screen as the doorbell handler, but with TYPE_MOTION and
        // REQUEST_CODE_ALERT_MOTION_TYPE, so the result lands in the motion branch of
        // onActivityResult.
        bundle.putInt("f_type", AlarmVoiceCustomActivity.TYPE_MOTION);
        Router.build("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity").requestCode(REQUEST_CODE_ALERT_MOTION_TYPE).with(bundle).go(this);
    }

    /**
     * 处理设备某个通道的信息
     *
     * @param info 设置通道实体
     */
    private void handleChannelItem(SettingItemInfo info) {
        // Uses the same gateway test and the same index pairing as handleListData, so a row title
        // is matched against the camera name at the same index.
        if (mRemoteInfo.getIPCam().getChannelInfo() != null && mRemoteInfo.getIPCam().getChannelInfo().size() > 1) {
            int maxChannel = mRemoteInfo.getIPCam().getChannelManager().getMaxChannel();

            for (int i = 0; i < maxChannel; i++) {
                if (info.getTitle().equals(mDeviceInfo.getCameraList().get(i).getName())) {
                    Bundle fGatewayChannelBundle = new Bundle();
                    // Passes the channel number stored on the row by handleListData, not the loop
                    // index.
                    fGatewayChannelBundle.putInt("device_channel", info.getChannel());
                    fGatewayChannelBundle.putSerializable("device_info", mDeviceInfo);
                    // The loop does not stop on a match. If two sub-devices share a name, the
                    // channel screen is opened once per match.
                    Router.build("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2").with(fGatewayChannelBundle).go(this);
                    mIsResponseUpdateUI = false;
                }
            }
        }
    }

    @Override
    protected void handleReset() {
        // The gateway's reset action reboots the device through the parent's handleRebootDevice,
        // using the restart prompt text.
        String restartDeviceTip = getSourceString(SrcStringManager.SRC_devicesetting_restart_device_prompt);
        handleRebootDevice(restartDeviceTip);
    }

    private void showCommunicationChannelDialog() {
        if (mDialogCommunicationChannel == null) {
            mDialogCommunicationChannel = new SelectChannelDialog(this);
            mDialogCommunicationChannel.setOnItemChannelListener(this);
        }
        // show() is called before the view fields are styled, and those fields are used only after
        // showing.
        mDialogCommunicationChannel.show();
        mDialogCommunicationChannel.mSelectLine.setVisibility(View.VISIBLE);
        mDialogCommunicationChannel.mSelectTv.setText(getSourceString(SrcStringManager.SRC_gwdeviceSetting_choose_signal_path));
        mDialogCommunicationChannel.mConfirmTv.setTextColor(getResources().getColor(com.bravora.modulemain.R.color.src_c1));

        List<SelectChannelDialog.ItemInfo> listTemp = new ArrayList<>();

        SelectChannelDialog.ItemInfo itemInfo;
        int maxSignalChannel = mRemoteInfo.getIPCam().getWirelessManager().getChannel();
        // Builds entries numbered 1 to mMaxSignalIndex inclusive. With a limit of 13 there are 13
        // entries, and the device's current channel is drawn in the highlight colour.
        for (int i = 1; i < mMaxSignalIndex + 1; i++) {
            itemInfo = new SelectChannelDialog.ItemInfo();
            itemInfo.setTitle(getSourceString(SrcStringManager.SRC_gwdeviceSetting__signal_path) + " " + i);
            if (i == maxSignalChannel) {
                itemInfo.setTitleColor(getResources().getColor(com.bravora.modulemain.R.color.src_c1));
            } else {
                itemInfo.setTitleColor(getResources().getColor(com.bravora.modulemain.R.color.src_text_c3));
            }
            listTemp.add(itemInfo);
        }
        mDialogCommunicationChannel.setData(listTemp);
        // Converts the one-based current channel to a zero-based position. Channel 6 scrolls to
        // and selects position 5.
        mDialogCommunicationChannel.onScrollItem(maxSignalChannel - 1);
        mDialogCommunicationChannel.setPosition(maxSignalChannel - 1);
        mDialogCommunicationChannel.setUnClickItemColor(getResources().getColor(com.bravora.modulemain.R.color.src_text_c3));
    }

    private class ChannelNameChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any intent whose action differs from the one registered in initView.
            if (intent == null || !"action_update_list".equals(intent.getAction())) {
                return;
            }
            String newName = intent.getStringExtra("update_device_name");
            int channel = intent.getIntExtra("update_channel", -1);
            // Both extras are required. -1 is the default when the channel extra is missing, and
            // an empty name is rejected.
            if (TextUtils.isEmpty(newName) || channel == -1) {
                return;
            }
            try {
                // The broadcast channel is used as an index into the camera list. An index out of
                // range is caught below and the broadcast is dropped.
                CameraInfo cameraInfo = mDeviceInfo.getCameraList().get(channel);
                String oldName = cameraInfo.getName();
                List<SettingItemInfo> listTemp = mAdapter.getData();
                // Searches from the end for the first row whose title equals the old name. The
                // channel rows sit at the end of the adapter data, so those are found before any
                // earlier row with the same text.
                for (int i = listTemp.size() - 1; i >= 0; i--) {
                    SettingItemInfo itemInfo = listTemp.get(i);
                    if (itemInfo.getTitle().equals(oldName)) {
                        // The model and the row are renamed together, so a later click on the row
                        // still matches the camera name in handleChannelItem.
                        cameraInfo.setName(newName);
                        itemInfo.setTitle(newName);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A pair built from one country_info tag: the id from attribute 0, and the number from
     * attribute 1 cut at its first "." and prefixed with "+".
     */
    private static class CountryInfo {
        private String id;
        private String number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
