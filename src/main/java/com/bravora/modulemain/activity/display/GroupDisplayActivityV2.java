/*
 * Runs live view and playback for a device whose channels sit in mCameraList, on top of
 * CommonDisplayActivityV2. It supplies the toolbar layouts, the split-screen and playback-channel
 * pickers, and a settings/backup popup menu. startConnectDevice connects only some channels
 * itself. startOpenChannel then either opens live video in the first four render cells or, for
 * playback and alert entries, starts a record search, and onConnectChanged finishes that work as
 * each connection succeeds. The rule for which channels are connected here is repeated in
 * onDestroy and, negated, in startOpenChannel, so all three must change together. mOpenStreamFail
 * collects render cells whose stream open failed, so one toast can list them all.
 */
package com.bravora.modulemain.activity.display;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.GroupInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.CommonDisplayActivityV2;
import com.bravora.modulemain.dialog.FactoryMenuPopupWindow;
import com.bravora.modulemain.dialog.MultiItemDialog;
import com.bravora.modulemain.dialog.MultiItemWrapperWindow;
import com.bravora.modulemain.helper.APIDataHelper;
import com.bravora.modulemain.helper.display.DisplayConstants;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulemain.utils.DeviceSharePermissionManager;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registered with the router under its full class name, so callers reach it with that string.
 */
@Route("com.bravora.modulemain.activity.display.GroupDisplayActivityV2")
public class GroupDisplayActivityV2 extends CommonDisplayActivityV2 {
    private static final String TAG = GroupDisplayActivityV2.class.getName();
    /**
     * Icon of the settings panel; showMoreMenu sets its image before making the panel visible.
     */
    @BindView(R2.id.setting_panel_iv)
    ImageView mSettingsIv;
    /**
     * Clickable container for the popup menu; showMoreMenu alone decides whether it is visible.
     */
    @BindView(R2.id.setting_panel_fl)
    FrameLayout mSettingsFl;

    /**
     * Built on the first playback-channel click and reused, so its items reflect the camera count
     * at that time.
     */
    private MultiItemDialog mChannelDialog;
    /**
     * Built on the first split click and reused; the offered split modes are computed once from
     * the camera count.
     */
    private MultiItemWrapperWindow mSplitWindow;

    /**
     * Set only when APIDataHelper.isGatewayODM2NVR is on and the serial starts with "JAG" or
     * "JAR". When true, it keeps the settings row visible in the popup menu.
     */
    private boolean mIsGateway;

    /**
     * Render indices whose stream open reported -40, kept ascending and without duplicates.
     * Created on the first failure and released in onDestroy.
     */
    private List<Integer> mOpenStreamFail;
    /**
     * Limits the device-list playback search in onConnectChanged to the first successful connect.
     * Alert entries search on every success.
     */
    private boolean mIsFirstSearch = true;

    /**
     * Settings/backup popup, created on the first click of the settings panel and then shown or
     * dismissed on each later click.
     */
    protected FactoryMenuPopupWindow mMenuWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first: initBase and showMoreMenu read mDeviceInfo, which the base activity
        // provides.
        super.onCreate(savedInstanceState);

