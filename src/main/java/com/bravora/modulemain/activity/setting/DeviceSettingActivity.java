/*
 * Shows and edits a device's settings as a grouped, collapsible list built from the device's JSON
 * reply, and saves, time-syncs or reboots the device through remote commands. onCreate reads the
 * device from the intent, registers a local broadcast receiver, and then either requests the data
 * at once or connects first. DeviceDataReceiver passes each reply to updateUI, which parses it
 * into mRemoteInfo, keeps a snapshot of the first full reply in mOriginalRemoteInfo, and rebuilds
 * five title-led groups. Edits change mRemoteInfo in place, and leaving the screen compares it
 * with the snapshot to offer a save. mSettingSetup marks the single pending operation, which
 * updateUI and the 20-second SettingsTimeOut settle. Settings that were touched are logged and
 * uploaded on a worker thread after a successful operation or at teardown.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.app.jagles.video.GLVideoConnect;
import com.chenenyu.router.Router;
import com.dalvafen.device.dev.PasswordSetupType;
import com.dalvafen.device.utils.DeviceTool;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMConfigInfo;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.thread.ThreadManager;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseDisplayActivity;
import com.bravora.modulemain.base.BasePlayActivityV2;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for device setting screens. It is its own refresh, row-click and checkbox
 * listener. Subclasses fill in setDeviceData to send changes, handleRemoteInfo to filter replies,
 * and handleListData to add rows.
 */
