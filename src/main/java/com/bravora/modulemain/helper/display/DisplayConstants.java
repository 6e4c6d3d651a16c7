package com.bravora.modulemain.helper.display;

/**
 * <p>
 * 实时页面常量类
 * </p>
 */
public class DisplayConstants {

    /**
     * Aspect values 0 to 3 are indices, not ratios; ASPECT_ORIGIN keeps the source size.
     */
    public static final int ASPECT_1_1 = 0;

    public static final int ASPECT_4_3 = 1;

    public static final int ASPECT_16_9 = 2;

    public static final int ASPECT_ORIGIN = 3;

    //SDK原始数据
    public static final int CAPTURE_ORIGIN_SOURCE = 0;

    //Surface
    public static final int CAPTURE_SURFACE = 1;

    //硬解码
    public static final int CAPTURE_HARDWARE = 2;

    // 播放完成
    public static final int PLAYBACK_DONE = 4;

    //长时间不操作定时器 时间
    public static final int TIMEOUT_CAPTURE = 0x00;

    //预置点结束后定时器
    public static final int TIMEOUT_CAPTURE_PRESET = 0x01;

    //长时间不操作横屏后 隐藏ui
    public static final int TIMEOUT_LANDSCAPE_UI_HIDE = 0x02;

    //录像 闪光灯
    public static final int TIMEOUT_RECORD_SHINE = 0x03;

    //最大预置点个数
    public static final int MAX_PTZ_PRESET_NUMBER = 255;

    // 最大ptz速度值
    public static final int MAX_PTZ_SPEED_VALUE = 8;

    /**
     * 86,400,000 ms, which fits in an int; multiplying by more days in int arithmetic can overflow
     * past about 24 days.
     */
    public static final int DAY_TIME_MS = 24 * 60 * 60 * 1000;

    /*
     * 分割模式临时存储
     * */
    public static final int[] SPLIT_MODE = {1, 4, 6, 8, 9, 13, 16};

    //更新缩略图 ACTION
    public static final String THUMB_UPDATE_ACTION = "action_update_thumb";

    //更新缩略图的 设备的 唯一Key
    public static final String THUMB_UPDATE_DEVICE_KEY = "thumb_update_device_key";

    //更新 某个通道的缩略图
    public static final String THUMB_UPDATE_FILE_NAME = "thumb_update_file_name";

    //更新 多个通道的缩略图
    public static final String THUMB_UPDATE_FILE_NAMES = "thumb_update_file_names";

    //比例窗口TAG
    public static final int TAG_ASPECT_DIALOG = 0x58;

    //分割 通道 窗口TAG
    public static final int TAG_SPLIT_WINDOW = 0x59;

    /**
     * Tag values must stay distinct from each other, since each identifies one dialog or window;
     * the next free values follow 0x73.
     */
    public static final int TAG_PTZ_SPEED_DIALOG = 0x6F;

    //清晰度 窗口TAG
    public static final int TAG_DEFINITION_WINDOW = 0x70;

    //显示模式 窗口TAG
    public static final int TAG_DISPLAY_MODE_WINDOW = 0x71;

    //回放 通道 Dialog TAG
    public static final int TAG_PLAYBACK_CHANNEL = 0x72;

    //PTZ 速度 檔位 Dialog TAG
    public static final int TAG_PTZ_SPEED_WINDOW = 0x73;
}
