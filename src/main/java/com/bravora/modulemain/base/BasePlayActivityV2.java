/*
 * An abstract base activity that plays a device's cameras on a JAGLDisplay and hands every player,
 * network and system event to protected hooks that do nothing by default. onCreate binds the
 * views, then initData reads the DeviceInfo from the intent, builds the camera list and render
 * indices, and loads the display settings. After that it wires the display callbacks, registers
 * the receivers and adds the display listeners. Subclasses override the hooks and call helpers
 * such as getDeviceInfo and the loading-view methods. onDestroy undoes the registrations and
 * writes every display-setting entry back through HabitCache.
 */
package com.bravora.modulemain.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.connect.listener.osd.FrameResultAbs;
import com.app.jagles.connect.listener.playback.FramePlaybackAbs;
import com.app.jagles.connect.listener.searchBackTime.SearchRecordTimeAbs;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.listener.CaptureImageListener;
import com.app.jagles.listener.GestureListener;
import com.app.jagles.networkCallback.OnCaptureImageListener;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.view.JAGLDisplay;
import com.app.jagles.view.OnGLDisplayCreateListener;
import com.dalvafen.device.pojo.DeviceDetailInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.pojo.DeviceInfoCacheInfo;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.helper.display.DisplayConstants;
import com.bravora.modulemain.helper.display.TimeoutManager;
import com.bravora.modulemain.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.microedition.khronos.opengles.GL10;

/**
 * 描述：设备播放界面基类
 */
