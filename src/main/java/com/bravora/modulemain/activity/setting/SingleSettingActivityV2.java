/*
 * Runs a device settings screen that reads the device's configuration in two replies, merges them
 * into one JSON, shows it as rows in several sections, and sends edits back as one "set" JSON.
 * handleRemoteInfo keeps the first reply and requests the second, and mergeDeviceInfo fills in
 * sections the first reply lacks. handleListData picks which rows appear by checking the parsed
 * model mRemoteInfo and the raw text mOriginalRemoteJson. Clicks are routed by row title, either
 * to pickers that edit mRemoteInfo in place or to other screens whose results come back through
 * onActivityResult. setDeviceData reshapes the serialized model before sending it, and the
 * recording master row, its two sub rows and mVideoSettingList are shared state that several
 * methods keep in step.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this string as the route path, so other screens can open this activity with
 * Router.build using the same text.
 */
@Route("com.bravora.modulemain.activity.setting.SingleSettingActivityV2")
public class SingleSettingActivityV2 extends DeviceSettingActivity {

    /**
     * Log tag for the merged JSON, the outgoing JSON and the firmware version lines.
     */
    private static final String TAG = "SingleSettingActivityV2";

    /**
     * A single picker instance shared by the date format, home mode and video rate choices. Each
     * of them clears its items and replaces the click listener before calling show, so the
     * previous picker's options and callback do not carry over.
     */
    private ListDialogFragment mDialogFragment;
    /**
     * Created the first time an upgrade is offered and reused for later offers.
     */
    private AlertDialog mUpgradeDialog;

    /**
     * Kept so the row's on/off text can be refreshed when the prompt tone screen returns.
     */
    private SettingItemInfo mPromptInfo;    //提示音
    private SettingItemInfo mDateFormatInfo;
    private SettingItemInfo mHomeModeInfo;
    private SettingItemInfo mFirmwareInfo;
    /**
     * Set only when the original JSON contains "TimeRecordEnabled". The same object serves as a
     * plain row or as the second entry of mVideoSettingList, depending on the layout chosen in
     * handleListData.
     */
    private SettingItemInfo mTimeRecordManagerItemInfo;
    /**
     * Master recording row. It exists only when mVideoSettingEnable is true and time recording is
     * supported, and setDeviceData and isSettingChange read its checkbox.
     */
    private SettingItemInfo mVideoSettingItemInfo;  //录制管理
    /**
     * Holds the motion detection row at index 0 and the time record row at index 1.
     * processVideoSettingSubItemStatus and handleVideoSetting(boolean) depend on this order.
     */
    private List<SettingItemInfo> mVideoSettingList;
    private SettingItemInfo mVideoManagerItemInfo;
    /**
     * Shows the power line frequency followed by "HZ", and is refreshed after a choice in
     * handleVideoRate.
     */
    private SettingItemInfo mVideoRateItemInfo;

    /**
     * Stays null until the first reply arrives, and handleRemoteInfo uses that null to tell the
     * first reply from the second. Later it holds the base JSON that mergeDeviceInfo adds to.
     */
    private String mFirstDeviceInfo;
    /**
     * Second reply. mergeDeviceInfo copies sections from it only when the first reply lacks them.
     */
    private String mSecondDeviceInfo;

    /**
     * Becomes true only after the volume screen returns OK. Until then setDeviceData removes
     * AudioVolume from the outgoing JSON, so volumes are sent only after the user has visited that
     * screen.
     */
    private boolean mSetVolume = false;

    @Override
    protected void initView() {
        // The parent's view setup runs first, and the shared picker is created afterwards so that
        // every handler using it finds it ready.
        super.initView();
        mDialogFragment = new ListDialogFragment();
    }

