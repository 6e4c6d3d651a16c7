/*
 * Holds one channel of a device in two layers: six fields carry @SerializedName keys and are
 * filled by Gson from the server's list item, while the rest hold client-side state that callers
 * set through the setters after parsing. The class has no logic of its own; values move in and out
 * only through the accessors, so any rule about when a field is valid lives in the callers.
 * Implementing Serializable lets the object be passed through Java serialization along with its
 * client state.
 */
package com.app.jagles.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One channel (camera) of a device: the cloud server's "cameralist" item, plus what the client keeps
 * about its connection and play state.
 */
public class CameraInfo implements Serializable {
    /**
     * camera_id and remark have getters but no setters, so in this class they are set only by
     * deserialization and stay at 0 or null on an object built by hand.
     */
    @SerializedName("camera_id")
    private long camera_id;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    @SerializedName("channel")
    private int channel;
    /**
     * The annotation links the snake_case JSON key to the camelCase field; renaming the field
     * leaves parsing unchanged, but changing the annotation string stops the server value from
     * reaching it.
     */
    @SerializedName("cloud_id")
    private int cloudId;
    @SerializedName("cloud_status")
    private int cloudStatus;
    /**
     * Connection: set by the client when it builds the list of what it shows.
     */
    private String connectKey;
    /**
     * eseeid and verify have no annotation, so Gson would map them only to keys spelled exactly as
     * the field names; otherwise they stay null until their setters run.
     */
    private String eseeid;
    private String verify;
    private DeviceInfo.BaseDeviceType baseDeviceType;
    private boolean needPreConnect;
    /**
     * These ints start at 0 and the booleans, including needPreConnect, at false, so a freshly
     * parsed object reads as stream 0, render index 0, connect state 0, no retries and nothing
     * recording, cruising or visible until a caller sets them.
     */
    private int channelCountOfParent;
    private int stream;
    private int renderIndex;
    private int connectState;
    private int retryCount;
    /**
     * Play state of the render window.
     */
    private boolean recording;
    private boolean cruising;
    private boolean renderVisible;
    /**
     * Device time, read from its settings: time zone as +-HHMM scaled to hours*100, daylight offset.
     */
    private boolean timezoneInit;
    /**
     * timezone and daylightOfTime default to 0, which is also a plausible real value, so
     * timezoneInit is what tells a caller whether they have been read from the device yet.
     */
    private int timezone;
    private int daylightOfTime;

    public long getCamera_id() {
        return camera_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getConnectKey() {
        return connectKey;
    }

    public void setConnectKey(String connectKey) {
        this.connectKey = connectKey;
    }

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public DeviceInfo.BaseDeviceType getBaseDeviceType() {
        return baseDeviceType;
    }

    public void setBaseDeviceType(DeviceInfo.BaseDeviceType baseDeviceType) {
        this.baseDeviceType = baseDeviceType;
    }

    public boolean isNeedPreConnect() {
        return needPreConnect;
    }

    public void setNeedPreConnect(boolean needPreConnect) {
        this.needPreConnect = needPreConnect;
    }

    public int getChannelCountOfParent() {
        return channelCountOfParent;
    }

    public void setChannelCountOfParent(int channelCountOfParent) {
        this.channelCountOfParent = channelCountOfParent;
    }

    public int getStream() {
        return stream;
    }

    public void setStream(int stream) {
        this.stream = stream;
    }

    public int getRenderIndex() {
        return renderIndex;
    }

    public void setRenderIndex(int renderIndex) {
        this.renderIndex = renderIndex;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isCruising() {
        return cruising;
    }

    public void setCruising(boolean cruising) {
        this.cruising = cruising;
    }

    public boolean isRenderVisible() {
        return renderVisible;
    }

    public void setRenderVisible(boolean renderVisible) {
        this.renderVisible = renderVisible;
    }

    public boolean isTimezoneInit() {
        return timezoneInit;
    }

    public void setTimezoneInit(boolean timezoneInit) {
        this.timezoneInit = timezoneInit;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getDaylightOfTime() {
        return daylightOfTime;
    }

    public void setDaylightOfTime(int daylightOfTime) {
        this.daylightOfTime = daylightOfTime;
    }
}