public abstract class BasePlayActivityV2 extends ODMDisplayActivityV2 implements OnGLDisplayCreateListener
        , OnCaptureImageListener, GestureListener {

    // 传入：连接的设备信息
    public static final String BUNDLE_DEVICE_INFO = "_device_info";
    public static final String INTENT_DEVICE_ID = "intent_device_id";

    protected DeviceInfo mDeviceInfo;
    protected List<CameraInfo> mCameraList;
    /**
     * Each connect key appears once, in camera-list order, even when several cameras share it.
     */
    protected List<String> mCameraKeyList = new ArrayList<>();

    // 正在播放设备
    protected CameraInfo mCurrentCamera;
    // 设备设置记录
    protected Map<String, DeviceInfoCacheInfo.DeviceDisplayBean> mDisplayCacheBean = new HashMap<>();
    // 当前连接设备的设置记录
    protected DeviceInfoCacheInfo.DeviceDisplayBean mCurrentCache;
    /**
     * mReceiver is registered with LocalBroadcastManager and mSystemBroadcastReceiver with the
     * activity itself, so each must be unregistered through the same route; onDestroy does this.
     */
    private DeviceDataReceiver mReceiver;
    private SystemBroadcastReceiver mSystemBroadcastReceiver;
    /**
     * The instance comes from TimeoutManager.getInstance with the application context rather than
     * being created for this activity; onDestroy calls clear() on it.
     */
    protected TimeoutManager mTimeoutManager;
    // 设备功能状态
    protected DeviceDetailInfo mDeviceDetailInfo;
    // 是否停止（onResume与onPause）
    protected boolean mIsStop;
    // 录像回放
    protected boolean mIsOnPlayback;
    @BindView(R2.id.ja_gl_display)
    public JAGLDisplay mJAGlDisplay;

    /**
     * The returned layout must contain ja_gl_display and ptr_loading_fl, because ButterKnife binds
     * both fields from it.
     */
    protected abstract @LayoutRes int getLayoutId();

    @BindView(R2.id.ptr_loading_fl)
    public LoadingLayout mLoadingLl;

    /**
     * The order matters: setContentView must come before ButterKnife.bind, and binding must come
     * before initData, because initDeviceCache reads mJAGlDisplay's view aspect through
     * getDisplayAspectMode.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On phones the requested orientation is left unspecified; on a pad the orientation set
        // elsewhere is kept.
        if (!ApplicationHelper.getInstance().isPad()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        initView();
        initReceiver();
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsStop = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mIsStop stays true from onPause until the next onResume.
        mIsStop = true;
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy. Each receiver is nulled after it is unregistered,
        // and the display settings are saved last.
        mTimeoutManager.clear();
        mJAGlDisplay.directDestroy();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
            mSystemBroadcastReceiver = null;
        }
        saveDeviceCacheInfo();
        super.onDestroy();
    }

    private void initData() {
        // The intent must carry extras holding a DeviceInfo under BUNDLE_DEVICE_INFO, and that
        // device needs at least one camera, because mCameraList.get(0) follows.
        mDeviceInfo = (DeviceInfo) getIntent().getExtras().getSerializable(BUNDLE_DEVICE_INFO);

        mCameraList = new ArrayList<>();
        // A gateway plays only its current channel's camera; any other device plays all of its
        // cameras.
        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
            mCameraList.add(mDeviceInfo.getCameraList().get(mDeviceInfo.getCurrentChannel()));
        } else {
            mCameraList.addAll(mDeviceInfo.getCameraList());
        }

        mCurrentCamera = mCameraList.get(0);
        for (int i = 0; i < mCameraList.size(); i++) {
            CameraInfo cameraInfo = mCameraList.get(i);
            if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
                // Every gateway camera renders at index 0, while other cameras render at their
                // list position, so the third camera gets index 2.
                cameraInfo.setRenderIndex(0);
            } else {
                cameraInfo.setRenderIndex(i);
            }

            String key = cameraInfo.getConnectKey();
            if (!mCameraKeyList.contains(key)) {
                mCameraKeyList.add(key);
            }
            // Each camera starts at connect state -1 with its retry count at zero.
            cameraInfo.setConnectState(-1);
            cameraInfo.setRetryCount(0);
        }

        // 设备功能状态
        if (!TextUtils.isEmpty(mDeviceInfo.getDetail())) {
            // Only a NullPointerException is swallowed, which leaves mDeviceDetailInfo null; other
            // exceptions from the parse are not caught here.
            try {
                mDeviceDetailInfo = JAGson.getInstance().fromJson(mDeviceInfo.getDetail(), DeviceDetailInfo.class);
            } catch (NullPointerException e) {
                // ignore error
            }
        }

        mTimeoutManager = TimeoutManager.getInstance(getApplicationContext());
        mTimeoutManager.setCheckingStep(100);
        initDeviceCache();
    }

    private void initView() {
        // Each callback object below only forwards to one of the protected hooks at the end of
        // this class.
        mJAGlDisplay.setFrameResultAbs(new FrameResultImpl());
        mJAGlDisplay.setFramePlaybackAbs(new FramePlaybackAbsImpl());
        mJAGlDisplay.setSearchRecordTimeAbs(new SearchRecordTimeImpl());
    }

    private void initReceiver() {
        //注册本地广播
        mReceiver = new DeviceDataReceiver();
        IntentFilter filter = new IntentFilter();
        // These action strings must match the ones the connection layer broadcasts; a local
        // receiver sees only broadcasts sent inside this process.
        filter.addAction("ja_result_remote_data");
        filter.addAction("ja_result_connect");
        filter.addAction("ja_result_open_stream_status");
        filter.addAction("ja_key_video_service");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        //注册系统广播
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        systemFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mSystemBroadcastReceiver, systemFilter);
    }

    /**
     * 拉取设备信息及录像日期
     */
    protected final void getDeviceInfo() {
        // Shifting now by the zone offset in effect and reading it in a GMT calendar yields local
        // wall-clock fields. Except in December, the start is day 1 of the same month
        // a year earlier. In December it is January 1 of the same year. The time of day is not
        // cleared: 15 March 10:20 gives 1 March of the previous year at 10:20.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Date mNowDate = new Date(localTimeNow());
        cal.setTime(mNowDate);
        int month = cal.get(Calendar.MONTH);
        if ((month - 11) < 0) {
            int year = cal.get(Calendar.YEAR);
            year -= 1;
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            cal.set(Calendar.DAY_OF_YEAR, 1);
        }
        long nStartTime = cal.getTimeInMillis() / 1000;

        // The end time is the current local wall-clock time in seconds, on the same shifted basis
        // as the start time.
        long nEndTime = localTimeNow() / 1000;
        // A device on port "80" gets no request, even though both times have already been worked
        // out.
        if (mDeviceInfo.getPort() != null && mDeviceInfo.getPort().equals("80")) {
            return;
        }

        // The device's own user and password are sent unless its verify string is empty or exactly
        // "admin:". In those cases the request uses user "admin" with an empty password.
        if (!TextUtils.isEmpty(mDeviceInfo.getVerify()) && !"admin:".equals(mDeviceInfo.getVerify())) {
            RemoteHelper.getDeviceInfoWithRecordDate(mCurrentCamera.getConnectKey(),
                    mCurrentCamera.getRenderIndex(), mCurrentCamera.getChannel(),
                    nStartTime, nEndTime, "", mDeviceInfo.getDeviceUser(),
                    mDeviceInfo.getDevicePwd());
        } else {
            RemoteHelper.getDeviceInfoWithRecordDate(mCurrentCamera.getConnectKey(),
                    mCurrentCamera.getRenderIndex(), mCurrentCamera.getChannel(),
                    nStartTime, nEndTime, "", "admin", "");
        }
    }

    private void addListener() {
        mJAGlDisplay.setGLDisplayCreateListener(this);
        mJAGlDisplay.setGestureListener(this);
        mJAGlDisplay.setCaptureResultListener(this);
        // Captures reported by the monitor reach the same OnCaptureImage override as ordinary
        // captures, so subclasses handle both in one place.
        mJAGlDisplay.setCaptureByMonitorResultListener(new CaptureImageListener() {
            @Override
            public void OnCaptureImage(int captureRet, int index, int type) {
                BasePlayActivityV2.this.OnCaptureImage(captureRet, index, type);
            }
        });
    }

    /**
     * 初始化自定义设置（习惯配置）
     */
    protected void initDeviceCache() {
        CameraInfo currentCamera = mCurrentCamera;
        DeviceInfo.BaseDeviceType deviceType = mDeviceInfo.getBaseDeviceType();
        // A group is looked up by its device ID as a string, and every other device by the current
        // camera's connect key; both lookups also use the channel.
        DeviceInfoCacheInfo.DeviceDisplayBean tmp = HabitCache.getDeviceDisplayCache(deviceType == DeviceInfo.BaseDeviceType.Group ?
                        ("" + mDeviceInfo.getDeviceID()) : currentCamera.getConnectKey(),
                currentCamera.getChannel());
        if (tmp == null) {
            tmp = new DeviceInfoCacheInfo.DeviceDisplayBean();
            tmp.setChannel(currentCamera.getChannel());
            // A group's entry is saved under the device ID it is looked up by.
            tmp.setDeviceConnectKey(deviceType == DeviceInfo.BaseDeviceType.Group ? ("" + mDeviceInfo.getDeviceID()) : currentCamera.getConnectKey());
            tmp.setDeviceEseeId(currentCamera.getEseeid());
            tmp.setDevicePassword(currentCamera.getVerify());

            // When no entry is cached, a fresh one starts with -1 for setup mode, display mode,
            // scene and device type, and with every flag off except PTZ support.
            tmp.setSetupMode(-1);
            tmp.setDisplayMode(-1);
            tmp.setAutoCruise(false);
            tmp.setCloseDevice(false);
            // 设置默认的显示窗口比例
            int defaultDisplayAspect = convertAspectStringToAspectMode(getODMDefaultDisplayAspect(deviceType));
            // Element 1 of the result is the float ratio for the ODM default mode, and element 0
            // is that mode again.
            Object[] aspect = getDisplayAspectMode(defaultDisplayAspect, currentCamera.getRenderIndex());
            tmp.setDisplayAspect((float) aspect[1]);
            tmp.setDisplayAspectMode(defaultDisplayAspect);
            tmp.setEnableAudio(false);
            tmp.setPanorama(false);
            tmp.setScene(-1);

            // PTZ is marked as supported only when the camera's own base type is NVR.
            tmp.setSupportPtz(currentCamera.getBaseDeviceType() == DeviceInfo.BaseDeviceType.NVR);
            tmp.setSupportPtzSpeed(false);
            tmp.setDeviceType(-1);
        }

        // Only the first call fills mCurrentCache; a later call adds its entry to the map but
        // leaves the current cache unchanged.
        if (mCurrentCache == null) {
            mCurrentCache = tmp;
        }

        // The entry is stored under the key it is looked up by (the device ID for a group).
        mDisplayCacheBean.put(tmp.getDeviceConnectKey(), tmp);
        // Subclasses learn here that the entry for this key and channel is ready.
        onDeviceCacheInfoUpdated(tmp.getDeviceConnectKey(), tmp.getChannel());

        for (int i = 0; i < mCameraList.size(); i++) {
        }
    }

    private final void saveDeviceCacheInfo() {
        // Each entry is saved with its own channel, so one map can hold settings for several
        // devices.
        for (String key : mDisplayCacheBean.keySet()) {
            if (mDisplayCacheBean.containsKey(key)) {
                HabitCache.saveDeviceDisplayCache(mDisplayCacheBean.get(key), mDisplayCacheBean.get(key).getChannel());
            }
        }
    }

    /**
     * 获得显示比例
     * @param displayMode   为显示模式
     * @param renderIndex   渲染器索引
     * @return Object        0：显示模式<br>1：宽高比
     */
    protected final Object[] getDisplayAspectMode(int displayMode, int renderIndex) {
        // For example, ASPECT_16_9 gives 16/9 ≈ 1.778. ASPECT_ORIGIN with a 1920×1080 frame gives
        // the same ratio.
        Object[] result = new Object[2];
        float mAspect = mJAGlDisplay.getViewAspect();
        int w = 0, h = 0;
        switch (displayMode) {
            case DisplayConstants.ASPECT_4_3:
                w = 4;
                h = 3;
                break;
            case DisplayConstants.ASPECT_16_9:
                w = 16;
                h = 9;
                break;
            case DisplayConstants.ASPECT_1_1:
                w = 1;
                h = 1;
                break;
            case DisplayConstants.ASPECT_ORIGIN:
                w = mJAGlDisplay.getRender().getFrameWidth(renderIndex);
                h = mJAGlDisplay.getRender().getFrameHeight(renderIndex);
                break;
        }
        // When h is 0, as for a mode not listed or an origin frame whose size is not yet known,
        // the view's own aspect is returned instead.
        mAspect = h != 0 ? (w * 1.0f / h) : mAspect;
        result[0] = displayMode;
        result[1] = mAspect;
        return result;
    }

    /**
     * The method returns null, not an empty list, when the camera list is null or empty. Otherwise
     * it lists each distinct connection context in list order, so cameras that share one context
     * give a single entry.
     */
    protected static List<Long> getAllConnectCtx(List<CameraInfo> cameraList) {
        List<Long> connectionList = null;
        if (cameraList != null && !cameraList.isEmpty()) {
            connectionList = new ArrayList<>();
            for (int i = 0; i < cameraList.size(); i++) {
                CameraInfo info = cameraList.get(i);
                long ctx = JAConnector.getConnectCtx(info.getConnectKey(), info.getRenderIndex());
                if (!connectionList.contains(ctx)) {
                    connectionList.add(ctx);
                }
            }
        }
        return connectionList;
    }

    protected final void showLoadingView() {
        // Posting to the UI thread lets this be called from connection or render callback threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingLl.setVisibility(View.VISIBLE);
            }
        });
    }

    protected final boolean isLoadingShowing() {
        // Visibility is read directly, so a show or dismiss that has been posted but not yet run
        // is not reflected here.
        return mLoadingLl.getVisibility() == View.VISIBLE;
    }

    protected final void dismissLoadingView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingLl.setVisibility(View.GONE);
            }
        });
    }

    protected final void showToast(String msg) {
        JAToast.show(this, msg);
    }

    protected final void showToast(int msgId) {
        JAToast.show(this, msgId);
    }

    /** The phone's wall clock now, daylight time included, as local time read as UTC (ms). */
    protected static long localTimeNow() {
        long now = System.currentTimeMillis();
        return now + TimeZone.getDefault().getOffset(now);
    }

    protected static long offsetTimeWithNoDaylightSavingTime(int zoneOffset) {
        // The offset is multiplied by 36,000, so an offset of 8 gives 288,000.
        return (long) zoneOffset * 10 * 60 * 60;
    }

    protected static long offsetTimeZone(int zoneOffset, int dstOffset) {
        // zoneOffset is scaled by 36,000 and dstOffset by 60,000, so the pair (8, 60) gives
        // 288,000 + 3,600,000 = 3,888,000.
        return (long) zoneOffset * 10 * 60 * 60 + (long) dstOffset * 60 * 1000;
    }

    /**
     * 设备底座和墙壁模式
     */
    public enum WallMode {
        /**
         * 左墙
         */
        left,
        /**
         * 默认底座
         */
        down,
        /*
         * 顶部模式
         */
        up,
        /*
         * 未知
         */
        none
    }

    /**
     * 设备型号
     */
    public enum DeviceType {
        /**
         * 设置360全景相机
         */
        TYPE_360,
        /**
         * 设置180全景相机
         */
        TYPE_180,
        /**
         * 设置720组合相机
         */
        TYPE_720,
        /**
         * 无全景360相机
         */
        TYPE_CX,
        /**
         * 普通魔眼（单目）
         */
        TYPE_Light,
        /**
         * 网关设备
         */
        TYPE_GW,
        /**
         * 超级F5系类
         */
        TYPE_F5,
        /**
         * DEMO版本
         */
        TYPE_DEMO,
        /**
         * 双目魔眼相机
         */
        TYPE_Double_Light
    }

    private class SearchRecordTimeImpl extends SearchRecordTimeAbs {

        @Override
        public void onSearchRecordTimeCallBack(int year, int month, int day, int hour, int min) {
            super.onSearchRecordTimeCallBack(year, month, day, hour, min);
            // The hook takes its arguments by position, so hour and min arrive in the parameters
            // it names state and channel.
            onRecordSearchResult(year, month, day, hour, min);
        }

        @Override
        public void onSearchRecordSpanCallBack(long startTime, long endTime, int channel) {
            // The channel of the span is dropped; subclasses get only the start and end.
            onRecordSpanResult(startTime, endTime);
        }
    }

    private class FramePlaybackAbsImpl extends FramePlaybackAbs {

        @Override
        public void onFramePlaybackCallBack(int err_code, int channel) {
            onPlaybackFrameResult(err_code, channel);
        }
    }

    private class FrameResultImpl extends FrameResultAbs {

        @Override
        public void onFrameResultCallBack(int nEventID, int nError, long timestamp, int nWidth, int nHeight, long nPos) {
            // Only nPos and nEventID are forwarded; the other frame fields are dropped.
            onFrameResult(nPos, nEventID);
        }

        @Override
        public void onOOBFrameResultCallBack(int nEventID, int channel, long nPos) {
            // Here nPos arrives in the hook's timestamp parameter.
            onOOBFrameResultCall(nEventID, channel, nPos);
        }

        @Override
        public void onFishParamCallBack(float fTranslateX, float fTranslateY, float fRadius, float fParamA, float fParamB, float fParamC, byte[] fishAdjust, int width, int height) {
            onFishParamResultCall(fTranslateX, fTranslateY, fRadius, fParamA, fParamB, fParamC, fishAdjust, width, height);
        }
    }

    /**
     * 描述：接收设备数据广播
     */
    private class DeviceDataReceiver extends BroadcastReceiver {

        public DeviceDataReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            // A broadcast without an action or without extras is ignored.
            if (action == null || bundle == null) {
                return;
            }

            if (action.equals("ja_result_connect")) {
                String key = bundle.getString("ja_key_connect_message");
                int connectState = bundle.getInt("ja_key_connect_state");
                int renderIndex = bundle.getInt("ja_key_connect_index");
                int error = bundle.getInt("ja_key_connect_content");

                int index = renderIndex;
                CameraInfo camera = null;
                // A camera is passed only when the render index is in range and the camera at that
                // index has the same connect key. With four cameras, index 5 gives null, so hooks
                // must accept a null camera.
                if (index < 0 || index >= mCameraList.size()) {
                } else {
                    camera =  mCameraList.get(index);
                    if (!camera.getConnectKey().equals(key)) {
                        camera = null;
                    }
                }
                onConnectChanged(key, connectState, renderIndex, error, camera);
            } else if (action.equals("ja_result_remote_data")) {
                String key = bundle.getString("ja_key_remote_device");
                String data = bundle.getString("ja_key_remote_message");
                int channel = bundle.getInt("ja_key_remote_index");
                onRemoteDataArrived(key, data, channel);
            } else if (action.equals("ja_result_open_stream_status")) {
                String key = bundle.getString("ja_key_remote_device");
                int streamState = bundle.getInt("ja_key_open_stream_state");
                int renderIndex = bundle.getInt("ja_key_connect_index");
                onOpenStreamChange(key, streamState, renderIndex);
            } else if (action.equals("ja_key_video_service")) {
                String key = bundle.getString("ja_key_connect_message");
                int playStatus = bundle.getInt("ja_key_video_service_state");
                // This broadcast carries no render index, so the one from the camera currently
                // playing is used.
                int renderIndex = mCurrentCamera.getRenderIndex();
                onVideoServiceChange(key, playStatus, renderIndex);
            }
        }
    }

    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // A connectivity change goes to onNetworkChanged and a screen-off event goes to
            // onPowerChanged; any other action does nothing.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                onNetworkChanged();
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                onPowerChanged();
            }
        }
    }

    /**
     * mJAGlDisplay获取相关事件回调<p>
     * {@link #onGLDisplayCreateCallBack(GL10, long, int, int)} OnGlDisplay创建成功<br>
     * {@link #onFrameResult(long, int)} 码流回调<br>
     * {@link #onPlaybackFrameResult(int, int)} 回放码流返回<br>
     * {@link #onOOBFrameResultCall(int, int, long)} 其他码流数据返回<br>
     * {@link #onRecordSearchResult(int, int, int, int, int)} 录像日历查询结果
     */

    /**
     * 更新单个设备设置时
     */
    protected void onDeviceCacheInfoUpdated(String key, int channel) {

    }

    /**
     * 设备连接状态回调
     * @param key               设备唯一标识
     * @param connectState      新的连接状态
     * @param channel           设备渲染标识
     * @param reason            连接失败的原因
     * @param cameraInfo        当前连接的设备回调
     * @return                  更新返回值
     */
    protected boolean onConnectChanged(String key, int connectState, int channel, int reason, CameraInfo cameraInfo) {
        // The default hook ignores the event and reports false, and the receiver does not use the
        // returned value.
        return false;
    }

    /**
     * 远程数据回调<br>
     *
     * @param key       设备唯一标识
     * @param data      需要解析的数据
     * @param channel   通道
     * @return          处理结果
     */
    protected boolean onRemoteDataArrived(String key, String data, int channel) {
        return false;
    }

    /**
     * 视频服务状态改变<br>
     *
     * @param key       设备唯一标识
     * @param state     新状态
     * @param channel   当前渲染到的通道
     * @return          处理结果
     */
    protected boolean onVideoServiceChange(String key, int state, int channel) {
        return false;
    }

    /**
     * 视频录像查询结果返回回调<br>
     *
     * @param year      年<br>
     * @param month     月<br>
     * @param day       日<br>
     * @param state     录像结果<br>
     * @param channel   通道
     */
    protected void onRecordSearchResult(int year, int month, int day, int state, int channel) {
    }

    /** One recording the search found: its start and end (seconds, as searched). */
    protected void onRecordSpanResult(long startTime, long endTime) {
    }

    /**
     * 回放下载结果回调<br>
     *
     * @param event     事件类型
     * @param channel   指定渲染器对象
     */
    protected void onPlaybackFrameResult(int event, int channel) {
    }

    /**
     * This is reached from the display's OOB frame callback, whose nPos arrives here as timestamp.
     */
    protected void onOOBFrameResultCall(int event, int channel, long timestamp) {
    }

    protected void onFishParamResultCall(float fTranslateX, float fTranslateY, float fRadius, float fParamA, float fParamB, float fParamC, byte[] fishAdjust, int width, int height) {
    }

    /**
     * This gets each frame's position and event ID; the width, height and error of the frame are
     * not passed on.
     */
    protected void onFrameResult(long pos, int event) {
    }

    /**
     * This is driven by the "ja_result_open_stream_status" broadcast, with the stream state read
     * from its extras.
     */
    protected boolean onOpenStreamChange(String key, int state, int renderIndex) {
        return false;
    }

    protected void onNetworkChanged() {
    }

    /**
     * This runs whenever the screen turns off while the receiver is registered, whether or not
     * mIsStop is set.
     */
    protected void onPowerChanged() {
    }


    /**
     * mJAGlDisplay Surface View 相关
     *
     * @param gl           OpenGl接口
     * @param displayModel 当前渲染的OpenGl对象
     * @param width        显示窗口宽度
     * @param height       显示窗口高度
     */
    @Override
    public void onGLDisplayCreateCallBack(GL10 gl, long displayModel, int width, int height) {
    }

    /**
     * 截图回调
     *
     * @param captureType 图片执行状态
     * @param channel     当前通道
     * @param valueFrom   图片来源
     */
    @Override
    public void OnCaptureImage(int captureType, int channel, int valueFrom) {
    }
}
