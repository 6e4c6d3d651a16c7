/*
 * onCreate restores the last panorama display mode and wall from the per-device cache, derives the
 * scene, and lets switchDeviceType add or remove the panorama buttons. fillDefaultFunctionLists
 * fills the button lists by helper key, and onConnectChanged opens the video once a channel
 * reports state 6. The install and panorama buttons change mCurrentWall or mDisplayMode, write
 * them back through updateCache and apply them through initDeviceType. The settings button depends
 * on orientation and, for shared devices, on the share permission.
 */
package com.bravora.modulemain.activity.display;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.Router;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BasePlayActivityV2;
import com.bravora.modulemain.base.CommonDisplayActivityV2;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.utils.DeviceSharePermissionManager;

import java.util.List;

/**
 * 描述：单品设备播放界面（含全景相机的显示模式与安装方式）
 */
public class SingleDisplayActivityV2 extends CommonDisplayActivityV2 {

    LinearLayout mLightControlLl;
    LinearLayout mLightControlLandLl;
    TextView mLightControlTitleTv;
    TextView mLightControlTitleLandTv;
    TextView mProgressTv;
    TextView mProgressLandTv;
    SeekBar mLightProgressBar;
    SeekBar mLightProgressBarLand;
    FrameLayout mLightBottomFl;
    FrameLayout mLightBottomLandFl;
    TextView mLightControlBrightTv;
    TextView mLightControlBrightLandTv;
    FrameLayout mSettingsFl;
    ImageView mSettingsIv;
    LinearLayout mBatteryFl;
    ImageView mBatteryIv;
    TextView mBatteryTv;
    LinearLayout mSignalLl;
    List<TextView> mListTv;
    List<TextView> mListLandTv;

