/*
 * Holds one device record as a mutable bean: Gson fills the fields marked with SerializedName from
 * JSON keys such as device_id and nickname, and fills the other fields under their own names.
 * Almost every accessor passes a value straight through with no checks. Four methods do more:
 * getShareID returns "0" for a null share id, isSupportAlarmMessage parses shareID and combines it
 * with isTemp, port, deviceEseeId and isFromTutkSystem, isFromTutkSystem tests deviceAffiliation,
 * and isSettingReady tests connectParameter. None of these four changes state, so they can be
 * called in any order.
 */
package com.app.jagles.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so serializing succeeds only if the
 * RemoteInfo, CameraInfo and DeviceGWItemInfo objects held here are serializable too. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing members changes it.
 */
public class DeviceInfo implements Serializable {
    /**
     * Kept in baseDeviceType, which nothing in this class derives from the integer deviceType. The
     * two fields are set separately, and baseDeviceType stays null until something sets it.
     */
    public enum BaseDeviceType{ //设备类型
        Single, //单品
        Gateway, //网关
        NVR, //NVR
        Group; //群组
    }

    /**
     * Stored only in fromType, and no method in this class reads it, so its values matter only
     * where other code compares them.
     */
    public enum FromType{
        DeviceList,
        DemoList,
        ShakeList,
        AlertMessageList,
        DeviceListPlayback
    }

    /**
     * Values for itemType, which defaults to 0 and so counts as ITEM_CARD until set. The codes are
     * not channel counts: ITEM_CARD_NVR_13 is 10 and ITEM_CARD_NVR_12 is 12, so compare against
     * the constants, not against numbers taken from the names.
     */
    public static final int ITEM_CARD = 0;
    public static final int ITEM_LINEAR = 1;
    public static final int ITEM_GRID = 2;
    public static final int ITEM_STAGGERED = 3;
    public static final int ITEM_DEVELOPER = 4;
    public static final int ITEM_ADD = 5;
    public static final int ITEM_CARD_NVR_4 = 6;    // 4通道盒子
    public static final int ITEM_CARD_NVR_6 = 7;    // 6通道盒子
    public static final int ITEM_CARD_NVR_8 = 8;    // 8通道盒子
    public static final int ITEM_CARD_NVR_9 = 9;    // 9通道盒子
    public static final int ITEM_CARD_NVR_13 = 10;   // 13通道盒子
    public static final int ITEM_CARD_NVR_16 = 11;   // 16通道盒子
    public static final int ITEM_CARD_NVR_12 = 12;   // 12通道盒子
    public static final int ITEM_AD = 13;           // 广告
    /**
     * ITEM_CARD_GW jumps to 21, so 14 to 20 are not used by this class.
     */
    public static final int ITEM_CARD_GW = 21;    // 网关模式

    /**
     * An absent device_id key leaves this at 0, the long default.
     */
    @SerializedName("device_id")
    private long deviceID;
    @SerializedName("nickname")
    private String deviceName;
    /**
     * device_user and device_password are kept as strings and handed back unchanged by their
     * getters.
     */
    @SerializedName("device_user")
    private String deviceUser;
    @SerializedName("device_password")
    private String devicePwd;
    /**
     * The JSON key is devicetype, all in lower case, and an absent key leaves 0.
     */
    @SerializedName("devicetype")
    private int deviceType;
    /**
     * Read from the JSON key system. isFromTutkSystem compares it with "TUTK".
     */
    @SerializedName("system")
    private String deviceAffiliation;
    /**
     * Kept as text. getShareID maps null to "0", and isSupportAlarmMessage parses it as a long and
     * treats text it cannot parse as 0.
     */
    @SerializedName("share_id")
    private String shareID;
    @SerializedName("share_status")
    private int shareState;
    @SerializedName("serial_id")
    private String serialID;
    //用于设备展示缩略图适配
    private String[] thumbPaths;
    //用于设备展示缩略图适配
    private long thumbUpdateTime;
    /**
     * 标记监控，用于所有者主动监控时客户端显示
     */
    private String monopoly;
    private String connectDescription;//设备连接方式
    private boolean isCMTY;
    private BaseDeviceType baseDeviceType;
    private boolean enableSetting;//是否在设备列表中展示独立设置页
    private int currentUploadMode;//上传模式
    private int currentChannel;//多通道当前选中的通道
    /**
     * A single path kept apart from the thumbPaths array, and the class never keeps the two in
     * step.
     */
    private String thumbPath;
    private String thumbStringSignature;
    private String deviceConnectKey;
    /**
     * Starts at -1, not 0, so isSettingReady is true for a new object, and only an explicit 0
     * makes it false.
     */
    private int connectParameter = -1;
    private List<String> cap;
    private int status;
    private int itemType;
    private int trial_status;