        initBase();
        showMoreMenu(true);
    }

    /**
     * Derives per-device flags once at creation; nothing here reconnects or redraws.
     */
    public void initBase() {
        // If the serial ID is null, startsWith throws; the exception is swallowed and mIsGateway
        // keeps its default false.
        try {
            if (APIDataHelper.isGatewayODM2NVR) {
                mIsGateway = mDeviceInfo.getSerialID().startsWith("JAG") || mDeviceInfo.getSerialID().startsWith("JAR");
            }
        } catch (Exception e) {
            //ignore
        }
        // Tags the display log as coming from a group when the device's base type is Group.
        mDisplayLogInfo.mFromGroup = mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Group;
    }

    @Override
    protected void onDestroy() {
        // Disconnects only the channels this activity connected itself in startConnectDevice,
        // using the same per-type rule. Other channels are left connected.
        for (CameraInfo info : mCameraList) {
            if (info.getBaseDeviceType() == DeviceInfo.BaseDeviceType.NVR) {
                if(info.isNeedPreConnect()){
                    JAConnector.disconnectDevice(info.getConnectKey(), info.getRenderIndex());
                }else if(info.getRenderIndex() >= 4){
                    JAConnector.disconnectDevice(info.getConnectKey(), info.getRenderIndex());
                }
            } else {
                // Mirrors the non-NVR condition in startConnectDevice, with the clauses in a
                // different order.
                if(info.isNeedPreConnect() || (info.getChannelCountOfParent() == 1 && info.getRenderIndex() >= 1) || (info.getChannel() < 4 && info.getRenderIndex() >= 4)){
                    JAConnector.disconnectDevice(info.getConnectKey(), info.getRenderIndex());
                }
            }
        }
        super.onDestroy();

        // Drops the failure list so a later failure cannot list channels from this session.
        if (mOpenStreamFail != null) {
            mOpenStreamFail.clear();
            mOpenStreamFail = null;
        }
    }

    @Override
    protected void getUsualFunctionRealTimeList(@NonNull List<FunctionViewInfo> data) {
        // Portrait live toolbar, in display order. The aspect entry appears only when the ODM
        // allows aspect setup for the NVR base type.
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PLAYBACK));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SPLIT));
        if (isODMSupportDisplayAspectSetup(DeviceInfo.BaseDeviceType.NVR)) {
            data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_ASPECT));
        }
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_DEFINITION));
    }

    @Override
    protected void getUsualFunctionPlaybackList(@NonNull List<FunctionViewInfo> data) {
        // Portrait playback toolbar: back to live, an empty entry, then the playback channel
        // picker handled in onFunctionViewClicked.
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_REALTIME));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_EMPTY));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PLAYBACK_CHANNEL));
    }

    @Override
    protected void getMinorFunctionRealTimeList(@NonNull List<FunctionViewInfo> data) {
        // The empty entry keeps call and PTZ in the same slots as the other lists.
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_EMPTY));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_CALL));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PTZ));
    }

    @Override
    protected void getMainFunctionRealTimeLandList(@NonNull List<FunctionViewInfo> data) {
        // Landscape live controls in display order; the empty entry sits between call and PTZ.
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SOUND_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_DEFINITION_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_RECORD_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SNAPSHOT_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_CALL_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_EMPTY));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PTZ_LAND));
    }

    @Override
    protected void getMainFunctionPlaybackLandList(@NonNull List<FunctionViewInfo> data) {
        // Landscape playback offers only snapshot, record and sound.
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SNAPSHOT_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_RECORD_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SOUND_LAND));
    }

    @Override
    protected void getTalkFunctionLandList(@NonNull List<FunctionViewInfo> data) {
        // Landscape controls while a call is active. Two empty entries space press-to-talk and
        // hang-up from the other buttons.
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SOUND_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_DEFINITION_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_RECORD_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_EMPTY));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PRESS_2_TALK_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_HANGUP_CALL_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_EMPTY));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_SNAPSHOT_LAND));
        data.add(mFunctionViewHelper.getFunctionView(DisplayFunctionViewHelper.FUNCTION_PTZ_LAND));
    }

    /**
     * 系统设置
     */
    @OnClick(R2.id.setting_panel_fl)
    void onClickMoreMenu(View v) {
        // Clicks are ignored while the display is recording, so the menu cannot open during a
        // recording.
        if (mJAGlDisplay.isRecord) {
            return;
        }

        // The item listener is attached once, at creation, and is reused each time the menu is
        // shown.
        if (mMenuWindow == null) {
            mMenuWindow = new FactoryMenuPopupWindow(this, v, FactoryMenuPopupWindow.INIT_TYPE.DisplaySetting);
            mMenuWindow.setOnMenuItemClickListener(new FactoryMenuPopupWindow.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(View v, FactoryMenuPopupWindow.INIT_TYPE type) {
                    if (type == FactoryMenuPopupWindow.INIT_TYPE.DisplaySetting) {
                        // Finds the first camera still recording. If one is found, the toast names
                        // it by its 1-based position, so index 2 reads as channel 3, and neither
                        // settings nor backup opens.
                        int index = -1;
                        for (int i = 0; i < mCameraList.size(); i++) {
                            CameraInfo camera = mCameraList.get(i);
                            if (camera.isRecording()) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            showToast(getSourceString(SrcStringManager.SRC_channel) + (index + 1) + getSourceString(SrcStringManager.SRC_preview_video_stop));
                        } else {
                            // Only the settings and backup rows lead anywhere; other rows just
                            // dismiss the menu.
                            if (v.getId() == R.id.menu_settings_ll) {
                                onClickSettings(v);
                            } else if (v.getId() == R.id.menu_backup_ll) {
                                onClickBackup(v);
                            }
                        }
                    }
                    // Dismisses after every item click, including the refused case.
                    mMenuWindow.dismiss();
                }
            });
        }

        // The same panel click toggles the menu open and closed.
        if (mMenuWindow.isShowing()) {
            mMenuWindow.dismiss();
        } else {
            mMenuWindow.show();

            // For shared devices, visibility is adjusted after show() so it applies to the menu's
            // views. The checks are chained: settings is hidden for permission 8 only when
            // permission 2 is allowed.
            if (mByShare) {
                if (mDeviceShareManager != null) {
                    if (mDeviceShareManager.isNotAllow(2)) {
                        ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mMenuBackupLl.setVisibility(View.GONE);

                    } else if (mDeviceShareManager.isNotAllow(8)) {
                        ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mSettingsLl.setVisibility(View.GONE);
                    }
                    // With permission 8, a gateway or a serial starting with "JAT" forces the
                    // settings row visible again.
                    if (mDeviceShareManager.isAllow(8)) {
                        if (mIsGateway || (!TextUtils.isEmpty(mDeviceInfo.getSerialID()) && mDeviceInfo.getSerialID().startsWith("JAT"))) {
                            ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mSettingsLl.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // For owned non-gateway NVRs, settings shows only for "JAT" serials. Other base
                // types keep the menu's default rows.
                if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.NVR && !mIsGateway) {
                    if (!TextUtils.isEmpty(mDeviceInfo.getSerialID()) && mDeviceInfo.getSerialID().startsWith("JAT")) {
                        ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mSettingsLl.setVisibility(View.VISIBLE);
                    } else {
                        ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mSettingsLl.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onCruiseClicked() {
        // Toggles cruising. When already cruising, it sends PTZ command 15. Otherwise it sends 8
        // and confirms with a toast.
        if (mCurrentCamera.isCruising()) {
            handlePtrClicked(15, 0);
            startPtzCtrl(15);
        } else {
            handlePtrClicked(8, 0);
            startPtzCtrl(8);

            JAToast.show(this, SrcStringManager.SRC_preview_turn_on_auto_cruise);
        }
    }

    @Override
    public boolean onFunctionViewClicked(View v, FunctionViewInfo info, int position) {
        // Handles split and playback-channel clicks here and passes every other key to the base
        // class. Returns true so the base does no further handling of the two keys kept here.
        switch (info.getKey()) {
            case DisplayFunctionViewHelper.FUNCTION_SPLIT:
                showSplitWindow(v);
                return true;
            case DisplayFunctionViewHelper.FUNCTION_PLAYBACK_CHANNEL:
                // While handleRecording returns false, the click is consumed without opening the
                // channel picker.
                if (!handleRecording()) {
                    return true;
                }
                showChannelDialog();
                return true;
            default:
                return super.onFunctionViewClicked(v, info, position);
        }
    }

    @Override
    public boolean onMultiItemClicked(int flag, MultiItemData data, int position) {
        // A split item's value is an index into DisplayConstants.SPLIT_MODE. After setSplit,
        // streams are reopened for the newly visible cells, and mSplitByUser records the choice.
        switch (flag) {
            case DisplayConstants.TAG_SPLIT_WINDOW:
                setSplit(data.getValue(), false);

                mJAGlDisplay.setScrollEnable(true);
                openDevice(false);

                mSplitByUser = data.getValue();
                break;
            case DisplayConstants.TAG_PLAYBACK_CHANNEL:
                switchPlaybackChannel(data.getValue());
                break;
            default:
                return super.onMultiItemClicked(flag, data, position);
        }
        // Both handled cases return false; unknown flags go to the base class.
        return false;
    }

    @Override
    protected int getCaptureType(boolean vr) {
        if (!vr) {
            return 1;
        }
        return super.getCaptureType(vr);
    }

    private void showChannelDialog() {
        if (mChannelDialog == null) {
            // Values are list positions 0 to n-1 and titles are 1-based, so three cameras give
            // channel 1, 2 and 3.
            List<MultiItemData> data = new ArrayList<>();
            for (int i = 0; i < mCameraList.size(); i++) {
                MultiItemData item = new MultiItemData();
                item.setValue(i);
                item.setTitle(getSourceString(SrcStringManager.SRC_channel) + " " + (i + 1));
                data.add(item);
            }

            mChannelDialog = new MultiItemDialog(this, DisplayConstants.TAG_PLAYBACK_CHANNEL);
            mChannelDialog.setMultiItemClickListener(this);
            mChannelDialog.show();
            // The title and items are set right after the first show().
            mChannelDialog.mTitleTv.setText(SrcStringManager.SRC_playback_select_channel);
            mChannelDialog.setData(data);
        }

        // Highlights the item whose value equals the current camera's render index.
        mChannelDialog.setPosition(mCurrentCamera.getRenderIndex());
        // The first creation already showed the dialog, so show() is only called when it is
        // hidden.
        if (!mChannelDialog.isShowing()) {
            mChannelDialog.show();
        }
    }

    private void showSplitWindow(View v) {
        if (mSplitWindow == null) {
            List<MultiItemData> data = new ArrayList<>();
            // Walks the modes from largest to smallest. A mode is dropped when it exceeds the
            // camera count and the next smaller mode already holds every camera. With modes 1, 4,
            // 9 and three cameras, 9 is dropped (4 ≥ 3) and 4 is kept, so exactly one mode at or
            // above the count remains.
            for (int i = DisplayConstants.SPLIT_MODE.length - 1; i >= 0; i--) {
                if (DisplayConstants.SPLIT_MODE[i] > mCameraList.size() && i - 1 >= 0 && DisplayConstants.SPLIT_MODE[i - 1] >= mCameraList.size()) {
                    continue;
                }
                MultiItemData item = new MultiItemData();
                item.setValue(i);
                item.setTitle(DisplayConstants.SPLIT_MODE[i] + "");
                data.add(item);
            }
            // Reversing turns the descending walk back into ascending mode order.
            Collections.reverse(data);

            mSplitWindow = new MultiItemWrapperWindow(this, DisplayConstants.TAG_SPLIT_WINDOW);
            mSplitWindow.setWrapTextType();
            mSplitWindow.setMultiItemClickListener(this);
            mSplitWindow.setSelectedTextColor(getResources().getColor(R.color.src_c1));
            mSplitWindow.setUnselectedTextColor(getResources().getColor(R.color.src_white));
            mSplitWindow.setBackground(new ColorDrawable(Color.TRANSPARENT));
            mSplitWindow.setSelectedBackgroundColor(Color.TRANSPARENT);
            mSplitWindow.setViewBackground(R.mipmap.icon_window_select);
            mSplitWindow.setData(data);
            // Lays all items out in one landscape row, sized by the item count.
            mSplitWindow.setLandMode(true, data.size());
        }

        // Preselects the item whose value matches the display's current split mode, then shows the
        // window 10 dp above its default offset.
        mSplitWindow.setPositionViaValue(mJAGlDisplay.GetSplitMode());
        mSplitWindow.show(v, 0, -(int) DisplayUtil.dip2px(this, 10));
    }

    @Override
    protected void loadPreview() {
        // Draws cached thumbnails before video arrives, in at most four cells. With six cameras
        // the split is capped at 4 and only indices 0 to 3 are loaded; a camera without a cached
        // thumbnail leaves its cell as is.
        int splitMode = mCameraList.size();
        if (splitMode > 4) {
            splitMode = 4;
        }
        for (int index = 0; index < 4 && index < mCameraList.size(); index++) {
            CameraInfo info = mCameraList.get(index);
            ThumbInfo thumb = ThumbManager.getInstance().getThumb(info.getConnectKey(), info.getChannel());
            if (thumb != null) {
                mJAGlDisplay.getRender().LoadFileToPlay(false, thumb.getPath(), splitMode, index);
            }
        }
    }

    @Override
    protected void setupGLDisplay() {
        // Cell borders are drawn only when there is more than one camera.
        super.setupGLDisplay();
        mJAGlDisplay.setBorderColor(mCameraList.size() > 1 ? getODMVideoBorderColor() : Color.TRANSPARENT);
        // Restores the device's saved split, and mSplitByUser starts from the mode actually
        // applied.
        setSplit(mDeviceInfo.getCurrentSplitMode(), true);
        mSplitByUser = mJAGlDisplay.GetSplitMode();
    }

    @Override
    protected int startConnectDevice() {
        int numOfNoOpenChannelList = 0;
        int connectCount = 0;
        for (int i = 0; i < mCameraList.size(); i++) {
            CameraInfo info = mCameraList.get(i);
            String uuid = info.getConnectKey();
            if (info.getBaseDeviceType() == DeviceInfo.BaseDeviceType.NVR) {
                // NVR channels connect here when flagged for pre-connect or when placed in render
                // cell 4 or above.
                if (info.isNeedPreConnect()) {
                    connectCount++;
                    JAConnector.connectDevice(uuid, uuid, info.getVerify(), info.getRenderIndex(), info.getChannel());
                } else if (info.getRenderIndex() >= 4) {
                    connectCount++;
                    JAConnector.connectDevice(uuid, uuid, info.getVerify(), info.getRenderIndex(), info.getChannel());
                } else {
                    numOfNoOpenChannelList = 4;
                }
            } else {
                // Other channels connect here when flagged for pre-connect, when a channel below 4
                // sits in cell 4 or above, or when the parent has a single channel and the cell is
                // 1 or above.
                if (info.isNeedPreConnect() || ((info.getChannel() < 4 && info.getRenderIndex() >= 4) || (info.getChannelCountOfParent() == 1 && info.getRenderIndex() >= 1))) {
                    connectCount++;
                    JAConnector.connectDevice(uuid, uuid, info.getVerify(), info.getRenderIndex(), info.getChannel());
                } else {
                    numOfNoOpenChannelList++;
                }
            }
        }

        // The connect start time is logged only when at least one connection was started.
        if (connectCount > 0) {
            recordLogConnectStartTime();
        }

        return numOfNoOpenChannelList;
    }

    @Override
    protected void startOpenChannel(int numOfNoRenderChannel) {
        // Playback and alert entries switch straight to the playback UI on the UI thread instead
        // of opening live video.
        if (mDeviceInfo.getFromType() == DeviceInfo.FromType.DeviceListPlayback
                || mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    change2PlaybackUI();
                }
            });

            // Negation of the non-NVR connect rule. The search starts here only for a current
            // camera that needs no connection of its own; otherwise onConnectChanged searches once
            // the connection succeeds.
            if (!mCurrentCamera.isNeedPreConnect() && (mCurrentCamera.getChannelCountOfParent() != 1 || mCurrentCamera.getRenderIndex() < 1) && (mCurrentCamera.getChannel() >= 4 || mCurrentCamera.getRenderIndex() < 4)) {
                // Wall clock shifted by the zone offset in effect now, daylight time included. For
                // example, UTC+8 adds 28,800,000 ms. Alert entries use the alert time, converted
                // from seconds.
                long time = localTimeNow();
                if (mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList) {
                    time = mDeviceInfo.getAlertMessageTime() * 1000L;
                }
                searchRecordTimes(time);
            }
        } else {
            // A zero or negative count means there is nothing to open.
            if (numOfNoRenderChannel <= 0) {
                return;
            }
            // A single camera calls enableHarWareDecoder(false, false, 0) before opening its
            // stream.
            if (mCameraList.size() == 1) {
                mJAGlDisplay.enableHarWareDecoder(false, false, 0);
            }
            // Opens live video in at most the first four cameras. Pre-connect channels are skipped
            // because onConnectChanged opens them when their connection reports 6.
            for (int i = 0; i < 4 && i < mCameraList.size(); i++) {
                CameraInfo info = mCameraList.get(i);
                if (!info.isNeedPreConnect()) {//为false 才需要开启直播
                    mJAGlDisplay.openVideo(info.getConnectKey(), info.getStream(), info.getChannel(), info.getRenderIndex(), true);
                    // Sets each opened cell's connect tip to (6, 1) and notes that a channel is
                    // open, which onClickBackup checks.
                    mJAGlDisplay.setChannelConnectTip(6, 1, info.getRenderIndex());
                    mOpenChannel = true;
                    recordLogFirstFrameStartTime();
                }
            }
        }
    }

    @Override
    protected void change2LangUI() {
        super.change2LangUI();
        // Landscape hides the settings panel; portrait shows it again through showMoreMenu.
        showMoreMenu(false);
    }

    @Override
    protected void change2PortUI() {
        super.change2PortUI();
        showMoreMenu(true);
    }

    @Override
    protected void togglePlayView(int type) {
        super.togglePlayView(type);
        // Cruise controls appear only for type 0 in live view and are hidden for any other type.
        if (type == 0) {
            if (!mIsOnPlayback) {
                mCruiseViewHelper.show();
            }
        } else {
            mCruiseViewHelper.hide();
        }
    }

    @Override
    public void onSingleClick(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex) {
        // Tapping a different cell during a call hangs up first, before the base class switches
        // the current camera.
        if (mCurrentCamera.getRenderIndex() != renderIndex) {
            if (mJAGlDisplay.isCalling()) {
                hangupCall(true);
            }
        }
        super.onSingleClick(width, height, unDealtTouchNumber, isLandScape, totalTouchNumber, renderIndex);
    }

    @Override
    public void onDoubleClick(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex) {
        // Ignored in playback or with a single camera, since there is no other cell to zoom to.
        if (mIsOnPlayback || mCameraList.size() <= 1) {
            return;
        }

        // Rejects cells outside the camera list before the base class acts on them.
        if (renderIndex < 0 || renderIndex >= mCameraList.size()) {
            return;
        }
        super.onDoubleClick(width, height, unDealtTouchNumber, isLandScape, totalTouchNumber, renderIndex);
        // After the base class changes the layout, closes streams of hidden cells when isOnePlay
        // is set, and opens those of visible cells. The last argument passes the camera's negated
        // render-visible flag.
        for (CameraInfo info : mCameraList) {
            if (!mJAGlDisplay.getVideoVISIBLE(info.getRenderIndex())) {
                if (mJAGlDisplay.isOnePlay()) {
                    mJAGlDisplay.closeVideo(info.getConnectKey(), info.getStream(), info.getChannel(), info.getRenderIndex());
                }
            } else {
                mJAGlDisplay.openVideo(info.getConnectKey(), info.getStream(), info.getChannel(), info.getRenderIndex(), !info.isRenderVisible());
            }
        }
    }

    @Override
    public void onPageChange(int width, int height, int unDealtTouchNumber, boolean isLandScape, int totalTouchNumber, int renderIndex) {
        // Same guards as onDoubleClick. After the base class pages, openDevice reopens streams for
        // the newly shown cells.
        if (mIsOnPlayback || mCameraList.size() <= 1) {
            return;
        }

        if (renderIndex < 0 || renderIndex >= mCameraList.size()) {
            return;
        }
        super.onPageChange(width, height, unDealtTouchNumber, isLandScape, totalTouchNumber, renderIndex);
        openDevice(false);
    }

    @Override
    protected boolean getDeviceInfoWithPlayback() {
        if (mCurrentCamera.getBaseDeviceType() == DeviceInfo.BaseDeviceType.NVR) {
            return false;
        }
        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Group) {
            return !mCurrentCamera.isTimezoneInit();
        } else {
            return mRemoteInfo == null;
        }
    }

    private void switchPlaybackChannel(int channel) {
        // Picking the channel already shown does nothing; the comparison is against the render
        // index.
        if (mCurrentCamera.getRenderIndex() == channel) {
            return;
        }
        // Stops the old playback, selects the new cell in single-view split 0, and clears the
        // time-bar blocks and stored records so old results do not appear for the new channel.
        stopPlayback(false);

        mJAGlDisplay.SetVideoSelectIndex(channel);
        mJAGlDisplay.setSplit(0);
        defaultChannelChanged(channel);
        mDisplayFunctionPlaybackTimeBarV.clearBlock();
        mRecordCollection.clear();

        // Fetches device info first when getDeviceInfoWithPlayback requires it, then searches
        // records from the current local time.
        if (getDeviceInfoWithPlayback()) {
            getDeviceInfo();
        }
        searchRecordTimes(localTimeNow());
    }

    @Override
    protected void onPlaybackFrameResult(final int time, int seed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The frame time is in seconds and the offset in milliseconds, so only the offset
                // is divided by 1000. A frame at 1000 s with a 3,600,000 ms offset gives 4600 s,
                // shown as 4,600,000 ms.
                long t = time + offsetTimeWithNoDaylightSavingTime(mCurrentCamera.getTimezone()) / 1000L;
                updateTimeBarTimeUI(t * 1000L, false);
            }
        });
    }

    @Override
    protected boolean onConnectChanged(String url, int result, int viewID, int msgCode, CameraInfo info) {
        // A null camera skips all handling, including the base class, and returns false.
        if (info == null) {
            return false;
        }

        mJAGlDisplay.setChannelConnectTip(result, msgCode, viewID);
        // Result 6 logs the connect end time and, unless the activity is stopped, starts playback
        // search or live video.
        if (result == 6) {
            recordLogConnectEndTime();
            if (!mIsStop) {
                if (mIsOnPlayback) {
                    // Grouped by precedence as (device-list playback and first search) or alert
                    // entry.
                    if (mDeviceInfo.getFromType() == DeviceInfo.FromType.DeviceListPlayback && mIsFirstSearch
                            || mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList) {
                        mIsFirstSearch = false;
                        searchRecordTimes(mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList ? mDeviceInfo.getAlertMessageTime() * 1000L
                                : localTimeNow());
                    }
                } else {
                    // Live video opens only for cells currently visible, and the single-camera
                    // decoder setting from startOpenChannel is applied again.
                    if (mJAGlDisplay.getVideoVISIBLE(viewID)) {
                        if (mCameraList.size() == 1) {
                            mJAGlDisplay.enableHarWareDecoder(false, false, 0);
                        }
                        mJAGlDisplay.openVideo(info.getConnectKey(), info.getStream(), info.getChannel(), viewID, true);
                        mOpenChannel = true;
                        recordLogFirstFrameStartTime();
                    }
                }
            }
        }

        // The base class runs after the stream handling above and before the all-failed check
        // below.
        super.onConnectChanged(url, result, viewID, msgCode, info);

        // Cameras with a negative connect state are skipped. Any remaining camera whose state
        // parses to an empty tip counts as not failed. An empty list, or one with only negative
        // states, therefore counts as all failed.
        boolean isAllFailed = true;
        for (int i = 0; i < mCameraList.size(); i++) {
            CameraInfo info1 = mCameraList.get(i);
            if (info1.getConnectState() < 0) {
                continue;
            }
            String tip = parseConnectState(info1.getConnectState());
            if (TextUtils.isEmpty(tip)) {
                isAllFailed = false;
            }
        }

        if (isAllFailed) {
            // Retries only once. At retry count 0, every channel is reconnected and its count
            // raised. After that, the error panel shows the first camera's tip rather than the
            // current camera's.
            if (mCurrentCamera.getRetryCount() > 0) {
                mDisplayFloatPlayErrorTv.setText(parseConnectState(mCameraList.get(0).getConnectState()));
                mDisplayFloatReplayLl.setVisibility(View.GONE);
                mPlayErrorPanel.show();
            } else {
                mDisplayFloatReplayLl.setVisibility(View.VISIBLE);
                mDisplayFloatReplayTv.setText(getSourceString(SrcStringManager.SRC_preview_no_video_network_interruption));
                startConnectDevice();
                for (int i = 0; i < mCameraList.size(); i++) {
                    mCameraList.get(i).setRetryCount(mCameraList.get(i).getRetryCount() + 1);
                }
            }
        } else {
            mDisplayFloatReplayLl.setVisibility(View.GONE);
            mPlayErrorPanel.gone();
        }

        // Always returns true once a camera is given.
        return true;
    }

    @Override
    protected void sendThumbBroadcast(Intent intent) {
        // Replaces the given intent with a new one using the action "action_update_thumb", so
        // extras on the incoming intent are not sent.
        intent = new Intent("action_update_thumb");
        super.sendThumbBroadcast(intent);
    }

    /**
     * 系统设置
     */
    private void showMoreMenu(boolean isShowSetting) {
        // Group devices never show the settings panel, whatever the caller asks.
        if (mDeviceInfo instanceof GroupInfo) {
            isShowSetting = false;
        }
        if (isShowSetting) {
            // The panel is also hidden in landscape or full display, even when settings are
            // requested.
            if (isLandscapeOrFullDisplay()) {
                mSettingsFl.setVisibility(View.GONE);
                return;
            }
            mSettingsIv.setImageResource(R.mipmap.icon_preview_more);
            mSettingsFl.setVisibility(View.VISIBLE);

            //分享设备时的权限管理
            if (mDeviceInfo.getShareState() != 0 && mByShare) {
                if (mDeviceShareManager == null) {
                    mDeviceShareManager = new DeviceSharePermissionManager();
                }

                mDeviceShareManager.setPermission(mDeviceInfo.getShareState());
                // Permission 8 sets the panel's visibility first. Permission 2 then forces it
                // visible again, or, when denied, removes playback from the portrait toolbar.
                if (mDeviceShareManager.isAllow(8)) {
                    mSettingsFl.setVisibility(View.VISIBLE);
                } else {
                    mSettingsFl.setVisibility(View.GONE);
                }
                if (mDeviceShareManager.isAllow(2)) {
                    mSettingsFl.setVisibility(View.VISIBLE);
                } else {
                    mFunctionViewHelper.unbindView(DisplayFunctionViewHelper.FUNCTION_PLAYBACK, mUsualFunctionRealTimePortList);
                }
            }

        } else {
            mSettingsFl.setVisibility(View.GONE);
        }
    }

    protected void onClickSettings(View view) {
        Bundle bundle = new Bundle();
        // The same device is passed under both keys; pads open the pad settings screen instead.
        bundle.putSerializable("gate_way_device", mDeviceInfo);
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putBoolean("from_video_display", true);
        Router.build(ApplicationHelper.getInstance().isPad() ? "com.bravora.modulemain.activity.ipad.IpadGateWaySettingActivity" :
                "com.bravora.modulemain.activity.setting.GatewaySettingActivityV2").with(bundle).go(GroupDisplayActivityV2.this);
    }

    protected void onClickBackup(View view) {
        // Backup waits until a channel has opened, unless the device's video service is -1. The
        // current camera's channel is passed as the search channel.
        if (!mOpenChannel && mDeviceInfo.getVideoService() != -1) {
            showToast(getSourceString(SrcStringManager.SRC_preview_wait_tips));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("_device_info", mDeviceInfo);
            bundle.putSerializable("search_channel", mCurrentCamera.getChannel());

            Router.build("com.bravora.moduilebackup.activity.VideoBackupExploreActivity").with(bundle).go(this);
        }
    }

    @Override
    protected boolean onOpenStreamChange(String url, int serviceCode, int viewID) {
        // Only code -40 is handled here. The cell stops loading and shows tip (2, 0), and the
        // failure is recorded once per cell.
        if (serviceCode == -40) {
            mJAGlDisplay.hideLoading(viewID);
            mJAGlDisplay.setChannelConnectTip(2, 0, viewID);
            if (mOpenStreamFail == null) {
                mOpenStreamFail = new ArrayList<>();
            }
            if (!mOpenStreamFail.contains(viewID)) {
                mOpenStreamFail.add(viewID);
            }

            // Sorting keeps the toast in channel order; failures in cells 2 then 0 read "1, 3".
            Collections.sort(mOpenStreamFail, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mOpenStreamFail.size(); i++) {
                builder.append((mOpenStreamFail.get(i) + 1));
                if (i != mOpenStreamFail.size() - 1) {
                    builder.append(", ");
                }
            }

            JAToast.show(this, getSourceString(SrcStringManager.SRC_channel) + builder.toString() + getSourceString(SrcStringManager.SRC_device_view_tip));
        }
        // Every code, -40 included, still goes to the base class, whose result is returned.
        return super.onOpenStreamChange(url, serviceCode, viewID);
    }
}
