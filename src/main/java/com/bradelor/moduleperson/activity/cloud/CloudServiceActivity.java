/*
 * Shows and controls cloud-storage recording for one channel of a device: it lists the packages
 * the server holds for that device and channel, and lets the user turn automatic upload on or off.
 * Each resume fetches the package list over HTTP and opens a device connection. Connection and
 * remote-data broadcasts then drive the upload switch. A switch change binds or unbinds on the
 * server and, on success, sends a set-upload command to the device. The fields mCloudStatus,
 * isManual and mDeviceConnectStatus tie these steps together, and two 30-second timers plus a
 * 10-second delayed message turn missing device replies into error prompts.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.CloudServiceAdapterV2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bradelor.moduleperson.pojo.CloudServiceInfoList;
import com.bradelor.moduleperson.pojo.VconInfoCloud;
import com.bradelor.moduleperson.widget.SelectListFragment;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloseResultInfo;
import com.dalvafen.http.pojo.cloud.CloseResultInfoList;
import com.dalvafen.http.pojo.cloud.OpenResultInfo;
import com.dalvafen.http.pojo.cloud.OpenResultInfoList;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.protocol.DeviceProtocolUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.SwitchButton;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * The route string must match the one used by callers of Router.build, or the screen cannot be
 * opened. On launch, the intent extras fill mInfo and mChannel through the generated param
 * injector.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudServiceActivity")
public class CloudServiceActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener,
        SelectListFragment.OnItemDialogFragmentListener, CloudServiceAdapterV2.ItemClickListener {

    private static final String TAG = "CloudServiceActivity";

    @BindView(R2.id.cloud_channel_choose_rl)
    RelativeLayout mChannelChooseRl;
    @BindView(R2.id.cloud_channel_choose)
    TextView mChannelTv;
    @BindView(R2.id.cloud_service_channel)
    TextView mCloudChannelTv;

    @BindView(R2.id.cloud_recycler_list_rlv)
    JARecyclerView mCloudServiceRlv;
    @BindView(R2.id.cloud_service)
    TextView mCloudServiceTv;
    @BindView(R2.id.cloud_time_tv)
    TextView mCloudTimeTv;
    @BindView(R2.id.cloud_time_detail_tv)
    TextView mCloudTimeDetailTv;

    @BindView(R2.id.cloud_expire_tip_tv)
    TextView mExpireTipTv;
    @BindView(R2.id.cloud_video_switch)
    TextView mCloudSwitchTv;
    @BindView(R2.id.cloud_video_switch_tips)
    TextView mCloudSwitchTipsTv;
    @BindView(R2.id.cloud_video_switch_sbtn)
    SwitchButton mCloudSwitchSbtn;
    @BindView(R2.id.cloud_order)
    TextView mCloudOrderTv;
    @BindView(R2.id.cloud_order_tips)
    TextView mCloudOrderTipsTv;
    @BindView(R2.id.cloud_order_ll)
    LinearLayout mCloudOrderLl;

    @BindView(R2.id.cloud_service_renew_btn)
    Button mRenewBtn;

    /**
     * Must be non-null with a non-empty connect key; initData closes the screen otherwise, and
     * later methods dereference it without checks.
     */
    @InjectParam(key = INTENT_INFO)
    DeviceInfo mInfo;
    /**
     * Zero-based channel index into mInfo's camera list and into the device's upload settings;
     * shown to the user as mChannel + 1.
     */
    @InjectParam(key = INTENT_CHANNEL)
    int mChannel;

    private CloudServiceAdapterV2 mAdapter;
    private AlertDialog mAlertDialog;

    /**
     * True once this screen has sent a set-upload command after a server bind or unbind, so the
     * next "option" reply is treated as the answer to a user action; a status reply showing a
     * mismatch clears it.
     */
    private boolean isManual = false;
    /**
     * Set when the device was already connected (status 6) before this screen connected; onDestroy
     * then leaves the connection open instead of disconnecting.
     */
    private boolean isPreConnect = false;
    /**
     * Becomes true on the first user-driven switch change; it is returned to the caller as the
     * "hasSwitch" result extra and gates the motion-detection prompt.
     */
    private boolean hasSwitch = false;

    private String mConnectUser;
    private String mConnectPwd;
    /**
     * Server-side cloud state of the current channel, 1 for bound and 0 otherwise; read from the
     * camera list, then rewritten by a successful bind (1) or unbind (0).
     */
    private int mCloudStatus;

    /**
     * 0 before any connection, 1 after a connected broadcast, 2 once an upload-status reply has
     * been parsed; the timeout message only shows a failure while it is still 1.
     */
    private int mDeviceConnectStatus = 0;

    /**
     * Every package returned by the server for the account, before filtering; kept so a channel
     * change can refilter without a new request.
     */
    private List<CloudServiceInfo> mCloudServiceInfoList;
    /**
     * The packages bound to this device and the current channel, sorted by start time; element 0
     * supplies the bind ID for set-upload commands.
     */
    private List<CloudServiceInfo> mDeviceServiceInfoList;

    /**
     * Formats package start and end dates; callers pass seconds multiplied by 1000 because the
     * server values are in seconds.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    public static final String INTENT_CHANNEL = "INTENT_CHANNEL";
    public static final String INTENT_INFO = "INTENT_INFO";

    private SelectListFragment mSelectChannelDialog;

    private DeviceBroadcastReceiver mBroadcastReceiver;

    /**
     * Both timers are created once in initData with a 30000 ms span and 1000 ms ticks, and are
     * restarted on each use.
     */
    private BindTimer mBindTimer;
    private GetDeviceInfoTimer mDeviceInfoTimer;

    public static final String ACTION_UPDATE_LIST = "action_update_list";

    /**
     * Sent from onDestroy under ACTION_UPDATE_LIST through the local broadcast manager, so that
     * receivers registered for that action can refresh their device data after this screen closes.
     */
    private void requestUpdateDeviceDate() {
        Intent intent = new Intent(ACTION_UPDATE_LIST);
        LocalBroadcastManager.getInstance(CloudServiceActivity.this).sendBroadcast(intent);
    }

    private static final int WHAT_TIME_OUT = 3;

    /**
     * Tag of the pending HTTP call, or 0 when none is pending; onDestroy cancels a pending call
     * through it.
     */
    private long mHttpTag = 0;

    /**
     * Created on the main thread, so Runnables and messages posted here run where views can be
     * touched; HTTP callbacks and dialogs use it for that reason.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_TIME_OUT: {
                    // Still 1 ten seconds after connecting means no upload-status reply was parsed
                    // (that would have set it to 2), so the switch is hidden and a failure text
                    // shown.
                    if (mDeviceConnectStatus == 1) {
                        mCloudSwitchSbtn.setVisibility(View.GONE);
                        mCloudSwitchTipsTv.setText(SRC_cloud_get_status_fail);
                        mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c10));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Colours and dimensions used for the dialog buttons and for the list divider decoration.
     */
    private static final int COL_DIVIDER = R.color.src_line_c9;
    private static final int COL_BLUE = R.color.src_c1;
    private static final int COL_RED = R.color.src_text_c5;
    private static final int COL_CANCEL = R.color.common_utils_black_20_transparent;

    private static final int DIMEN_DIVIDER_HEIGHT = R.dimen.common_utils_divider_height;
    private static final int DIMEN_PADDING_LEFT = R.dimen.common_utils_padding_left;
    private static final int DIMEN_PADDING_NULL = R.dimen.padding_0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before params are injected and before initData, because initData reads
        // mInfo and sets a listener on the bound switch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_server);
        ButterKnife.bind(this);
        Router.injectParams(CloudServiceActivity.this);
        bindBack();
        initData();
        // initData may call finish when device info is missing; initView would then dereference a
        // null mInfo, so it is skipped.
        if (isFinishing()) {
            return;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered here and unregistered in onPause, so broadcasts only reach a
        // visible screen; each resume also refetches packages and reconnects.
        registerBroadcastReceiver();
        getServiceInfoData();
        getDeviceCloudStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mBroadcastReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending call keeps its callback from running against a destroyed screen.
        if (mHttpTag != 0) {
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }

        if (mInfo != null && !TextUtils.isEmpty(mInfo.getDeviceConnectKey())) {
            // A connection that existed before this screen opened is left open for its other
            // users.
            if (!isPreConnect) {
                disconnectDevice(mInfo.getDeviceConnectKey());
            }
        }

        if (null != mHandler) {
            // Removes pending Runnables and the delayed timeout message so none fire after
            // destruction.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mBindTimer != null) {
            mBindTimer.cancel();
        }

        if (mDeviceInfoTimer != null) {
            mDeviceInfoTimer.cancel();
        }

        // Tells listeners of ACTION_UPDATE_LIST to reload, since bind or unbind may have changed
        // the device's cloud state.
        requestUpdateDeviceDate();
    }

    @Override
    public void onBackPressed() {
        // The result code -1 is Activity.RESULT_OK; the extra tells the caller whether the user
        // changed the switch.
        Intent intent = new Intent();
        intent.putExtra("hasSwitch", hasSwitch);
        setResult(-1, intent);
        super.onBackPressed();
    }

    @Override
    public void bindBack() {
        // Same result as onBackPressed, so the caller receives it whichever way the user leaves.
        Intent intent = new Intent();
        intent.putExtra("hasSwitch", hasSwitch);
        setResult(-1, intent);
        super.bindBack();
    }

    private void initView() {
        setThemeTitle(SRC_cloud_service);

        // A single-channel device has nothing to choose, so the channel picker row is hidden.
        if (mInfo.getChannelCount() == 1) {
            mChannelChooseRl.setVisibility(View.GONE);
        }

        mCloudChannelTv.setText(SRC_Cloud_storage_service_channel);
        // The channel is shown 1-based: mChannel 0 appears as channel 1.
        mChannelTv.setText(getSourceString(SRC_channel) + (mChannel + 1));

        mCloudServiceTv.setText(SRC_cloud_Cloud_storage_package);
        // The valid-period label takes the 1-based channel number as its format argument.
        String timeStr = String.format(getSourceString(SRC_Cloud_storage_service_valid_period), mChannel + 1);
        mCloudTimeTv.setText(timeStr);
        mExpireTipTv.setText(getSourceString(SRC_cloud_is_about_expire));

        mCloudSwitchTv.setText(SRC_Cloud_storage_service_video_switch);
        mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c2));
        mCloudSwitchTipsTv.setText(SRC_Cloud_storage_service_video_switch_prompt);
        // The switch stays hidden until a device reply establishes the real upload state.
        mCloudSwitchSbtn.setVisibility(View.GONE);

        mCloudOrderTv.setText(SRC_Cloud_storage_service_order_record);
        mCloudOrderTipsTv.setText(SRC_Cloud_storage_service_order_record_prompt);

        mRenewBtn.setText(SRC_cloud_immediately_renewal);

        mAdapter = new CloudServiceAdapterV2(this);
        mCloudServiceRlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mCloudServiceRlv.setLayoutManager(new LinearLayoutManager(this));
        CommonItemDecoration itemDecoration = new CommonItemDecoration(this,
                COL_DIVIDER,
                DIMEN_DIVIDER_HEIGHT,
                DIMEN_PADDING_LEFT,
                DIMEN_PADDING_NULL);
        mCloudServiceRlv.addItemDecoration(itemDecoration);
    }

    private void initData() {
        // With no connect key every later step would fail. The screen is closed in that case.
        if (mInfo == null || mInfo.getDeviceConnectKey().isEmpty()) {
            Toast.makeText(CloudServiceActivity.this, SRC_network_anomalies, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mCloudServiceInfoList = new ArrayList<>();
        mDeviceServiceInfoList = new ArrayList<>();

        mConnectUser = mInfo.getDeviceUser();
        mConnectPwd = mInfo.getDevicePwd();
        mCloudSwitchSbtn.setOnCheckedChangeListener(this);
        mCloudSwitchSbtn.setEnableEffect(false);

        // 30000 ms total with 1000 ms ticks; the ticks do nothing, only onFinish matters.
        mBindTimer = new BindTimer(30000, 1000);

        mDeviceInfoTimer = new GetDeviceInfoTimer(30000, 1000);
    }

    private void registerBroadcastReceiver() {
        mBroadcastReceiver = new DeviceBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Connection-state broadcasts and remote-data replies are the two device events the
        // receiver handles.
        intentFilter.addAction("ja_result_connect");//连接返回
        intentFilter.addAction("ja_result_remote_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }


    /**
     * 获取服务器上的服务数据
     */
    private void getServiceInfoData() {
        // The list is cleared before the request, so a failed request leaves it empty until the
        // next successful one.
        mCloudServiceInfoList.clear();
        showLoading();
        // The returned tag is stored so onDestroy can cancel the call; the empty string argument
        // is passed as is to getCloudList.
        mHttpTag = OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(),
            "", CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
                @Override
                public void onResultBack(final Integer result, final CloudServiceInfoList content, IOException ioEx) {
                    // The callback is moved onto mHandler so views are only touched on the main
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mHttpTag = 0;
                            dismissLoading();
                            // A result of 1 counts as success; any other value shows the
                            // load-failure toast and leaves the previous list on screen.
                            if (result == 1) {
                                // A count of 0 leaves the list empty, so the adapter shows no
                                // packages.
                                if (content.getCount() > 0) {
                                    mCloudServiceInfoList = content.getList();
                                }
                                handleList(mCloudServiceInfoList);
                            } else {
                                Toast.makeText(CloudServiceActivity.this, getSourceString(SRC_get_serviceList_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
    }

    /**
     * Keeps the packages bound to this device's ID and to mChannel, sorts them by start time,
     * shows them, and fills the service-period and expiry views from the first and last entries.
     */
    private void handleList(List<CloudServiceInfo> cloudServiceInfoList) {
        mDeviceServiceInfoList.clear();
        for (int i = 0; i < cloudServiceInfoList.size(); i++) {
            // Packages with no binding, or a binding with an empty device ID, are skipped.
            if (cloudServiceInfoList.get(i).getBind_status() != null && !TextUtils.isEmpty(cloudServiceInfoList.get(i).getBind_status().getEseeid())) {
                if (cloudServiceInfoList.get(i).getBind_status().getEseeid().equals(mInfo.getDeviceEseeId()) &&
                    cloudServiceInfoList.get(i).getBind_status().getChannel() == mChannel) {
                    mDeviceServiceInfoList.add(cloudServiceInfoList.get(i));
                }
            }
        }
        // Bubble sort ascending on start time: starts [300, 100, 200] become [100, 200, 300] after
        // the passes, so index 0 is the earliest package.
        for (int i = 0; i < mDeviceServiceInfoList.size() - 1; i++) {
            for (int j = 0; j < mDeviceServiceInfoList.size() - 1; j++) {
                if (mDeviceServiceInfoList.get(j).getCloud_starttime() > mDeviceServiceInfoList.get(j + 1).getCloud_starttime()) {
                    Collections.swap(mDeviceServiceInfoList, j, j + 1);
                }
            }
        }
        // The adapter gets the list even when empty, so a channel with no packages clears the
        // previous rows; the date views are then left as they were.
        mAdapter.setData(mDeviceServiceInfoList);
        if (mDeviceServiceInfoList.size() < 1) {
            return;
        }
        long startTime = mDeviceServiceInfoList.get(0).getCloud_starttime();
        // The period runs from the earliest package's start to the end of the package that starts
        // last.
        long endTime = mDeviceServiceInfoList.get(mDeviceServiceInfoList.size() - 1).getCloud_endtime();
        // Server times are in seconds; a start of 1000 seconds becomes 1000000 ms for the
        // formatter.
        String startStr = sdfDate.format(startTime * 1000L);
        String endStr = sdfDate.format(endTime * 1000L);
        mCloudTimeDetailTv.setText(getSourceString(SRC_Cloud_storage_service_service_time) + startStr + " " + getSourceString(SRC_Cloud_storage_service_to) + " " + endStr);
        mChannelTv.setText(getSourceString(SRC_channel) + (mChannel + 1));

        long remainDay = DateUtil.remainDay(endTime);
        // With 7 or fewer days left, the expiry tip is shown and a renewal dialog (type 6) is
        // offered; its confirm opens the store in renewal mode.
        if (remainDay <= 7) {
            mExpireTipTv.setVisibility(View.VISIBLE);
            showAlertDialog(6);
        } else {
            mExpireTipTv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前通道的云存储状态并连接设备
     */
    private void getDeviceCloudStatus() {
        // Status 6 is the value this screen treats as connected, both here and in the receiver.
        int status = JAConnector.getInstance().getDeviceStatus(mInfo.getDeviceConnectKey());
        if (status == 6) {
            Log.d(TAG, "device is connect");
            isPreConnect = true;
        }
        // Assumes the camera list has an entry at mChannel; the server state read here decides how
        // later device replies are interpreted.
        mCloudStatus = mInfo.getCameraList().get(mChannel).getCloudStatus();

        // getMonopoly is a string that must parse as an integer; the value is only logged by
        // startConnectDevice.
        startConnectDevice(Integer.parseInt(mInfo.getMonopoly())
                , mInfo.getDeviceConnectKey()
                , mInfo.getVerify()
                , mChannel
                , mConnectPwd);
    }

    /**
     * 尝试与设备建立连接
     *
     * @param monopoly   是否独占
     * @param key        连接key
     * @param verify     验证
     * @param channel    通道号
     * @param password   连接密码
     */
    private void startConnectDevice(int monopoly, String key, String verify, int channel, String password) {
        // Any earlier connection on this key is closed first, so each call starts a fresh
        // connection whose state arrives through the connect broadcast.
        disconnectDevice(key);
        Log.d(TAG, "startConnectDevice: connectkey->" + key + "---monopoly->" + monopoly);
        JAConnector.connectDevice(key, key, verify, channel, channel);
    }

    /**
     * 断开连接
     *
     * @param key
     */
    private void disconnectDevice(String key) {
        // Closes the connection for the current mChannel; callers that change channel must call
        // this before updating mChannel.
        JAConnector.disconnectDevice(key, mChannel);
        Log.d(TAG, "disconnectDevice: disconnect");
    }

    /**
     * 设置摄像机端上传状态，并启动定时器，若超时收不到远程回调，提示操作失败。
     * @param upload
     * @param storage
     * @param channels
     * @param startTime
     * @param user
     * @param password
     * @param bindIDs
     */
    private void setUploadStatus(boolean upload, int storage, int[] channels, String startTime, String user, String password, int[] bindIDs) {
        // The device replies through a remote-data broadcast containing "option"; if none arrives
        // within 30 seconds, BindTimer shows a failure dialog.
        String tmpCheck = DeviceProtocolUtil.getString(DeviceProtocolUtil.CMD_SET_CLOUD_UPLOAD,
                upload, storage, channels, startTime, user, password, bindIDs);
        Log.d(TAG, "setUpload: tmpCheck->" + tmpCheck);
        JAConnector.sendDeviceData(mInfo.getDeviceConnectKey(), 0, tmpCheck);
        mBindTimer.start();
    }

    /**
     * 获取摄像机端上传状态
     * @param storage		存储方式
     * @param startTime
     * @param user
     * @param password
     */
    private void getUploadStatus(int storage, int channel, String startTime, String user, String password) {
        // The reply arrives as upload-settings JSON and is handled in the receiver's final branch.
        String tmpCheck = DeviceProtocolUtil.getString(DeviceProtocolUtil.CMD_GET_CLOUD_UPLOAD, storage, channel, startTime, user, password);
        Log.d(TAG, "getUpload: tmpCheck->" + tmpCheck);
        JAConnector.sendDeviceData(mInfo.getDeviceConnectKey(), 0, tmpCheck);
    }


    /**
     * 获取设备远程信息
     *
     * @param mInfo 设备信息
     */
    private void getDeviceRemoteInfo(DeviceInfo mInfo) {
        // Only runs when the port is empty or not "80"; otherwise nothing is requested and only
        // GetDeviceInfoTimer can end the wait.
        if (TextUtils.isEmpty(mInfo.getPort()) || (!mInfo.getPort().equals("80"))) {
            // An empty verify string, or exactly "admin:", is sent as user "admin" with an empty
            // password; anything else sends the stored credentials.
            if (TextUtils.isEmpty(mInfo.getVerify()) || "admin:".equals(mInfo.getVerify())) {
                RemoteHelper.getDeviceInfo(mInfo.getDeviceConnectKey(), 0, "",
                        "admin", "");
            } else {
                RemoteHelper.getDeviceInfo(mInfo.getDeviceConnectKey(), 0, "",
                        mInfo.getDeviceUser(), mInfo.getDevicePwd());
            }
        }
    }


    /**
     * 发送HTTP请求尝试绑定设备
     *
     * @param eseeId  设备deviceID
     * @param channel 通道号
     */
    private void requestBind(String eseeId, int channel) {
        showLoading();
        // The channel is sent as a one-element bracketed list: channel 2 becomes "[2]".
        String deviceId = "[" + channel + "]";
        mHttpTag = OpenAPIManager.getInstance().getCloudController().bindDevice(VRCamOpenApi.REAL_APP_BUNDLE,
            UserCache.getInstance().getAccessToken(), eseeId, deviceId,
            OpenResultInfoList.class, new JAResultListener<Integer, OpenResultInfoList>() {
                @Override
                public void onResultBack(Integer result, OpenResultInfoList content, IOException ioEx) {
                    mHttpTag = 0;
                    // On success the server state and the camera entry both become 1 before the
                    // device is told to start uploading, so the later "option" reply is read as a
                    // bind result.
                    if (result == 1 && null != content.getList()) {
                        mCloudStatus = 1;
                        mInfo.getCameraList().get(mChannel).setCloudStatus(mCloudStatus);
                        // Collects the channels the server reports, in list order, for the
                        // set-upload command.
                        int[] channels = new int[content.getList().size()];
                        for (OpenResultInfo temp : content.getList()) {
                            channels[content.getList().indexOf(temp)] = temp.getChannel();
                        }
                        // Takes the bind ID from the earliest package, so at least one package for
                        // this channel must be listed.
                        int[] bindIDs = {mDeviceServiceInfoList.get(0).getCloud_video()};
                        isManual = true;
                        setUploadStatus(true, 1, channels, "", mConnectUser, mConnectPwd, bindIDs);
                    } else {
                        Log.d(TAG, "onResultBack: JAResult-->" + result);
                        if (null != content) {
                            Log.d(TAG, "onResultBack: error-->" + content.getError() + "--des-->" + content.getError_description());
                        }
                        // Type 2 reports that enabling failed; its confirm or cancel turns the
                        // switch back off.
                        showAlertDialog(2);
                    }
                }
            });
    }

    /**
     * 发送HTTP请求尝试解绑设备
     *
     * @param eseeId  设备deviceID
     * @param channel 通道号
     */
    private void requestUnbind(String eseeId, int channel) {
        showLoading();
        String deviceId = "[" + channel + "]";
        mHttpTag = OpenAPIManager.getInstance().getCloudController().unbindDevice(VRCamOpenApi.REAL_APP_BUNDLE,
            UserCache.getInstance().getAccessToken(), eseeId, deviceId,
            CloseResultInfoList.class, new JAResultListener<Integer, CloseResultInfoList>() {
                @Override
                public void onResultBack(Integer result, CloseResultInfoList content, IOException ioEx) {
                    mHttpTag = 0;
                    // On success the state becomes 0 before the stop command is sent, mirroring
                    // requestBind.
                    if (result == 1 && null != content && null != content.getList()) {
                        mCloudStatus = 0;
                        mInfo.getCameraList().get(mChannel).setCloudStatus(mCloudStatus);
                        int[] channels = new int[content.getList().size()];
                        for (CloseResultInfo temp : content.getList()) {
                            channels[content.getList().indexOf(temp)] = temp.getChannel();
                        }
                        int[] bindIDs = {mDeviceServiceInfoList.get(0).getCloud_video()};
                        isManual = true;
                        setUploadStatus(false, 1, channels, "", mConnectUser, mConnectPwd, bindIDs);
                    } else {
                        if (null != content) {
                            Log.d(TAG, "onResultBack: error-->" + content.getError() + "--des-->" + content.getError_description());
                        }
                        // Type 4 reports that stopping failed; its confirm or cancel turns the
                        // switch back on.
                        showAlertDialog(4);
                    }
                }
            });
    }


    /**
     * 展示各类交互信息弹窗
     *
     * @param type 需展示信息类型
     */
    private void showAlertDialog(final int type) {
        // Work is posted to mHandler so timers and HTTP callbacks can call this from any thread;
        // one AlertDialog is reused, and a request arriving while it is showing is dropped.
        if (isFinishing()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog(CloudServiceActivity.this);
                }
                if (null != mAlertDialog && !mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                    // Defaults for every type: generic confirm and cancel labels, blue confirm,
                    // visible cancel; each case below overrides only what differs.
                    String content = "";
                    String confirm = getSourceString(SRC_confirm);
                    String cancel = getSourceString(SRC_cancel);
                    mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(CloudServiceActivity.this, COL_BLUE));
                    mAlertDialog.cancelBtn.setTextColor(ContextCompat.getColor(CloudServiceActivity.this, COL_CANCEL));
                    mAlertDialog.cancelBtn.setVisibility(View.VISIBLE);
                    switch (type) {
                        // Type 0 asks the user to confirm stopping; types 1, 2, 3, 4 and 7 are
                        // single-button notices; 5 and 6 offer to open the store.
                        case 0:
                            content = getSourceString(SRC_cloud_tips_text_2);
                            confirm = getSourceString(SRC_cloud_stop);
                            break;
                        case 1:
                            content = getSourceString(SRC_cloud_tips_text_8);
                            mAlertDialog.cancelBtn.setVisibility(View.GONE);
                            break;
                        case 2:
                            content = getSourceString(SRC_cloud_auto_upload_failure);
                            mAlertDialog.cancelBtn.setVisibility(View.GONE);
                            break;
                        case 3:
                            content = getSourceString(SRC_cloud_suspended_auto_upload_video);
                            mAlertDialog.cancelBtn.setVisibility(View.GONE);
                            break;
                        case 4:
                            content = getSourceString(SRC_cloud_suspended_auto_upload_video_try_again);
                            mAlertDialog.cancelBtn.setVisibility(View.GONE);
                            break;
                        case 5:
                            content = getSourceString(SRC_Cloud_storage_service_channel_purchase_prompt);
                            break;
                        case 6:
                            content = getSourceString(SRC_cloud_tips_text_3);
                            break;
                        case 7:
                            content = getSourceString(SRC_cloud_video_on_off_prompt);
                            mAlertDialog.cancelBtn.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    mAlertDialog.contentTv.setText(content);
                    mAlertDialog.confirmBtn.setText(confirm);
                    mAlertDialog.cancelBtn.setText(cancel);
                    mAlertDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                            // Confirm for type 0 sends the unbind; for 5 and 6 it opens the store
                            // with INTENT_TAG 1 (purchase) or 4 (renewal). Other types only close.
                            switch (type) {
                                case 0:
                                    requestUnbind(mInfo.getDeviceEseeId(), mChannel);
                                    CloudServiceActivity.this.showLoading();
                                    break;
                                case 2:
                                    // After a failed enable, or a failed stop, the switch goes
                                    // back to its previous state.
                                    mCloudSwitchSbtn.setChecked(false);
                                    break;
                                case 4:
                                    mCloudSwitchSbtn.setChecked(true);
                                    break;
                                case 5:
                                    // The store screen gets the device ID, trial status, the
                                    // camera's own channel number and the channel count.
                                    Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
                                        .with("INTENT_TAG", 1)
                                        .with("INTENT_ESEEID", mInfo.getDeviceEseeId())
                                        .with("INTENT_TRIAL_STATUS", mInfo.getTrial_status())
                                        .with("INTENT_CHANNEL", mInfo.getCameraList().get(mChannel).getChannel())
                                        .with("INTENT_CHANNEL_COUNT", mInfo.getChannelCount())
                                            .go(CloudServiceActivity.this);
                                    break;
                                case 6:
                                    Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
                                        .with("INTENT_TAG", 4)
                                        .with("INTENT_ESEEID", mInfo.getDeviceEseeId())
                                        .with("INTENT_TRIAL_STATUS", mInfo.getTrial_status())
                                        .with("INTENT_CHANNEL", mInfo.getCameraList().get(mChannel).getChannel())
                                        .with("INTENT_CHANNEL_COUNT", mInfo.getChannelCount())
                                            .go(CloudServiceActivity.this);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    mAlertDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                            // Cancelling the stop confirmation puts the switch back on; with
                            // mCloudStatus still 1, onCheckedChanged ignores the change.
                            switch (type) {
                                case 0:
                                    mCloudSwitchSbtn.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // Back or outside-tap dismissal restores the switch the same way as the
                    // buttons for types 0, 2 and 4.
                    mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mAlertDialog.dismiss();
                            switch (type) {
                                case 0:
                                    mCloudSwitchSbtn.setChecked(true);
                                    break;
                                case 2:
                                    mCloudSwitchSbtn.setChecked(false);
                                    break;
                                case 4:
                                    mCloudSwitchSbtn.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 通道布防关闭提示弹窗
     *
     * @param channel 通道号
     */
    private void showChannelDialog(String channel) {
        // Unlike showAlertDialog this runs on the calling thread; the receiver calls it on the
        // main thread. It cancels the bind timer so no late timeout dialog follows.
        if (isFinishing()) {
            return;
        }
        if (mBindTimer != null) {
            mBindTimer.cancel();
        }
        dismissLoading();
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog(this);
        }
        if (null != mAlertDialog && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
            mAlertDialog.setCancelable(true);
            mAlertDialog.cancelBtn.setVisibility(View.GONE);
            mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(CloudServiceActivity.this, R.color.src_c1));
            String content;
            // The channel argument is the 1-based channel number as text, filled into the prompt's
            // format string.
            content = String.format(getSourceString(SRC_cloud_deployment_off_prompt), channel);
            String confirm = getSourceString(SRC_confirm);
            String cancel = getSourceString(SRC_cancel);
            mAlertDialog.contentTv.setText(content);
            mAlertDialog.confirmBtn.setText(confirm);
            mAlertDialog.cancelBtn.setText(cancel);

            mAlertDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
        }
    }


    private void changeToChannel(int channel) {
        // The previous channel's connection is closed while mChannel still names it.
        disconnectDevice(mInfo.getDeviceConnectKey());
        mChannel = channel;
        // Refilters the cached package list for the new channel, then reads its cloud state and
        // reconnects.
        handleList(mCloudServiceInfoList);
        getDeviceCloudStatus();
    }

    private void showChannelSelectDialog() {
        if (null == mSelectChannelDialog) {
            mSelectChannelDialog = new SelectListFragment();
            mSelectChannelDialog.setOnItemClickListener(this);
        }
        // The items are rebuilt on each open so they reflect the current channel and cloud IDs.
        mSelectChannelDialog.clearAdapter();
        for (int i = 0; i < mInfo.getChannelCount(); i++) {

            int cloudId = mInfo.getCameraList().get(i).getCloudId();
            // The current channel is marked selected; a cloud ID above 0 marks the channel as
            // having cloud service, which decides what a tap does.
            mSelectChannelDialog.addItem(getSourceString(SRC_channel) + (i + 1), i == mChannel, cloudId > 0);
        }
        mSelectChannelDialog.setCurrentPosition(mChannel);
        mSelectChannelDialog.show(getSupportFragmentManager(), "SelectListFragment");
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // A change to the state the channel already has (the screen syncing the switch) asks for
        // nothing.
        if (isChecked == (mCloudStatus == 1)) {
            return;
        }
        hasSwitch = true;
        Log.d(TAG, "isChecked ---> " + isChecked);
        if (isChecked) {
            requestBind(mInfo.getDeviceEseeId(), mChannel);
        } else {
            showAlertDialog(0);
        }
    }

    @Override
    public void onItemDialogFragment(View view, SelectListFragment.ItemInfo info, int position) {
        // A channel with cloud service is switched to; one without shows the purchase prompt (type
        // 5).
        if (info.isHasCloud()) {
            changeToChannel(position);
        } else {
            showAlertDialog(5);
        }
    }

    @Override
    public void onItemClick(int storeId) {
        // Opens the order detail in the store screen with INTENT_TAG 3 and the tapped order's ID.
        Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
            .with("INTENT_ORDER_ID", storeId)
            .with("INTENT_TAG", 3)
                .go(this);
    }

    @OnClick(R2.id.cloud_channel_choose_rl)
    void onClickChannelSelect(View v) {
        showChannelSelectDialog();
    }

    @OnClick(R2.id.cloud_order_ll)
    void onClickCloudOrder(View v) {

        // Opens the order records for this device and channel with INTENT_TAG 2.
        Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
            .with("INTENT_ESEEID", mInfo.getDeviceEseeId())
            .with("INTENT_CHANNEL", mInfo.getCameraList().get(mChannel).getChannel())
            .with("INTENT_TAG", 2)
                .go(this);
    }

    @OnClick(R2.id.cloud_service_renew_btn)
    void onClickRenewBtn(View v) {
        Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
            .with("INTENT_TAG", 4)
            .with("INTENT_ESEEID", mInfo.getDeviceEseeId())
            .with("INTENT_TRIAL_STATUS", mInfo.getTrial_status())
            .with("INTENT_CHANNEL", mInfo.getCameraList().get(mChannel).getChannel())
            .with("INTENT_CHANNEL_COUNT", mInfo.getChannelCount())
                .go(this);
    }

    /**
     * Started by setUploadStatus and cancelled when the device answers with "option", when the
     * channel dialog shows, or on destroy; it fires only when the device never answered.
     */
    class BindTimer extends CountDownTimer {

        public BindTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // State 0 means a stop was in progress, so the stop-failed dialog (4) is shown;
            // otherwise the enable-failed one (2).
            if (mCloudStatus == 0) {
                showAlertDialog(4);
            } else {
                showAlertDialog(2);
            }
        }
    }

    /**
     * Started after a successful enable together with the remote-info request; a MotionDetection
     * reply cancels it, and on expiry dialog type 1 is shown without the alarm check.
     */
    class GetDeviceInfoTimer extends CountDownTimer {

        public GetDeviceInfoTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            showAlertDialog(1);
        }
    }

    /**
     * 设备连接状态及远程数据广播接收器
     */
    private class DeviceBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Also drops broadcasts once the screen is finishing, so views are not updated during
            // teardown.
            if (isFinishing() || TextUtils.isEmpty(mInfo.getDeviceConnectKey())) {
                return;
            }

            String action = intent.getAction();
            Bundle bundle = intent.getExtras();

            if ("ja_result_connect".equals(action)) {
                if (null != bundle) {
                    String connectKey = bundle.getString("ja_key_connect_message");
                    // Broadcasts for other devices share the same actions and are ignored here.
                    if (!mInfo.getDeviceConnectKey().equals(connectKey)) {
                        return;
                    }
                    int connectStatus = bundle.getInt("ja_key_connect_state");
                    int connectIndex = bundle.getInt("ja_key_connect_index");
                    Log.d(TAG, " 当前连接状态-->" + connectStatus + " 连接下标-->" + connectIndex);
                    switch (connectStatus) {
                        case 6: {
                            Log.i(TAG, "onReceive: --------连接成功");
                            mDeviceConnectStatus = 1;
                            mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c2));
                            mCloudSwitchTipsTv.setText(getSourceString(SRC_cloud_obtain_connect));
                            // Sends WHAT_TIME_OUT after 10 seconds; mHandler only acts on it if no
                            // upload-status reply has moved mDeviceConnectStatus to 2 by then.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Message temp = Message.obtain();
                                    temp.what = WHAT_TIME_OUT;
                                    mHandler.sendMessage(temp);
                                }
                            }, 10000);
                            // The upload status is only asked for when the connection reported is
                            // for the current channel.
                            if (connectIndex == mChannel) {
                                getUploadStatus(1, mChannel, "", mConnectUser, mConnectPwd);
                            }
                            break;
                        }
                        case 0:
                        case 1: {
                            Log.i(TAG, "onReceive: ---------连接中");
                            mCloudSwitchSbtn.setVisibility(View.GONE);
                            mCloudSwitchTipsTv.setText(getSourceString(SRC_addDevice_connection_holdOn));
                            break;
                        }
                        case 9:
                        case 12: {
                            Log.i(TAG, "onReceive: ---------------连接断开");
                            mCloudSwitchSbtn.setVisibility(View.GONE);
                            mCloudSwitchTipsTv.setText(getSourceString(SRC_cloud_unable_upload_videos_offline));
                            mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c10));
                            break;
                        }
                        // Cases 8 and 11 have no break: each logs, then falls through into case
                        // 2's failure handling.
                        case 8:
                            Log.i(TAG, "onReceive: ------连接断开");
                        case 11:
                            Log.i(TAG, "onReceive: --------连接超时");
                        case 2: {
                            Log.i(TAG, "onReceive: -----连接失败");
                            mCloudSwitchTipsTv.setText(getSourceString(SRC_cloud_connection_failed_upload_video));
                            mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c10));
                            mCloudSwitchSbtn.setVisibility(View.GONE);
                            break;
                        }
                        case 10: {
                            Log.i(TAG, "onReceive: -----用户名或密码错误");
                            mCloudSwitchTipsTv.setText(getSourceString(SRC_addDevice_connectionFail_passwordError));
                            mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c10));
                            mCloudSwitchSbtn.setVisibility(View.GONE);
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else if (action.equals("ja_result_remote_data")) {
                // Assumes the extras and device key are present; replies for other devices are
                // ignored.
                String deviceKey = bundle.getString("ja_key_remote_device");
                if (!deviceKey.equals(mInfo.getDeviceConnectKey())) {
                    return;
                }
                String remoteMsg = bundle.getString("ja_key_remote_message");
                Log.d(TAG, "onReceive: remoteMsg->" + remoteMsg);
                // An empty reply triggers another upload-status query rather than being treated as
                // an error.
                if (TextUtils.isEmpty(remoteMsg)) {
                    getUploadStatus(1, mChannel, "", mConnectUser, mConnectPwd);
                } else if (remoteMsg.contains("option")) {
                    // isManual separates the result of this screen's own set command from other
                    // replies.
                    if (isManual) {
                        if (null != mBindTimer) {
                            mBindTimer.cancel();
                        }
                        if (remoteMsg.contains("success")) {
                            // Success after a stop (state 0) sets the switch off; onCheckedChanged
                            // sees the state already matches and sends nothing.
                            if (mCloudStatus == 0) {
                                showAlertDialog(3);
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(false);
                            } else if (mCloudStatus == 1) {
                                // Success after an enable requests the device's alarm settings,
                                // and GetDeviceInfoTimer covers the wait for that reply.
                                getDeviceRemoteInfo(mInfo);
                                mDeviceInfoTimer.start();
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(true);
                            }
                        } else {
                            if (mCloudStatus == 0) {
                                showAlertDialog(4);
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                // Here the switch is turned on while state is 0, which
                                // onCheckedChanged would treat as a new bind request; detaching
                                // the listener prevents that.
                                mCloudSwitchSbtn.setOnCheckedChangeListener(null);
                                mCloudSwitchSbtn.setChecked(true);
                                mCloudSwitchSbtn.setOnCheckedChangeListener(CloudServiceActivity.this);
                            } else if (mCloudStatus == 1) {
                                showAlertDialog(2);
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(false);
                            }
                        }
                    } else {
                        // Without a user action the reply only syncs the switch to the server
                        // state.
                        if (remoteMsg.contains("success")) {
                            Log.d("GGG", "同步成功");
                            if (mCloudStatus == 0) {
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(false);
                            } else if (mCloudStatus == 1) {
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(true);
                            }
                        } else {
                            Log.d("GGG", "同步失败");
                            if (mCloudStatus == 0) {
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setOnCheckedChangeListener(null);
                                mCloudSwitchSbtn.setChecked(true);
                                mCloudSwitchSbtn.setOnCheckedChangeListener(CloudServiceActivity.this);
                            } else if (mCloudStatus == 1) {
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                // The listener is detached while the switch is set, so setting it
                                // sends no request.
                                mCloudSwitchSbtn.setOnCheckedChangeListener(null);
                                mCloudSwitchSbtn.setChecked(false);
                                mCloudSwitchSbtn.setOnCheckedChangeListener(CloudServiceActivity.this);
                            }
                        }
                    }
                } else if (remoteMsg.contains("MotionDetection")) {
                    if (null != mDeviceInfoTimer) {
                        mDeviceInfoTimer.cancel();
                    }
                    // Only an enable made by the user on this screen leads to the alarm prompt;
                    // otherwise the reply is dropped.
                    if (mCloudStatus == 0) {
                        return;
                    }
                    if (!hasSwitch) {
                        return;
                    }
                    try {
                        RemoteInfo remoteInfo = JAGson.getInstance().fromJson(remoteMsg, RemoteInfo.class);
                        if (mInfo.getChannelCount() == 1) {
                            // Single channel: motion detection or PIR enabled gives notice type 1,
                            // neither gives type 7.
                            if ((null != remoteInfo.getIPCam().getAlarmSetting().getMotionDetection()
                                    && remoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled())
                                    || (null != remoteInfo.getIPCam().getAlarmSetting().getPIRSetting()
                                    && remoteInfo.getIPCam().getAlarmSetting().getPIRSetting().isEnabled())) {
                                showAlertDialog(1);
                            } else {
                                showAlertDialog(7);
                            }
                        } else {
                            // Multi-channel: a battery camera whose PIR status is 1 gets the
                            // channel prompt; others get type 1.
                            if (remoteInfo.getIPCam().getChannelInfo().get(mChannel).getDeviceType().contains("BATTERY_IPC")) {
                                if (remoteInfo.getIPCam().getChannelStatus().get(mChannel).getPIRStatus() == 1) {
                                    String channel = (mChannel + 1) + "";
                                    showChannelDialog(channel);
                                } else {
                                    showAlertDialog(1);
                                }
                            } else {
                                showAlertDialog(1);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        showAlertDialog(1);
                    }
                } else {
                    try {
                        VconInfoCloud remoteCloudInfo = JAGson.getInstance().fromJson(remoteMsg, new TypeToken<VconInfoCloud>() {
                        }.getType());
                        // Moving to 2 marks the upload status as received, so the 10-second
                        // timeout message shows nothing.
                        mDeviceConnectStatus = 2;
                        Log.d(TAG, " cloud status ---> " + mCloudStatus + " cloud device ---> " + remoteCloudInfo.getIPCam().getOsscloudSetting().getUpload().get(mChannel).isEnabled());
                        // When the device flag matches the server state, the switch is shown in
                        // that state; on a mismatch isManual is cleared and the switch stays
                        // hidden.
                        if (mCloudStatus == 1) {
                            if (!remoteCloudInfo.getIPCam().getOsscloudSetting().getUpload().get(mChannel).isEnabled()) {
                                isManual = false;
                            } else {
                                mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c2));
                                mCloudSwitchTipsTv.setText(SRC_Cloud_storage_service_video_switch_prompt);
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(true);
                            }
                        } else {
                            if (remoteCloudInfo.getIPCam().getOsscloudSetting().getUpload().get(mChannel).isEnabled()) {
                                isManual = false;
                            } else {
                                mCloudSwitchTipsTv.setTextColor(getResources().getColor(R.color.src_text_c2));
                                mCloudSwitchTipsTv.setText(SRC_Cloud_storage_service_video_switch_prompt);
                                mCloudSwitchSbtn.setVisibility(View.VISIBLE);
                                mCloudSwitchSbtn.setChecked(false);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        getUploadStatus(1, mChannel, "", mConnectUser, mConnectPwd);
                    }
                }
            }
        }
    }
}
