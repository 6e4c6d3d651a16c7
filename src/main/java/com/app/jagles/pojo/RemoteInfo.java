/*
 * Models the device's nested settings JSON as a tree of static nested classes: the root carries
 * Version, Method, Authorization, CapabilitySet and IPCam, and IPCam fans out into one class per
 * settings section. Gson fills the tree from a device reply; the client then changes individual
 * leaves through setters and serializes the same tree back, so the outgoing document carries the
 * mapped keys the device sent plus any the client set. Because Gson skips null fields by default,
 * passing null to a boxed setter removes that key again. Sections with only getters keep their
 * received content unless a caller edits a list or object a getter returns.
 */
package com.app.jagles.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The device's settings document (the JSON a camera or gateway answers a get with and accepts in a set).
 * Field names are the JSON keys. Values are boxed so that a key the device did not send stays out of
 * the JSON built from this object; the getters read a missing value as false/0.
 */
public class RemoteInfo implements Serializable {

    /**
     * Version has a getter only, so the client reads what the device reported and this class
     * offers no way to replace it.
     */
    @SerializedName("Version")
    private String version;

    public String getVersion() {
        return version;
    }

    /**
     * method has a setter but no getter: the client stamps the request kind on an outgoing
     * document, and a value received from the device is carried back out unchanged unless
     * setMethod overwrites it.
     */
    @SerializedName("Method")
    private String method;

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * All three credential fields have setters, so a caller can fill Authorization before sending;
     * Verify and the username/password pair are separate keys and this class requires neither
     * form.
     */
    @SerializedName("Authorization")
    private AuthorizationClass authorization;

    public AuthorizationClass getAuthorization() {
        return authorization;
    }

    /**
     * Only one capability is mapped; isWifiStationCanSet returns false when the key is absent, so
     * a device that omits it is treated the same as one that reports false.
     */
    @SerializedName("CapabilitySet")
    private CapabilitySetClass capabilitySet;

    public CapabilitySetClass getCapabilitySet() {
        return capabilitySet;
    }

    /**
     * The field is named iPCam but the annotation fixes the key as IPCam; Gson matches keys
     * case-sensitively, so the annotation, not the field name, must follow the device's spelling.
     */
    @SerializedName("IPCam")
    private IPCamClass iPCam;

    public IPCamClass getIPCam() {
        return iPCam;
    }

    /**
     * Groups the camera's settings sections. Only deviceInfo, systemOperation, feature,
     * fisheyeSetting, powerLineFrequencyMode, devCoverSetting and workMode can be replaced through
     * setters; every other section can be changed only by editing the object its getter returns,
     * and that getter returns null when the device did not send the section, so callers must check
     * before editing.
     */
    public static class IPCamClass implements Serializable {
        @SerializedName("DeviceInfo")
        private DeviceInfoClass deviceInfo;