    /** Panorama scene: 0 none, 180 or 360. */
    protected int mCurrentScene;
    /** Panorama display mode; -1 when not chosen yet. */
    protected int mDisplayMode = -1;
    /**
     * Stays none until a saved setup mode or a tap on the install button sets it.
     */
    protected BasePlayActivityV2.WallMode mCurrentWall = BasePlayActivityV2.WallMode.none;
    protected BasePlayActivityV2.DeviceType mDeviceType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The choices of the last visit.
        mDisplayMode = mCurrentCache.getDisplayMode();
        // A saved value restores the wall only when it is a valid ordinal; -1, which updateCache
        // writes for none, leaves the wall at none.
        int setupMode = mCurrentCache.getSetupMode();
        if (setupMode >= 0 && setupMode < BasePlayActivityV2.WallMode.values().length) {
            mCurrentWall = BasePlayActivityV2.WallMode.values()[setupMode];
        }
        // getScene returns 0 here, so unless a subclass overrides it the device type is TYPE_Light
        // and the panorama buttons are removed.
        mCurrentScene = getScene(mDeviceInfo);
        switchDeviceType(mCurrentScene > 0 ? BasePlayActivityV2.DeviceType.TYPE_360 : BasePlayActivityV2.DeviceType.TYPE_Light);
        showMoreMenu(true);
    }

    @Override
    protected void fillDefaultFunctionLists() {
        // Each key becomes one button, in list order, through the helper; key 3 joins only when
        // the ODM allows aspect setup for single devices.
        add(mUsualFunctionRealTimePortList, 60);
        if (isODMSupportDisplayAspectSetup(DeviceInfo.BaseDeviceType.Single)) {
            add(mUsualFunctionRealTimePortList, 3);
        }
        add(mUsualFunctionRealTimePortList, 6);
        add(mUsualFunctionPlaybackPortList, 63);
        add(mMinorFunctionRealTimePortList, 21, 27, 24, 15, 18);
        add(mMainFunctionRealTimeLandList, 25, 7, 28, 22, 16, 0, 19);
        add(mMainFunctionPlaybackLandList, 22, 28, 25);
        // Keys may repeat: 0 appears twice here, and each occurrence appends its own entry.
        add(mTalkFunctionLandList, 25, 7, 28, 0, 34, 31, 0, 22, 19);
    }

    private void add(List<FunctionViewInfo> list, int... keys) {
        for (int key : keys) {
            list.add(mFunctionViewHelper.getFunctionView(key));
        }
    }

    @Override
    protected void startOpenChannel(int numOfNoRenderChannel) {
        // Only screens opened from device list playback or an alarm message switch to the playback
        // layout; other sources change nothing here.
        if (mDeviceInfo.getFromType() == DeviceInfo.FromType.DeviceListPlayback
                || mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList) {
            change2PlaybackUI();
        }
    }

    @Override
    protected boolean onConnectChanged(String key, int connectState, int channel, int reason, CameraInfo cameraInfo) {
        // A call without camera info is reported as not handled before the tip or the parent sees
        // it.
        if (cameraInfo == null) {
            return false;
        }
        mJAGlDisplay.setChannelConnectTip(connectState, reason, channel);
        super.onConnectChanged(key, connectState, channel, reason, cameraInfo);
        // State 6 is the only state that opens video, and only when neither mIsStop nor
        // mIsOnPlayback is set; any other state shows its parsed text in the error panel, or
        // nothing when that text is empty.
        if (connectState == 6) {
            recordLogConnectEndTime();
            mPlayErrorPanel.gone();
            if (!mIsStop && !mIsOnPlayback) {
                mJAGlDisplay.openVideo(cameraInfo.getConnectKey(), cameraInfo.getStream(), cameraInfo.getChannel(), channel, true);
                mOpenChannel = true;
                recordLogFirstFrameStartTime();
            }
        } else if (!android.text.TextUtils.isEmpty(parseConnectState(connectState))) {
            mDisplayFloatPlayErrorTv.setText(parseConnectState(connectState));
            mPlayErrorPanel.show();
        }
        return true;
    }

    /**
     * Shows the panorama buttons only for a panorama camera, and applies the scene.
     */
    protected void switchDeviceType(BasePlayActivityV2.DeviceType deviceType) {
        // The buttons follow mCurrentScene, not the argument, which is only stored.
        mDeviceType = deviceType;
        if (mCurrentScene > 0) {
            mFunctionViewHelper.bindView(DisplayFunctionViewHelper.FUNCTION_INSTALL_MODE, mMinorFunctionRealTimePortList, mMinorAdapter);
            mFunctionViewHelper.bindView(DisplayFunctionViewHelper.FUNCTION_PANORAMA_MODE, mMinorFunctionRealTimePortList, mMinorAdapter);
        } else {
            mFunctionViewHelper.unbindView(DisplayFunctionViewHelper.FUNCTION_INSTALL_MODE, mMinorFunctionRealTimePortList);
            mFunctionViewHelper.unbindView(DisplayFunctionViewHelper.FUNCTION_PANORAMA_MODE, mMinorFunctionRealTimePortList);
        }
        // During playback the minor panel stays as it is.
        if (!mIsOnPlayback) {
            mMinorFunctionPanel.show();
        }
    }

    /**
     * Applies the display mode and the wall to the video view.
     */
    protected void initDeviceType(boolean init) {
        // An unchosen mode, -1, is sent as mode 0.
        mJAGlDisplay.setSwitchPanoramaMode(mDisplayMode < 0 ? 0 : mDisplayMode);
    }

    /**
     * Keeps the panorama choices in the per-device display settings.
     */
    protected void updateCache() {
        // The wall is saved as its ordinal, or as -1 for none, the form onCreate reads back.
        mCurrentCache.setScene(mCurrentScene);
        mCurrentCache.setPanorama(mCurrentScene > 0);
        mCurrentCache.setDisplayMode(mDisplayMode);
        mCurrentCache.setSetupMode(mCurrentWall == BasePlayActivityV2.WallMode.none ? -1 : mCurrentWall.ordinal());
    }

    /**
     * A single camera's scene is not in its device type; it is 0 unless a screen knows better.
     */
    protected int getScene(DeviceInfo deviceInfo) {
        return 0;
    }

    @Override
    public boolean onFunctionViewClicked(View v, FunctionViewInfo info, int position) {
        switch (info.getKey()) {
            // From left or none the next tap gives down; each tap saves and applies the new wall.
            case DisplayFunctionViewHelper.FUNCTION_INSTALL_MODE:
                // The wall turns down, up, left and round again.
                mCurrentWall = mCurrentWall == BasePlayActivityV2.WallMode.down ? BasePlayActivityV2.WallMode.up
                        : mCurrentWall == BasePlayActivityV2.WallMode.up ? BasePlayActivityV2.WallMode.left : BasePlayActivityV2.WallMode.down;
                updateCache();
                initDeviceType(false);
                return false;
            case DisplayFunctionViewHelper.FUNCTION_PANORAMA_MODE:
            case DisplayFunctionViewHelper.FUNCTION_PANORAMA_MODE_LAND:
                // Modes run from 0 to 3: from -1 or 0 the next is 1, and from 3 it wraps to 0.
                mDisplayMode = (Math.max(mDisplayMode, 0) + 1) % 4;
                updateCache();
                initDeviceType(false);
                return false;
            default:
                return super.onFunctionViewClicked(v, info, position);
        }
    }

    /**
     * The settings button of the title bar; shares without the settings permission do not see it.
     */
    protected void showMoreMenu(boolean isShowSetting) {
        // Hidden in landscape or full display and whenever false is passed, which the landscape
        // switch does.
        if (!isShowSetting || isLandscapeOrFullDisplay()) {
            mSettingsFl.setVisibility(View.GONE);
            return;
        }
        mSettingsIv.setImageResource(R.mipmap.icon_preview_more);
        mSettingsFl.setVisibility(View.VISIBLE);
        // For a shared device the manager is made once, gets the current share state on every
        // call, and shows the button only when permission 8 is allowed.
        if (mByShare) {
            if (mDeviceShareManager == null) {
                mDeviceShareManager = new DeviceSharePermissionManager();
            }
            mDeviceShareManager.setPermission(mDeviceInfo.getShareState());
            mSettingsFl.setVisibility(mDeviceShareManager.isAllow(8) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void change2LangUI() {
        super.change2LangUI();
        showMoreMenu(false);
    }

    @Override
    protected void change2PortUI() {
        super.change2PortUI();
        showMoreMenu(true);
    }

    void onClickMoreMenu(View v) {
        // Settings open only when handleRecording returns true.
        if (!handleRecording()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putBoolean("from_video_display", true);
        // Tablets get the tablet settings screen; both screens receive the device and the
        // from_video_display flag.
        Router.build(ApplicationHelper.getInstance().isPad() ? "com.bravora.modulemain.activity.ipad.IpadSettingActivity"
                : "com.bravora.modulemain.activity.setting.SingleSettingActivity").with(bundle).go(this);
    }

    void onLightControlBack() {
        // Hides both the portrait and the landscape light panels.
        mLightControlLl.setVisibility(View.GONE);
        mLightControlLandLl.setVisibility(View.GONE);
    }

    void onClickLightControl(View v) {
        // The portrait and landscape option lists run in parallel: a tap in either selects the
        // same index in both and clears the rest, so mListLandTv needs at least as many entries as
        // mListTv.
        for (int i = 0; i < mListTv.size(); i++) {
            boolean selected = v == mListTv.get(i) || v == mListLandTv.get(i);
            mListTv.get(i).setSelected(selected);
            mListLandTv.get(i).setSelected(selected);
        }
    }

    void clickSignalCancel(View v) {
        mSignalLl.setVisibility(View.GONE);
    }
}
