/*
 * Common part of the V2 play screen: it builds the function button bars and the PTZ, preset, talk
 * and playback panels, and handles gestures, snapshots, local recording and playback over the base
 * play activity. onCreate reads the cached ratio and sound, wraps each panel in a ViewHelper, and
 * fills the bars through the get*List hooks, with the buttons disabled. Once the GL display
 * reports creation, the display is set up and the cameras are connected, and a good connect state
 * enables the buttons. Playback closes live video, searches one day's recordings, starts playing
 * on the first result and moves the time bar from frame times. Time-bar values are local time
 * written as UTC milliseconds, so all formatting uses GMT.
 */
package com.bravora.modulemain.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.protocol.DaylightSavingTimeUtil;
import com.bravora.commonutils.weight.DateTimeBarView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.dialog.PlayErrorHelpDialog;
import com.bravora.modulemain.fragment.PTZPresetFragment;
import com.bravora.modulemain.helper.display.DisplayConstants;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.display.TimeoutManager;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.listenner.OnMultiItemClickListener;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulemain.utils.DeviceSharePermissionManager;
import com.bravora.modulemain.widget.JARemoteSensorV2;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 描述：V2 播放界面的公共部分：功能按钮栏、云台、回放、手势、错误面板
 * <p>
 * Subclasses fill the bars through the get*List hooks and decide how cameras are connected and
 * opened (startConnectDevice / startOpenChannel).
 */