        public DeviceInfoClass getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(DeviceInfoClass deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        @SerializedName("ModeSetting")
        private ModeSettingClass modeSetting;

        public ModeSettingClass getModeSetting() {
            return modeSetting;
        }

        @SerializedName("PromptSounds")
        private PromptSoundsClass promptSounds;

        public PromptSoundsClass getPromptSounds() {
            return promptSounds;
        }

        @SerializedName("AlarmSetting")
        private AlarmSettingClass alarmSetting;

        public AlarmSettingClass getAlarmSetting() {
            return alarmSetting;
        }

        @SerializedName("SystemOperation")
        private SystemOperationClass systemOperation;

        public SystemOperationClass getSystemOperation() {
            return systemOperation;
        }

        public void setSystemOperation(SystemOperationClass systemOperation) {
            this.systemOperation = systemOperation;
        }

        @SerializedName("TfcardManager")
        private TfcardManagerClass tfcardManager;

        public TfcardManagerClass getTfcardManager() {
            return tfcardManager;
        }

        @SerializedName("Feature")
        private FeatureBean feature;

        public FeatureBean getFeature() {
            return feature;
        }

        public void setFeature(FeatureBean feature) {
            this.feature = feature;
        }

        @SerializedName("RecordManager")
        private RecordManagerClass recordManager;

        public RecordManagerClass getRecordManager() {
            return recordManager;
        }

        @SerializedName("FisheyeSetting")
        private FisheyeSettingClass fisheyeSetting;

        public FisheyeSettingClass getFisheyeSetting() {
            return fisheyeSetting;
        }

        public void setFisheyeSetting(FisheyeSettingClass fisheyeSetting) {
            this.fisheyeSetting = fisheyeSetting;
        }

        /**
         * Unlike its sibling keys this one starts lowercase, and the annotation must keep that
         * spelling. The getter maps a missing value to 0, so readers cannot tell 0 from absent;
         * only the boxed field keeps that difference for serialization.
         */
        @SerializedName("powerLineFrequencyMode")
        private Integer powerLineFrequencyMode;

        public int getPowerLineFrequencyMode() {
            return powerLineFrequencyMode == null ? 0 : powerLineFrequencyMode;
        }

        public void setPowerLineFrequencyMode(Integer powerLineFrequencyMode) {
            this.powerLineFrequencyMode = powerLineFrequencyMode;
        }

        /**
         * Typed as List<Object>, so Gson gives each element in its generic form (objects as maps,
         * numbers as Double, strings, lists) and writes them back the same way; reading a value
         * means casting those forms.
         */
        @SerializedName("devCoverSetting")
        private List<Object> devCoverSetting;

        public List<Object> getDevCoverSetting() {
            return devCoverSetting;
        }

        public void setDevCoverSetting(List<Object> devCoverSetting) {
            this.devCoverSetting = devCoverSetting;
        }

        /**
         * Each entry carries its own Channel number, and nothing here ties an entry's list
         * position to that number, so entries are found by getChannel rather than by index.
         */
        @SerializedName("ChannelInfo")
        private List<ChannelInfoClass> channelInfo;

        public List<ChannelInfoClass> getChannelInfo() {
            return channelInfo;
        }

        /**
         * ChannelStatusClass has no Channel field, so an entry of this list can be matched to a
         * channel only by its position.
         */
        @SerializedName("ChannelStatus")
        private List<ChannelStatusClass> channelStatus;

        public List<ChannelStatusClass> getChannelStatus() {
            return channelStatus;
        }

        @SerializedName("ChannelManager")
        private ChannelManagerClass channelManager;

        public ChannelManagerClass getChannelManager() {
            return channelManager;
        }

        @SerializedName("WirelessCheck")
        private WirelessCheckClass wirelessCheck;

        public WirelessCheckClass getWirelessCheck() {
            return wirelessCheck;
        }

        @SerializedName("WirelessManager")
        private WirelessManagerClass wirelessManager;

        public WirelessManagerClass getWirelessManager() {
            return wirelessManager;
        }

        @SerializedName("WorkMode")
        private WorkModeClass workMode;

        public WorkModeClass getWorkMode() {
            return workMode;
        }

        public void setWorkMode(WorkModeClass workMode) {
            this.workMode = workMode;
        }
    }

    public static class AuthorizationClass implements Serializable {
        @SerializedName("Verify")
        private String verify;