    /**
     * 是否为临时对象，用于截图信息
     */
    private boolean isTemp;
    //用以广告的跳转链接
    private String adSkipUrl;
    //用以广告的图片url
    private String adImageUrl;
    private long devAlertRecordTime;
    private long alertMessageTime;
    private RemoteInfo mRemoteInfo;
    private int messageCount;
    private int settingTopPriority;//设置了升降级或网络模式之类的第几个设置项开始有小红点 【0-无】，1-升降级，2-networkMode
    private FromType fromType;
    /**
     * Held as text. isSupportAlarmMessage requires it to be null or empty.
     */
    private String port;
    private String detail;
    private boolean isNeedPreConnect;//标记是否要在添加用户过程中先连接
    private int ddnsMode;
    private String offlineDescription;
    private boolean isFromAddConnect = false;//记录是否从“局域网搜索”连接的设备
    private boolean enableCloudRecord;
    private int currentSplitMode;
    private int thumbResourceId;
    private int videoService;//随身摄像机录像服务：1 开，-1 关，0 未知
    @SerializedName("tutkid")
    private String deviceTutkId;
    /**
     * Read from the JSON key eseeid. isSupportAlarmMessage requires it to be non-null, though an
     * empty string passes that test.
     */
    @SerializedName("eseeid")
    private String deviceEseeId;
    @SerializedName("verify")
    private String verify;
    /**
     * channel_count is stored as given, and nothing here checks it against the size of cameraList.
     */
    @SerializedName("channel_count")
    private int channelCount;
    /**
     * A separate integer list from cap. The class keeps the two apart and never converts between
     * them.
     */
    private List<Integer> capabilities;
    @SerializedName("cameralist")
    private List<CameraInfo> cameraList;
    /**
     * 网关相关的信息.
     */
    private List<DeviceGWItemInfo> gwItemInfos;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getSettingTopPriority() {
        return settingTopPriority;
    }