public abstract class CommonDisplayActivityV2 extends BasePlayActivityV2 implements OnMultiItemClickListener,
        DisplayFunctionRecyclerAdapter.FunctionViewStateListener, PTZPresetFragment.ParentInterface,
        JARemoteSensorV2.RemoteSensorActionListener {

    // ---- views (CommonDisplayActivityV2_ViewBinding) ----
    protected FrameLayout mTitleBgFl;
    protected TextView mTitleTv;
    protected FrameLayout mDisplayAreaFl;
    protected ImageView mDisplayFloatSnapshotThumbIv;
    protected View mDisplayFloatRecordStatusV;
    protected TextView mDisplayFloatRecordStatusTv;
    protected LinearLayout mDisplayFloatRecordStatusLl;
    protected ImageView mDisplayFloatVoiceStatusIv;
    protected TextView mDisplayFloatVoiceStatusTv;
    protected LinearLayout mDisplayFloatVoiceStatusLl;
    protected TextView mDisplayFloatPageTv;
    protected LinearLayout mDisplayFloatPageLl;
    protected TextView mDisplayFloatNetworkTv;
    protected ImageView mDisplayFloatNetworkIv;
    protected LinearLayout mDisplayFloatNetworkLl;
    protected ImageView mDisplayFloatCruiseIv;
    protected ImageView mDisplayFloatFullScreenIv;
    protected ImageView mDisplayFloatPlayIv;
    protected FrameLayout mDisplayFloatFl;
    protected JARecyclerView mDisplayFunctionControlRv;
    protected FrameLayout mDisplayFunctionControl2Fl;
    protected JARecyclerView mDisplayFunctionControl2Rv;
    protected FrameLayout mDisplayFunctionTalkFl;
    protected JARecyclerView mDisplayFunctionTalkRv;
    protected FrameLayout mDisplayPtzControlFl;
    protected JARecyclerView mDisplayPtzControlRv;
    protected JARecyclerView mDisplayPtzControl2Rv;
    protected JARemoteSensorV2 mDisplayPtzControlSensorV;
    protected FrameLayout mDisplayFunctionPtzPresetFl;
    protected TextView mDisplayPtzAdjustTitleTv;
    protected ImageView mDisplayPtzAdjustZoomDecIv;
    protected TextView mDisplayPtzAdjustZoomTv;
    protected ImageView mDisplayPtzAdjustZoomSubIv;
    protected ImageView mDisplayPtzAdjustFocusDecIv;
    protected TextView mDisplayPtzAdjustFocusTv;
    protected ImageView mDisplayPtzAdjustFocusSubIv;
    protected LinearLayout mDisplayPtzAdjustFl;
    protected FrameLayout mDisplayFunctionMediaFl;
    protected JARecyclerView mDisplayFunctionControl3Rv;
    protected LinearLayout mDisplayFunctionControlLl;
    protected ImageView mDisplayFunctionPlaybackPreviousIv;
    protected ImageView mDisplayFunctionPlaybackDateIv;
    protected TextView mDisplayFunctionPlaybackTimeTv;
    protected TextView mDisplayFunctionPlaybackRecordTimeTv;
    protected ImageView mDisplayFunctionPlaybackNextIv;
    protected LinearLayout mDisplayFunctionPlaybackTimeLl;
    protected DateTimeBarView mDisplayFunctionPlaybackTimeBarV;
    protected ImageView mDisplayFunctionPlaybackSeekerIv;
    protected LinearLayout mDisplayFunctionPlaybackFl;
    protected FrameLayout mDisplayFunctionControlLandFl;
    protected JARecyclerView mDisplayFunctionControlLandMainRv;
    protected JARecyclerView mDisplayFunctionControlLandPlaybackRv;
    protected JARemoteSensorV2 mDisplayFunctionPTZControlLandSensorV;
    protected ScreenshotNotifyView mScreenshotNotifyView;
    protected LinearLayout mDisplayFloatTalkStatusLl;
    protected ImageView mDisplayFloatTalkStatusIv;
    protected TextView mDisplayFloatTalkStatusTv;
    protected FrameLayout mDisplayFloatPlayErrorLl;
    protected TextView mDisplayFloatPlayErrorTv;
    protected TextView mDisplayFloatErrorBtn;
    protected TextView mDisplayFloatBadNetworkTv;
    protected LinearLayout mDisplayFloatReplayLl;
    protected TextView mDisplayFloatReplayTv;

    // ---- function bars ----
    protected DisplayFunctionViewHelper mFunctionViewHelper;
    /**
     * Filled once in initFunctionViews through the hooks; the portrait usual bar and the landscape
     * main bar swap between their live and playback lists when the mode changes.
     */
    protected List<FunctionViewInfo> mUsualFunctionRealTimePortList = new ArrayList<>();
    protected List<FunctionViewInfo> mUsualFunctionPlaybackPortList = new ArrayList<>();
    protected List<FunctionViewInfo> mMinorFunctionRealTimePortList = new ArrayList<>();
    protected List<FunctionViewInfo> mMainFunctionRealTimeLandList = new ArrayList<>();
    protected List<FunctionViewInfo> mMainFunctionPlaybackLandList = new ArrayList<>();
    protected List<FunctionViewInfo> mTalkFunctionLandList = new ArrayList<>();
    protected List<FunctionViewInfo> mPtzFunctionList = new ArrayList<>();
    /**
     * Every adapter's list scrolls horizontally and reports taps and touches to this activity.
     */
    protected DisplayFunctionRecyclerAdapter mUsualAdapter;
    protected DisplayFunctionRecyclerAdapter mMinorAdapter;
    protected DisplayFunctionRecyclerAdapter mLandMainAdapter;
    protected DisplayFunctionRecyclerAdapter mLandPlaybackAdapter;
    protected DisplayFunctionRecyclerAdapter mTalkAdapter;
    protected DisplayFunctionRecyclerAdapter mPtzAdapter;

    // ---- panels ----
    protected ViewHelper mCruiseViewHelper;
    /**
     * Each panel's view is wrapped so it can be shown and hidden as a unit.
     */
    protected ViewHelper mPlayErrorPanel;
    protected ViewHelper mMinorFunctionPanel;
    protected ViewHelper mPlaybackPanel;
    protected ViewHelper mPtzPanel;
    protected ViewHelper mPresetPanel;
    protected ViewHelper mTalkPanel;

    // ---- state ----
    protected boolean mByShare;
    protected DeviceSharePermissionManager mDeviceShareManager;
    /**
     * The split that a double tap and a return to live view go back to.
     */
    protected int mSplitByUser;
    /**
     * Set once openDevice(false) has reopened at least one visible view.
     */
    protected boolean mOpenChannel;
    /**
     * The last parsed device info; while it is null, entering playback asks the device for it.
     */
    protected RemoteInfo mRemoteInfo;
    /** The starts (local time as UTC, ms) of the recordings the last search found. */
    protected List<Long> mRecordCollection = new ArrayList<>();
    /**
     * Ensures only the first search result starts playback; stopPlayback clears it so the next
     * search can start again.
     */
    private boolean mPlaying;
    protected DisplayLogInfo mDisplayLogInfo = new DisplayLogInfo();
    /** The day (local time as UTC, ms) whose recordings are shown. */
    protected long mSearchTime;
    protected boolean mAudioEnabled;
    /** The video ratio shown (0 1:1, 1 4:3, 2 16:9, 3 the stream's own). */
    protected int mAspectMode;
    /**
     * Made on the first preset request and reused after that.
     */
    private PTZPresetFragment mPresetFragment;
    /**
     * True from capture4Preset until its capture reports back or times out; it sends the next
     * OnCaptureImage to the preset dialog instead of the snapshot notice.
     */
    private boolean mDoingCapture4Preset;
    private int mCapturePresetPosition;
    /**
     * The GL display can report creation more than once; this keeps setup and connecting to the
     * first time.
     */
    private boolean mGLCreated;

    @Override
    protected @android.support.annotation.LayoutRes int getLayoutId() {
        return R.layout.main_activity_display_v2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any share state other than 0 counts as a shared device.
        mByShare = mDeviceInfo.getShareState() != 0;
        // The ratio and sound of the last visit (a new entry holds the ODM default ratio).
        mAspectMode = mCurrentCache.getDisplayAspectMode();
        mAudioEnabled = mCurrentCache.isEnableAudio();
        // The title shows the device name, not the camera's.
        mTitleTv.setText(mDeviceInfo.getDeviceName());
        mCruiseViewHelper = new ViewHelper(this, mDisplayFloatCruiseIv);
        mPlayErrorPanel = new ViewHelper(this, mDisplayFloatPlayErrorLl);
        mMinorFunctionPanel = new ViewHelper(this, mDisplayFunctionControl2Fl);
        mPlaybackPanel = new ViewHelper(this, mDisplayFunctionPlaybackFl);
        mPtzPanel = new ViewHelper(this, mDisplayPtzControlFl);
        mPresetPanel = new ViewHelper(this, mDisplayFunctionPtzPresetFl);
        mTalkPanel = new ViewHelper(this, mDisplayFunctionTalkFl);
        mDisplayPtzControlSensorV.setListener(this);
        mDisplayFunctionPTZControlLandSensorV.setListener(this);
        // A drag on the time bar plays from the time let go at.
        mDisplayFunctionPlaybackTimeBarV.setOnTimeChangedListener(new DateTimeBarView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(long timeMs) {
                stopPlayback(false);
                searchRecordTimes(timeMs);
            }
        });
        // The buttons must exist before setPressed below can mark the sound button.
        initFunctionViews();
        // Starts in live view: the playback panel is hidden and the minor bar shown.
        togglePlayView(0);
        mDisplayFloatVoiceStatusLl.setVisibility(mAudioEnabled ? View.VISIBLE : View.GONE);
        setPressed(DisplayFunctionViewHelper.FUNCTION_SOUND, mAudioEnabled);
    }

    private void initFunctionViews() {
        mFunctionViewHelper = new DisplayFunctionViewHelper();
        fillDefaultFunctionLists();
        getUsualFunctionRealTimeList(mUsualFunctionRealTimePortList);
        getUsualFunctionPlaybackList(mUsualFunctionPlaybackPortList);
        getMinorFunctionRealTimeList(mMinorFunctionRealTimePortList);
        getMainFunctionRealTimeLandList(mMainFunctionRealTimeLandList);
        getMainFunctionPlaybackLandList(mMainFunctionPlaybackLandList);
        getTalkFunctionLandList(mTalkFunctionLandList);
        // The PTZ bar is fixed to its return and preset buttons; the hooks do not change it.
        mPtzFunctionList.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PTZ_RETURN));
        mPtzFunctionList.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PTZ_PRESET));

        mUsualAdapter = newAdapter(mDisplayFunctionControlRv, DisplayFunctionRecyclerAdapter.TYPE_USUAL, mUsualFunctionRealTimePortList);
        mMinorAdapter = newAdapter(mDisplayFunctionControl2Rv, DisplayFunctionRecyclerAdapter.TYPE_MINOR, mMinorFunctionRealTimePortList);
        mLandMainAdapter = newAdapter(mDisplayFunctionControlLandMainRv, DisplayFunctionRecyclerAdapter.TYPE_NORMAL_LAND, mMainFunctionRealTimeLandList);
        mLandPlaybackAdapter = newAdapter(mDisplayFunctionControlLandPlaybackRv, DisplayFunctionRecyclerAdapter.TYPE_NORMAL_LAND, mMainFunctionPlaybackLandList);
        mTalkAdapter = newAdapter(mDisplayFunctionTalkRv, DisplayFunctionRecyclerAdapter.TYPE_NORMAL_LAND, mTalkFunctionLandList);
        mPtzAdapter = newAdapter(mDisplayPtzControlRv, DisplayFunctionRecyclerAdapter.TYPE_NORMAL, mPtzFunctionList);
        // Until a camera is connected the buttons are shown disabled.
        mFunctionViewHelper.setEnableStatus(false);
    }

    private DisplayFunctionRecyclerAdapter newAdapter(JARecyclerView rv, int type, List<FunctionViewInfo> data) {
        DisplayFunctionRecyclerAdapter adapter = new DisplayFunctionRecyclerAdapter(this);
        adapter.setViewType(type);
        adapter.enableAutoLayout(false);
        adapter.setFunctionViewStateListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        // The last argument is passed as true only for this first fill; later swaps use the
        // two-argument form.
        mFunctionViewHelper.updateAdapterData(adapter, data, true);
        return adapter;
    }

    @Override
    protected void onDestroy() {
        // Only drops the reference; the fragment itself is left to the fragment manager.
        if (mPresetFragment != null) {
            mPresetFragment = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------ function lists (hooks)

    /**
     * Puts a screen's standard buttons into the lists before the get*List hooks adjust them.
     */
    protected void fillDefaultFunctionLists() {
    }

    protected void getUsualFunctionRealTimeList(@NonNull List<FunctionViewInfo> data) {
    }

    protected void getUsualFunctionPlaybackList(@NonNull List<FunctionViewInfo> data) {
    }

    protected void getMinorFunctionRealTimeList(@NonNull List<FunctionViewInfo> data) {
    }

    protected void getMainFunctionRealTimeLandList(@NonNull List<FunctionViewInfo> data) {
    }

    protected void getMainFunctionPlaybackLandList(@NonNull List<FunctionViewInfo> data) {
    }

    protected void getTalkFunctionLandList(@NonNull List<FunctionViewInfo> data) {
    }

    // ------------------------------------------------------------------ GL display and devices

    @Override
    public void onGLDisplayCreateCallBack(javax.microedition.khronos.opengles.GL10 gl, long displayModel, int width, int height) {
        // A later creation callback, for example after the surface is rebuilt, neither reconnects
        // nor reopens anything.
        if (mGLCreated) {
            return;
        }
        mGLCreated = true;
        // The setup touches views, so it runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupGLDisplay();
                loadPreview();
                openDevice(true);
            }
        });
    }

    protected void setupGLDisplay() {
        // Swiping between views is only useful with more than one camera.
        mJAGlDisplay.setScrollEnable(mCameraList.size() > 1);
        applyDisplayAspect();
    }

    protected void loadPreview() {
    }

    /**
     * @param connect true to connect the cameras and open them; false to open what the split now
     *                shows
     */
    protected void openDevice(boolean connect) {
        // With connect, the loading view shows, every camera connects, and the count left over
        // goes to startOpenChannel.
        if (connect) {
            showLoadingView();
            startOpenChannel(startConnectDevice());
            return;
        }
        // Without connect, only the render slots the current split shows are opened again.
        for (CameraInfo info : mCameraList) {
            if (mJAGlDisplay.getVideoVISIBLE(info.getRenderIndex())) {
                mJAGlDisplay.openVideo(info.getConnectKey(), info.getStream(), info.getChannel(), info.getRenderIndex(), true);
                mOpenChannel = true;
            }
        }
    }

    /**
     * Connects the cameras this screen opens itself.
     *
     * @return the number of cameras left for {@link #startOpenChannel(int)} to open directly
     */
    protected int startConnectDevice() {
        // The start time is logged before the connects go out.
        recordLogConnectStartTime();
        for (CameraInfo info : mCameraList) {
            // The connect key is passed as both the first and the second argument, along with each
            // camera's verify value, render slot and channel.
            JAConnector.connectDevice(info.getConnectKey(), info.getConnectKey(), info.getVerify(), info.getRenderIndex(), info.getChannel());
        }
        // Every camera is connected above, so none is left for startOpenChannel to open directly.
        return 0;
    }

    protected void startOpenChannel(int numOfNoRenderChannel) {
    }

    protected void setSplit(int splitMode, boolean init) {
        // Swiping needs more than one camera, and the chosen split is stored on the device info.
        mJAGlDisplay.setSplit(splitMode);
        mJAGlDisplay.setScrollEnable(mCameraList.size() > 1);
        mDeviceInfo.setCurrentSplitMode(splitMode);
        updatePageTip();
    }

    private void updatePageTip() {
        // Shows the 1-based slot over the camera count, for example "2/4" for render index 1 of
        // four; the tip is hidden for a single camera.
        mDisplayFloatPageTv.setText((mCurrentCamera.getRenderIndex() + 1) + "/" + mCameraList.size());
        mDisplayFloatPageLl.setVisibility(mCameraList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onConnectChanged(String key, int connectState, int channel, int reason, CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return false;
        }
        cameraInfo.setConnectState(connectState);
        // On state 6 or 15 the loading view goes away and the buttons are enabled, once.
        if (connectState == 6 || connectState == 15) {
            dismissLoadingView();
            if (!mFunctionViewHelper.isSetEnable()) {
                mFunctionViewHelper.setEnableStatus(true);
            }
        } else if (!TextUtils.isEmpty(parseConnectState(connectState))) {
            dismissLoadingView();
            // The device failed: every camera of it tells why.
            for (CameraInfo info : mCameraList) {
                if (info.getConnectKey().equals(key)) {
                    info.setConnectState(connectState);
                }
            }
        }
        return true;
    }

    /**
     * @return the tip for a failed connect state, or "" while connecting or connected
     */
    protected String parseConnectState(int state) {
        // Only states 2 and 10 have a tip; any other state yields the empty string.
        switch (state) {
            case 2:
                return getSourceString(SrcStringManager.SRC_addDevice_connectionFail_timeOut);
            case 10:
                return getSourceString(SrcStringManager.SRC_addDevice_connectionFail_passwordError);
            default:
                return "";
        }
    }

    protected void defaultChannelChanged(int renderIndex) {
        // An index outside the camera list is ignored.
        if (renderIndex < 0 || renderIndex >= mCameraList.size()) {
            return;
        }
        mCurrentCamera = mCameraList.get(renderIndex);
        // The cache is cleared so initDeviceCache loads the newly selected camera's cache instead
        // of keeping the old one.
        mCurrentCache = null;
        initDeviceCache();
        updatePageTip();
    }

    // ------------------------------------------------------------------ gestures

    @Override
    public void onSingleClick(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex) {
        // A tap on another view selects it; a tap on the current view or outside the list does
        // nothing.
        if (renderIndex >= 0 && renderIndex < mCameraList.size() && renderIndex != mCurrentCamera.getRenderIndex()) {
            mJAGlDisplay.SetVideoSelectIndex(renderIndex);
            defaultChannelChanged(renderIndex);
        }
    }

    @Override
    public void onDoubleClick(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex) {
        // One view full size, or back to the split the user chose.
        mJAGlDisplay.SetVideoSelectIndex(renderIndex);
        defaultChannelChanged(renderIndex);
        // Split 0 is one view: in a four-way split a double tap goes to 0, and a second one goes
        // back to mSplitByUser.
        mJAGlDisplay.setSplit(mJAGlDisplay.GetSplitMode() == 0 ? mSplitByUser : 0);
    }

    @Override
    public void onPageChange(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex) {
        mJAGlDisplay.SetVideoSelectIndex(renderIndex);
        defaultChannelChanged(renderIndex);
    }

    // ------------------------------------------------------------------ function buttons

    @Override
    public boolean onFunctionViewTouch(View view, FunctionViewInfo info, int position, MotionEvent event) {
        int key = info.getKey();
        // Push-to-talk keeps its portrait and landscape buttons pressed together; returning false
        // lets the touch go on to the button.
        if (key == DisplayFunctionViewHelper.FUNCTION_PRESS_2_TALK || key == DisplayFunctionViewHelper.FUNCTION_PRESS_2_TALK_LAND) {
            mFunctionViewHelper.syncPortAndLandPressStatus(key, info.isPressed());
        }
        return false;
    }

    @Override
    public boolean onFunctionViewClicked(View v, FunctionViewInfo info, int position) {
        // A disabled button does nothing.
        if (!info.isEnabled()) {
            return false;
        }
        int key = info.getKey();
        switch (key) {
            case DisplayFunctionViewHelper.FUNCTION_ASPECT:
                switchDisplayAspect();
                return false;
            case DisplayFunctionViewHelper.FUNCTION_PLAYBACK:
                // Leaving live view or playback is blocked while a recording runs, and
                // handleRecording shows why.
                if (!handleRecording()) {
                    return false;
                }
                change2PlaybackUI();
                return false;
            case DisplayFunctionViewHelper.FUNCTION_REALTIME:
                if (!handleRecording()) {
                    return false;
                }
                change2RealTimeUI();
                return false;
            case DisplayFunctionViewHelper.FUNCTION_PTZ:
            case DisplayFunctionViewHelper.FUNCTION_PTZ_LAND:
                // The PTZ button toggles its panel from the panel's own visibility.
                showPtzPanel(!mPtzPanel.isVisible());
                return false;
            case DisplayFunctionViewHelper.FUNCTION_PTZ_RETURN:
            case DisplayFunctionViewHelper.FUNCTION_PTZ_RETURN_LAND:
                showPtzPanel(false);
                return false;
            case DisplayFunctionViewHelper.FUNCTION_PTZ_PRESET:
            case DisplayFunctionViewHelper.FUNCTION_PTZ_PRESET_LAND:
                // The preset button toggles from its own pressed state: a pressed button closes
                // the panel.
                showPresetPanel(!info.isPressed());
                return false;
            case DisplayFunctionViewHelper.FUNCTION_CALL:
            case DisplayFunctionViewHelper.FUNCTION_CALL_LAND:
                mTalkPanel.show();
                mDisplayFloatTalkStatusLl.setVisibility(View.VISIBLE);
                return false;
            case DisplayFunctionViewHelper.FUNCTION_HANGUP_CALL:
            case DisplayFunctionViewHelper.FUNCTION_HANGUP_CALL_LAND:
                hangupCall(true);
                return false;
            case DisplayFunctionViewHelper.FUNCTION_SOUND:
            case DisplayFunctionViewHelper.FUNCTION_SOUND_LAND:
                // The new sound state is the opposite of the button's pressed state; it is kept in
                // the cache for the next visit.
                mAudioEnabled = !info.isPressed();
                mCurrentCache.setEnableAudio(mAudioEnabled);
                mDisplayFloatVoiceStatusLl.setVisibility(mAudioEnabled ? View.VISIBLE : View.GONE);
                setPressed(key, mAudioEnabled);
                return false;
            case DisplayFunctionViewHelper.FUNCTION_DEFINITION:
            case DisplayFunctionViewHelper.FUNCTION_DEFINITION_LAND:
                // Pressed shows HD: the main stream (0); otherwise the sub stream (1).
                switchStream(info.isPressed() ? 1 : 0);
                // After switching, the button flips to show the new definition.
                setPressed(key, !info.isPressed());
                return false;
            case DisplayFunctionViewHelper.FUNCTION_RECORD:
            case DisplayFunctionViewHelper.FUNCTION_RECORD_LAND:
                // The recording flag lives on the GL display and is also copied to the camera; the
                // file is a new .mp4 in the album.
                mJAGlDisplay.isRecord = !info.isPressed();
                mCurrentCamera.setRecording(mJAGlDisplay.isRecord);
                if (mJAGlDisplay.isRecord) {
                    mJAGlDisplay.startRecord(albumPath(".mp4"), mCurrentCamera.getRenderIndex());
                } else {
                    mJAGlDisplay.stopRecord(mCurrentCamera.getRenderIndex());
                }
                mDisplayFloatRecordStatusLl.setVisibility(mJAGlDisplay.isRecord ? View.VISIBLE : View.GONE);
                setPressed(key, mJAGlDisplay.isRecord);
                return false;
            case DisplayFunctionViewHelper.FUNCTION_SNAPSHOT:
            case DisplayFunctionViewHelper.FUNCTION_SNAPSHOT_LAND:
                capture(albumPath(".jpeg"));
                return false;
            default:
                // Keys not handled here return true; handled keys return false.
                return true;
        }
    }

    /**
     * A new file of the local album for the current camera; its folder is made if missing.
     */
    private String albumPath(String suffix) {
        // The folder is created if needed, and the result of mkdirs is not checked.
        java.io.File dir = NativeResourcesActivity.getAlbumDir(this);
        dir.mkdirs();
        // The name is the media key, the current time in ms and the suffix, for example
        // "K_0_<ms>.mp4" for connect key K and channel 0.
        return new java.io.File(dir, getDeviceMediaKey2(mCurrentCamera) + "_" + System.currentTimeMillis() + suffix).getPath();
    }

    /**
     * The key and its twin in the other orientation show the same state on every bar.
     */
    protected void setPressed(int key, boolean pressed) {
        // The key itself is updated, then its twin in the other orientation is given the same
        // state.
        mFunctionViewHelper.setPressStatus(key, pressed, false);
        mFunctionViewHelper.syncPortAndLandPressStatus(key, pressed);
    }

    @Override
    public void onFunctionViewLayout(View view, FunctionViewInfo info, int position) {
    }

    @Override
    public boolean onMultiItemClicked(int flag, MultiItemData data, int position) {
        return false;
    }

    /**
     * Steps to the next video ratio the ODM offers for this kind of device and sizes the video
     * view to it; the choice goes into the device's display settings.
     */
    private void switchDisplayAspect() {
        // Without options for this device type the ratio stays as it is.
        List<String> options = getODMDisplayAspectOptions(mDeviceInfo.getBaseDeviceType());
        if (options == null || options.isEmpty()) {
            return;
        }
        // Finds the current mode and takes the next option, wrapping around: for options of modes
        // 1, 2 and 3 with the current mode 3, index 2 is matched, so next is 0 and mode 1. If the
        // current mode is not offered, next stays 0.
        int next = 0;
        for (int i = 0; i < options.size(); i++) {
            if (convertAspectStringToAspectMode(options.get(i)) == mAspectMode) {
                next = (i + 1) % options.size();
            }
        }
        mAspectMode = convertAspectStringToAspectMode(options.get(next));
        applyDisplayAspect();
    }

    private void applyDisplayAspect() {
        // aspect[1] is width over height; both the mode and that ratio are kept in the camera's
        // cache.
        Object[] aspect = getDisplayAspectMode(mAspectMode, mCurrentCamera.getRenderIndex());
        mCurrentCache.setDisplayAspectMode(mAspectMode);
        mCurrentCache.setDisplayAspect((float) aspect[1]);
        android.view.ViewGroup.LayoutParams params = mJAGlDisplay.getLayoutParams();
        // For example, a ratio of 1.5 on a view 1080 pixels wide makes it 720 pixels high.
        params.height = (int) (mJAGlDisplay.getWidth() / (float) aspect[1]);
        mJAGlDisplay.setLayoutParams(params);
    }

    private void switchStream(int stream) {
        // Only visible views are reopened; each camera records the new stream so later closes use
        // the right one.
        for (CameraInfo info : mCameraList) {
            if (mJAGlDisplay.getVideoVISIBLE(info.getRenderIndex())) {
                mJAGlDisplay.closeVideo(info.getConnectKey(), info.getStream(), info.getChannel(), info.getRenderIndex());
                mJAGlDisplay.openVideo(info.getConnectKey(), stream, info.getChannel(), info.getRenderIndex(), true);
                info.setStream(stream);
            }
        }
    }

    /**
     * @return false (and a toast) while a recording runs, true when the action may go on
     */
    protected boolean handleRecording() {
        // While recording, the action is refused with a toast asking to stop the recording first.
        if (mJAGlDisplay.isRecord) {
            showToast(getSourceString(SrcStringManager.SRC_preview_video_stop));
            return false;
        }
        return true;
    }

    protected int getCaptureType(boolean vr) {
        return vr ? DisplayConstants.CAPTURE_SURFACE : DisplayConstants.CAPTURE_ORIGIN_SOURCE;
    }

    /**
     * Saves what the video view shows as a JPEG and reports it like the SDK's capture (0 = saved).
     */
    protected void capture(String path) {
        int result = -1;
        try {
            // Each side is at least 1 pixel, because a view not yet laid out reports 0 and
            // createBitmap rejects a zero size.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, mJAGlDisplay.getWidth()),
                    Math.max(1, mJAGlDisplay.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
            mJAGlDisplay.draw(new android.graphics.Canvas(bitmap));
            java.io.File file = new java.io.File(path);
            file.getParentFile().mkdirs();
            java.io.FileOutputStream out = new java.io.FileOutputStream(file);
            // JPEG at quality 90.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Set only once the file is written; any IOException leaves -1.
            result = 0;
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // Reports on the calling thread as soon as the file is written or has failed, so a preset
        // capture sees its flag still set.
        OnCaptureImage(result, mCurrentCamera.getRenderIndex(), getCaptureType(false));
    }

    @Override
    public void OnCaptureImage(final int captureType, int channel, int valueFrom) {
        // A normal snapshot only shows the screenshot notice, and only on success (0).
        if (!mDoingCapture4Preset) {
            if (captureType == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mScreenshotNotifyView.setVisibility(View.VISIBLE);
                    }
                });
            }
            return;
        }
        // The flag is cleared and the timeout cancelled before the dialog is shown, so a late
        // timeout has no effect.
        mDoingCapture4Preset = false;
        mTimeoutManager.cancelTask(DisplayConstants.TIMEOUT_CAPTURE_PRESET);
        // Built again from the stored position, so it names the same file capture4Preset wrote.
        final String path = presetImagePath(mCapturePresetPosition);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPresetFragment != null && captureType == 0) {
                    mPresetFragment.showPTZPresetAddDialog(path);
                }
            }
        });
    }

    // ------------------------------------------------------------------ PTZ

    protected void showPtzPanel(boolean show) {
        // The PTZ panel and the minor bar take turns; closing PTZ also closes the preset panel.
        if (show) {
            mPtzPanel.show();
            mMinorFunctionPanel.gone();
        } else {
            showPresetPanel(false);
            mPtzPanel.gone();
            mMinorFunctionPanel.show();
        }
        setPressed(DisplayFunctionViewHelper.FUNCTION_PTZ, show);
    }

    protected void showPresetPanel(boolean show) {
        if (show) {
            // The fragment is added with commitNow so it exists before its panel is shown; later
            // calls reuse it.
            if (mPresetFragment == null) {
                mPresetFragment = new PTZPresetFragment();
                mPresetFragment.setParentInterface(this);
                getSupportFragmentManager().beginTransaction().replace(R.id.display_function_ptz_preset_fl, mPresetFragment).commitNow();
            }
            mPresetPanel.show();
        } else {
            mPresetPanel.gone();
        }
        setPressed(DisplayFunctionViewHelper.FUNCTION_PTZ_PRESET, show);
    }

    @Override
    public void onActionChange(int action) {
        // Each direction change of the remote sensor becomes one PTZ command with preset value 0.
        startPtzCtrl(action);
    }

    protected void onCruiseClicked() {
        // Sends 15 while cruising and 8 otherwise; the cruise flag is updated before the command
        // goes out.
        int cmd = mCurrentCamera.isCruising() ? 15 : 8;
        handlePtrClicked(cmd, 0);
        startPtzCtrl(cmd);
    }

    /**
     * Keeps the cruise state of the current camera in step with a PTZ command.
     */
    protected void handlePtrClicked(int cmd, int value) {
        // Command 8 marks cruising, while 15 or any command up to 3 clears it; other commands
        // leave it as it is.
        if (cmd == 8) {
            mCurrentCamera.setCruising(true);
        } else if (cmd == 15 || cmd <= 3) {
            mCurrentCamera.setCruising(false);
        }
        // The cruise icon is shown selected while the current camera cruises.
        mDisplayFloatCruiseIv.setSelected(mCurrentCamera.isCruising());
    }

    protected void startPtzCtrl(int cmd) {
        ptzControl(cmd, 0);
    }

    @Override
    public CameraInfo getCurrentCamera() {
        return mCurrentCamera;
    }

    @Override
    public String getDeviceMediaKey2(CameraInfo currCameraInfo) {
        // Connect key and channel joined with "_", for example "K_2".
        return currCameraInfo.getConnectKey() + "_" + currCameraInfo.getChannel();
    }

    @Override
    public void ptzControl(int command, int presetValue) {
        // Always acts on the current camera.
        JAConnector.ptzControl(mCurrentCamera.getConnectKey(), mCurrentCamera.getRenderIndex(), mCurrentCamera.getChannel(), command, presetValue);
    }

    @Override
    public boolean isDoingCapture4Preset() {
        return mDoingCapture4Preset;
    }

    @Override
    public void capture4Preset(int presetPosition) {
        // The flag and the 5000 ms timeout are set before capture, since capture reports at once
        // and OnCaptureImage reads the flag.
        mDoingCapture4Preset = true;
        mCapturePresetPosition = presetPosition;
        // A capture that never answers frees the panel again.
        mTimeoutManager.addTask(DisplayConstants.TIMEOUT_CAPTURE_PRESET, 5000, new TimeoutManager.TimeoutCallback() {
            @Override
            public void onTimeout(int tag) {
                mDoingCapture4Preset = false;
            }
        });
        mTimeoutManager.doTask(DisplayConstants.TIMEOUT_CAPTURE_PRESET);
        capture(presetImagePath(presetPosition));
    }

    private String presetImagePath(int presetPosition) {
        // For connect key K, channel 0, render index 1 and preset 3 the name is "K_0_1_3.jpeg".
        return FileUtil.getPresetImage(getDeviceMediaKey2(mCurrentCamera) + "_" + mCurrentCamera.getRenderIndex() + "_" + presetPosition + ".jpeg");
    }

    protected void hangupCall(boolean updateUI) {
        // Only the push-to-talk button is released here; updateUI also closes the talk panel and
        // its status.
        mFunctionViewHelper.setPressStatus(DisplayFunctionViewHelper.FUNCTION_PRESS_2_TALK, false, true);
        if (updateUI) {
            mTalkPanel.gone();
            mDisplayFloatTalkStatusLl.setVisibility(View.GONE);
        }
    }

    // ------------------------------------------------------------------ playback

    protected void change2PlaybackUI() {
        // The playback flag is set first, because the search results check it before starting
        // playback.
        mIsOnPlayback = true;
        togglePlayView(1);
        mFunctionViewHelper.updateAdapterData(mUsualAdapter, mUsualFunctionPlaybackPortList);
        mFunctionViewHelper.updateAdapterData(mLandMainAdapter, mMainFunctionPlaybackLandList);
        // Every live view is closed, and the current camera fills the display as a single view.
        for (CameraInfo info : mCameraList) {
            mJAGlDisplay.closeVideo(info.getConnectKey(), info.getStream(), info.getChannel(), info.getRenderIndex());
        }
        mJAGlDisplay.SetVideoSelectIndex(mCurrentCamera.getRenderIndex());
        mJAGlDisplay.setSplit(0);
        if (getDeviceInfoWithPlayback()) {
            getDeviceInfo();
        }
        // From the alert message list, the alert time (in seconds) becomes ms; otherwise the
        // search uses the current local time.
        searchRecordTimes(mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList ? mDeviceInfo.getAlertMessageTime() * 1000L
                : localTimeNow());
    }

    protected void change2RealTimeUI() {
        // Playback stops and its time text clears before the live views are reopened.
        stopPlayback(true);
        mIsOnPlayback = false;
        togglePlayView(0);
        mFunctionViewHelper.updateAdapterData(mUsualAdapter, mUsualFunctionRealTimePortList);
        mFunctionViewHelper.updateAdapterData(mLandMainAdapter, mMainFunctionRealTimeLandList);
        mJAGlDisplay.setSplit(mSplitByUser);
        openDevice(false);
    }

    /**
     * @param type 0 live view, 1 playback
     */
    protected void togglePlayView(int type) {
        if (type == 0) {
            mPlaybackPanel.gone();
            mMinorFunctionPanel.show();
        } else {
            mPlaybackPanel.show();
            mMinorFunctionPanel.gone();
            // Playback also hides the PTZ panel.
            mPtzPanel.gone();
        }
    }

    protected boolean getDeviceInfoWithPlayback() {
        // The device is asked for its info only when none has arrived.
        return mRemoteInfo == null;
    }

    /**
     * Searches the recordings of the day holding timeMs (local time as UTC) on the current camera;
     * playback starts from that time once the day is found to hold recordings.
     */
    protected void searchRecordTimes(long timeMs) {
        // The list and the time-bar blocks are cleared so results of the previous day cannot mix
        // in.
        mSearchTime = timeMs;
        mRecordCollection.clear();
        mDisplayFunctionPlaybackTimeBarV.clearBlock();
        updateTimeBarTimeUI(timeMs, true);
        // With D as DAY_TIME_MS, dayStart is timeMs rounded down to a multiple of D, and the
        // search covers the seconds from dayStart/1000 to (dayStart + D)/1000 − 1.
        long dayStart = timeMs - timeMs % DisplayConstants.DAY_TIME_MS;
        mJAGlDisplay.searchRecordDate(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel(),
                dayStart / 1000, (dayStart + DisplayConstants.DAY_TIME_MS) / 1000 - 1, mCurrentCamera.getRenderIndex());
    }

    @Override
    protected void onRecordSearchResult(int year, int month, int day, int state, int channel) {
        // One call for each day with recordings (local time as UTC).
        java.util.Calendar cal = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal.clear();
        cal.set(year, month - 1, day);
        final long dayMs = cal.getTimeInMillis();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordCollection.add(dayMs);
                // Only the first result in playback starts playing; later ones just add their day.
                if (mIsOnPlayback && !mPlaying) {
                    mPlaying = true;
                    mJAGlDisplay.startPlayback(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel(),
                            playbackStart() / 1000, mCurrentCamera.getRenderIndex());
                }
            }
        });
    }

    @Override
    protected void onRecordSpanResult(final long startTime, final long endTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Span times come in seconds and the bar takes ms.
                mDisplayFunctionPlaybackTimeBarV.addBlock(startTime * 1000L, endTime * 1000L, getODMTimingRecordColor());
            }
        });
    }

    /**
     * Where playback starts: the search time on or before a recording of the day, else the day's
     * first recording (a search from "now" plays what was recorded earlier today).
     */
    private long playbackStart() {
        // Blocks [1000, 2000] and [5000, 6000] with a search at 1500 start at 1500, at 3000 start
        // at 5000, and at 7000 start at 1000, the first block.
        long after = Long.MAX_VALUE;
        long first = Long.MAX_VALUE;
        for (long[] block : mDisplayFunctionPlaybackTimeBarV.getBlocks()) {
            first = Math.min(first, block[0]);
            if (block[1] > mSearchTime) {
                after = Math.min(after, Math.max(mSearchTime, block[0]));
            }
        }
        // With no blocks yet it falls back to the later of the search time and the first day
        // found; that list is not empty here, since the caller has just added to it.
        return after != Long.MAX_VALUE ? after : first != Long.MAX_VALUE ? first : Math.max(mSearchTime, mRecordCollection.get(0));
    }

    @Override
    protected void onPlaybackFrameResult(final int time, int renderIndex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A negative frame time leaves the time bar as it is.
                if (time >= 0) {
                    // The camera's clock is UTC: its zone puts it on the time bar's scale.
                    updateTimeBarTimeUI((time + offsetTimeWithNoDaylightSavingTime(mCurrentCamera.getTimezone()) / 1000L) * 1000L, false);
                }
            }
        });
    }

    @Override
    protected boolean onRemoteDataArrived(String uuid, String data, int id) {
        // Only payloads with both "Version" and "DeviceInfo" are parsed. A parse failure is
        // logged, and the data still goes to super.
        if (data.contains("\"Version\"")) {
            if (data.contains("DeviceInfo")) {
                try {
                    // Parsing comes first, then the time zones, then a new search if playback
                    // still lacks recordings.
                    mRemoteInfo = JAGson.getInstance().fromJson(data, RemoteInfo.class);
                    handleTimezone(uuid);
                    handleRecordDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Handled or not, the data always goes on to super.
        return super.onRemoteDataArrived(uuid, data, id);
    }

    private void handleTimezone(String uuid) {
        // Every camera sharing this connect key gets the same timezone. If no camera matches,
        // nothing is touched.
        List<CameraInfo> list = null;
        // Gathers every camera sharing this connect key.
        for (CameraInfo info : mCameraList) {
            if (info.getConnectKey().equals(uuid)) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(info);
            }
        }

        if (list == null) {
            return;
        }

        // Any missing level of the remote data throws NullPointerException, which skips only the
        // timezone step. Daylight time is still handled separately below and can still set
        // setTimezoneInit(true).
        try {
            int timezone = mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().getTimeZone(); //get timezone
            int hour = timezone % 100;
            // The last two digits are taken as minutes and rescaled from base 60 to base 100. For
            // example, 530 gives 500 + 50 = 550, and -530 gives -500 + (-50) = -550, because
            // Java's % keeps the sign.
            timezone = timezone - hour + (int) (hour * 1.0f / 60 * 100); //分钟部分为60进制

            for (CameraInfo info : list) {
                // Each matched camera gets the same rescaled zone and is marked initialised.
                info.setTimezone(timezone);
                info.setTimezoneInit(true);
            }
        } catch (NullPointerException e) {

        }

        // A separate try, so daylight time is handled even when the zone path was missing.
        try {
            handleDaylightTime(list);
        } catch (NullPointerException e) {

        }
    }

    private void handleDaylightTime(List<CameraInfo> infoList) throws NullPointerException {
        RemoteInfo.DaylightSavingTimeClass dst = mRemoteInfo.getIPCam().getSystemOperation().getDaylightSavingTime();
        // When daylight saving is disabled or incomplete, the offset is 0 and the cameras still
        // count as initialised.
        if (dst == null || !dst.isEnabled() || dst.getWeek() == null || TextUtils.isEmpty(dst.getCountry())) { //if dst is null, there is no dst
            for (CameraInfo info : infoList) {
                info.setDaylightOfTime(0);
                info.setTimezoneInit(true);
            }
            return;
        }

        long now = System.currentTimeMillis();
        int startMonth = 0;
        int endMonth = 0;
        long startTime = 0;
        long endTime = 0;
        SimpleDateFormat sdf = null;
        // An entry of type "start" sets the start month and time; any other type sets the end.
        for (RemoteInfo.WeekClass wc : dst.getWeek()) {
            if ("start".equals(wc.getType())) {
                startMonth = wc.getMonth();
                startTime = DaylightSavingTimeUtil.getTimeFromDaylight(0, wc.getMonth(), wc.getWeek(), wc.getWeekday(), wc.getHour(), wc.getMinute());
            } else {
                endMonth = wc.getMonth();
                endTime = DaylightSavingTimeUtil.getTimeFromDaylight(0, wc.getMonth(), wc.getWeek(), wc.getWeekday(), wc.getHour(), wc.getMinute());
            }

            // In Greenland, when the start month comes after the end month, the start uses this
            // year and the end next year, so the window spans the new year.
            if (startMonth > endMonth && dst.getCountry().equals("Greenland")) { //location Greenland, need +1 year
                if (sdf == null) {
                    sdf = new SimpleDateFormat("yyyy");
                }
                // Only the year is read from the formatted current time.
                int year = Integer.parseInt(sdf.format(new Date(now)));
                if ("start".equals(wc.getType())) {
                    startTime = DaylightSavingTimeUtil.getTimeFromDaylight(year, wc.getMonth(), wc.getWeek(), wc.getWeekday(), wc.getHour(), wc.getMinute());
                } else {
                    endTime = DaylightSavingTimeUtil.getTimeFromDaylight(year + 1, wc.getMonth(), wc.getWeek(), wc.getWeekday(), wc.getHour(), wc.getMinute());
                }
            }
        }

        // Outside the daylight window, these cameras keep their previous daylight offset and are
        // not marked initialised here.
        if (endTime < startTime ? (now < startTime && endTime < now) : (now < startTime || endTime < now)) {
            return;
        }


        //check is on daylight time
        for (CameraInfo info : infoList) {
            // Inside the window each camera gets the device's daylight offset.
            info.setDaylightOfTime(dst.getOffset());
            info.setTimezoneInit(true);
        }
    }

    /**
     * Device info with its time zone has arrived: a playback still without recordings searches
     * the shown day again.
     */
    protected void handleRecordDate() {
        // Only a playback that has found no recordings yet searches again, at the same time.
        if (mIsOnPlayback && mRecordCollection.isEmpty()) {
            stopPlayback(false);
            searchRecordTimes(mSearchTime);
        }
    }

    protected void stopPlayback(boolean updateUI) {
        // Cleared first so the next search result can start playback again.
        mPlaying = false;
        mJAGlDisplay.stopPlayback(mCurrentCamera.getRenderIndex());
        if (updateUI) {
            mDisplayFunctionPlaybackTimeTv.setText("");
        }
    }

    protected void updateTimeBarTimeUI(long timeMs, boolean updateDate) {
        mDisplayFunctionPlaybackTimeBarV.setTime(timeMs);
        // While searching only the date is shown; frame times show the full time.
        mDisplayFunctionPlaybackTimeTv.setText(formatTime(timeMs, updateDate ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss"));
    }

    private static String formatTime(long timeMs, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // GMT is used because these values are local time written as UTC.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(timeMs));
    }

    void onPreviousDayClicked(View v) {
        if (handleRecording()) {
            stopPlayback(false);
            // Goes to the start of the day before the one shown.
            long dayStart = mSearchTime - mSearchTime % DisplayConstants.DAY_TIME_MS;
            searchRecordTimes(dayStart - DisplayConstants.DAY_TIME_MS);
        }
    }

    void onNextDayClicked(View v) {
        long dayStart = mSearchTime - mSearchTime % DisplayConstants.DAY_TIME_MS;
        // The next day is searched only if it starts no later than the current local time, and
        // never while recording.
        if (handleRecording() && dayStart + DisplayConstants.DAY_TIME_MS <= localTimeNow()) {
            stopPlayback(false);
            searchRecordTimes(dayStart + DisplayConstants.DAY_TIME_MS);
        }
    }

    void onDateClicked(View v) {
        if (handleRecording()) {
            stopPlayback(false);
            // The date button goes back to today.
            searchRecordTimes(localTimeNow());
        }
    }

    void onTimebarSeekerClicked(View v) {
        // Back to where the search started.
        stopPlayback(false);
        searchRecordTimes(mSearchTime);
    }

    // ------------------------------------------------------------------ orientation and floats

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape swaps the portrait bars for the landscape bar and hides the title; the preset
        // fragment follows.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            change2LangUI();
        } else {
            change2PortUI();
        }
    }

    protected void change2LangUI() {
        mTitleBgFl.setVisibility(View.GONE);
        mDisplayFunctionControlLl.setVisibility(View.GONE);
        mDisplayFunctionControlLandFl.setVisibility(View.VISIBLE);
        if (mPresetFragment != null) {
            mPresetFragment.changeLand();
        }
    }

    protected void change2PortUI() {
        mTitleBgFl.setVisibility(View.VISIBLE);
        mDisplayFunctionControlLl.setVisibility(View.VISIBLE);
        mDisplayFunctionControlLandFl.setVisibility(View.GONE);
        if (mPresetFragment != null) {
            mPresetFragment.changePort();
        }
    }

    protected boolean isLandscapeOrFullDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    void onFullScreenClicked() {
        // Flips between portrait and landscape; onConfigurationChanged then swaps the bars.
        setRequestedOrientation(isLandscapeOrFullDisplay() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void onPlayClicked(View v) {
        // Retry counts are reset so each camera starts fresh, then every camera connects again.
        mPlayErrorPanel.gone();
        for (CameraInfo info : mCameraList) {
            info.setRetryCount(0);
        }
        openDevice(true);
    }

    void onScreenshotClick() {
        // Hides the notice shown after a successful snapshot.
        mScreenshotNotifyView.setVisibility(View.GONE);
    }

    void onPlayErrorHelp() {
        new PlayErrorHelpDialog(this).show();
    }

    void onBackClicked(View v) {
        // In landscape, back returns to portrait instead of closing.
        if (isLandscapeOrFullDisplay()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (!handleRecording()) {
            return;
        }
        // Before closing, other screens are told to refresh this device's thumbnail.
        sendThumbBroadcast(new Intent(DisplayConstants.THUMB_UPDATE_ACTION));
        finish();
    }

    protected void sendThumbBroadcast(Intent intent) {
        // The current camera's connect key goes with the broadcast.
        intent.putExtra(DisplayConstants.THUMB_UPDATE_DEVICE_KEY, mCurrentCamera.getConnectKey());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // ------------------------------------------------------------------ log

    protected void recordLogConnectStartTime() {
        // Stamped by startConnectDevice before the connects go out.
        mDisplayLogInfo.mConnectStartTime = System.currentTimeMillis();
    }

    protected void recordLogConnectEndTime() {
        mDisplayLogInfo.mConnectEndTime = System.currentTimeMillis();
    }

    protected void recordLogFirstFrameStartTime() {
        mDisplayLogInfo.mFirstFrameStartTime = System.currentTimeMillis();
    }

    /**
     * Timings of one viewing, for the usage log.
     */
    public static class DisplayLogInfo {
        /**
         * Public fields that the log reads straight from this object.
         */
        public boolean mFromGroup;
        public long mConnectStartTime;
        public long mConnectEndTime;
        public long mFirstFrameStartTime;
    }
}