    @Override
    protected void onDestroy() {
        // Drops the master recording row and empties the sub row list so that neither keeps row
        // objects alive after the screen closes.
        super.onDestroy();
        mVideoSettingItemInfo = null;
        if(mVideoSettingList != null){
            mVideoSettingList.clear();
            mVideoSettingList = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below acts only on RESULT_OK, so a cancelled child screen leaves the model
        // as it was. Most branches replace mRemoteInfo with the JSON the child screen returns.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_TFCARD_FORMAT && resultCode == RESULT_OK){
            // Only raises the parent's flag that a card format took place. No JSON is read here.
            isUseFormatTFCard = true;
        }else if(requestCode == 14 && resultCode == RESULT_OK){
            // Request code 14 is the one handleMotionDetection uses. If parsing throws, the
            // exception is raised before the assignment, so mRemoteInfo keeps its old value.
            String remote_json = data.getExtras().getString("result_info");
            try {
                mRemoteInfo = JAGson.getInstance().fromJson(remote_json, RemoteInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CODE_PROMPT_TONE && resultCode == RESULT_OK){
            String remoteJson = data.getExtras().getString("remote_json");
            try {
                mRemoteInfo = JAGson.getInstance().fromJson(remoteJson, RemoteInfo.class);
                // The row index is looked up by identity in the adapter data, because the adapter
                // list holds more than the basic section and its positions differ from
                // mBasicSettingData.
                mPromptInfo.setContent(SettingUtil.getSwitchState(this, mRemoteInfo.getIPCam().getPromptSounds().isEnabled()));
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mPromptInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CODE_VIDEO_SETTING && resultCode == RESULT_OK){
            String remoteJson = data.getExtras().getString("remote_json");
            // The returned JSON goes to updateUI with false, rather than being parsed here as the
            // branches above do.
            updateUI(remoteJson, false);
        }else if(requestCode == REQUEST_CODE_COORDINATE && resultCode == RESULT_OK){
            updateUI(data.getStringExtra("remote_json"), false);
        }else if(requestCode == REQUEST_CODE_PRIVACY_MASK && resultCode == RESULT_OK){
            updateUI(data.getStringExtra("remote_json"), false);
        }else if(requestCode == REQUEST_CODE_VIDEO_REVERSE && resultCode == RESULT_OK){
            String remoteJson = data.getExtras().getString("remote_json");
            try {
                mRemoteInfo = JAGson.getInstance().fromJson(remoteJson, RemoteInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CODE_TIME_RECODE && resultCode == RESULT_OK){
            String remoteJson = data.getExtras().getString("remote_json");
            try {
                mRemoteInfo = JAGson.getInstance().fromJson(remoteJson, RemoteInfo.class);
                // Only the layout without video settings shows on/off text on the time record row.
                // In the master switch layout that text is blanked at build time, so no refresh is
                // needed there.
                if(!mVideoSettingEnable && mTimeRecordManagerItemInfo != null && mAdapter != null){
                    int pos = -1;
                    List<SettingItemInfo> tmpList = mAdapter.getData();
                    for (int i = 0; i < tmpList.size(); i++) {
                        // The row is found by comparing titles, not object identity, so any row
                        // whose title equals the time record title would match.
                        if(tmpList.get(i).getTitle().equals(mTimeRecordManagerItemInfo.getTitle())){
                            pos = i;
                            // The text is set only after the row is found, and the refresh below
                            // runs only when pos left -1. If the row is missing from the adapter,
                            // the model is still replaced.
                            mTimeRecordManagerItemInfo.setContent(SettingUtil.getSwitchState(this, mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled()));
                            break;
                        }
                    }
                    if(pos != -1){
                        mAdapter.notifyItemChanged(pos);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CODE_TIME_VOLUME && resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            // This is set even when the bundle is null. AudioVolume then stays in the next save,
            // carrying whatever volumes the model already holds.
            mSetVolume = true;
            if(bundle != null){
                // -1 means the value was not supplied. For example, input_value 0 with no
                // output_value writes input volume 0 and leaves output volume unchanged.
                int inputVolume = bundle.getInt("input_value", -1);
                int outputValue = bundle.getInt("output_value", -1);
                if(inputVolume >= 0){
                    mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioInputVolume(inputVolume);
                }
                if(outputValue >= 0){
                    mRemoteInfo.getIPCam().getModeSetting().getAudioVolume().setAudioOutputVolume(outputValue);
                }
            }
        }
    }

    @Override
    protected boolean handleRemoteInfo(String json) {

        //判断是否为第一次呼叫获取设备数据
        if(mFirstDeviceInfo == null){
            // The reply is stored before the second request goes out, so the next call takes the
            // else branch even if that request fails.
            mFirstDeviceInfo = json;
            //用户名和密码字节获取
            String user = "admin";
            // The defaults stay in place unless the device's verify string is non-empty and
            // differs from the literal "admin:". In that case the stored device user and password
            // are used.
            String pwd = "";
            if (!TextUtils.isEmpty(mDeviceInfo.getVerify()) && !"admin:".equals(mDeviceInfo.getVerify())) {
                user = mDeviceInfo.getDeviceUser();
                pwd = mDeviceInfo.getDevicePwd();
            }
            // Asks for the sub-device info on the current channel, with mCommandListener as the
            // listener. The next reply that reaches this method is treated as the second one.
            RemoteHelper.getSubDeviceInfo(mConnectKey, mCurrentChannel, "", user, pwd, mCommandListener);
            return false;
        }else{

            // If the model has already been parsed, its serialized form replaces the raw first
            // reply as the merge base. Values held in mRemoteInfo therefore win over the first
            // reply's raw text.
            if(mRemoteInfo != null){
                try {
                    mFirstDeviceInfo = JAGson.getInstance().toJson(mRemoteInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both strings must be set before mergeDeviceInfo runs, because it parses both of
            // them.
            mSecondDeviceInfo = json;
            mRemoteJson = mergeDeviceInfo();
            return true;
        }
    }

    /**
     * Uses the first reply as the base and copies eight named IPCam sections from the second only
     * when the base lacks them, so the first reply wins whenever both have a section. For example,
     * if the first reply has AlarmSetting and the second has AlarmSetting and videoManager, only
     * videoManager is copied. Any parse failure, such as either reply lacking IPCam, leaves
     * dataJson as the unmerged first reply.
     */
    private String mergeDeviceInfo(){
        String dataJson = mFirstDeviceInfo;
        try {
            JSONObject builder = new JSONObject(mFirstDeviceInfo);
            JSONObject firstJson = builder.getJSONObject("IPCam");
            JSONObject secondJson = new JSONObject(mSecondDeviceInfo).getJSONObject("IPCam");
            if(!firstJson.has("FisheyeSetting") && secondJson.has("FisheyeSetting")){
                firstJson.put("FisheyeSetting", secondJson.get("FisheyeSetting"));
            }
            if(!firstJson.has("AlarmSetting") && secondJson.has("AlarmSetting")){
                firstJson.put("AlarmSetting", secondJson.get("AlarmSetting"));
            }
            if(!firstJson.has("RecordManager") && secondJson.has("RecordManager")){
                firstJson.put("RecordManager", secondJson.get("RecordManager"));
            }
            if(!firstJson.has("powerLineFrequencyMode") && secondJson.has("powerLineFrequencyMode")){
                firstJson.put("powerLineFrequencyMode", secondJson.get("powerLineFrequencyMode"));
            }
            if(!firstJson.has("TfcardManager") && secondJson.has("TfcardManager")){
                firstJson.put("TfcardManager", secondJson.get("TfcardManager"));
            }
            if(!firstJson.has("WirelessManager") && secondJson.has("WirelessManager")){
                firstJson.put("WirelessManager", secondJson.get("WirelessManager"));
            }
            if(!firstJson.has("videoManager") && secondJson.has("videoManager")){
                firstJson.put("videoManager", secondJson.get("videoManager"));
            }
            if(!firstJson.has("devCoverSetting") && secondJson.has("devCoverSetting")){
                firstJson.put("devCoverSetting", secondJson.get("devCoverSetting"));
            }
            // firstJson is the same object that builder holds, so the puts above have already
            // changed builder. This call stores the same reference again.
            builder.put("IPCam", firstJson);
            dataJson = builder.toString();
            Log.d(TAG, "mergeDeviceInfo----->" + dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    @Override
    protected void setDeviceData() {
        // Nothing is sent until a model has been parsed.
        if(mRemoteInfo == null)
            return;

        mRemoteInfo.setMethod("set");
        // Home mode is sent on its own through setDeviceHomeMode in handleHomeMode. Blanking it
        // here keeps this bulk set from carrying it.
        mRemoteInfo.getIPCam().getModeSetting().setConvenientSetting("");

        // The stored user name and password fill the authorization only when the model's verify
        // field is empty and the device has a verify value other than "admin:".
        if(TextUtils.isEmpty(mRemoteInfo.getAuthorization().getVerify()) &&
                !TextUtils.isEmpty(mDeviceInfo.getVerify()) &&
                !"admin:".equals(mDeviceInfo.getVerify())){
            mRemoteInfo.getAuthorization().setVerify("");
            mRemoteInfo.getAuthorization().setPassword(mDeviceInfo.getDevicePwd());
            mRemoteInfo.getAuthorization().setUsername(mDeviceInfo.getDeviceUser());
        }
        //对mRemoteInfo里面的UTCTime和LocalTime进行数据矫正
        if(mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getSystemOperation() != null
                && mRemoteInfo.getIPCam().getSystemOperation().getTimeSync() != null){
            // Both time fields get the current Unix seconds as text. For example, 12,345,678 ms
            // becomes "12345".
            int currentTime = (int) (System.currentTimeMillis() / 1000);
            mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().setUTCTime(currentTime + "");
            mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().setLocalTime(currentTime + "");
        }

        //对mDeviceInfoJson和mRemoteInfo里面的中心点做偏移处理
        String json = "";

        // Fisheye handling takes three paths. With no FixMode, or no FixParam, the section is set
        // to null on the model. With both present, the section is compared against the original
        // reply: if it changed, each FixParam entry is reduced to whole numbers, and if it did not
        // change, it is removed from the JSON.
        if (mRemoteInfo.getIPCam().getFisheyeSetting() != null) {
            if (mRemoteInfo.getIPCam().getFisheyeSetting().getFixMode() == null) {
                mRemoteInfo.getIPCam().setFisheyeSetting(null);
            } else {
                if (mRemoteInfo.getIPCam().getFisheyeSetting().getFixParam() != null) {
                    try {
                        RemoteInfo deviceResponse = JAGson.getInstance().fromJson(mDeviceInfoJson, RemoteInfo.class);
                        // True when the current fisheye section, serialized, differs from the
                        // section parsed out of mDeviceInfoJson. Despite its name, it is a
                        // "changed" flag.
                        boolean hasFixParam = !JAGson.getInstance().toJson(deviceResponse.getIPCam().getFisheyeSetting())
                                            .equals(JAGson.getInstance().toJson(mRemoteInfo.getIPCam().getFisheyeSetting()));

                        json = JAGson.getInstance().toJson(mRemoteInfo);
                        JSONObject realObject = new JSONObject(json);
                        JSONObject ipcmObject = realObject.optJSONObject("IPCam");
                        JSONObject fishParam = ipcmObject.optJSONObject("FisheyeSetting");
                        JSONArray fishParamJsonArray = fishParam.optJSONArray("FixParam");
                        if (hasFixParam) {
                            for (int i = 0; i < fishParamJsonArray.length(); i++) {
                                JSONObject jsonObject = fishParamJsonArray.optJSONObject(i);
                                // The cast truncates toward zero, so 512.7 becomes 512 and -3.9
                                // becomes -3. optDouble returns NaN for a missing key, and casting
                                // NaN to int gives 0, so an absent field is written as 0.
                                jsonObject.put("CenterCoordinateX", (int) jsonObject.optDouble("CenterCoordinateX"));
                                jsonObject.put("CenterCoordinateY", (int) jsonObject.optDouble("CenterCoordinateY"));
                                jsonObject.put("Radius", (int) jsonObject.optDouble("Radius"));
                                jsonObject.put("AngleX", (int) jsonObject.optDouble("AngleX"));
                                jsonObject.put("AngleY", (int) jsonObject.optDouble("AngleY"));
                                jsonObject.put("AngleZ", (int) jsonObject.optDouble("AngleZ"));
                                // The same object is stored back at the same index. The puts above
                                // already changed it in place.
                                fishParamJsonArray.put(i, jsonObject);
                            }
                            fishParam.put("FixParam", fishParamJsonArray);
                            ipcmObject.put("FisheyeSetting", fishParam);
                        } else {
                            // An unchanged fisheye section is left out of the set, so the device
                            // keeps its own values.
                            ipcmObject.remove("FisheyeSetting");
                        }
                        realObject.put("IPCam", ipcmObject);
                        json = realObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mRemoteInfo.getIPCam().setFisheyeSetting(null);
                }
            }
            // Covers the paths that left json empty: the model's fisheye section set to null, or
            // an exception in the reshaping step. In those cases the model is serialized as it
            // stands.
            if(json.length() == 0){
                json = JAGson.getInstance().toJson(mRemoteInfo);
            }
        }else{
            json = JAGson.getInstance().toJson(mRemoteInfo);
        }


        //设置的json不能超过设备能够解析的范围,防止JSON越界解析产生错误
        if(!TextUtils.isEmpty(mDeviceInfoJson)){
            try {
                JSONObject realObject = new JSONObject(json);
                JSONObject ipcmObject = realObject.optJSONObject("IPCam");
                JSONObject moduleSetting = ipcmObject.optJSONObject("AlarmSetting");
                JSONObject motionDetection = moduleSetting != null ? moduleSetting.optJSONObject("MotionDetection") : null;
                JSONObject promptSounds = ipcmObject.optJSONObject("PromptSounds");
                if(motionDetection != null){
                    // MotionRecord is dropped from MotionDetection when the original reply never
                    // mentioned it.
                    if(mDeviceInfoJson.contains("MotionRecord") == false){
                        motionDetection.remove("MotionRecord");
                    }
                    moduleSetting.put("MotionDetection", motionDetection);
                    ipcmObject.put("AlarmSetting", moduleSetting);
                }
                if(promptSounds != null){
                    // The two doorbell keys are removed from PromptSounds on their own checks, so
                    // one can stay while the other goes.
                    if(mDeviceInfoJson.contains("DoorbellRingCustom") == false){
                        promptSounds.remove("DoorbellRingCustom");
                    }
                    if(mDeviceInfoJson.contains("DoorbellRingEnabled") == false){
                        promptSounds.remove("DoorbellRingEnabled");
                    }
                    ipcmObject.put("PromptSounds", promptSounds);
                }
                // The volume section is sent only after the volume screen has returned. If
                // ModeSetting is absent, putting null removes the key, which org.json does for a
                // null value.
                if(!mSetVolume){
                    JSONObject modeSetting = ipcmObject.optJSONObject("ModeSetting");
                    if(modeSetting != null){
                        modeSetting.remove("AudioVolume");
                    }
                    ipcmObject.put("ModeSetting", modeSetting);
                }
                // DeviceInfo and CapabilitySet are removed from every set JSON whenever this block
                // runs.
                ipcmObject.remove("DeviceInfo");
                realObject.remove("CapabilitySet");
                realObject.put("IPCam", ipcmObject);
                json = realObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //对录像的关闭进行数据矫正
        if(mVideoSettingEnable && mVideoSettingItemInfo != null){
            // Only the JSON text gets both recording flags set to false. mRemoteInfo keeps its
            // values, which is why isSettingChange checks them. Only JSONException is caught here.
            if(!mVideoSettingItemInfo.isCheckBoxEnable()){
                try {
                    JSONObject realObject = new JSONObject(json);
                    JSONObject ipcmObject = realObject.optJSONObject("IPCam");
                    JSONObject moduleSetting = ipcmObject.optJSONObject("AlarmSetting");
                    JSONObject motionDetection = moduleSetting.optJSONObject("MotionDetection");
                    motionDetection.put("Enabled", false);
                    // This re-reads the same IPCam object, which the edit above already changed in
                    // place.
                    ipcmObject = realObject.optJSONObject("IPCam");
                    JSONObject tfMgr = ipcmObject.optJSONObject("TfcardManager");
                    tfMgr.put("TimeRecordEnabled", false);
                    json = realObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.i(TAG, "onDataResult: ----->json = " + json);
        // The final string is sent on the current channel through the connect key.
        RemoteHelper.setDeviceInfo(mConnectKey, mCurrentChannel, json);

    }

    @Override
    protected void handleListData(){
        super.handleListData();

        //清除原有数据
        for (int i = mBasicSettingData.size() - 1; i >= 1; i--) {
            // Removed from the end, so every row but the title at index 0 goes.
            mBasicSettingData.remove(i);
        }

        // The voice row is a type 3 row whose checkbox mirrors whether audio is enabled.
        SettingItemInfo item = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_deviceSettings_voice), "");
        item.setEnablePadding(true);
        item.setCheckBoxEnable(mRemoteInfo.getIPCam().getModeSetting().isAudioEnabled());
        mBasicSettingData.add(item);


        //提示音
        if (mRemoteInfo.getIPCam().getPromptSounds() != null) {
            // Added only when the model has a PromptSounds section.
            mPromptInfo = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_prompt_sounds),
                    SettingUtil.getSwitchState(this, mRemoteInfo.getIPCam().getPromptSounds().isEnabled()),
                    getSourceString(SrcStringManager.SRC_prompt_sounds_content));
            mPromptInfo.setEnablePadding(true);
            mBasicSettingData.add(mPromptInfo);
        }

        //音量设置
        if (mOriginalRemoteJson.contains("AudioVolume")
                    && (mOriginalRemoteJson.contains("\"AudioInputVolume\"") || mOriginalRemoteJson.contains("\"AudioOutputVolume\""))) {
            // Needs "AudioVolume" and at least one of the quoted volume keys. For example, a reply
            // with "AudioVolume" and "AudioOutputVolume" but no input key still gets the row.
            SettingItemInfo volumeItem = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_devicesetting_device_volume),
                    "",
                    getSourceString(SrcStringManager.SRC_devicesetting_device_volume_prompt));
            volumeItem.setEnablePadding(true);
            mBasicSettingData.add(volumeItem);
        }


        //add homeMode
        if(JAODMManager.mJAODMManager.getJaGeneral().isSupportHomeSet() && mRemoteInfo.getIPCam().getModeSetting().getConvenientSetting() != null) {
            // Requires both the ODM switch and a non-null ConvenientSetting in the model.
            mHomeModeInfo = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_deviceSetting_mode_select),
                    SettingUtil.getHomeMode(this, mRemoteInfo.getIPCam().getModeSetting().getConvenientSetting()));
            mHomeModeInfo.setEnablePadding(true);
            mBasicSettingData.add(mHomeModeInfo);
        }

        //动检
        item = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_Motion_detection_management), "");
        // Built here, but it is added later, and in which form depends on the branch chosen below.
        item.setEnablePadding(true);

        // Presence of the key in the raw text decides support. The row starts with on/off text and
        // a schedule description.
        if (mOriginalRemoteJson.contains("\"TimeRecordEnabled\"")) {
            mTimeRecordManagerItemInfo = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_devicesetting_Time_recording_management),
                    SettingUtil.getSwitchState(this, mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled()),
                    getSourceString(SrcStringManager.SRC_devicesetting_Set_recording_schedule));
            mTimeRecordManagerItemInfo.setEnablePadding(true);
        }

        // Three layouts follow. With no time recording, only the motion row is added. Without
        // video settings, the motion row and the time row are added as plain rows. Otherwise a
        // master row is added, and the two rows become type 9 sub rows in mVideoSettingList.
        if (mTimeRecordManagerItemInfo == null)
            mBasicSettingData.add(item);            //该设备不支持定时录像则直接添加默认的动检数据项
        else if (!mVideoSettingEnable) {          //不支持录像下的二级菜单
            mBasicSettingData.add(item);
            mBasicSettingData.add(mTimeRecordManagerItemInfo);
        } else{
            mVideoSettingItemInfo = SettingItemRecyclerAdapter.addItem(3,
                    getSourceString(SrcStringManager.SRC_devicesetting_record_setting),
                    "");
            mVideoSettingItemInfo.setEnablePadding(true);
            // The master switch is on when either recording kind is on. For example, motion off
            // and time on gives a checked master row, and both sub rows are shown.
            boolean frontSubEnabled = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled() || mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled();
            mVideoSettingItemInfo.setCheckBoxEnable(frontSubEnabled);
            mBasicSettingData.add(mVideoSettingItemInfo);

            //动检录像
            if(mVideoSettingList == null){
                mVideoSettingList = new ArrayList<>();
            }else{
                mVideoSettingList.clear();
            }

            //二级开关不再把动检和定时录像设置为主设置，旨在点击动检设置直接跳转到相应的管理界面
            boolean subOneEnabled = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled();
            // Both sub rows are switched to type 9, and their checkboxes mirror their own flags.
            item.setItemType(9);
            item.setCheckBoxEnable(subOneEnabled);
            //定时录像
            boolean subTwoEnabled = mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled();
            mTimeRecordManagerItemInfo.setItemType(9);
            mTimeRecordManagerItemInfo.setCheckBoxEnable(subTwoEnabled);
            //刷新二级选项的内容
            mVideoSettingList.add(item);
            // The text and description are cleared so the sub row shows only its checkbox.
            // onActivityResult relies on this when it skips refreshing the row in this layout.
            mTimeRecordManagerItemInfo.setContent("");
            mTimeRecordManagerItemInfo.setDescription("");
            mVideoSettingList.add(mTimeRecordManagerItemInfo);

            // When the master switch is off, the sub rows stay only in mVideoSettingList.
            // handleVideoSetting(boolean) inserts them when the switch is turned on.
            if (frontSubEnabled)
                mBasicSettingData.addAll(mVideoSettingList);
        }
        //固件升级
        mFirmwareInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate), "");
        mFirmwareInfo.setEnablePadding(true);
        mBasicSettingData.add(mFirmwareInfo);

        //设备储存
        item = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devSettings_deviceStorage), "");
        item.setEnablePadding(true);
        mBasicSettingData.add(item);

        //随身摄像机的录像视频服务功能
        if(mOriginalRemoteJson.contains("\"Feature\"") && mOriginalRemoteJson.contains("\"Live\"") && mOriginalRemoteJson.contains("\"Record\"")) {
            // mVideoService comes from the parent class. handleSaveSuccess broadcasts its checkbox
            // state after a save.
            if(mRemoteInfo.getIPCam().getFeature() != null) {
                mVideoService = SettingItemRecyclerAdapter.addItem(3,
                        getSourceString(SrcStringManager.SRC_devicesetting_video_service),
                        "");
                mVideoService.setEnablePadding(true);
                // Checked when either live or record is on.
                mVideoService.setCheckBoxEnable(mRemoteInfo.getIPCam().getFeature().isLive() || mRemoteInfo.getIPCam().getFeature().isRecord());
                mBasicSettingData.add(mVideoService);
            }
        }

        if(mOriginalRemoteJson.contains("\"dateFormat\"")) {
            // The date format row goes into the time section and shows the label for the model's
            // current format.
            mDateFormatInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_deviceSetting_dateFormatter), SettingUtil.getOSDDateFormat(this, mRemoteInfo.getIPCam().getSystemOperation().getDateFormat()), "");
            mDateFormatInfo.setEnablePadding(true);
            mTimeSettingData.add(mDateFormatInfo);
        }

        // Shown when either flip or mirror is reported.
        if(mOriginalRemoteJson.contains("\"flipEnabled\"") || mOriginalRemoteJson.contains("\"mirrorEnabled\"")) {
            //屏幕翻转
            item = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_screen_inversion), "");
            mAdvancedSettingData.add(item);
        }

        // Shown only for a positive frequency. For example, 50 displays as "50HZ".
        if(mRemoteInfo.getIPCam().getPowerLineFrequencyMode() > 0){
            mVideoRateItemInfo = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_devSetting_acquisition),
                    mRemoteInfo.getIPCam().getPowerLineFrequencyMode() + "HZ");
            mAdvancedSettingData.add(mVideoRateItemInfo);
        }


        // The row is added at once, then removed if the thumbnail lookup returns nothing or a zero
        // width or height. The callback thread is not fixed, so the removal runs on the UI thread
        // and drops the row from the section list and from the adapter data.
        if (mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getFisheyeSetting() != null
                && AdjustCoordinateActivity.checkMode(mRemoteInfo.getIPCam().getFisheyeSetting().getFixMode())) {
            //视频中心校正
            final SettingItemInfo adjustItem = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_devicesetting_Video_center_correction),
                    "");
            mAdvancedSettingData.add(adjustItem);
            ThumbManager.getInstance().getThumb(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(),
                    new ThumbManager.OnThumbCallback() {
                        @Override
                        public void onThumb(final ThumbInfo thumbInfo) {
                            if (thumbInfo == null || thumbInfo.getSourceWidth() == 0 || thumbInfo.getSourceHeight() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdvancedSettingData.remove(adjustItem);
                                        mAdapter.getData().remove(adjustItem);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    });

        }

        // Shown only when the raw text names devCoverSetting and the parsed list has at least one
        // entry.
        if (mOriginalRemoteJson.contains("devCoverSetting") && mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getDevCoverSetting() != null
                && mRemoteInfo.getIPCam().getDevCoverSetting().size() > 0) {
            //视频隐私设置
            item = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_devicesetting_privacy_set),
                    "");
            mAdvancedSettingData.add(item);
        }

        //视频图像设置
        mVideoManagerItemInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_devicesetting_Video_image_settings),
                "",
                getSourceString(SrcStringManager.SRC_devicesetting_set_csc));
        // The video image row is added to the advanced section for every device.
        mVideoManagerItemInfo.setEnablePadding(true);
        mAdvancedSettingData.add(mVideoManagerItemInfo);


        // Both the raw key and the parsed capability must be true. Otherwise no Wi-Fi row is
        // added, and the password section's title is set instead.
        if (mOriginalRemoteJson.contains("\"wifiStationCanSet\"") && mRemoteInfo.getCapabilitySet().isWifiStationCanSet()) {
            item = SettingItemRecyclerAdapter.addItem(2,
                    getSourceString(SrcStringManager.SRC_deviceSetting_Equipment_WIFI),
                    "",
                    getSourceString(SrcStringManager.SRC_deviceSetting_Change_WIFI));
            item.setEnablePadding(true);
            mPasswordSettingData.add(item);
        } else {
            mPasswordSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_setting_password_module));
        }

        //初始检查是否有升级消息
        checkFirmwareVersion(true);
    }

    @Override
    public void onItemClick(View view, SettingItemInfo item, int position) {
        // The parent handles the click first. The row is then dispatched by comparing its title
        // with localized strings, so each row handled here must have a title different from every
        // other row.
        super.onItemClick(view, item, position);

        if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_deviceSetting_dateFormatter))){
            handleDateFormat();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_prompt_sounds))){
            //提示音设置
            handlePrompt();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_device_volume))){
            //音量设置
            handleDeviceVolume();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_deviceSetting_mode_select))){
            //家居模式选择
            handleHomeMode();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Motion_detection_management))){
            //动检管理
            handleMotionDetection(item, position);
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Time_recording_management))){
            //定时录像管理
            handleTimeRecord(item, position);
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devSettings_deviceStorage))){
            //设备存储
            handleDeviceStorage();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_screen_inversion))){
            //屏幕翻转
            handleScreenInversion();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devSetting_acquisition))){
            handleVideoRate();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Video_center_correction))){
            handleVideoCenterCorrection();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_privacy_set))){
            handlePrivacySetting();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Video_image_settings))){
            handleVideoSetting();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_deviceSetting_Equipment_WIFI))) {
            handleEquipmentWifi();
        }else if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devSettings_deviceUpdate))){
            //设备升级
            handleUpgrade();
        }
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo item, int position) {
        super.onCheckBoxChange(view, item ,position);
        boolean checkBox = item.isCheckBoxEnable();
        if(item.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_record_setting))){
            handleVideoSetting(checkBox);
        }
    }

    /**
     * Inserts or removes the two sub rows directly after the master row, in both mBasicSettingData
     * and the adapter data. The two positions are computed separately because the adapter list
     * spans more sections.
     */
    private void handleVideoSetting(boolean check) {
        //动检录像
        int basePos = -1;
        if (mBasicSettingData != null && !mBasicSettingData.isEmpty()) {
            basePos = mBasicSettingData.indexOf(mVideoSettingItemInfo);
        }
        int pos = mAdapter.getData().indexOf(mVideoSettingItemInfo);
        if (!check) {
            // Each removal notifies pos + 1, because once the first sub row is gone the second one
            // moves up to that position. For example, with the master at 5 and sub rows at 6 and
            // 7, both removals report 6.
            for (int i = 1; i < mVideoSettingList.size() + 1; i++) {
                SettingItemInfo subInfo = mVideoSettingList.get(i - 1);
                if (basePos > -1 && mBasicSettingData != null)
                    mBasicSettingData.remove(subInfo);
                if (pos > -1) {
                    if (mAdapter.getData().remove(subInfo)) {
                        mAdapter.notifyItemRemoved(pos + 1);
                    }
                }
            }
        } else {
            for (int i = 0; i < mVideoSettingList.size(); i++) {
                SettingItemInfo subInfo = mVideoSettingList.get(i);
                // The contains checks stop a repeated "on" from adding duplicates. With the master
                // at 5, the sub rows go to 6 and 7.
                if (basePos > -1 && mBasicSettingData != null && !mBasicSettingData.contains(subInfo)) {
                    mBasicSettingData.add(basePos + i + 1, subInfo);
                }
                if (pos > -1 && !mAdapter.getData().contains(subInfo)) {
                    mAdapter.getData().add(pos + i + 1, subInfo);
                    mAdapter.notifyItemInserted(pos + i + 1);
                }
            }
        }
    }

    private void handleDateFormat() {
        // The picker offers three formats, each shown with its label and stored as its raw code.
        mDialogFragment.clearAdapter();
        mDialogFragment.addContentItem(SettingUtil.getOSDDateFormat(this, "YYYYMMDD"), "YYYYMMDD");
        mDialogFragment.addContentItem(SettingUtil.getOSDDateFormat(this, "MMDDYYYY"), "MMDDYYYY");
        mDialogFragment.addContentItem(SettingUtil.getOSDDateFormat(this, "DDMMYYYY"), "DDMMYYYY");
        mDialogFragment.setSelectItem(mRemoteInfo.getIPCam().getSystemOperation().getDateFormat());
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String data, int pos) {
                // Only the model and the row change here. The format reaches the device when
                // setDeviceData runs.
                mRemoteInfo.getIPCam().getSystemOperation().setDateFormat(data);
                mDateFormatInfo.setContent(SettingUtil.getOSDDateFormat(SingleSettingActivityV2.this, data));
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mDateFormatInfo));
            }
        });
        mDialogFragment.show(getSupportFragmentManager(), "SingleSettingActivityV2");
    }

    private void handlePrompt() {
        // The child screen gets the whole model as JSON, and its result returns under
        // REQUEST_CODE_PROMPT_TONE as "remote_json".
        Bundle bundle = new Bundle();
        bundle.putInt("act_type", 1);
        bundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        bundle.putSerializable("device_info", mDeviceInfo);
        Router.build("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity").requestCode(REQUEST_CODE_PROMPT_TONE).with(bundle).go(this);
    }

    private void handleDeviceVolume(){
        Bundle bundle = new Bundle();
        // The model object itself is passed. The screen's result comes back as two int volumes
        // that onActivityResult writes into the model.
        bundle.putSerializable("remote_info", mRemoteInfo);
        Router.build("com.bravora.modulemain.activity.setting.AudioVolumeActivity").with(bundle).requestCode(REQUEST_CODE_TIME_VOLUME).go(this);
    }

    private void handleHomeMode() {
        // Unlike the other pickers, a choice here is sent to the device at once.
        mDialogFragment.clearAdapter();
        mDialogFragment.addContentItem(SettingUtil.getHomeMode(this, "inside"), "inside");
        mDialogFragment.addContentItem(SettingUtil.getHomeMode(this, "outside"), "outside");
        mDialogFragment.setSelectItem(mRemoteInfo.getIPCam().getModeSetting().getConvenientSetting());
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String data, int pos) {
                // Choices are refused while the time sync step is running, and the model stays
                // unchanged.
                if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
                    JAToast.show(SingleSettingActivityV2.this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
                    return;
                }
                mRemoteInfo.getIPCam().getModeSetting().setConvenientSetting(data);
                mHomeModeInfo.setContent(SettingUtil.getHomeMode(SingleSettingActivityV2.this, data));
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mHomeModeInfo));

                // The time zone goes along as text, together with the stored device user and
                // password.
                RemoteHelper.setDeviceHomeMode(mConnectKey, mCurrentChannel, data, mRemoteInfo.getIPCam().getSystemOperation().getTimeSync()
                        .getTimeZone() + "", "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
                // The parent's step and flag are updated, and the loading dialog stays up while
                // the command is answered.
                mSettingSetup = SETTING_SETUP_HOMEMODE;
                mSettingLoadingDialog.show();
                isUseConvenientSetting = true;
            }
        });
        mDialogFragment.show(getSupportFragmentManager(), "SingleSettingActivityV2");
    }

    private void handleMotionDetection(SettingItemInfo item, int position) {
        // In the master switch layout, motion detection and time recording are kept mutually
        // exclusive. Opening motion turns it on, turns time recording off and unchecks the time
        // row.
        if (mVideoSettingEnable) {
            if (!mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled())
                mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setEnabled(true);
            //当打开动检的时候 关闭定时录像的二级按钮
            if (mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled()) {
                mRemoteInfo.getIPCam().getTfcardManager().setTimeRecordEnabled(false);
                // This relies on the time row sitting right after the motion row, as
                // handleListData and handleVideoSetting place them. The title check guards against
                // a different neighbour.
                SettingItemInfo tmpInfo = mAdapter.getData().get(position + 1);
                if(tmpInfo.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Time_recording_management))){
                    tmpInfo.setCheckBoxEnable(false);
                    mAdapter.notifyItemChanged(position + 1);
                }
            }
            if (!item.isCheckBoxEnable()) {
                item.setCheckBoxEnable(true);
                mAdapter.notifyItemChanged(position);
            }
            // Leaves only index 0, the motion row, checked in the sub row list.
            processVideoSettingSubItemStatus(true);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        //传递设备回应的原始json
        bundle.putString("remote_source_json", mDeviceInfoJson);

        // Request code 14 is matched by the second branch of onActivityResult, which replaces the
        // model.
        Router.build("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity").requestCode(14).with(bundle).go(this);
    }

    private void handleTimeRecord(SettingItemInfo item, int position) {
        // This mirrors handleMotionDetection. It turns time recording on, turns motion off, and
        // unchecks the motion row expected at position - 1.
        if (mVideoSettingEnable) {
            if (!mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled())
                mRemoteInfo.getIPCam().getTfcardManager().setTimeRecordEnabled(true);
            //当打开定时录像的时候 关闭动检的二级按钮
            if (mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled()) {
                mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().setEnabled(false);
                SettingItemInfo tmpInfo = mAdapter.getData().get(position - 1);
                if(tmpInfo.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_Motion_detection_management))){
                    tmpInfo.setCheckBoxEnable(false);
                    mAdapter.notifyItemChanged(position - 1);
                }
            }
            if (!item.isCheckBoxEnable()) {
                item.setCheckBoxEnable(true);
                mAdapter.notifyItemChanged(position);
            }
            processVideoSettingSubItemStatus(false);
        }
        //进入相应的模块之后再更新界面
        mIsResponseUpdateUI = false;
        Bundle tempBundle = new Bundle();
        tempBundle.putInt("act_type", 4);
        tempBundle.putSerializable("device_info", mDeviceInfo);
        tempBundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        Router.build("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity").with(tempBundle).requestCode(REQUEST_CODE_TIME_RECODE).go(SingleSettingActivityV2.this);
    }

    private void handleUpgrade() {
        // Blocked while time sync runs. Otherwise the loading dialog is shown, and every path
        // below leads to showUpgradeDialog, which dismisses it.
        if(mSettingSetup == SETTING_SETUP_TIMESYNC){
            JAToast.show(this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
            return;
        }
        mLoadingDialog.show();
        // If the silent check at startup already found an update, the offer is shown at once
        // without a second request.
        if (isHasNewUpgrade)
            showUpgradeDialog(true);
        else
            checkFirmwareVersion(false);
    }

    private void handleDeviceStorage() {

        if(mSettingSetup == SETTING_SETUP_TIMESYNC){
            JAToast.show(this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
            return;
        }

        //等待设备回应，不及时刷新UI界面
        mIsResponseUpdateUI = false;
        Bundle tempBundle = new Bundle();
        tempBundle.putSerializable("device_info", mDeviceInfo);
        Router.build("com.bravora.modulemain.activity.setting.TFCardSettingActivity").requestCode(REQUEST_CODE_TFCARD_FORMAT).with(tempBundle).go(this);
    }

    private void handleScreenInversion() {
        Bundle tempBundle = new Bundle();
        // The flip result comes back under REQUEST_CODE_VIDEO_REVERSE and replaces the model.
        tempBundle.putInt("act_type", 6);
        tempBundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        tempBundle.putSerializable("device_info", mDeviceInfo);
        Router.build("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity").requestCode(REQUEST_CODE_VIDEO_REVERSE).with(tempBundle).go(this);
    }

    private void handleVideoRate(){
        mDialogFragment.clearAdapter();
        mDialogFragment.addContentItem("50HZ", "50");
        mDialogFragment.addContentItem("60HZ", "60");
        mDialogFragment.setSelectItem(mRemoteInfo.getIPCam().getPowerLineFrequencyMode() + "");
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String data, int pos) {
                // The stored value is the raw option, parsed as an int: "50" becomes 50, and the
                // row then shows "50HZ".
                mRemoteInfo.getIPCam().setPowerLineFrequencyMode(Integer.valueOf(data));
                mVideoRateItemInfo.setContent(data + "HZ");
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mVideoRateItemInfo));
            }
        });
        mDialogFragment.show(getSupportFragmentManager(), "SingleSettingActivityV2");
    }

    private void handleVideoCenterCorrection() {
        Bundle tempBundle = new Bundle();
        tempBundle.putSerializable("device_info", mDeviceInfo);
        // The model goes out as JSON. The result comes back as "remote_json" and goes to updateUI.
        tempBundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        Router.build("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity").requestCode(REQUEST_CODE_COORDINATE).with(tempBundle).go(this);
    }

    private void handlePrivacySetting() {
        Bundle tempBundle = new Bundle();
        tempBundle.putSerializable("device_info", mDeviceInfo);
        // This follows the same pattern as the center correction screen, under
        // REQUEST_CODE_PRIVACY_MASK.
        tempBundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        Router.build("com.bravora.modulemain.activity.setting.PrivacyMaskActivity").requestCode(REQUEST_CODE_PRIVACY_MASK).with(tempBundle).go(this);
    }

    private void handleEquipmentWifi() {
        //等待设备回应，不需要刷新当前界面
        Bundle bundle = new Bundle();
        mIsResponseUpdateUI = false;
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putString("device_id", mRemoteInfo.getIPCam().getDeviceInfo().getID());
        // No request code is given, so onActivityResult gets nothing from this screen.
        Router.build("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity").with(bundle).go(this);
    }

    private void handleVideoSetting() {
        Bundle bundle = new Bundle();
        bundle.putInt("act_type", 5);
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putString("remote_json", JAGson.getInstance().toJson(mRemoteInfo));
        // The result under REQUEST_CODE_VIDEO_SETTING is passed to updateUI.
        Router.build("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity").with(bundle).requestCode(REQUEST_CODE_VIDEO_SETTING).go(this);
    }

    //固件更新
    private void checkFirmwareVersion(boolean isFirstCheck){
        // With no device info, a manual check closes the loading dialog and shows nothing more.
        if(mRemoteInfo == null || mRemoteInfo.getIPCam() == null || mRemoteInfo.getIPCam().getDeviceInfo() == null) {
            // A manual check must close the loading dialog here, because no dialog will follow. A
            // silent check simply stops.
            if(!isFirstCheck)
                mLoadingDialog.dismiss();
            return;
        }

        // All four fields are read, but only the version decides whether a lookup is made.
        String FWMagic = mRemoteInfo.getIPCam().getDeviceInfo().getFWMagic();
        String version = mRemoteInfo.getIPCam().getDeviceInfo().getFWVersion();
        String OEM = mRemoteInfo.getIPCam().getDeviceInfo().getOEMNumber();
        String device = mRemoteInfo.getIPCam().getDeviceInfo().getID();
        if (version != null) {
            Log.i(TAG, "checkDeviceUpdate: ------->version=" + version + ", fwMagic=" + FWMagic);
            checkFirmware(version, OEM, device, FWMagic, isFirstCheck);
        }else if(!isFirstCheck){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showUpgradeDialog(false);
                }
            });
        }
    }

    /**
     * 检查固件版本
     */
    private void checkFirmware(String path, String oem, String device, String FWMagic, boolean isFistCheck) {
        // A result counts as an update when resultCode is 1 and the body's text contains "http". A
        // silent check only flags the firmware row. A manual check always ends in
        // showUpgradeDialog, posted to the handler.
        final boolean firstCheck = isFistCheck;
        OpenAPIManager.getInstance().getDeviceController().checkFirmware(this, path, oem, device, FWMagic, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(Integer resultCode, BaseInfo basicInfo, IOException e) {
                // Results that arrive after the screen has begun finishing are ignored.
                if (isFinishing())
                    return;
                boolean needUpgrade = false;
                if (resultCode == 1) {
                    String content = basicInfo != null ? basicInfo.toString() : "";
                    if (content.contains("http")) {
                        if(firstCheck) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag lets a later upgrade click show the offer without
                                    // asking the server again.
                                    isHasNewUpgrade = true;
                                    mFirmwareInfo.setRedIcon(true);
                                    mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mFirmwareInfo));
                                }
                            });
                        }
                        needUpgrade = true;
                    }
                }
                // A silent check never shows a dialog, whatever the result.
                if(firstCheck)
                    return;
                if (needUpgrade) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showUpgradeDialog(true);
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showUpgradeDialog(false);
                        }
                    });
                }
            }
        });
    }

    private void showUpgradeDialog(boolean showNew) {
        // The loading dialog is dismissed first on both paths.
        mLoadingDialog.dismiss();
        if(showNew){
            // Created once and reused, and its texts and listener are set again on every offer.
            if(mUpgradeDialog == null)
                mUpgradeDialog = new AlertDialog(this);
            mUpgradeDialog.show();
            mUpgradeDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_devSetting_deviceUpdate_tips_1));
            mUpgradeDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_me_temporary));
            mUpgradeDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
            mUpgradeDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mUpgradeDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
                @Override
                public void onAlertDialogClick(View view) {
                    // Only the confirm button acts. It sends the upgrade command with the current
                    // Unix seconds, marks the upgrade step, and shows the loading dialog.
                    if(view.getId() == R.id.dialog_confirm_btn){
                        mSettingSetup = SETTING_SETUP_UPGRADE;
                        Toast.makeText(SingleSettingActivityV2.this, getSourceString(SrcStringManager.SRC_devSetting_deviceUpdate_tips_2), Toast.LENGTH_LONG).show();
                        RemoteHelper.setDeviceFirmwareUpgrade(mConnectKey, mCurrentChannel, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(), (int) (System.currentTimeMillis() / 1000));
                        mSettingLoadingDialog.show();
                        isUseFirmwareUpdate = true;
                    }
                }
            });
        }else{
            Toast.makeText(SingleSettingActivityV2.this, getSourceString(SrcStringManager.SRC_me_version_latest), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void handleSaveSuccess(){
        super.handleSaveSuccess();
        if(mVideoService != null){
            //随身摄像机录像服务配置成功广播
            Bundle b = new Bundle();
            b.putString("ja_key_connect_message", mConnectKey);
            // The state is encoded as 1 for checked and -1 for unchecked. It is sent through
            // LocalBroadcastManager, so only receivers inside this app see it.
            b.putInt("ja_key_video_service_state", mVideoService.isCheckBoxEnable() ? 1 : -1);
            Intent mIntent = new Intent("ja_key_video_service");
            mIntent.putExtras(b);
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
        }
    }

    /**
     * Leaves exactly one sub row checked. true checks index 0, the motion row, and false checks
     * index 1, the time row. For example, false gives motion unchecked and time checked.
     */
    private void processVideoSettingSubItemStatus(boolean time){
        if(mVideoSettingList == null || mVideoSettingList.isEmpty())
            return;
        int pos = !time ? 1 : 0;
        for (int i = 0; i < mVideoSettingList.size(); i++) {
            mVideoSettingList.get(i).setCheckBoxEnable(i == pos);
        }
    }

    @Override
    protected boolean isSettingChange() {
        // The extra rule applies only when the parent sees no change. With the master switch off,
        // setDeviceData forces both recording flags off in the JSON. So if the model still has
        // either flag on, a save is reported as needed.
        boolean changed = super.isSettingChange();
        boolean listSettingChange = false;
        if(mVideoSettingEnable && mVideoSettingItemInfo != null && !changed){
            if(mVideoSettingItemInfo.isCheckBoxEnable() == false){
                try {
                    listSettingChange = mRemoteInfo.getIPCam().getTfcardManager().isTimeRecordEnabled() ||
                            mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return listSettingChange || changed;
    }

}