    public void setSettingTopPriority(int settingTopPriority) {
        this.settingTopPriority = settingTopPriority;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdSkipUrl() {
        return adSkipUrl;
    }

    public void setAdSkipUrl(String adSkipUrl) {
        this.adSkipUrl = adSkipUrl;
    }

    public int getDdnsMode() {
        return ddnsMode;
    }

    public void setDdnsMode(int ddnsMode) {
        this.ddnsMode = ddnsMode;
    }

    public String getOfflineDescription() {
        return offlineDescription;
    }

    public void setOfflineDescription(String offlineDescription) {
        this.offlineDescription = offlineDescription;
    }

    public FromType getFromType() {
        return fromType;
    }

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public boolean isNeedPreConnect() {
        return isNeedPreConnect;
    }

    public void setNeedPreConnect(boolean needPreConnect) {
        this.isNeedPreConnect = needPreConnect;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCurrentSplitMode() {
        return currentSplitMode;
    }

    public void setCurrentSplitMode(int currentSplitMode) {
        this.currentSplitMode = currentSplitMode;
    }

    public int getThumbResourceId() {
        return thumbResourceId;
    }

    public void setThumbResourceId(int thumbResourceId) {
        this.thumbResourceId = thumbResourceId;
    }

    public int getVideoService() {
        return videoService;
    }

    public void setVideoService(int videoService) {
        this.videoService = videoService;
    }

    public boolean isCMTY() {
        return isCMTY;
    }

    public void setCMTY(boolean CMTY) {
        isCMTY = CMTY;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTutkId() {
        return deviceTutkId;
    }

    public void setDeviceTutkId(String deviceTutkId) {
        this.deviceTutkId = deviceTutkId;
    }

    public String getDeviceEseeId() {
        return deviceEseeId;
    }

    public void setDeviceEseeId(String deviceEseeId) {
        this.deviceEseeId = deviceEseeId;
    }


    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }


    /**
     * A null field reads as "0", which matches how isSupportAlarmMessage treats null. An empty or
     * non-numeric string is returned unchanged: "" stays "", even though isSupportAlarmMessage
     * counts it as 0.
     */
    public String getShareID() {
        if (shareID == null) {
            return "0";
        }
        return shareID;
    }

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getDeviceConnectKey() {
        return deviceConnectKey;
    }

    public void setDeviceConnectKey(String deviceConnectKey) {
        this.deviceConnectKey = deviceConnectKey;
    }

    public int getConnectParameter() {
        return connectParameter;
    }

    public void setConnectParameter(int connectParameter) {
        this.connectParameter = connectParameter;
    }

    public List<String> getCap() {
        return cap;
    }

    public void setCap(List<String> cap) {
        this.cap = cap;
    }

    public List<Integer> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(List<Integer> capabilities) {
        this.capabilities = capabilities;
    }

    public boolean isEnableCloudRecord() {
        return enableCloudRecord;
    }

    public void setEnableCloudRecord(boolean enableCloudRecord) {
        this.enableCloudRecord = enableCloudRecord;
    }

    public int getTrial_status() {
        return trial_status;
    }

    public void setTrial_status(int trial_status) {
        this.trial_status = trial_status;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThumbStringSignature() {
        return thumbStringSignature;
    }

    public void setThumbStringSignature(String thumbStringSignature) {
        this.thumbStringSignature = thumbStringSignature;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceAffiliation() {
        return deviceAffiliation;
    }

    public void setDeviceAffiliation(String deviceAffiliation) {
        this.deviceAffiliation = deviceAffiliation;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public String getConnectDescription() {
        return connectDescription;
    }

    public void setConnectDescription(String connectDescription) {
        this.connectDescription = connectDescription;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing cameras through it changes this
     * object.
     */
    public List<CameraInfo> getCameraList() {
        return cameraList;
    }

    public void setCameraList(List<CameraInfo> cameraList) {
        this.cameraList = cameraList;
    }

    public DeviceInfo.BaseDeviceType getBaseDeviceType() {
        return baseDeviceType;
    }

    public void setBaseDeviceType(DeviceInfo.BaseDeviceType baseDeviceType) {
        this.baseDeviceType = baseDeviceType;
    }

    public int getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(int currentChannel) {
        this.currentChannel = currentChannel;
    }

    public boolean isEnableSetting() {
        return enableSetting;
    }

    public void setEnableSetting(boolean enableSetting) {
        this.enableSetting = enableSetting;
    }

    public int getCurrentUploadMode() {
        return currentUploadMode;
    }

    public void setCurrentUploadMode(int currentUploadMode) {
        this.currentUploadMode = currentUploadMode;
    }

    public String getMonopoly() {
        return monopoly;
    }

    public void setMonopoly(String monopoly) {
        this.monopoly = monopoly;
    }

    public long getThumbUpdateTime() {
        return thumbUpdateTime;
    }

    public void setThumbUpdateTime(long thumbUpdateTime) {
        this.thumbUpdateTime = thumbUpdateTime;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's thumbPaths.
     */
    public String[] getThumbPaths() {
        return thumbPaths;
    }

    public void setThumbPaths(String[] thumbPaths) {
        this.thumbPaths = thumbPaths;
    }

    public boolean isFromAddConnect() {
        return isFromAddConnect;
    }

    public void setFromAddConnect(boolean fromAddConnect) {
        isFromAddConnect = fromAddConnect;
    }

    public List<DeviceGWItemInfo> getGwItemInfos() {
        return gwItemInfos;
    }

    public void setGwItemInfos(List<DeviceGWItemInfo> gwItemInfos) {
        this.gwItemInfos = gwItemInfos;
    }

    public long getDevAlertRecordTime() {
        return devAlertRecordTime;
    }

    public void setDevAlertRecordTime(long devAlertRecordTime) {
        this.devAlertRecordTime = devAlertRecordTime;
    }

    public long getAlertMessageTime() {
        return alertMessageTime;
    }

    public void setAlertMessageTime(long alertMessageTime) {
        this.alertMessageTime = alertMessageTime;
    }

    public RemoteInfo getRemoteInfo() {
        return mRemoteInfo;
    }

    public void setRemoteInfo(RemoteInfo mRemoteInfo) {
        this.mRemoteInfo = mRemoteInfo;
    }

    /**
     * True only when all five conditions hold: the share id reads as 0, the object is not
     * temporary, port is null or empty, deviceEseeId is non-null and isFromTutkSystem is true. For
     * example, shareID "7" parses to 7 and gives false at once. Null, "" and "abc" all fall back
     * to 0 and leave the result to the other checks.
     */
    public boolean isSupportAlarmMessage() {
        long deviceShareID;
        try {
            // Parses the raw field, not getShareID. Long.parseLong throws NumberFormatException
            // for null as well as for non-numeric text, so the catch covers both cases.
            deviceShareID = Long.parseLong(shareID);
        } catch (NumberFormatException e) {
            // A share id that cannot be parsed counts as 0, the same as an unshared device. The
            // stack trace is printed and the method carries on.
            deviceShareID = 0;
            e.printStackTrace();
        }
        // && stops at the first false test, so isFromTutkSystem runs only when every earlier
        // condition holds.
        return (deviceShareID == 0) && !isTemp && TextUtils.isEmpty(port) && deviceEseeId != null && isFromTutkSystem();
    }

    /**
     * Returns true unless deviceAffiliation is exactly "TUTK". The comparison is case-sensitive,
     * so null, "" and "tutk" all give true. The null test comes first so equals is never called on
     * null.
     */
    public boolean isFromTutkSystem() {
        return deviceAffiliation == null || !deviceAffiliation.equals("TUTK");
    }

    /**
     * True for any value but 0, including the starting -1. For example, 1 and -1 give true and 0
     * gives false.
     */
    public boolean isSettingReady() {
        return connectParameter != 0;
    }
}