public abstract class DeviceSettingActivity extends BaseSettingActivity implements SwipeRefreshLayout.OnRefreshListener,
        SettingItemRecyclerAdapter.OnItemClickListener,SettingItemRecyclerAdapter.OnCheckBoxChangeListener{
    protected final String TAG = "DeviceSettingActivity";

    /**
     * Intent extra keys. BUNDLE_DEVICE_INFO and BUNDLE_FROM_VIDEO_DISPLAY are read in initBase.
     * BUNDLE_ACT_TYPE, BUNDLE_DEVICE_INFO and BUNDLE_REMOTE_JSON go to the daylight-time screen,
     * and BUNDLE_REMOTE_JSON also carries its JSON back.
     */
    public static final String BUNDLE_DEVICE_INFO = "device_info";
    public static final String BUNDLE_ACT_TYPE = "act_type";
    public static final String BUNDLE_REMOTE_JSON = "remote_json";
    public static final String BUNDLE_FROM_VIDEO_DISPLAY = "from_video_display";

    /**
     * Request codes for child screens. Only REQUEST_CODE_TIMEZONE and REQUEST_CODE_SAVING_TIME are
     * matched in onActivityResult here.
     */
    protected static final int REQUEST_CODE_TIMEZONE = 10;
    protected static final int REQUEST_CODE_SAVING_TIME = 11;
    protected static final int REQUEST_CODE_TFCARD_FORMAT = 12;
    protected static final int REQUEST_CODE_FIRMWARE_UPDATE_FORMAT = 13;
    protected static final int REQUEST_CODE_ALERT_VOICE_TYPE = 14;
    protected static final int REQUEST_CODE_VIDEO_SETTING = 15;
    protected static final int REQUEST_CODE_COORDINATE = 16;
    protected static final int REQUEST_CODE_PROMPT_TONE = 17;
    protected static final int REQUEST_CODE_PRIVACY_MASK = 18;
    protected static final int REQUEST_CODE_VIDEO_REVERSE = 19;
    protected static final int REQUEST_CODE_TIME_RECODE = 20;
    protected static final int REQUEST_CODE_TIME_VOLUME = 21;
    protected static final int REQUEST_CODE_ALERT_MOTION_TYPE = 22;
    protected static final int REQUEST_CODE_ALARM_SETTING = 23;
    protected static final int REQUEST_CODE_WORK_MODE = 24;

    /**
     * Used for connecting, fetching and matching broadcasts. initBase replaces the empty default
     * with the device's connect key.
     */
    protected String mConnectKey = "";
    /**
     * Working copy of the device settings. Edits change it in place and a save sends it. It stays
     * null until the first full reply, which is why the save and reboot paths check it first.
     */
    protected RemoteInfo mRemoteInfo;
    protected String mRemoteJson;
    /**
     * Set once startConnect runs, so that disconnect only closes a connection this screen opened.
     */
    protected boolean mStartConnect = false;
    protected DeviceInfo mDeviceInfo;
    protected boolean isHasNewUpgrade = false;
    /**
     * Both start at 0. NVR and gateway connects use the pair, gateway fetches use the index, and
     * single-device fetches pass the channel.
     */
    protected int mCurrentChannel = 0;
    protected int mCurrentIndex = 0;
    /**
     * Cleared while the password screen is open so broadcast replies do not rebuild the list;
     * onResume sets it back.
     */
    protected boolean mIsResponseUpdateUI = true;
    /**
     * Scratch reference to the clicked group, used by handleTitleClick and reset to null after
     * each click.
     */
    protected List<SettingItemInfo> mClickGroupData = null;
    /**
     * The flat list given to the adapter, rebuilt from mTypeData after each full reply.
     */
    private List<SettingItemInfo> mData = new ArrayList<>();

    protected SettingItemInfo mDSTManagerItemInfo;
    protected SettingItemInfo mTimeZoneItemInfo;

    protected static final int SETTING_SETUP_NORMAL = 0;
    protected static final int SETTING_SETUP_SAVE = 1;
    protected static final int SETTING_SETUP_UPGRADE = 2;
    protected static final int SETTING_SETUP_TIMESYNC = 3;
    protected static final int SETTING_SETUP_HOMEMODE = 4;
    /**
     * Holds one of the SETTING_SETUP_* values, naming the operation that waits for a device reply.
     * While SAVE is set, Back is refused. While TIMESYNC is set, the timezone, time sync and
     * password rows are refused.
     */
    protected int mSettingSetup;
    /**
     * Taken from the first 'videoSetting' entry of the ODM settings in initData.
     */
    protected boolean mVideoSettingEnable;

    /**
     * Key/value log entry. It is created on demand by recordBaseLogData or recordOperateLog and
     * released after each upload. Worker threads touch it only while holding the activity's lock.
     */
    private Map<String, Object> logDataMap;
    /**
     * Successful time syncs since the last upload. It is logged as TimeSync and reset to 0
     * whenever an upload runs.
     */
    private int mSyncTimeCount = 0;

    @BindView(R2.id.setting_recycler_view)
    JARecyclerView mJARecyclerView;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.common_right_layout)
    FrameLayout mSaveFl;
    @BindView(R2.id.common_right_tv)
    TextView mSaveTv;
    @BindView(R2.id.device_setting_alert_ll)
    LinearLayout mAlertLl;
    @BindView(R2.id.device_setting_remote_restore)
    TextView mRestTv;

    protected SettingItemRecyclerAdapter mAdapter;
    protected LoadingDialog mLoadingDialog;
    protected List<SettingItemInfo> mDeviceInfoData;
    protected List<SettingItemInfo> mBasicSettingData;
    protected List<SettingItemInfo> mTimeSettingData;
    protected List<SettingItemInfo> mAdvancedSettingData;
    protected List<SettingItemInfo> mPasswordSettingData;

    /**
     * The five groups in display order: device info, basic, time, advanced, password. Element 0 of
     * each group is its title row, and that row's expand flag decides whether the other rows are
     * shown.
     */
    protected List<List<SettingItemInfo>> mTypeData;

    protected SettingItemInfo mDeviceInfoTitle;
    protected SettingItemInfo mBasicSettingTitle;
    protected SettingItemInfo mTimeSettingTitle;
    protected SettingItemInfo mAdvancedSettingTitle;
    protected SettingItemInfo mPasswordSettingTitle;

    /**
     * The video-service checkbox row, restored by the close-video-service dialog on cancel. It is
     * set to null in onDestroy.
     */
    protected SettingItemInfo mVideoService;
    private CommonTipDialog mVideoServiceDialog;
    private CommonTipDialog mSettingDialog;
    /**
     * Set to null in onDestroy. Every start and cancel checks for null first.
     */
    private SettingsTimeOut mSettingsTimeOut;


    /**
     * Flags for settings the user touched. recordOperateLog logs only the values whose flag is
     * set.
     */
    protected boolean isUseAudioSwitch = false;
    protected boolean isUseAudioPromptSwitch = false;
    protected boolean isUseAudioPromptLanguage = false;
    protected boolean isUseDefinition = false;
    protected boolean isUseMode = false;
    protected boolean isUseImageStyle = false;
    protected boolean isUseTimeZone = false;
    protected boolean isUseMotionDetectAlarmSwitch = false;
    protected boolean isUseMotionDetectRecordSwitch = false;
    protected boolean isUseMotionDetectSensitivity = false;
    protected boolean isUseTimeRecordSwitch = false;
    protected boolean isUseConvenientSetting = false;
    protected boolean isUseRecordDate = false;
    protected boolean isUseFirmwareUpdate = false;
    protected boolean isUseFormatTFCard = false;
    protected boolean isUseDateFormat = false;
    protected boolean isUseDayLightTimeSwitch = false;
    protected boolean isUseDayLightTime = false;
    protected boolean isUseVideoService = false;
    protected boolean mOperatePIRSetting;
    /**
     * -1 means unset, and recordOperateLog leaves the matching PIR entry out.
     */
    protected int mPIRRecordTime = -1;
    protected int mPIRRecordDelay = -1;
    protected boolean mOperateRecordSwitch;

    /**
     * True when opened from a video display screen. In that case disconnect leaves the connection
     * open.
     */
    private boolean mFromVideoDisplay = false;

    /**
     * The last broadcast reply that contained "Version", stored by the receiver.
     */
    protected String mDeviceInfoJson;
    /**
     * Snapshot of the first full reply, parsed separately from mRemoteInfo so edits do not reach
     * it. isSettingChange compares against it.
     */
    protected RemoteInfo mOriginalRemoteInfo;
    protected String mOriginalRemoteJson;
    /**
     * Set by the receiver while no snapshot exists, so the next full reply in updateUI becomes the
     * snapshot.
     */
    private boolean mIsFirst;
    /**
     * Main-looper handler created in initData. onDestroy clears its queue so delayed finish,
     * dialog and toast runnables do not run after teardown.
     */
    protected Handler mHandler;

    protected SettingItemInfo mTimeSyncItemInfo;

    private BroadcastReceiver mReceiver;

    private AlertDialog mTimeSuccessDialog;

    private AlertDialog mTimeSyncDialog;

    private CommonTipDialog mRebootDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. initData needs mDeviceInfo and mConnectKey from initBase, and the
        // views and adapter from initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_single_layout);
        ButterKnife.bind(this);
        initBase();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns list updates back on after the password screen, which switched them off in
        // handlePassword.
        mIsResponseUpdateUI = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The timezone screen is matched on its own request code used as the result code, not on
        // RESULT_OK.
        if(requestCode == REQUEST_CODE_TIMEZONE && resultCode == REQUEST_CODE_TIMEZONE){
            isUseTimeZone = true;
            // The offset goes straight into mRemoteInfo, so isSettingChange sees the edit and the
            // next save sends it. Only the timezone row is redrawn.
            TimeZoneActivity.TimeZoneInfo timeZoneInfo = (TimeZoneActivity.TimeZoneInfo) data.getExtras().getSerializable("result_info");

            mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().setTimeZone(timeZoneInfo.getOffsetTime());
            mTimeZoneItemInfo.setContent(timeZoneInfo.getContent());
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mTimeZoneItemInfo));

        }else if(requestCode == REQUEST_CODE_SAVING_TIME && resultCode == Activity.RESULT_OK){
            // The daylight-time screen returns the whole settings JSON. needCheck is false, so
            // handleRemoteInfo is skipped. Unless mIsFirst is set, the snapshot keeps its old
            // value, so the change still counts in isSettingChange.
            String json = data.getExtras().getString(BUNDLE_REMOTE_JSON);
            updateUI(json,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs before the rest of teardown so that time syncs not yet uploaded by a save are still
        // logged. The upload itself runs on a worker thread.
        recordSyncTimeAndUpload();

        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }

        if(mSettingLoadingDialog != null){
            mSettingLoadingDialog.dismiss();
        }
        if(mTimeSuccessDialog != null){
            mTimeSuccessDialog.dismiss();
        }

        if(mReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }

        // Drops pending runnables such as the delayed finish, the time-sync success dialog and the
        // timeout toast.
        mHandler.removeCallbacksAndMessages(null);

        // disconnect decides for itself whether this screen owns the connection.
        disconnect();
        mSettingsTimeOut = null;
        if (mVideoServiceDialog != null) {
            if (mVideoServiceDialog.isShowing()) {
                mVideoServiceDialog.dismiss();
            }
            mVideoServiceDialog = null;
        }
        mVideoService = null;
    }

    private void initBase(){
        Bundle bundle = getIntent().getExtras();

        // The intent must carry a DeviceInfo under BUNDLE_DEVICE_INFO; the key for every later
        // command comes from it.
        mDeviceInfo = (DeviceInfo)bundle.getSerializable(BUNDLE_DEVICE_INFO);
        mConnectKey = mDeviceInfo.getDeviceConnectKey();

        mFromVideoDisplay = bundle.getBoolean(BUNDLE_FROM_VIDEO_DISPLAY,false);

        // Listens through LocalBroadcastManager for connect-state and remote-data replies.
        // onDestroy unregisters it.
        mReceiver = new DeviceDataReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ja_result_connect");
        filter.addAction("ja_result_remote_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,filter);

        Log.i(TAG, "initBase: ------>");
    }

    protected void initView(){
        setBaseTitle(getSourceString(SrcStringManager.SRC_device_setting));

        // The title bar's right button becomes the Save action, handled by onClickSave.
        mSaveFl.setVisibility(View.VISIBLE);
        mSaveTv.setText(getSourceString(SrcStringManager.SRC_me_photo_album_save));

        mSwipeRefreshLayout.setColorSchemeColors(themeColorId);
        // Pull-to-refresh is off. The spinner is only driven by showRefreshing while data loads.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Row taps and checkbox changes come back to onItemClick and onCheckBoxChange.
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCheckBoxChangeListener(this);

        // handleTitleClick edits the adapter's list in place. An IndexOutOfBoundsException during
        // layout is therefore logged instead of ending the screen.
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try{
                    super.onLayoutChildren(recycler, state);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        });

        // Padding and divider come from each row's item. For a position outside the data, the
        // fallback is no padding and a divider.
        mJARecyclerView.addItemDecoration(new SettingItemDecoration(this, new SettingItemDecoration.OnPaddingListener() {
            @Override
            public boolean enablePadding(int position) {
                try{
                    return mAdapter.getData().get(position).isEnablePadding();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean enableDivider(int position) {
                try{
                    return mAdapter.getData().get(position).isEnableDivider();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        }));

        mJARecyclerView.setAdapter(mAdapter);

        mDeviceInfoData = new ArrayList<>();
        mBasicSettingData = new ArrayList<>();
        mTimeSettingData = new ArrayList<>();
        mAdvancedSettingData = new ArrayList<>();
        mPasswordSettingData = new ArrayList<>();

        // Title rows. Device info and basic settings start expanded. The other three start
        // collapsed and show only their title until tapped.
        mDeviceInfoTitle = new SettingItemInfo();
        mBasicSettingTitle = new SettingItemInfo();
        mTimeSettingTitle = new SettingItemInfo();
        mAdvancedSettingTitle = new SettingItemInfo();
        mPasswordSettingTitle = new SettingItemInfo();

        mDeviceInfoTitle.setTitle(getSourceString(SrcStringManager.SRC_device_information));
        mDeviceInfoTitle.setExpand(true);
        mDeviceInfoTitle.setItemType(8);

        mBasicSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_devicesetting_basic_settings));
        mBasicSettingTitle.setExpand(true);
        mBasicSettingTitle.setItemType(8);

        mTimeSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_devicesetting_time_set));
        mTimeSettingTitle.setItemType(8);

        mAdvancedSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_devicesetting_advanced_settings));
        mAdvancedSettingTitle.setItemType(8);

        mPasswordSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_devicesetting_password_network_setting));
        mPasswordSettingTitle.setItemType(8);

        mLoadingDialog = new LoadingDialog(this);
        // mSettingLoadingDialog is the dialog that save and reboot show and that the timeout and
        // failed replies dismiss.
        mSettingLoadingDialog = new LoadingDialog(this);

        mTypeData = new ArrayList<>();

    }

    private void initData(){
        // Created before showRefreshing, which posts through it.
        mHandler = new Handler(Looper.getMainLooper());
        showRefreshing(true);

        // 20 s in total with 1 s ticks. It is started by save or time sync, not here.
        mSettingsTimeOut = new SettingsTimeOut(20*1000,1000);

        mSettingSetup = SETTING_SETUP_NORMAL;
        // Stops at the first 'videoSetting' entry. If there is none, mVideoSettingEnable stays
        // false.
        for (JAODMConfigInfo.SettingsBean settingsBean: this.mODMManager.getJaodmConfigInfo().getSettings()) {
            if ("videoSetting".equals(settingsBean.getType())) {
                mVideoSettingEnable = settingsBean.isEnable();
                break;
            }
        }

        // Pre-connect devices reuse the existing connection when the screen below is a display
        // screen. Otherwise they connect first, and the fetch runs when the receiver sees state 6.
        // Any exception during the check also falls back to connecting.
        if(mDeviceInfo.isNeedPreConnect()){
            try{
                if(getDataCondition()){
                    getData();
                }else{
                    startConnect();
                }
            }catch (Exception e){
                startConnect();
            }
        }else{
            // Devices that need no pre-connect are queried directly.
            getData();
        }
    }

    protected boolean getDataCondition(){
        // Takes the second-to-last activity of the current task, which is the screen below this
        // one while this screen is on top. With fewer than two activities get throws, and initData
        // catches that.
        List<Activity> list = ApplicationHelper.getInstance().getCurrentTask();

        Activity previousActivity = list.get(list.size() - 2);

        return previousActivity instanceof BaseDisplayActivity;
    }


    @Override
    public void onBackPressed() {
        // Hardware Back takes the same path as the title-bar back button.
        onClickBack(null);
    }

    @OnClick(R2.id.common_right_layout)
    void onClickSave(View view){
        // There is nothing to save before the first full reply has been parsed.
        if(mRemoteInfo == null || mRemoteInfo.getIPCam() == null){
            return;
        }

        mSettingLoadingDialog.show();
        // Set before setDeviceData so that an immediate reply is matched to the save in updateUI.
        mSettingSetup = SETTING_SETUP_SAVE;
        // The channel screen times its save with its own 60-second timer.
        if (mSettingsTimeOut != null && !(this instanceof GatewayChannelSettingActivityV2)) {
            mSettingsTimeOut.start();
        }
        setDeviceData();
    }

    /**
     * Hook for subclasses to send mRemoteInfo to the device. It is empty here, so a save in this
     * class alone waits for a reply or the timeout.
     */
    protected void setDeviceData(){
    }

    @OnClick(R2.id.common_title_left_back)
    void onClickBack(View view){
        // Leaving is refused while a save is pending.
        if(mSettingSetup == SETTING_SETUP_SAVE){
            Toast.makeText(this,getSourceString(SrcStringManager.SRC_saving),Toast.LENGTH_SHORT).show();
            return;
        }
        // Unsaved edits bring up a save-or-discard prompt instead of closing.
        if (isSettingChange()) {
            showSettingDialog();
            return;
        }

        finish();
    }

    @OnClick(R2.id.device_setting_remote_restore)
    void onClickReset(View view){
        handleReset();
    }

    protected boolean isSettingChange(){
        try {
            // Compares the Gson serializations of the snapshot and the working copy. Any
            // difference, and any exception, counts as changed.
            String originalJson = JAGson.getInstance().toJson(mOriginalRemoteInfo);
            String currentJson = JAGson.getInstance().toJson(mRemoteInfo);
            Log.i(TAG, "isSettingChange: -----> " + originalJson + "\n" + currentJson);
            if (originalJson.contentEquals(currentJson)) {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    private void showSettingDialog() {
        // Built once with its texts and listener; later calls only show it again.
        if (mSettingDialog == null) {
            mSettingDialog = new CommonTipDialog(DeviceSettingActivity.this);
            mSettingDialog.show();
            mSettingDialog.mContentTv.setText(getSourceString(SrcStringManager.SRC_setting_tips));
            mSettingDialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_me_photo_album_save));
            mSettingDialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_cloud_error_tips_drop));
            mSettingDialog.setContentMargins(-1, 40, -1, 46);
            mSettingDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    // Confirm runs the normal save, including its guard and loading dialog.
                    onClickSave(view);
                }

                @Override
                public void cancel(View view) {

                    // Discard closes after 300 ms. onDestroy removes this runnable if teardown
                    // comes first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                }

                @Override
                public void dismiss(boolean isCancel) {

                }
            });
        } else {
            mSettingDialog.show();
        }
    }


    private void showRefreshing(final boolean refresh){
        // Posted to the main looper so it can be called from any thread, including the reply path.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refresh);
            }
        });
    }

    private void startConnect(){

        // Recorded so disconnect knows this screen opened the connection.
        mStartConnect = true;
        switch (mDeviceInfo.getBaseDeviceType()){
            case Single:
                Log.d(TAG,"startConnect: ----->" + mDeviceInfo.getDeviceConnectKey());
                // Single devices connect with index and channel 0. NVR and gateway devices use
                // mCurrentIndex and mCurrentChannel.
                JAConnector.connectDevice(mDeviceInfo.getDeviceConnectKey(),mDeviceInfo.getDeviceConnectKey(),mDeviceInfo.getVerify(),0,0);
                break;
            case NVR:
            case Gateway:
                JAConnector.connectDevice(mConnectKey,mConnectKey,mDeviceInfo.getVerify(),mCurrentIndex,mCurrentChannel);
                break;
        }
    }

    protected void getData(){
        switch (mDeviceInfo.getBaseDeviceType()){
            case Single:
                // An empty verify string, or exactly "admin:", falls back to user admin with an
                // empty password. Any other value uses the stored user and password.
                if(TextUtils.isEmpty(mDeviceInfo.getVerify()) || "admin:".equals(mDeviceInfo.getVerify())){
                    RemoteHelper.getDeviceInfo(mConnectKey, mCurrentChannel,"","admin", "",
                            mCommandListener);
                }else{
                    RemoteHelper.getDeviceInfo(mConnectKey, mCurrentChannel,"",mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(),
                            mCommandListener);
                }
                break;
            case NVR:
            case Gateway:
                // NVR and gateway devices fetch by mCurrentIndex. The reply arrives through the
                // receiver; mCommandListener only reports errors.
                RemoteHelper.getGWDeviceInfo(mConnectKey,mCurrentIndex,"",mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(),
                        mCommandListener);
                break;
        }

    }

    private void disconnect(){
        // Disconnects only when all three hold: this screen connected, it was not opened from a
        // video display, and the device needs pre-connect.
        if(!mStartConnect){
            Log.d(TAG,"no need to disconnect");
            return;
        }

        if (mFromVideoDisplay)
            return;


        if (!mDeviceInfo.isNeedPreConnect())
            return;

        switch (mDeviceInfo.getBaseDeviceType()){
            case Single:
                Log.d(TAG,"disconnect: ----->");
                // Mirrors startConnect: single devices close index 0, and NVR and gateway devices
                // close mCurrentIndex.
                JAConnector.disconnectDevice(mDeviceInfo.getDeviceConnectKey(),0);
                break;
            case NVR:
            case Gateway:
                JAConnector.disconnectDevice(mConnectKey,mCurrentIndex);
                break;
        }
    }

    /**
     * Handles every reply for this device. mSettingSetup records which operation is pending. Each
     * pending branch resets it to NORMAL when it takes the reply, so one reply settles at
     * most one operation. needCheck is true for broadcast replies and false for JSON returned from
     * DeviceSettingManagerActivity.
     */
    protected void updateUI(String remoteJson, boolean needCheck){
        Log.d(TAG,"updateUI: ---->" + remoteJson);

        if(TextUtils.isEmpty(remoteJson)){
            return;
        }

        // While a time sync is pending, success counts the sync. After 2 s, if the activity is not
        // finishing, it shows the success dialog and stops the row spinner. Failure shows a toast
        // and stops the spinner. Any other reply leaves TIMESYNC pending until a later reply or
        // the timeout.
        if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
            if (hasOptionState(remoteJson)) {
                mSettingSetup = SETTING_SETUP_NORMAL;

                mSyncTimeCount ++;

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isFinishing()){
                            if (mTimeSuccessDialog == null) {
                                mTimeSuccessDialog = new AlertDialog(DeviceSettingActivity.this);
                            }
                            mTimeSuccessDialog.show();
                            mTimeSuccessDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_synchronous_time_success));
                            mTimeSuccessDialog.cancelBtn.setVisibility(View.GONE);
                            mTimeSuccessDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));

                            mTimeSyncItemInfo.setEnableAnimation(false);
                            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mTimeSyncItemInfo));
                        }
                    }
                },2000);

            }else if(hasOptionState(remoteJson,"failed") || remoteJson.contains("\"option\" :\"Authorization failed\"")){
                mSettingSetup = SETTING_SETUP_NORMAL;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupFail));
                        mSettingFailTipToast.show();

                        mTimeSyncItemInfo.setEnableAnimation(false);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        // Upgrade and home-mode replies clear the pending state whatever they say. Only a success
        // uploads the log and closes the screen.
        if(mSettingSetup == SETTING_SETUP_UPGRADE){
            mSettingSetup = SETTING_SETUP_NORMAL;
            if(hasOptionState(remoteJson)){

                recordLogAndUpload();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }
        }
        if(mSettingSetup == SETTING_SETUP_HOMEMODE){
            mSettingSetup = SETTING_SETUP_NORMAL;
            if(hasOptionState(remoteJson)){

                recordLogAndUpload();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });

            }
        }
        // A successful save uploads the log, broadcasts the refresh request in handleSaveSuccess
        // and closes the screen, all on the UI thread. A failed save leaves mSettingSetup at
        // NORMAL, which means Back is no longer blocked by the "saving" toast, takes the loading
        // dialog down and says it failed.
        if(mSettingSetup == SETTING_SETUP_SAVE){
            mSettingSetup = SETTING_SETUP_NORMAL;
            if(hasOptionState(remoteJson)){

                // The log upload runs on a worker thread and does not delay closing.
                recordLogAndUpload();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh broadcast goes out before finish, and the success toast uses
                        // this activity as context.
                        handleSaveSuccess();
                        JAToast.show(DeviceSettingActivity.this, getSourceString(SrcStringManager.SRC_save_success));
                        finish();
                    }
                });

            }else if(remoteJson.contains("\"option\"")){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSettingLoadingDialog.dismiss();
                        mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupFail));
                        mSettingFailTipToast.show();
                    }
                });
            }
        }
        // Checked on every reply, whatever is pending. It stops the refresh spinner and shows the
        // wrong user name or password toast.
        if(remoteJson.contains("Authorization failed")){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    JAToast.show(getApplicationContext(),getSourceString(SrcStringManager.SRC_devicelist_wrong_user_name_password));
                }
            });
        }

        // Only replies containing "Version" are treated as full settings replies that rebuild the
        // list.
        if(remoteJson.contains("Version")){

            try{
                mRemoteJson = remoteJson;
                if(needCheck){
                    // For broadcast replies, a subclass can reject the reply in handleRemoteInfo,
                    // and the list then stays as it was.
                    if(!handleRemoteInfo(mRemoteJson)){
                        return;
                    }
                }
                mRemoteInfo = JAGson.getInstance().fromJson(mRemoteJson,RemoteInfo.class);
                if(mRemoteInfo == null){
                    return;
                }

                // Parsed a second time so the snapshot is a separate object from mRemoteInfo and
                // later edits do not change it.
                if(mIsFirst){
                    mOriginalRemoteInfo = JAGson.getInstance().fromJson(mRemoteJson,RemoteInfo.class);
                    mOriginalRemoteJson = mRemoteJson;
                    mIsFirst = false;
                }


                Log.e("handleRemoteInfo", "" + mRemoteInfo);
                // Every group is emptied and refilled with its title at index 0, then added to
                // mTypeData in display order.
                mData.clear();
                mTypeData.clear();
                mDeviceInfoData.clear();
                mBasicSettingData.clear();
                mTimeSettingData.clear();
                mAdvancedSettingData.clear();
                mPasswordSettingData.clear();
                mDeviceInfoData.add(mDeviceInfoTitle);
                mBasicSettingData.add(mBasicSettingTitle);
                mTimeSettingData.add(mTimeSettingTitle);
                mAdvancedSettingData.add(mAdvancedSettingTitle);
                mPasswordSettingData.add(mPasswordSettingTitle);
                mTypeData.add(mDeviceInfoData);
                mTypeData.add(mBasicSettingData);
                mTypeData.add(mTimeSettingData);
                mTypeData.add(mAdvancedSettingData);
                mTypeData.add(mPasswordSettingData);

                // For connect keys containing a colon, the ID comes from the stored DeviceInfo
                // instead of the reply. A null or empty ID is shown as it is; any other ID goes
                // through DeviceTool.getEseeIdFromSSID.
                String deviceId = mRemoteInfo.getIPCam().getDeviceInfo().getID();
                if (mDeviceInfo.getDeviceConnectKey().contains(":")) {
                    deviceId = mDeviceInfo.getDeviceEseeId();
                }
                String esseIdIfSsid = (deviceId == null || deviceId.isEmpty()) ? deviceId : DeviceTool.getEseeIdFromSSID(deviceId);
                SettingItemInfo deviceItemInfo = SettingItemRecyclerAdapter.addItem(
                        false,
                        2,
                        getSourceString(SrcStringManager.SRC_device_id),
                        esseIdIfSsid);
                deviceItemInfo.setEnablePadding(true);
                mDeviceInfoData.add(deviceItemInfo);
                SettingItemInfo deviceTypeItemInfo = SettingItemRecyclerAdapter.addItem(
                        2,
                        getSourceString(SrcStringManager.SRC_addDevice_setting_type),
                        mRemoteInfo.getIPCam().getDeviceInfo().getModel());
                deviceTypeItemInfo.setEnablePadding(false);
                deviceTypeItemInfo.setNextIcon(false);
                mDeviceInfoData.add(deviceTypeItemInfo);
                SettingItemInfo deviceVersionItemInfo = SettingItemRecyclerAdapter.addItem(
                        2,
                        getSourceString(SrcStringManager.SRC_device_setting_version),
                        mRemoteInfo.getIPCam().getDeviceInfo().getFWVersion());
                deviceVersionItemInfo.setEnablePadding(true);
                deviceVersionItemInfo.setNextIcon(false);
                mDeviceInfoData.add(deviceVersionItemInfo);

                List<JAODMConfigInfo.SettingsBean> llSettings = JAODMManager.mJAODMManager.getJaodmConfigInfo().getSettings();
                // One help row is added for each enabled 'useHelp' entry in the ODM settings.
                for (JAODMConfigInfo.SettingsBean settingsBean : llSettings) {
                    if ("useHelp".equals(settingsBean.getType()) && settingsBean.isEnable()) {
                        SettingItemInfo helpItemInfo = SettingItemRecyclerAdapter.addItem(
                                2,
                                getSourceString(SrcStringManager.SRC_me_help),
                                "");
                        helpItemInfo.setEnablePadding(true);
                        mDeviceInfoData.add(helpItemInfo);
                    }
                }

                // The time-sync row is always present. Its item is kept in mTimeSyncItemInfo so
                // the sync path can switch its spinner on and off.
                mTimeSyncItemInfo = SettingItemRecyclerAdapter.addItem(
                        5,
                        getSourceString(SrcStringManager.SRC_synchronous_time),
                        "",
                        getSourceString(SrcStringManager.SRC_synchronous_device_phone));
                mTimeSyncItemInfo.setEnablePadding(true);
                mTimeSettingData.add(mTimeSyncItemInfo);

                // The timezone row needs a TimeSync block, and handleTimeStr formats its value.
                if(mRemoteInfo.getIPCam().getSystemOperation() != null && mRemoteInfo.getIPCam().getSystemOperation().getTimeSync() != null){
                    int timezone = mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().getTimeZone();
                    mTimeZoneItemInfo = SettingItemRecyclerAdapter.addItem(
                            2,
                            getSourceString(SrcStringManager.SRC_setting_select_time),
                            handleTimeStr(timezone),
                            getSourceString(SrcStringManager.SRC_setting_time_zone));
                    mTimeZoneItemInfo.setEnablePadding(true);
                    mTimeSettingData.add(mTimeZoneItemInfo);
                }

                // The daylight-time row needs a non-empty country. Its content is the on/off text
                // for the enabled flag.
                if ((mRemoteInfo.getIPCam().getSystemOperation() != null) &&
                        (mRemoteInfo.getIPCam().getSystemOperation().getDaylightSavingTime() != null) &&
                        (!TextUtils.isEmpty(mRemoteInfo.getIPCam().getSystemOperation().getDaylightSavingTime().getCountry()))) {
                    boolean dstManagerItemInfoEnable = mRemoteInfo.getIPCam().getSystemOperation().getDaylightSavingTime().isEnabled();
                    mDSTManagerItemInfo = SettingItemRecyclerAdapter.addItem(
                            2,
                            getSourceString(SrcStringManager.SRC_devSetting_daylightTime),
                            SettingUtil.getSwitchState(DeviceSettingActivity.this, dstManagerItemInfoEnable));
                    mDSTManagerItemInfo.setEnablePadding(true);
                    mTimeSettingData.add(mDSTManagerItemInfo);
                }

                // Unless the ODM forces random passwords, the password group gets a fixed "admin"
                // user row and a password row. Otherwise only its title remains, renamed to
                // network settings.
                if (mODMManager.getJaAddDeviceKinds().getPasswordConfigWay()
                        != PasswordSetupType.FORCE_RANDOM.ordinal()) {
                    SettingItemInfo deviceUserNameItemInfo = SettingItemRecyclerAdapter.addItem(
                            false,
                            2,
                            getSourceString(SrcStringManager.SRC_addDevice_user_name),
                            "admin");
                    deviceUserNameItemInfo.setEnablePadding(true);
                    mPasswordSettingData.add(deviceUserNameItemInfo);

                    SettingItemInfo wifiChangePasswordItemInfo = SettingItemRecyclerAdapter.addItem(
                            2,
                            getSourceString(SrcStringManager.SRC_password),
                            "");
                    mPasswordSettingData.add(wifiChangePasswordItemInfo);
                } else {
                    mPasswordSettingTitle.setTitle(getSourceString(SrcStringManager.SRC_devicesetting_network_set));
                }

                // Subclass hook to add rows to the groups before they are shown.
                handleListData();

                // A password group holding only its title is emptied, so the flattening below
                // leaves it out entirely.
                if(mPasswordSettingData.size() == 1){
                    mPasswordSettingData.clear();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showRefreshing(false);
                        // Flattens the groups on the main thread: an expanded group adds all its
                        // rows, a collapsed group only its title. For example, groups of 4, 3, 2,
                        // 1 and 3 rows with the first two expanded give mData 4 + 3 + 1 + 1 + 1 =
                        // 10 rows.
                        for(int i = 0;i<mTypeData.size();i++){
                            List<SettingItemInfo> typeData = mTypeData.get(i);
                            if(typeData.size() > 0){
                                if(typeData.get(0).isExpand()){
                                    mData.addAll(typeData);
                                }else{
                                    mData.add(typeData.get(0));
                                }
                            }
                        }
                        mAdapter.setItemData(mData);
                        updateRecyclerView();

                        // A full reply ends any pending operation and stops the timeout, so no
                        // timeout toast follows.
                        mSettingSetup = SETTING_SETUP_NORMAL;
                        if (mSettingsTimeOut != null) {
                            mSettingsTimeOut.cancel();
                        }
                    }
                });

            }catch (Exception e){
                // Any parse or build error requests the data again.
                e.printStackTrace();
                getData();
            }
        }
    }

    protected void updateRecyclerView(){
        // Shows the restart row once, and only when the first full reply contained "Reboot".
        // handleRestartResult acts only while this row is visible.
        if (mOriginalRemoteJson.contains("Reboot") && mRestTv.getVisibility() != View.VISIBLE) {
            mRestTv.setVisibility(View.VISIBLE);
            mRestTv.setTextColor(getResources().getColor(R.color.src_c1));
            mRestTv.setText(SrcStringManager.SRC_devicesetting_restart_camera);
        }
    }

    /**
     * Subclass filter for broadcast replies; returning false skips the rebuild. This version
     * always returns true.
     */
    protected boolean handleRemoteInfo(String remoteInfo){
        return true;
    }

    protected void handleListData(){
    }

    protected boolean handleTitleClick(SettingItemInfo bean,int position){
        // Finds the group whose title row is this exact object. For any other row nothing matches,
        // and onItemClick moves on to its title checks.
        for(int i = 0;i<mTypeData.size();i++){
            if(mTypeData.get(i) != null && mTypeData.get(i).size() != 0 && mTypeData.get(i).get(0) == bean){
                mClickGroupData = mTypeData.get(i);
                break;
            }
        }
        if(mClickGroupData != null){
            // Collapsing removes each child row from the adapter's list. Expanding inserts child i
            // at position + i, or appends when the title is the last row, so order is kept. For
            // example, a title at position 3 with three children: collapse removes rows 4 to 6,
            // and expand puts them back at 4, 5 and 6.
            for(int i = 1;i<mClickGroupData.size();i++){
                if(mClickGroupData.get(0).isExpand()){
                    mAdapter.getData().remove(mClickGroupData.get(i));
                }else{
                    if(position == mAdapter.getData().size() - 1){
                        mAdapter.getData().add(mClickGroupData.get(i));
                    }else{
                        mAdapter.getData().add(position+i,mClickGroupData.get(i));
                    }
                }
            }
            // The flag is flipped after the list change, so the loop above used the old state. The
            // notify range starts right below the title.
            if(mClickGroupData.get(0).isExpand()){
                mClickGroupData.get(0).setExpand(!mClickGroupData.get(0).isExpand());
                mAdapter.notifyItemRangeRemoved(position+1,mClickGroupData.size()-1);
            }else{
                mClickGroupData.get(0).setExpand(!mClickGroupData.get(0).isExpand());
                mAdapter.notifyItemRangeInserted(position+1,mClickGroupData.size()-1);
            }

            mClickGroupData = null;

            return true;
        }
        return false;
    }

    /**
     * The last two digits become minutes. For example, 800 gives "GMT +8:00", 530 gives "GMT
     * +5:30", and -800 gives "-8" + ":" + "00", so "GMT -8:00".
     */
    private String handleTimeStr(int time){
        if(time == 0){
            return "GMT +0:00";
        }
        String str = String.valueOf(time);
        str = str.substring(0,str.length() -2) + ":" +str.substring(str.length() -2);
        return time > 0 ? "GMT +" + str : "GMT " + str;
    }

    protected void handleReset() {
        // The default reset action is a reboot prompt; subclasses can override it.
        handleRebootDevice(getSourceString(SrcStringManager.SRC_devicesetting_restart_camera_prompt));
    }

    private void recordLogAndUpload() {
        // Runs on a worker thread and locks on the activity, so it cannot interleave with
        // recordSyncTimeAndUpload.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (DeviceSettingActivity.this) {
                    if (mRemoteInfo == null) {
                        return;
                    }

                    boolean needLog = updateLogData();

                    // Without any flagged setting, the listener's log data is reset instead of
                    // uploaded.
                    if (needLog) {
                        ApplicationHelper.getLogEventListener().uploadData();
                    } else {
                        ApplicationHelper.getLogEventListener().resetLogData();
                    }

                    if (logDataMap != null) {
                        logDataMap.clear();
                        logDataMap = null;
                    }

                    // Zeroing the count keeps onDestroy from uploading the same syncs again.
                    mSyncTimeCount = 0;
                }
            }
        });
    }

    /**
     * 执行记录日志
     * @return
     * 是否需要记录日志
     */
    private boolean recordOperateLog() {
        // Each touched setting adds its current value from mRemoteInfo, booleans mostly as 1 or 0.
        // Any added entry makes the result true.
        if (logDataMap == null) {
            logDataMap = new HashMap<>();
        }

        boolean isNeedLog = false;
        int tmpVal;
        String tmpStrVal;
        RemoteInfo.IPCamClass ipCamClass = mRemoteInfo.getIPCam();
        if (ipCamClass != null) {
            RemoteInfo.ModeSettingClass modeSettingClass = ipCamClass.getModeSetting();
            if (modeSettingClass != null) {
                if (isUseAudioSwitch) {
                    tmpVal = modeSettingClass.isAudioEnabled() ? 1 : 0;
                    logDataMap.put("AudioEnable", tmpVal);
                    isNeedLog = true;
                }

                if (isUseDefinition) {
                    tmpStrVal = modeSettingClass.getDefinition();
                    logDataMap.put("VideoDefinition", tmpStrVal);
                    isNeedLog = true;
                }

                if (isUseImageStyle) {
                    tmpStrVal = modeSettingClass.getImageStyle();
                    logDataMap.put("ImageStyle", tmpStrVal);
                    isNeedLog = true;
                }

                if (isUseConvenientSetting) {
                    tmpStrVal = modeSettingClass.getConvenientSetting();
                    logDataMap.put("Convenient", tmpStrVal);
                    isNeedLog = true;
                }

                if (isUseMode) {
                    tmpStrVal = modeSettingClass.getIRCutFilterMode();
                    logDataMap.put("Mode", tmpStrVal);
                    isNeedLog = true;
                }
            }

            RemoteInfo.PromptSoundsClass promptSoundsClass = ipCamClass.getPromptSounds();
            if (promptSoundsClass != null) {
                if (isUseAudioPromptSwitch) {
                    tmpVal = promptSoundsClass.isEnabled() ? 1 : 0;
                    logDataMap.put("PromptEnable", tmpVal);
                    isNeedLog = true;
                }

                if (isUseAudioPromptLanguage) {
                    tmpStrVal = promptSoundsClass.getType();
                    logDataMap.put("PromptLanguage", tmpStrVal);
                    isNeedLog = true;
                }
            }

            RemoteInfo.AlarmSettingClass alarmSettingClass = ipCamClass.getAlarmSetting();
            if (alarmSettingClass != null) {
                if (isUseMotionDetectAlarmSwitch) {
                    tmpVal = alarmSettingClass.isMessagePushEnabled() ? 1 : 0;
                    logDataMap.put("MotionPushEnable", tmpVal);
                    isNeedLog = true;
                }

                RemoteInfo.MotionDetectionClass motionDetectionClass = alarmSettingClass.getMotionDetection();
                if (motionDetectionClass != null) {
                    if (isUseMotionDetectRecordSwitch) {
                        tmpVal = motionDetectionClass.isEnabled() ? 1 : 0;
                        logDataMap.put("MotionRecordEnable", tmpVal);
                        isNeedLog = true;
                    }

                    if (isUseMotionDetectSensitivity) {
                        tmpStrVal = motionDetectionClass.getSensitivityLevel();
                        logDataMap.put("MotionSensitivity", tmpStrVal);
                        isNeedLog = true;
                    }
                }

                // PIR durations are logged only when set, because -1 marks them unset.
                if (mOperatePIRSetting && (alarmSettingClass.getPIRSetting() != null)) {
                    tmpVal = alarmSettingClass.getPIRSetting().isEnabled() ? 1 : 0;
                    logDataMap.put("PIRSchedule", tmpVal);

                    if (mPIRRecordTime != -1) {
                        logDataMap.put("PIRRecordDur", mPIRRecordTime);
                    }

                    if (mPIRRecordDelay != -1) {
                        logDataMap.put("PIRRecordDelay", mPIRRecordDelay);
                    }

                    isNeedLog = true;
                }
            }

            RemoteInfo.SystemOperationClass systemOperationClass = ipCamClass.getSystemOperation();

            RemoteInfo.TfcardManagerClass tfcardManagerClass = ipCamClass.getTfcardManager();
            if (tfcardManagerClass != null) {
                if (isUseTimeRecordSwitch) {
                    tmpVal = tfcardManagerClass.isTimeRecordEnabled() ? 1 : 0;
                    logDataMap.put("TimeRecordEnable", tmpVal);
                    isNeedLog = true;
                }

                // Logged only when the TF-card block exists. The daylight value is false when the
                // SystemOperation or DaylightSavingTime block is missing, and the country is added
                // only when daylight time is on.
                if (isUseDayLightTimeSwitch) {
                    boolean dayLightTimeEnabled = systemOperationClass != null && systemOperationClass.getDaylightSavingTime() != null
                            && systemOperationClass.getDaylightSavingTime().isEnabled();
                    logDataMap.put("DayLightTime", dayLightTimeEnabled);

                    if (isUseDayLightTime) {
                        if (dayLightTimeEnabled && (systemOperationClass != null)) {
                            RemoteInfo.DaylightSavingTimeClass dstClass = systemOperationClass.getDaylightSavingTime();
                            if (dstClass != null) {
                                tmpStrVal = dstClass.getCountry();
                                logDataMap.put("DayLightTimeCountry", tmpStrVal);
                            }
                        }
                    }

                    isNeedLog = true;
                }
            }

            if (systemOperationClass != null) {
                if (isUseDateFormat) {
                    tmpStrVal = systemOperationClass.getDateFormat();
                    logDataMap.put("DateFormat", tmpStrVal);
                    isNeedLog = true;
                }
            }

            RemoteInfo.FeatureBean featureBean = ipCamClass.getFeature();
            if (featureBean != null) {
                if (isUseVideoService) {
                    tmpVal = (featureBean.isLive() || featureBean.isRecord()) ? 1 : 0;
                    logDataMap.put("Feature", tmpVal);
                    isNeedLog = true;
                }
            }

            // A non-empty record mode writes TimeRecordEnable as a boolean, replacing any 1/0
            // value put above: "none" gives false and any other mode true.
            RemoteInfo.RecordManagerClass recordManagerClass = ipCamClass.getRecordManager();
            if (recordManagerClass != null) {
                String recordMode = recordManagerClass.getMode();
                if (mOperateRecordSwitch && !TextUtils.isEmpty(recordMode)) {
                    logDataMap.put("TimeRecordEnable", !"none".equals(recordMode));
                    isNeedLog = true;
                }
            }
        }

        // These operation flags log a plain 1 and need no IPCam data.
        if (isUseFirmwareUpdate) {
            logDataMap.put("FirmwareUpdate", 1);
            isNeedLog = true;
        }

        if (isUseFormatTFCard) {
            logDataMap.put("TFCardFormat", 1);
            isNeedLog = true;
        }
        if (isUseRecordDate) {
            logDataMap.put("TFCardSchedule", 1);
            isNeedLog = true;
        }

        // Time syncs are logged as a count; for example, two syncs give TimeSync = 2.
        if (mSyncTimeCount != 0) {
            logDataMap.put("TimeSync", mSyncTimeCount);

            isNeedLog = true;
        }

        return isNeedLog;
    }

    /**
     * 更新日志数据
     * @return
     * 是否需要记录日志
     */
    private boolean updateLogData() {
        boolean isNeedUpload = false;
        if (mRemoteInfo != null) {
            // Identity fields go in first, then the operation fields into the same map. The map is
            // added under DeviceSettings whether or not anything was flagged.
            recordBaseLogData();

            isNeedUpload = recordOperateLog();
            ApplicationHelper.getLogEventListener().addData("DeviceSettings", logDataMap);
        }

        return isNeedUpload;
    }

    private void recordBaseLogData() {
        if ((mRemoteInfo != null) && (mDeviceInfo != null)) {
            if (logDataMap == null) {
                logDataMap = new HashMap<>();
            }

            // The device ID comes from the stored DeviceInfo. Firmware is added only when the
            // reply has a non-empty version.
            String deviceId = mDeviceInfo.getDeviceEseeId();
            String deviceVersion = null;

            RemoteInfo.IPCamClass ipCamClass = mRemoteInfo.getIPCam();
            if (ipCamClass != null) {
                RemoteInfo.DeviceInfoClass deviceInfoClass = ipCamClass.getDeviceInfo();
                if (deviceInfoClass != null) {
                    deviceVersion = deviceInfoClass.getFWVersion();
                }
            }

            logDataMap.put("DeviceID", deviceId);
            if (!TextUtils.isEmpty(deviceVersion)) {
                logDataMap.put("DeviceFirmware", deviceVersion);
            }
        }
    }

    private void recordSyncTimeAndUpload() {
        // Covers syncs that no save uploaded. The check is repeated under the lock because
        // recordLogAndUpload may zero the count in between.
        if ((mRemoteInfo != null) && (mSyncTimeCount != 0)) {
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (DeviceSettingActivity.this) {
                        if (mSyncTimeCount == 0) {
                            return;
                        }
                        // Resets the listener's log data first, so this upload holds only the
                        // identity fields and the sync count.
                        ApplicationHelper.getLogEventListener().resetLogData();

                        recordBaseLogData();

                        logDataMap.put("TimeSync", mSyncTimeCount);

                        ApplicationHelper.getLogEventListener().addData("DeviceSettings", logDataMap);
                        ApplicationHelper.getLogEventListener().uploadData();

                        // Released after the upload, the same way recordLogAndUpload ends.
                        logDataMap.clear();
                        logDataMap = null;
                        mSyncTimeCount = 0;
                    }
                }
            });
        }
    }

    /**
     * Required by the refresh listener. It never fires because swipe refresh is disabled in
     * initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(View view, SettingItemInfo bean, int position) {
        // Title rows expand or collapse, and handling stops there.
        if(handleTitleClick(bean,position)){
            return;
        }

        // Rows are routed by comparing their title with the localized strings, so a row's title
        // must match exactly to be handled.
        if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_me_help))){
            handleHelp();
        }else if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_synchronous_time))){
            handleTimeSync();
        }else if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_setting_select_time))){
            handleSelectTimezone();
        }else if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_devSetting_daylightTime))){
            handleDayLightTime();
        }else if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_password))){
            handlePassword();
        }
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo bean, int position) {
        // The item's checkbox flag is read as the new state. Only the voice and video-service rows
        // act here.
        boolean isChecked = bean.isCheckBoxEnable();
        if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_deviceSettings_voice))){
            handleVoice(isChecked);
        }else if(bean.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_video_service))){
            handleVideoService(isChecked);
        }
    }

    protected void handleHelp(){
        // Opens the help screen by its route name.
        Router.build("com.bradelor.moduleperson.activity.help.UsingHelpActivity02").go(this);
    }


    protected void handleSelectTimezone(){

        // Refused while a time sync is pending.
        if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
            return;
        }

        // The choice comes back through onActivityResult under REQUEST_CODE_TIMEZONE.
        Router.build("com.bravora.modulemain.activity.setting.TimeZoneActivity")
                .requestCode(REQUEST_CODE_TIMEZONE)
                .go(this);
    }

    protected void handleTimeSync(){
        if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
            return;
        }
        // The dialog is reused, but its texts and listener are set again on each call.
        if (mTimeSyncDialog == null) {
            mTimeSyncDialog = new AlertDialog(DeviceSettingActivity.this);
        }
        mTimeSyncDialog.show();
        mTimeSyncDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_synchronous_device_phone));
        mTimeSyncDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
        mTimeSyncDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
        mTimeSyncDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
            @Override
            public void onAlertDialogClick(View view) {
                if (view.getId() == com.bravora.commonutils.R.id.dialog_confirm_btn) {

                    // Spinner updates go to the UI thread. The state and timer are set before the
                    // command so that a fast reply is matched as a time sync.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTimeSyncItemInfo.setEnableAnimation(true);
                            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mTimeSyncItemInfo));
                        }
                    });

                    mSettingSetup = SETTING_SETUP_TIMESYNC;
                    if (mSettingsTimeOut != null) {
                        mSettingsTimeOut.start();
                    }
                    // Sends the phone's current time in whole seconds; for example, 1,234,567 ms
                    // becomes "1234".
                    RemoteHelper.setDeviceTimeSynchronous(mConnectKey, 0, "" , "" + System.currentTimeMillis() / 1000, mDeviceInfo.getDeviceUser(),
                            mDeviceInfo.getDevicePwd());
                }
            }
        });
    }

    protected void handleDayLightTime(){

        Bundle bundle = new Bundle();
        // Act type 3 and the current settings JSON go to the manager screen. Its RESULT_OK reply
        // comes back under REQUEST_CODE_SAVING_TIME.
        bundle.putInt(BUNDLE_ACT_TYPE, 3);
        bundle.putSerializable(BUNDLE_DEVICE_INFO, mDeviceInfo);
        bundle.putString(BUNDLE_REMOTE_JSON,JAGson.getInstance().toJson(mRemoteInfo));
        Router.build("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity")
                .with(bundle)
                .requestCode(REQUEST_CODE_SAVING_TIME)
                .go(this);

    }

    private void handleVoice(boolean isChecked){
        // Edits mRemoteInfo only. The change is sent on the next save and counts in
        // isSettingChange.
        mRemoteInfo.getIPCam().getModeSetting().setAudioEnabled(isChecked);
    }

    private void handleVideoService(boolean isChecked){
        // Switching off asks for confirmation only when live or record is on. Switching on enables
        // both at once and flags the setting for logging.
        if (!isChecked) {
            if (mRemoteInfo.getIPCam().getFeature().isLive() || mRemoteInfo.getIPCam().getFeature().isRecord()) {
                showCloseVideoServiceDialog();
            }
        } else {
            mRemoteInfo.getIPCam().getFeature().setLive(true);
            mRemoteInfo.getIPCam().getFeature().setRecord(true);
            isUseVideoService = true;
        }
    }

    private void showCloseVideoServiceDialog() {
        // No dialog is shown once the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        if (mVideoServiceDialog == null) {
            mVideoServiceDialog = new CommonTipDialog(DeviceSettingActivity.this);
            mVideoServiceDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    // Confirm turns both features off and flags the setting for logging.
                    mRemoteInfo.getIPCam().getFeature().setLive(false);
                    mRemoteInfo.getIPCam().getFeature().setRecord(false);
                    isUseVideoService = true;
                }

                @Override
                public void cancel(View view) {
                    // Cancel re-checks the video-service row, when one is set, to match the
                    // unchanged settings.
                    if (mVideoService != null && mAdapter != null) {
                        mVideoService.setCheckBoxEnable(true);
                        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mVideoService));
                    }
                }

                @Override
                public void dismiss(boolean isCancel) {
                    // A dismiss reported with isCancel false also restores the row, through
                    // cancel.
                    if (!isCancel) {
                        cancel(null);
                    }
                }
            });
        }

        mVideoServiceDialog.show();
        mVideoServiceDialog.mContentTv.setText(SrcStringManager.SRC_devicesetting_video_service_prompt);
    }

    private void handlePassword(){
        if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_devicesetting_time_synchronization));
            return;
        }
        // Broadcast replies are ignored until onResume, so nothing that arrives while the password
        // screen is open rebuilds this list.
        mIsResponseUpdateUI = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_device_info",mDeviceInfo);
        // Passes the verify string from the reply's Authorization block, so a parsed mRemoteInfo
        // is required.
        bundle.putString("bundle_remote_verify",mRemoteInfo.getAuthorization().getVerify());

        Router.build("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity")
                .with(bundle)
                .go(this);
    }

    protected void handleRebootDevice(String content){
        // No reboot is offered before the first full reply.
        if(mRemoteInfo == null){
            return;
        }

        if(mRebootDialog == null){
            mRebootDialog = new CommonTipDialog(DeviceSettingActivity.this);
        }
        mRebootDialog.show();
        mRebootDialog.mContentTv.setText(content);
        mRebootDialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
        mRebootDialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
        mRebootDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_blue));
        mRebootDialog.setContentMargins(-1, 41, -1, 49);
        mRebootDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                // Sets the reboot flag on the working copy and sends it through setDeviceData.
                // mSettingSetup and the timer are left alone, and the reply is handled by
                // handleRestartResult.
                mRemoteInfo.getIPCam().getSystemOperation().setReboot(true);

                mRebootDialog.dismiss();

                mSettingLoadingDialog.show();
                setDeviceData();
            }

            @Override
            public void cancel(View view) {

            }

            @Override
            public void dismiss(boolean isCancel) {

            }
        });
    }

    private void handleRestartResult(String json){
        try{
            // Acts only when the restart row is shown, the reboot flag is set and the reply
            // carries an option field. Such a reply dismisses the loading dialog.
            if(mRestTv.getVisibility() == View.VISIBLE){
                if(mRemoteInfo.getIPCam().getSystemOperation().isReboot() && !TextUtils.isEmpty(json) && json.contains("\"option\"")){
                    mSettingLoadingDialog.dismiss();
                    if(json.contains("success")){

                        // On success, every display and play screen in the task is finished, the
                        // list is told to refresh through action_update_list, and this screen
                        // closes. Any exception is logged and ignored.
                        List<Activity> list = ApplicationHelper.getInstance().getCurrentTask();

                        for(int i = 0;i<list.size();i++){
                            Activity activity = list.get(i);
                            if(activity instanceof BaseDisplayActivity){
                                activity.finish();
                            }else if(activity instanceof BasePlayActivityV2){
                                activity.finish();
                            }
                        }

                        Intent intent1 = new Intent();
                        intent1.setAction("action_update_list");
                        LocalBroadcastManager.getInstance(DeviceSettingActivity.this).sendBroadcast(intent1);
                        finish();
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void handleSaveSuccess() {
        // Asks for fresh remote info through a local broadcast with a null JA_KEY_CONNECT_KEY
        // extra.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("JA_KEY_CONNECT_KEY",null);
        intent.putExtras(bundle);
        intent.setAction("get_device_remote_info");
        LocalBroadcastManager.getInstance(DeviceSettingActivity.this).sendBroadcast(intent);

    }

    /**
     * A 20-second timeout with 1-second ticks. It is started by time sync and save and is cancelled
     * when a full info reply rebuilds the list.
     */
    private class SettingsTimeOut extends CountDownTimer {

        public SettingsTimeOut(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks only log the remaining time.
            Log.i(TAG, "onTick: ------->" + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Does nothing if no operation is pending. A pending time sync has its spinner
            // animation stopped. Any pending operation is cleared and gets the timeout toast 500 ms later, and
            // the loading dialog is dismissed.
            if(!isFinishing()){
                if (mSettingSetup == SETTING_SETUP_NORMAL) {
                    return;
                }
                if (mSettingSetup == SETTING_SETUP_TIMESYNC) {
                    mTimeSyncItemInfo.setEnableAnimation(false);
                    mAdapter.notifyDataSetChanged();
                    mSettingSetup = SETTING_SETUP_NORMAL;
                }
                mSettingSetup = SETTING_SETUP_NORMAL;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupTimeout));
                        mSettingFailTipToast.show();
                    }
                },500);
                mSettingLoadingDialog.dismiss();
            }
        }
    }

    private class DeviceDataReceiver extends BroadcastReceiver{
        @Override
        @RequiresApi(api = 21)
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if(intent.getAction().equals("ja_result_remote_data")){
                String connectKey = bundle.getString("ja_key_remote_device");
                // A reply matches when its key equals mConnectKey or is a substring of it.
                if (!TextUtils.isEmpty(connectKey) && (mConnectKey.equals(connectKey) || mConnectKey.contains(connectKey))) {
                    String remoteInfo = bundle.getString("ja_key_remote_message");
                    if(mIsResponseUpdateUI){
                        // With no snapshot yet, the next full reply becomes one.
                        if(TextUtils.isEmpty(mOriginalRemoteJson) || mOriginalRemoteInfo == null ){
                            mIsFirst = true;
                        }
                        updateUI(remoteInfo,true);
                        // Full replies are also kept in mDeviceInfoJson.
                        if (remoteInfo.contains("Version")) {
                            mDeviceInfoJson = remoteInfo;
                        }
                    }

                }
            }else if(intent.getAction().equals("ja_result_connect")){
                String connectKey = bundle.getString("ja_key_connect_message");
                // Connect events must match mConnectKey exactly.
                if(!TextUtils.isEmpty(connectKey) && mConnectKey.equals(connectKey)){
                    int state = bundle.getInt("ja_key_connect_state");
                    // connection states: 0 connected, 2 connect error, 6 authorized
                    switch (state){
                        case 2:
                            // For pre-connect devices the spinner stops and the connect error
                            // toast is shown.
                            if(mDeviceInfo.isNeedPreConnect()){
                                mSwipeRefreshLayout.setRefreshing(false);
                                JAToast.show(DeviceSettingActivity.this,getSourceString(SrcStringManager.SRC_play_error_tips_1));
                            }
                            break;
                        case 0:
                            // For devices without pre-connect, the alert layout is shown and the
                            // list scrolls to the top where it sits.
                            if(!mDeviceInfo.isNeedPreConnect()){
                                mAlertLl.setVisibility(View.VISIBLE);
                                mJARecyclerView.scrollToPosition(0);
                            }
                            break;
                        case 6:
                            // Authorization hides the alert. Pre-connect devices fetch their data
                            // now, which completes the connect-first path of initData.
                            mAlertLl.setVisibility(View.GONE);
                            if(mDeviceInfo.isNeedPreConnect()){
                                getData();
                            }

                            break;
                    }
                }
            }else if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")){
                handleNetworkReceiver(DeviceSettingActivity.this);
            }
            // Every broadcast is also passed to handleRestartResult. Connect events carry no
            // remote message, so it skips them as empty.
            String remoteInfo = bundle.getString("ja_key_remote_message");
            handleRestartResult(remoteInfo);
        }
    }

    /**
     * Command callback passed to the fetch requests. Any non-zero errorCode stops the spinner and
     * shows the timeout toast on the UI thread. On success the JSON passed here is not used; the
     * list is built from the receiver's replies instead.
     */
    final GLVideoConnect.OnCommandResultListener mCommandListener =new GLVideoConnect.OnCommandResultListener() {
        @Override
        public void onCommandResult(int commandId, int errorCode, int channelId, String remoteJson) {
            if(errorCode != 0){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSettingFailTipToast.setImageText(getSourceString(SrcStringManager.SRC_deviceSetting_setupTimeout));
                        mSettingFailTipToast.show();
                    }
                });
            }
        }
    };
}