        public String getVerify() {
            return verify;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        @SerializedName("username")
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @SerializedName("password")
        private String password;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public static class CapabilitySetClass implements Serializable {
        @SerializedName("wifiStationCanSet")
        private Boolean wifiStationCanSet;

        public boolean isWifiStationCanSet() {
            return wifiStationCanSet == null ? false : wifiStationCanSet;
        }
    }

    /**
     * Device identity as reported by the camera; every field is a String with a getter only, so
     * these values are read-only here. This nested class is separate from the DeviceInfo pojo
     * despite the shared name.
     */
    public static class DeviceInfoClass implements Serializable {
        @SerializedName("ID")
        private String id;

        public String getID() {
            return id;
        }

        @SerializedName("Model")
        private String model;

        public String getModel() {
            return model;
        }

        @SerializedName("FWVersion")
        private String fWVersion;

        public String getFWVersion() {
            return fWVersion;
        }

        @SerializedName("FWMagic")
        private String fWMagic;

        public String getFWMagic() {
            return fWMagic;
        }

        @SerializedName("OEMNumber")
        private String oEMNumber;

        public String getOEMNumber() {
            return oEMNumber;
        }
    }

    /**
     * flipEnabled and mirrorEnabled have no annotation and no accessors here; Gson maps them to
     * keys spelled exactly as the field names, and Java serialization carries them along with the
     * rest of the object.
     */
    public static class ModeSettingClass implements Serializable {
        /** The picture's flip and mirror, kept so that they reach the flip screen and go back. */
        private Boolean flipEnabled;
        private Boolean mirrorEnabled;

        /**
         * isAudioEnabled reads a missing key as false, while setAudioEnabled takes a Boolean so
         * that null drops the key from the next serialized document.
         */
        @SerializedName("AudioEnabled")
        private Boolean audioEnabled;

        public boolean isAudioEnabled() {
            return audioEnabled == null ? false : audioEnabled;
        }

        public void setAudioEnabled(Boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
        }

        /**
         * Definition, ImageStyle, IRCutFilterMode and ConvenientSetting are free strings: the
         * class neither lists nor checks allowed values, and whatever string is set is sent as is.
         */
        @SerializedName("Definition")
        private String definition;

        public String getDefinition() {
            return definition;
        }

        @SerializedName("ImageStyle")
        private String imageStyle;

        public String getImageStyle() {
            return imageStyle;
        }

        @SerializedName("IRCutFilterMode")
        private String iRCutFilterMode;

        public String getIRCutFilterMode() {
            return iRCutFilterMode;
        }

        public void setIRCutFilterMode(String iRCutFilterMode) {
            this.iRCutFilterMode = iRCutFilterMode;
        }

        @SerializedName("ConvenientSetting")
        private String convenientSetting;

        public String getConvenientSetting() {
            return convenientSetting;
        }

        public void setConvenientSetting(String convenientSetting) {
            this.convenientSetting = convenientSetting;
        }

        /**
         * AudioVolume is a nested object rather than a number, so changing a volume means editing
         * the AudioVolumeClass the getter returns; there is no setter to replace it, and the
         * getter returns null when the device sent none.
         */
        @SerializedName("AudioVolume")
        private AudioVolumeClass audioVolume;

        public AudioVolumeClass getAudioVolume() {
            return audioVolume;
        }
    }

    /**
     * Both volumes read as 0 when absent; the setters enforce no range, so a value reaches the
     * device exactly as given.
     */
    public static class AudioVolumeClass implements Serializable {
        @SerializedName("AudioInputVolume")
        private Integer audioInputVolume;

        public int getAudioInputVolume() {
            return audioInputVolume == null ? 0 : audioInputVolume;
        }

        public void setAudioInputVolume(Integer audioInputVolume) {
            this.audioInputVolume = audioInputVolume;
        }

        @SerializedName("AudioOutputVolume")
        private Integer audioOutputVolume;

        public int getAudioOutputVolume() {
            return audioOutputVolume == null ? 0 : audioOutputVolume;
        }

        public void setAudioOutputVolume(Integer audioOutputVolume) {
            this.audioOutputVolume = audioOutputVolume;
        }
    }

    /**
     * Type has a setter while TypeOption has only a getter and is carried back as received;
     * nothing here checks that a Type set by the client appears in TypeOption.
     */
    public static class PromptSoundsClass implements Serializable {
        @SerializedName("Enabled")
        private Boolean enabled;

        public boolean isEnabled() {
            return enabled == null ? false : enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        @SerializedName("Type")
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @SerializedName("TypeOption")
        private List<String> typeOption;

        public List<String> getTypeOption() {
            return typeOption;
        }

        @SerializedName("DoorbellRingEnabled")
        private Boolean doorbellRingEnabled;

        public boolean isDoorbellRingEnabled() {
            return doorbellRingEnabled == null ? false : doorbellRingEnabled;
        }

        public void setDoorbellRingEnabled(Boolean doorbellRingEnabled) {
            this.doorbellRingEnabled = doorbellRingEnabled;
        }

        @SerializedName("DoorbellRingCustom")
        private Boolean doorbellRingCustom;

        public boolean isDoorbellRingCustom() {
            return doorbellRingCustom == null ? false : doorbellRingCustom;
        }

        public void setDoorbellRingCustom(Boolean doorbellRingCustom) {
            this.doorbellRingCustom = doorbellRingCustom;
        }

        /**
         * MotionWarningTone also exists in MotionDetectionClass as its own key; the two are
         * separate fields in separate sections, and this getter is getMotionWarningTone while the
         * other is isMotionWarningTone.
         */
        @SerializedName("MotionWarningTone")
        private Boolean motionWarningTone;

        public boolean getMotionWarningTone() {
            return motionWarningTone == null ? false : motionWarningTone;
        }

        public void setMotionWarningTone(Boolean motionWarningTone) {
            this.motionWarningTone = motionWarningTone;
        }

        @SerializedName("WarningToneType")
        private String warningToneType;

        public String getWarningToneType() {
            return warningToneType;
        }

        public void setWarningToneType(String warningToneType) {
            this.warningToneType = warningToneType;
        }
    }

    /**
     * MessagePushEnabled is a direct flag, MotionDetection can be edited only in place through its
     * getter, while PIRSetting can also be replaced whole with setPIRSetting.
     */
    public static class AlarmSettingClass implements Serializable {
        @SerializedName("MessagePushEnabled")
        private Boolean messagePushEnabled;

        public boolean isMessagePushEnabled() {
            return messagePushEnabled == null ? false : messagePushEnabled;
        }

        public void setMessagePushEnabled(Boolean messagePushEnabled) {
            this.messagePushEnabled = messagePushEnabled;
        }

        @SerializedName("MotionDetection")
        private MotionDetectionClass motionDetection;

        public MotionDetectionClass getMotionDetection() {
            return motionDetection;
        }

        @SerializedName("PIRSetting")
        private PIRSettingClass pIRSetting;

        public PIRSettingClass getPIRSetting() {
            return pIRSetting;
        }

        public void setPIRSetting(PIRSettingClass pIRSetting) {
            this.pIRSetting = pIRSetting;
        }
    }

    /**
     * Besides the enable flag and the sensitivity and type strings, the section carries area data:
     * Width, Height, a Grid of Long values and a list of Lines, with MaxRows, MaxColumns and
     * Maxlines read-only.
     */
    public static class MotionDetectionClass implements Serializable {
        @SerializedName("Enabled")
        private Boolean enabled;

        public boolean isEnabled() {
            return enabled == null ? false : enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        @SerializedName("SensitivityLevel")
        private String sensitivityLevel;

        public String getSensitivityLevel() {
            return sensitivityLevel;
        }

        public void setSensitivityLevel(String sensitivityLevel) {
            this.sensitivityLevel = sensitivityLevel;
        }

        @SerializedName("Type")
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * motionRecord has no accessor, so it only round-trips: Gson reads it from the reply and
         * writes the same value back.
         */
        @SerializedName("MotionRecord")
        private Boolean motionRecord;

        @SerializedName("MotionWarningTone")
        private Boolean motionWarningTone;

        public boolean isMotionWarningTone() {
            return motionWarningTone == null ? false : motionWarningTone;
        }

        public void setMotionWarningTone(Boolean motionWarningTone) {
            this.motionWarningTone = motionWarningTone;
        }

        @SerializedName("Width")
        private Integer width;

        public int getWidth() {
            return width == null ? 0 : width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        @SerializedName("Height")
        private Integer height;

        public int getHeight() {
            return height == null ? 0 : height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        /**
         * MaxRows, MaxColumns and Maxlines have getters only and each reads as 0 when absent. The
         * key Maxlines uses a lowercase l, unlike the other two.
         */
        @SerializedName("MaxRows")
        private Integer maxRows;

        public int getMaxRows() {
            return maxRows == null ? 0 : maxRows;
        }

        @SerializedName("MaxColumns")
        private Integer maxColumns;

        public int getMaxColumns() {
            return maxColumns == null ? 0 : maxColumns;
        }

        @SerializedName("Maxlines")
        private Integer maxlines;

        public int getMaxlines() {
            return maxlines == null ? 0 : maxlines;
        }

        /**
         * The class does not interpret the Long elements, and setGrid replaces the whole list, so
         * the caller owns both the encoding and the length.
         */
        @SerializedName("Grid")
        private List<Long> grid;

        public List<Long> getGrid() {
            return grid;
        }

        public void setGrid(List<Long> grid) {
            this.grid = grid;
        }

        /**
         * The line list is replaced whole with setLine; each LineClass is one segment from
         * (BeginX, BeginY) to (EndX, EndY).
         */
        @SerializedName("Line")
        private List<LineClass> line;

        public List<LineClass> getLine() {
            return line;
        }

        public void setLine(List<LineClass> line) {
            this.line = line;
        }
    }

    /**
     * Coordinates are boxed Floats that read as 0f when absent, so a segment missing all four keys
     * reads as a zero-length segment at the origin.
     */
    public static class LineClass implements Serializable {
        @SerializedName("BeginX")
        private Float beginX;

        public float getBeginX() {
            return beginX == null ? 0f : beginX;
        }

        public void setBeginX(Float beginX) {
            this.beginX = beginX;
        }

        @SerializedName("BeginY")
        private Float beginY;

        public float getBeginY() {
            return beginY == null ? 0f : beginY;
        }

        public void setBeginY(Float beginY) {
            this.beginY = beginY;
        }

        @SerializedName("EndX")
        private Float endX;

        public float getEndX() {
            return endX == null ? 0f : endX;
        }

        public void setEndX(Float endX) {
            this.endX = endX;
        }

        @SerializedName("EndY")
        private Float endY;

        public float getEndY() {
            return endY == null ? 0f : endY;
        }

        public void setEndY(Float endY) {
            this.endY = endY;
        }
    }

    /**
     * PIR section: an enable flag, a Schedule list of Integers kept as received or replaced whole,
     * and two durations that read as 0 when absent; the class sets no units or ranges.
     */
    public static class PIRSettingClass implements Serializable {
        @SerializedName("Enabled")
        private Boolean enabled;

        public boolean isEnabled() {
            return enabled == null ? false : enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        @SerializedName("Schedule")
        private List<Integer> schedule;

        public List<Integer> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<Integer> schedule) {
            this.schedule = schedule;
        }

        @SerializedName("DelayTime")
        private Integer delayTime;

        public int getDelayTime() {
            return delayTime == null ? 0 : delayTime;
        }

        public void setDelayTime(Integer delayTime) {
            this.delayTime = delayTime;
        }

        @SerializedName("MediaPushTime")
        private Integer mediaPushTime;

        public int getMediaPushTime() {
            return mediaPushTime == null ? 0 : mediaPushTime;
        }

        public void setMediaPushTime(Integer mediaPushTime) {
            this.mediaPushTime = mediaPushTime;
        }
    }

    /**
     * TimeSync and DaylightSavingTime are nested objects edited through their getters, Reboot is a
     * flag with a setter, and dateFormat, with a lowercase key, is a free string.
     */
    public static class SystemOperationClass implements Serializable {
        @SerializedName("TimeSync")
        private TimeSyncClass timeSync;

        public TimeSyncClass getTimeSync() {
            return timeSync;
        }

        @SerializedName("DaylightSavingTime")
        private DaylightSavingTimeClass daylightSavingTime;

        public DaylightSavingTimeClass getDaylightSavingTime() {
            return daylightSavingTime;
        }

        @SerializedName("Reboot")
        private Boolean reboot;

        public boolean isReboot() {
            return reboot == null ? false : reboot;
        }

        public void setReboot(Boolean reboot) {
            this.reboot = reboot;
        }

        @SerializedName("dateFormat")
        private String dateFormat;

        public String getDateFormat() {
            return dateFormat;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }
    }

    /**
     * TimeZone reads as 0 when absent, which cannot be told apart from a device that reports 0;
     * UTCTime and LocalTime have setters but no getters, so the client can write them into an
     * outgoing document but cannot read them back through this class.
     */
    public static class TimeSyncClass implements Serializable {
        @SerializedName("TimeZone")
        private Integer timeZone;

        public int getTimeZone() {
            return timeZone == null ? 0 : timeZone;
        }

        public void setTimeZone(Integer timeZone) {
            this.timeZone = timeZone;
        }

        @SerializedName("UTCTime")
        private String uTCTime;

        public void setUTCTime(String uTCTime) {
            this.uTCTime = uTCTime;
        }

        @SerializedName("LocalTime")
        private String localTime;

        public void setLocalTime(String localTime) {
            this.localTime = localTime;
        }
    }

    /**
     * Only Enabled has a setter; Country, Offset and the Week rules are read-only here, and Offset
     * reads as 0 when absent.
     */
    public static class DaylightSavingTimeClass implements Serializable {
        @SerializedName("Enabled")
        private Boolean enabled;

        public boolean isEnabled() {
            return enabled == null ? false : enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        @SerializedName("Country")
        private String country;

        public String getCountry() {
            return country;
        }

        @SerializedName("Offset")
        private Integer offset;

        public int getOffset() {
            return offset == null ? 0 : offset;
        }

        /**
         * The key Week appears twice: here it names the list of rules, and inside each WeekClass
         * it names an Integer, so the same key maps to different types at different depths.
         */
        @SerializedName("Week")
        private List<WeekClass> week;

        public List<WeekClass> getWeek() {
            return week;
        }
    }

    /**
     * One daylight-saving rule. Type, Month, Hour and Minute have setters; Week and Weekday are
     * read-only; every number reads as 0 when absent, and no range is checked.
     */
    public static class WeekClass implements Serializable {
        @SerializedName("Type")
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @SerializedName("Month")
        private Integer month;

        public int getMonth() {
            return month == null ? 0 : month;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        @SerializedName("Week")
        private Integer week;

        public int getWeek() {
            return week == null ? 0 : week;
        }

        @SerializedName("Weekday")
        private Integer weekday;

        public int getWeekday() {
            return weekday == null ? 0 : weekday;
        }

        @SerializedName("Hour")
        private Integer hour;

        public int getHour() {
            return hour == null ? 0 : hour;
        }

        public void setHour(Integer hour) {
            this.hour = hour;
        }

        @SerializedName("Minute")
        private Integer minute;

        public int getMinute() {
            return minute == null ? 0 : minute;
        }

        public void setMinute(Integer minute) {
            this.minute = minute;
        }
    }

    /**
     * Only the TimeRecordEnabled flag of this section is mapped; other keys the device sends here
     * are ignored by Gson when parsing and so are missing from a document serialized back.
     */
    public static class TfcardManagerClass implements Serializable {
        @SerializedName("TimeRecordEnabled")
        private Boolean timeRecordEnabled;

        public boolean isTimeRecordEnabled() {
            return timeRecordEnabled == null ? false : timeRecordEnabled;
        }

        public void setTimeRecordEnabled(Boolean timeRecordEnabled) {
            this.timeRecordEnabled = timeRecordEnabled;
        }
    }

    /**
     * Live and Record both read as false when absent and both have setters.
     */
    public static class FeatureBean implements Serializable {
        @SerializedName("Live")
        private Boolean live;

        public boolean isLive() {
            return live == null ? false : live;
        }

        public void setLive(Boolean live) {
            this.live = live;
        }

        @SerializedName("Record")
        private Boolean record;

        public boolean isRecord() {
            return record == null ? false : record;
        }

        public void setRecord(Boolean record) {
            this.record = record;
        }
    }

    /**
     * Record mode is a free string; no allowed values are defined here.
     */
    public static class RecordManagerClass implements Serializable {
        @SerializedName("Mode")
        private String mode;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * FixMode and the FixParam list have getters only, so this section passes through unchanged
     * unless a caller edits the returned list or replaces the section with setFisheyeSetting.
     */
    public static class FisheyeSettingClass implements Serializable {
        @SerializedName("FixMode")
        private String fixMode;

        public String getFixMode() {
            return fixMode;
        }

        @SerializedName("FixParam")
        private List<FixParamClass> fixParam;

        public List<FixParamClass> getFixParam() {
            return fixParam;
        }
    }

    /**
     * No accessors: the six Floats are reachable only through Gson or Java serialization, so
     * FixParam entries round-trip between reply and request and this class gives no way to read
     * them.
     */
    public static class FixParamClass implements Serializable {
        @SerializedName("CenterCoordinateX")
        private Float centerCoordinateX;

        @SerializedName("CenterCoordinateY")
        private Float centerCoordinateY;

        @SerializedName("Radius")
        private Float radius;

        @SerializedName("AngleX")
        private Float angleX;

        @SerializedName("AngleY")
        private Float angleY;

        @SerializedName("AngleZ")
        private Float angleZ;
    }

    /**
     * Channel, DeviceType and Enabled have setters, while Model, SerialNum, OdmNum, Version and
     * FWMagic are read-only. A missing Channel reads as 0, which a caller cannot tell from a real
     * channel 0.
     */
    public static class ChannelInfoClass implements Serializable {
        @SerializedName("Channel")
        private Integer channel;

        public int getChannel() {
            return channel == null ? 0 : channel;
        }

        public void setChannel(Integer channel) {
            this.channel = channel;
        }

        @SerializedName("DeviceType")
        private String deviceType;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        @SerializedName("Model")
        private String model;

        public String getModel() {
            return model;
        }

        @SerializedName("SerialNum")
        private String serialNum;

        public String getSerialNum() {
            return serialNum;
        }

        @SerializedName("OdmNum")
        private String odmNum;

        public String getOdmNum() {
            return odmNum;
        }

        @SerializedName("Version")
        private String version;

        public String getVersion() {
            return version;
        }

        @SerializedName("FWMagic")
        private String fWMagic;

        public String getFWMagic() {
            return fWMagic;
        }

        @SerializedName("Enabled")
        private Boolean enabled;

        public boolean isEnabled() {
            return enabled == null ? false : enabled;
        }

        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Read-only per-channel status; every number reads as 0 and IsLastest as false when absent.
     */
    public static class ChannelStatusClass implements Serializable {
        @SerializedName("Battery")
        private Integer battery;

        public int getBattery() {
            return battery == null ? 0 : battery;
        }

        @SerializedName("BatteryStatus")
        private String batteryStatus;

        public String getBatteryStatus() {
            return batteryStatus;
        }

        @SerializedName("Signal")
        private Integer signal;

        public int getSignal() {
            return signal == null ? 0 : signal;
        }

        /**
         * The field and its getter share the name isLastest, which Java allows; the annotation
         * keeps the key spelled as the device sends it.
         */
        @SerializedName("IsLastest")
        private Boolean isLastest;

        public boolean isLastest() {
            return isLastest == null ? false : isLastest;
        }

        @SerializedName("PIRStatus")
        private Integer pIRStatus;

        public int getPIRStatus() {
            return pIRStatus == null ? 0 : pIRStatus;
        }
    }

    /**
     * MaxChannel is read-only, while Operation and ChannelList are free strings with setters;
     * ChannelList is a single String, not a list, so its format is left to the caller.
     */
    public static class ChannelManagerClass implements Serializable {
        @SerializedName("MaxChannel")
        private Integer maxChannel;

        public int getMaxChannel() {
            return maxChannel == null ? 0 : maxChannel;
        }

        @SerializedName("Operation")
        private String operation;

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        @SerializedName("ChannelList")
        private String channelList;

        public String getChannelList() {
            return channelList;
        }

        public void setChannelList(String channelList) {
            this.channelList = channelList;
        }
    }

    /**
     * Read-only link check results; Support reads as false and Signal and Throughput as 0 when
     * absent.
     */
    public static class WirelessCheckClass implements Serializable {
        @SerializedName("Support")
        private Boolean support;

        public boolean isSupport() {
            return support == null ? false : support;
        }

        @SerializedName("Signal")
        private Integer signal;

        public int getSignal() {
            return signal == null ? 0 : signal;
        }

        @SerializedName("Throughput")
        private Integer throughput;

        public int getThroughput() {
            return throughput == null ? 0 : throughput;
        }
    }

    /**
     * Only the Channel key of the wireless section is mapped; it reads as 0 when absent, and
     * passing null to the setter drops the key.
     */
    public static class WirelessManagerClass implements Serializable {
        @SerializedName("Channel")
        private Integer channel;

        public int getChannel() {
            return channel == null ? 0 : channel;
        }

        public void setChannel(Integer channel) {
            this.channel = channel;
        }
    }

    /**
     * Work mode is a free string with a setter; the section object itself can be replaced whole
     * through IPCamClass.setWorkMode.
     */
    public static class WorkModeClass implements Serializable {
        @SerializedName("Mode")
        private String mode;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
