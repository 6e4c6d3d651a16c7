/*
 * Loads the preview and playback colors from the ODM config held by JAODMManager once in onCreate,
 * and falls back to app resource colors when that config is missing or malformed. Subclasses read
 * these colors through final getters. It also answers display-aspect questions per device type:
 * getVideoRatioBean picks the config block for the type, the aspect getters read that block only
 * when it is enabled, and convertAspectStringToAspectMode maps config strings to the app's integer
 * modes. The color fields stay 0 until super.onCreate has run, so subclasses should read them only
 * after that call.
 */
package com.bravora.modulemain.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.bravora.modulemain.R;

import java.util.List;

public abstract class ODMDisplayActivityV2 extends BaseActivity {

    /**
     * 回放时间轴的选中颜色值
     */
    private int mODMTimingRecordColor;

    /**
     * 运动录像的选中颜色值
     */
    private int mODMMotionRecordColor;

    /**
     * 视频回放列表页按钮菜单的选中颜色值
     */
    private int mODMButtonMenuColor;


    /**
     * 视频回放界面的视频框颜色值
     */
    private int mODMVideoBorderColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs right after super.onCreate, so the four color fields are filled by the time a
        // subclass's own onCreate continues past its super call.
        initDisplayODM();
    }


    private void initDisplayODM(){
        try {
            JAPreviewPlayback.ColorBean colorBean = JAODMManager.mJAODMManager.getJaPreviewPlayback().getColor();
            // The border string has its first four characters dropped and "#" prepended, so what
            // remains must be hex digits that Color.parseColor accepts (6 or 8 of them). The other
            // three strings are passed to parseColor as they are.
            mODMVideoBorderColor = Color.parseColor("#" + colorBean.getVideoBorderColor().substring(4));
            mODMButtonMenuColor = Color.parseColor(colorBean.getButtonSelectedColor());
            mODMTimingRecordColor = Color.parseColor(colorBean.getTimingRecordColor());
            mODMMotionRecordColor = Color.parseColor(colorBean.getMoveRecordColor());
        } catch (Exception e) {
            // Any failure ends up here: a null link in the config chain, a border string shorter
            // than four characters, or text that parseColor rejects. All four fields are then
            // reset to fallbacks, including any that had parsed before the failure.
            e.printStackTrace();
            // The border fallback is a literal color int, while the other three fallbacks come
            // from module color resources.
            mODMVideoBorderColor = -14825;
            mODMButtonMenuColor = getResources().getColor(R.color.src_c1);
            mODMTimingRecordColor = getResources().getColor(R.color.src_c16);
            mODMMotionRecordColor = getResources().getColor(R.color.src_c42);
        }
    }

    /**
     * 获取ODM  视频框 颜色值
     */
    protected final int getODMVideoBorderColor() {
        return mODMVideoBorderColor;
    }

    /**
     * 获取ODM  按钮菜单 选中颜色值
     */
    protected final int getODMButtonMenuColor() {
        return mODMButtonMenuColor;
    }

    /**
     * 获取ODM  回放 时间轴 选中颜色值
     */
    protected final int getODMTimingRecordColor() {
        return mODMTimingRecordColor;
    }

    /**
     * 获取ODM  运动 录像 选中颜色值
     */
    protected final int getODMMotionRecordColor() {
        return mODMMotionRecordColor;
    }

    /**
     * 是否显示预览
     */
    protected final boolean isODMShowPreviewEnable(){
        // There is no try block here, so anything the config lookup throws reaches the caller
        // instead of falling back.
        return JAODMManager.mJAODMManager.getJaPreviewPlayback().getDeviceOption().isShowPreviewEnable();
    }

    /**
     * Returns null in three cases: the type has no case below, the type itself is null (switching
     * on a null enum throws a NullPointerException, which is caught), or any link in the config
     * chain is null.
     */
    private JAPreviewPlayback.VideoRatioBean getVideoRatioBean(DeviceInfo.BaseDeviceType type) {
        JAPreviewPlayback.VideoRatioBean videoRatioBean = null ;
        try {
            switch (type) {
                case Single:
                    videoRatioBean = JAODMManager.mJAODMManager.getJaPreviewPlayback().getDeviceOption()
                            .getSingleDevice().getGeneral().getVideoRatio();
                    break;
                // Group shares NVR's config block. Enum values with no case leave the result null.
                case Group:
                case NVR:
                    videoRatioBean = JAODMManager.mJAODMManager.getJaPreviewPlayback().getDeviceOption()
                            .getNVR().getVideoRatio();
                    break;
                case Gateway:
                    videoRatioBean = JAODMManager.mJAODMManager.getJaPreviewPlayback().getDeviceOption()
                            .getGateway().getVideoRatio();
                    break;
            }
        } catch (NullPointerException e) {
            // 没有默认满屏显示
        }
        return videoRatioBean;
    }


    /**
     * 获取ODM预设的默认满屏显示比例
     *
     * @return 一般为"auto"、"4:3"、"16:9"
     */
    protected final String getODMDefaultDisplayAspect(DeviceInfo.BaseDeviceType type) {
        String strReturn = null;
        JAPreviewPlayback.VideoRatioBean videoRatioBean = getVideoRatioBean(type);
        // Null comes back both when no block exists and when the block is disabled, so callers
        // cannot tell the two apart.
        if (videoRatioBean != null && videoRatioBean.isEnable()){
            strReturn = videoRatioBean.getVideoRatio();
        }
        return strReturn;
    }

    /**
     *
     * @return 是否支持显示比例设置
     */
    protected final boolean isODMSupportDisplayAspectSetup(DeviceInfo.BaseDeviceType type){
        List<String> options = getODMDisplayAspectOptions(type);
        // A single option leaves nothing to choose between, so setup counts as supported only with
        // two or more options. A null or empty list gives false.
        return options != null && options.size() > 1;
    }

    /**
     * 获取ODM支持的显示比例
     *
     * @return 元素为"auto"、"4:3"、"16:9"的集合
     * 要没有指定，则返回null
     */
    protected final List<String> getODMDisplayAspectOptions(DeviceInfo.BaseDeviceType type) {
        List<String> strReturn = null;
        JAPreviewPlayback.VideoRatioBean videoRatioBean = getVideoRatioBean(type);
        if (videoRatioBean != null && videoRatioBean.isEnable()) {
            strReturn = videoRatioBean.getVideoRatioOptions();
        }
        return strReturn;
    }

    /**
     * 是否支持指定画面显示比例
     */
    protected final boolean isODMSupportAspectMode(DeviceInfo.BaseDeviceType type, int aspectMode) {
        boolean isSupport = false;
        List<String> odmAspectStringList = getODMDisplayAspectOptions(type);
        if (odmAspectStringList != null) {
            for (String aspectString : odmAspectStringList) {
                // Each configured string is converted and compared. For example, options ["4:3",
                // "auto"] give modes 1 and 3, so asking for 2 returns false. A null entry converts
                // to 2 and an unrecognized one converts to 0, so those entries can match as well.
                if (aspectMode == convertAspectStringToAspectMode(aspectString)) {
                    isSupport = true;
                    break;
                }
            }
        }
        return isSupport;
    }

    /**
     * 将ODM中配置的画面显示比例转换成app中定义的aspectMode
     */
    protected final int convertAspectStringToAspectMode(String aspectStr){
        int aspectMode;
        if (aspectStr == null) {
            // A null string is treated the same as "16:9" and gives 2.
            aspectMode = 2;
        } else {
            // 0表示未知，1表示4:3，2表示16:9，3表示auto
            switch (aspectStr) {
                case "auto":
                    aspectMode = 3;
                    break;
                case "4:3":
                    aspectMode = 1;
                    break;
                case "16:9":
                    aspectMode = 2;
                    break;
                // Matching is exact and case-sensitive, so both "AUTO" and "16:10" give 0.
                default:
                    aspectMode = 0;
                    break;
            }
        }
        return aspectMode;
    }
}
