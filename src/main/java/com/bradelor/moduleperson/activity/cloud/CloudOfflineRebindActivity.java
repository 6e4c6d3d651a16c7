/*
 * Moves the cloud-storage services bound to channels of offline devices onto channels of the
 * device passed in INTENT_INFO. Rows of offline devices and their bound channels are built from
 * INTENT_OFFLIEN_DEVICE_INFO; the user picks services, then target channels when the device has
 * more than one. A chain of HTTP calls follows: unbind from the source device, bind to the target,
 * report the binding, then fetch the cloud service list. The device is then connected through
 * JAConnector, sent a cloud-upload setting and queried for remote info, with local broadcasts and
 * two 30-second timers driving the replies. Prompts end in reloading the device list: the page
 * closes once no channel lacks a cloud id, otherwise it rebuilds its rows.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.CloudOfflineRebindAdapterV2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bradelor.moduleperson.pojo.CloudServiceInfoList;
import com.bradelor.moduleperson.widget.CheckChannelFragment;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudBindResultInfo;
import com.dalvafen.http.pojo.cloud.OpenResultInfoList;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.protocol.DeviceProtocolUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 离线设备云服务重新绑定
 * </p>
 */
@Route(value = "com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity")
public class CloudOfflineRebindActivity extends BaseActivity implements CloudOfflineRebindAdapterV2.onOfflineCheckListener, CheckChannelFragment.OnRebindClickListener {
    private static final String TAG = "OfflineRebindActivity";

    /** 传递的数据 单个设备信息 */
    public static final String INTENT_INFO = "INTENT_INFO";
    /** 设备列表 */
    public static final String INTENT_OFFLIEN_DEVICE_INFO = "INTENT_OFFLIEN_DEVICE_INFO";
    /** 更新设备列表广播 */
    public static final String ACTION_UPDATE_LIST = "action_update_list";

    /**
     * Text colours for the confirm and cancel buttons of the shared alert dialog in
     * showAlertDialog.
     */
    private static final int COL_BLUE = R.color.src_c1;
    private static final int COL_CANCEL = R.color.common_utils_black_20_transparent;

    /**
     * Target device that receives the moved services; rebindFinish replaces it with a fresh copy
     * from the server.
     */
    DeviceInfo mDeviceInfo;
    /**
     * Offline devices from the intent; updateOfflineDevice zeroes cloud ids here so handleData
     * stops listing moved services.
     */
    List<DeviceInfo> mDeviceInfoList;

    @BindView(R2.id.offline_rebind_device_rv)
    RecyclerView mDeviceRv;

    @BindView(R2.id.offline_rebind_btn)
    Button mRebindBtn;

    private CloudOfflineRebindAdapterV2 mAdapter;
    /**
     * Row list shared with the adapter by reference; handleData clears and refills it in place, so
     * the adapter sees changes after notifyDataSetChanged.
     */
    private List<CloudOfflineRebindAdapterV2.DeviceItemInfo> mData;
    /**
     * Tag of the in-flight HTTP request, 0 when none; each callback resets it, and onDestroy
     * cancels any request still pending.
     */
    private long mHttpTag = 0;
    private CloudBroadcastReceiver mBroadcastReceiver;

    /**
     * Started when the device reports the upload setting as successful; shows prompt type 1 if no
     * remote info arrives within 30 seconds.
     */
    private GetDeviceInfoTimer mDeviceInfoTimer;

    /**
     * Created on the UI thread, so posted runnables run there even when posted from network
     * callbacks.
     */
    private Handler mHandler = new Handler();
    /**
     * Single dialog instance reused by showAlertDialog and showChannelDialog; while it is showing,
     * further requests to show it are dropped.
     */
    private AlertDialog mAlertDialog;

    private CheckChannelFragment mCheckChannelFragment;
    /**
     * Target channels in order; entry i is paired with the i-th valid cloud id in cloudUnbind and
     * cloudBind.
     */
    private List<Integer> mCheckChannelList;
    /**
     * Source channels chosen in the adapter, serialized to JSON as the body of the unbind request.
     */
    private List<Integer> mUnBindChannelList;
    /**
     * First the cloud ids picked in the adapter, then after unbinding only those whose service
     * window covers the current time.
     */
    private List<Integer> mCloudIdList;
    /**
     * Esee id of the source device being unbound; updateOfflineDevice matches rows against it.
     */
    private String mUnBindEseeId;

    /**
     * Started after the upload setting is sent; shows prompt type 2 if the device does not answer
     * within 30 seconds.
     */
    private BindTimer mBindTimer;
    /**
     * Channel numbers of the fetched cloud services, index-aligned with mType; sent to the device
     * and used to check battery channels.
     */
    private int[] mChannelStr;
    /**
     * cloud_video value of each fetched service, at the same index as its channel in mChannelStr.
     */
    private int[] mType;
    /**
     * Stays false until startConnectDevice runs, so the receiver ignores connection broadcasts
     * that are not part of this rebind.
     */
    private boolean isRebindConnect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_offline_rebind);
        // Views must be bound before initView, which reads mRebindBtn and mDeviceRv.
        ButterKnife.bind(this);
        bindBack();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and removed in onPause, so connection
        // results that arrive while paused are not handled.
        mBroadcastReceiver = new CloudBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ja_result_connect");
        intentFilter.addAction("ja_result_remote_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request keeps its callback from showing dialogs on a destroyed
        // activity.
        if (mHttpTag != 0) {
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }

        // Cancelling both timers keeps their onFinish from showing a timeout prompt after the page
        // is gone.
        if (mBindTimer != null) {
            mBindTimer.cancel();
        }

        if (mDeviceInfoTimer != null) {
            mDeviceInfoTimer.cancel();
        }
    }

    /**
     * Broadcasts ACTION_UPDATE_LIST before leaving so the device list page reloads the new
     * bindings.
     */
    @Override
    public void bindBack() {
        requestUpdateDeviceDate();
        super.bindBack();
    }

    @Override
    public void onBackPressed() {
        requestUpdateDeviceDate();
        super.onBackPressed();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mData = new ArrayList<>();

        mBindTimer = new BindTimer(30000, 1000);
        mDeviceInfoTimer = new GetDeviceInfoTimer(30000, 1000);

        // 传入的设备信息
        Bundle bundle = getIntent().getExtras();
        mDeviceInfo = (DeviceInfo) bundle.getSerializable(INTENT_INFO);
        mDeviceInfoList = (List<DeviceInfo>) bundle.getSerializable(INTENT_OFFLIEN_DEVICE_INFO);

        mCloudIdList = new ArrayList<>();
        mUnBindChannelList = new ArrayList<>();
        mCheckChannelList = new ArrayList<>();

        setThemeTitle(SrcStringManager.SRC_cloud_migaration_select_service);
        mRebindBtn.setText(SrcStringManager.SRC_cloud_migration_button);
        // The button stays disabled and half transparent until onOfflineCheck reports at least one
        // selection.
        mRebindBtn.setEnabled(false);
        mRebindBtn.setAlpha(0.5f);

        // Counts channels of the target device with no cloud service and hands the count to the
        // adapter. Example: cloud ids [5, 0, 0, 7] give unBindNum 2.
        int unBindNum = 0;
        for (int i = 0; i < mDeviceInfo.getCameraList().size(); i++) {
            // 云ID为0 代表未开启云服务
            if (mDeviceInfo.getCameraList().get(i).getCloudId() == 0) {
                unBindNum++;
            }
        }

        mAdapter = new CloudOfflineRebindAdapterV2(CloudOfflineRebindActivity.this, mData, unBindNum);
        mAdapter.setOnOfflineCheckListener(this);
        mDeviceRv.setLayoutManager(new LinearLayoutManager(CloudOfflineRebindActivity.this));
        mDeviceRv.setAdapter(mAdapter);

        handleData();
    }

    /**
     * 数据处理
     */
    private void handleData() {
        mData.clear();
        for (int i = 0; i < mDeviceInfoList.size(); i++) {
            // 如果设备未被绑定 则不显示
            if (mDeviceInfoList.get(i).getDeviceEseeId() == null) {
                continue;
            }

            List<CloudOfflineRebindAdapterV2.ChannelInfo> channels = new ArrayList<>();

            for (int j = 0; j < mDeviceInfoList.get(i).getCameraList().size(); j++) {
                // 云ID大于0 代表绑定中的设备
                if (mDeviceInfoList.get(i).getCameraList().get(j).getCloudId() > 0) {
                    CloudOfflineRebindAdapterV2.ChannelInfo channelInfo = new CloudOfflineRebindAdapterV2.ChannelInfo();
                    channelInfo.setChannel(mDeviceInfoList.get(i).getCameraList().get(j).getChannel());
                    channelInfo.setSelect(false);
                    channelInfo.setCloudId(mDeviceInfoList.get(i).getCameraList().get(j).getCloudId());
                    channels.add(channelInfo);
                }
            }

            if (channels.size() > 0) {
                CloudOfflineRebindAdapterV2.DeviceItemInfo itemInfo = new CloudOfflineRebindAdapterV2.DeviceItemInfo();
                // Every row is built with type 1 and collapsed, with all its channels unselected.
                itemInfo.setType(1);
                itemInfo.setExpand(false);
                itemInfo.setDeviceName(mDeviceInfoList.get(i).getDeviceName());
                itemInfo.setDeviceEseeId(mDeviceInfoList.get(i).getDeviceEseeId());
                itemInfo.setChannel(channels);
                mData.add(itemInfo);
            }
        }
    }

    @Override
    public void onOfflineCheck(int num) {
        Log.d(TAG, "has check num " + num);
        if (num == 0) {
            mRebindBtn.setEnabled(false);
            mRebindBtn.setAlpha(0.5f);
        } else {
            mRebindBtn.setEnabled(true);
            mRebindBtn.setAlpha(1f);
        }
    }

    @OnClick(R2.id.offline_rebind_btn)
    void onClickRebind(View view) {
        mCloudIdList.clear();
        mUnBindChannelList.clear();
        mCheckChannelList.clear();
        // The field now refers to the adapter's list object, so the clear above and later clears
        // in cloudUnbind act on that list.
        mCloudIdList = mAdapter.getCheckCloudIdList();
        mUnBindEseeId = mAdapter.getEseeId();
        mUnBindChannelList = mAdapter.getChannelList();

        String json = JAGson.getInstance().toJson(mUnBindChannelList);
        // 如果绑定云服务的单个设备通道为1  走单个解绑
        if (mDeviceInfo.getChannelCount() == 1) {
            mCheckChannelList.add(0);
            cloudUnbind(mUnBindEseeId, json);
        } else {
            showChannelCheckDialog();
        }
    }

    @Override
    public void onConfirmClick(List<Integer> list) {
        mCheckChannelList.clear();
        mCheckChannelList.addAll(list);
        String json = JAGson.getInstance().toJson(mUnBindChannelList);
        cloudUnbind(mUnBindEseeId, json);
    }

    /**
     * AlertDialog 显示
     * @param type
     */
    private void showAlertDialog(final int type) {
        if (isFinishing()) {
            return;
        }

        dismissLoading();

        // 根据 type 的值来确定 ok  返回的功能
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog(CloudOfflineRebindActivity.this);
                }

                // If a prompt is already visible the new one is dropped, so the first message
                // raised wins.
                if (!mAlertDialog.isShowing()) {

                    mAlertDialog.show();

                    String tips = "";
                    String confirm = getSourceString(SrcStringManager.SRC_confirm);
                    String cancel = getSourceString(SrcStringManager.SRC_cancel);
                    mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(CloudOfflineRebindActivity.this, COL_BLUE));
                    mAlertDialog.cancelBtn.setTextColor(ContextCompat.getColor(CloudOfflineRebindActivity.this, COL_CANCEL));
                    // Cancel is hidden, so confirm is the only way out besides dismissing the
                    // dialog.
                    mAlertDialog.cancelBtn.setVisibility(View.GONE);
                    switch (type) {
                        // 迁移失败
                        case 0:
                            tips = getSourceString(SrcStringManager.SRC_cloud_migration_fail_prompt);
                            break;
                        //未开启移动侦测、摄像头推送功能 提示
                        case 1:
                            tips = getSourceString(SrcStringManager.SRC_cloud_tips_text_8);
                            break;
                        // 请自行手动开启云存储
                        case 2:
                            tips = getSourceString(SrcStringManager.SRC_cloud_manually_open);
                            break;
                        // 已关闭当前通道的远程摄像头动侦测功能 提示
                        case 3:
                            tips = getSourceString(SrcStringManager.SRC_cloud_video_on_off_prompt);
                            break;
                    }
                    mAlertDialog.contentTv.setText(tips);
                    mAlertDialog.confirmBtn.setText(confirm);
                    mAlertDialog.cancelBtn.setText(cancel);

                    // 点击确定按钮时 云开启后 解绑界面可以返回首页
                    mAlertDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                            switch (type) {
                                case 0:
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    rebindFinish();
                                    break;
                            }
                        }
                    });

                    mAlertDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Names the channels left in battery mode, for example "2,3", through the format string;
     * confirm reloads the device list through rebindFinish.
     */
    private void showChannelDialog(String channel) {
        dismissLoading();
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog(CloudOfflineRebindActivity.this);
        }

        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
            // Unlike showAlertDialog, this prompt can be dismissed with the back key.
            mAlertDialog.setCancelable(true);
            mAlertDialog.cancelBtn.setVisibility(View.GONE);
            mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(CloudOfflineRebindActivity.this, R.color.src_c1));

            String content = String.format(getSourceString(SrcStringManager.SRC_cloud_deployment_off_prompt), channel);
            String confirm = getSourceString(SrcStringManager.SRC_confirm);
            String cancel = getSourceString(SrcStringManager.SRC_cancel);
            mAlertDialog.contentTv.setText(content);
            mAlertDialog.confirmBtn.setText(confirm);
            mAlertDialog.cancelBtn.setText(cancel);

            // 切换云服务
            mAlertDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    rebindFinish();
                }
            });
        }
    }

    /**
     * Lists one row per channel of the target device, labelled with the channel number plus one.
     * Each row is marked if that channel already has a cloud id. The number of selected services
     * is passed so the picker can relate it to the channels checked. The fragment and its listener
     * are created once and reused.
     */
    private void showChannelCheckDialog() {

        if (mCheckChannelFragment == null) {
            mCheckChannelFragment = new CheckChannelFragment();
            mCheckChannelFragment.setOnRebindClickListener(this);
        }

        List<CheckChannelFragment.CheckItemInfo> list = new ArrayList<>();

        for (int i = 0; i < mDeviceInfo.getChannelCount(); i++) {
            CheckChannelFragment.CheckItemInfo itemInfo = new CheckChannelFragment.CheckItemInfo();
            itemInfo.setChannel(mDeviceInfo.getCameraList().get(i).getChannel());
            itemInfo.setCheck(false);
            itemInfo.setHasCloud(mDeviceInfo.getCameraList().get(i).getCloudId() > 0);
            // Example: channel 0 is labelled with the channel text followed by 1.
            itemInfo.setContent(getSourceString(SrcStringManager.SRC_channel) + (mDeviceInfo.getCameraList().get(i).getChannel() + 1));
            list.add(itemInfo);
        }

        mCheckChannelFragment.setData(list, mCloudIdList.size());
        mCheckChannelFragment.show(getSupportFragmentManager(), "CheckChannelFragment");
    }

    /**
     * 云服务重新绑定
     */
    private void cloudUnbind(String eseeId, String json) {
        showLoading();

        mHttpTag = OpenAPIManager.getInstance().getCloudController().cloudUnBind(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), eseeId, json, CloudBindResultInfo.class, new JAResultListener<Integer, CloudBindResultInfo>() {
            @Override
            public void onResultBack(Integer integer, CloudBindResultInfo cloudBindResultInfo, IOException e) {
                mHttpTag = 0;

                // A result of 1 means the request returned; unbind_status 1 then marks the unbind
                // as accepted.
                if (integer == 1) {
                    // 绑定解除成功后 再点击绑定
                    // 获取当前另外两个云服务绑定状态
                    if (cloudBindResultInfo.getUnbind_status() == 1) {

                        // 验证  返回的数据是否正确  例如可能不在时间范围内 算是不成功的解绑
                        if (cloudBindResultInfo.getUnBindSuccess() != null && cloudBindResultInfo.getUnBindSuccess().size() > 0) {
                            List<Integer> cloudList = new ArrayList<>();
                            for (int j = 0; j < cloudBindResultInfo.getUnBindSuccess().size(); j++) {
                                // Start and end times come in seconds and are scaled to
                                // milliseconds; a service counts only if now lies strictly inside.
                                // Example: start 100 and end 200 become 100000 and 200000 ms.
                                if (cloudBindResultInfo.getUnBindSuccess().get(j).getStarttime() * 1000L < System.currentTimeMillis() &&
                                        cloudBindResultInfo.getUnBindSuccess().get(j).getEndtime() * 1000L > System.currentTimeMillis()) {
                                    cloudList.add(cloudBindResultInfo.getUnBindSuccess().get(j).getCloud_id());
                                }
                            }

                            // From here on mCloudIdList holds only the usable ids, which
                            // requestBind and updateOfflineDevice rely on.
                            mCloudIdList.clear();
                            mCloudIdList.addAll(cloudList);

                            if (cloudList.size() > 0) {
                                // 迁移
                                String value = "";
                                // Pairs ids and channels by index up to the shorter list. Example:
                                // ids [11, 12] and channels [0, 2, 3] give [{"cloud_id":11,
                                // "channel":0},{"cloud_id":12, "channel":2}] once the trailing
                                // comma is cut.
                                for (int i = 0; i < mCheckChannelList.size(); i++) {
                                    if (cloudList.size() > i) {
                                        value = value + "{\"cloud_id\":" + cloudList.get(i) + ", \"channel\":" + mCheckChannelList.get(i) + "},";
                                    }
                                }
                                String bindValue = "[" + value.substring(0, value.length() - 1) + "]";

                                // Binds to the target device's esee id, not to the source id used
                                // for the unbind.
                                cloudBind(mDeviceInfo.getDeviceEseeId(), bindValue);
                            } else {
                                // 迁移失败
                                showAlertDialog(0);
                            }
                        } else {
                            // 迁移失败
                            showAlertDialog(0);
                        }
                    } else {
                        // 迁移失败
                        showAlertDialog(0);
                    }
                } else {
                    // Error code 3702 gets its own short toast instead of the failure dialog; the
                    // toast is posted because this callback may not be on the UI thread.
                    if (cloudBindResultInfo != null && cloudBindResultInfo.getError() == 3702) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                Toast.makeText(CloudOfflineRebindActivity.this, getSourceString(SrcStringManager.SRC_cloud_migration_cannot_promotion_package), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        showAlertDialog(0);
                    }
                }
            }
        });
    }

    /**
     * 调用绑定接口
     * @param eseeId
     * @param cloudValue
     */
    private void cloudBind(String eseeId, String cloudValue) {
        mHttpTag = OpenAPIManager.getInstance().getCloudController().cloudBind(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), eseeId, cloudValue, CloudBindResultInfo.class, new JAResultListener<Integer, CloudBindResultInfo>() {
            @Override
            public void onResultBack(final Integer integer, final CloudBindResultInfo cloudBindResultInfo, IOException e) {
                mHttpTag = 0;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (integer == 1) {
                            // 绑定成功
                            if (cloudBindResultInfo.getBind_status() == 1) {
                                // 迁移成功  显示Toast

                                AlertToast alertToast = new AlertToast(CloudOfflineRebindActivity.this);
                                alertToast.setImageResource(R.mipmap.icon_add_succeed_white);
                                alertToast.setImageText(SrcStringManager.SRC_cloud_migration_success);
                                alertToast.show();

                                // 获取成功通道  上报
                                String str = "";
                                // Reports the first min(channels, ids) target channels joined with
                                // commas. Example: channels [0, 2, 3] with two ids give "0,2".
                                for (int i = 0; i < mCheckChannelList.size() && i < mCloudIdList.size(); i++) {
                                    str = str + mCheckChannelList.get(i) + ",";
                                }

                                str = str.substring(0, str.length() - 1);

                                requestBind(mDeviceInfo.getDeviceEseeId(), str);

                            } else {
                                // 迁移失败
                                showAlertDialog(0);
                            }
                        } else {
                            // 迁移失败
                            showAlertDialog(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * 绑定设备上报
     * @param eseeId
     * @param channel
     */
    private void requestBind(String eseeId, String channel) {
        mHttpTag = OpenAPIManager.getInstance().getCloudController().bindDevice(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), eseeId, channel, OpenResultInfoList.class, new JAResultListener<Integer, OpenResultInfoList>() {
            @Override
            public void onResultBack(Integer result, OpenResultInfoList infoList, IOException e) {

                mHttpTag = 0;

                if (result == 1) {

                    String cloudValue = "";
                    /** 网络排查 */
                    Log.d(TAG, "cloud id ---> " + cloudValue);

                    // 获取当前未被绑定的动感云时间
                    if (mCloudIdList.size() > 0) {
                        // Quotes each id inside a JSON array. Example: [11, 12] gives ["11","12"];
                        // with no ids the query value stays empty.
                        String value = "";
                        for (int i = 0; i < mCloudIdList.size(); i++) {
                            value = value + "\"" + mCloudIdList.get(i) + "\",";
                        }
                        cloudValue = "[" + value.substring(0, value.length() - 1) + "]";
                    }

                    // This request's tag is not kept in mHttpTag, so onDestroy does not cancel it.
                    OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), cloudValue, CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
                        @Override
                        public void onResultBack(Integer integer, CloudServiceInfoList cloudServiceInfoList, IOException e) {
                            if (integer == 1 && cloudServiceInfoList != null && cloudServiceInfoList.getList().size() > 0) {

                                // Both arrays are sized to the returned list and filled at each
                                // service's position in it.
                                mChannelStr = new int[cloudServiceInfoList.getList().size()];
                                mType = new int[cloudServiceInfoList.getList().size()];

                                for (CloudServiceInfo cloudServiceInfo : cloudServiceInfoList.getList()) {
                                    mChannelStr[cloudServiceInfoList.getList().indexOf(cloudServiceInfo)] = cloudServiceInfo.getChal();
                                    mType[cloudServiceInfoList.getList().indexOf(cloudServiceInfo)] = cloudServiceInfo.getCloud_video();
                                }

                                // Monopoly is parsed from the stored string and the network type
                                // is 0; the verify string serves as the connection credential.
                                startConnectDevice(Integer.parseInt(mDeviceInfo.getMonopoly()), mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getVerify(), 0, mDeviceInfo.getDevicePwd());
                            } else {
                                // Type 2 tells the user to turn on cloud storage by hand, and its
                                // confirm reloads the device list.
                                showAlertDialog(2);
                            }
                        }
                    });

                } else {
                    Log.d(TAG, "onResultBack: JAResult-->" + result);
                    if (infoList != null) {
                        Log.d(TAG, "onResultBack: error-->" + infoList.getError() + "--des-->" + infoList.getError_description());
                    }
                    showAlertDialog(2);
                }
            }
        });
    }

    /**
     * Reloads the device list and replaces mDeviceInfo with the server's copy of the target. If
     * any channel still has cloud id 0, the page stays and rebuilds its rows with the moved
     * services removed. Otherwise it broadcasts ACTION_UPDATE_LIST and finishes.
     */
    private void rebindFinish() {

        OpenAPIManager.getInstance().getDeviceController().getDeviceList(UserCache.getInstance().getAccessToken(), "", 1, true, false, DeviceListInfo.class, new JAResultListener<Integer, DeviceListInfo>() {
            @Override
            public void onResultBack(Integer integer, DeviceListInfo deviceListInfo, IOException e) {

                List<DeviceInfo> deviceInfoList = new ArrayList<>();
                if (integer > 0 && deviceListInfo != null && deviceListInfo.getList() != null) {
                    // Round-trips through JSON to turn the response entries into DeviceInfo
                    // objects.
                    String json = JAGson.getInstance().toJson(deviceListInfo.getList());
                    deviceInfoList = JAGson.getInstance().fromJson(json, new TypeToken<List<DeviceInfo>>(){}.getType());
                }

                for (DeviceInfo tmpDeviceInfo : deviceInfoList) {

                    if (tmpDeviceInfo.getDeviceEseeId().equals(mDeviceInfo.getDeviceEseeId())) {
                        // The connect key is the tutk id when present, otherwise the esee id.
                        tmpDeviceInfo.setDeviceConnectKey(TextUtils.isEmpty(tmpDeviceInfo.getDeviceTutkId()) ? tmpDeviceInfo.getDeviceEseeId() : tmpDeviceInfo.getDeviceTutkId());
                        mDeviceInfo = tmpDeviceInfo;
                    }
                }

                boolean hasUnbind = false;
                for (int j = 0; j < mDeviceInfo.getCameraList().size(); j++) {
                    // 云ID为0 代表仍有未开启云服务的通道
                    if (mDeviceInfo.getCameraList().get(j).getCloudId() == 0) {
                        hasUnbind = true;
                    }
                }

                if (hasUnbind) {
                    // Row changes are posted to the UI thread because this runs in a network
                    // callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateOfflineDevice();
                            handleData();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    requestUpdateDeviceDate();
                    finish();
                }
            }
        });
    }

    /**
     * On the source device, channels whose cloud id was moved get cloud id 0, so handleData drops
     * them. Example: cloud ids [9, 4] with 9 moved become [0, 4].
     */
    private void updateOfflineDevice() {
        for (int i = 0; i < mDeviceInfoList.size(); i++) {
            if (TextUtils.equals(mDeviceInfoList.get(i).getDeviceEseeId(), mUnBindEseeId)) {
                for (int j = 0; j < mDeviceInfoList.get(i).getCameraList().size(); j++) {
                    if (mCloudIdList.contains(mDeviceInfoList.get(i).getCameraList().get(j).getCloudId())) {
                        mDeviceInfoList.get(i).getCameraList().get(j).setCloudId(0);
                    }
                }
            }
        }
    }

    /**
     * 发送广播   通知设备列表界面更新
     */
    private void requestUpdateDeviceDate() {
        // The device list page listens for this action to reload its data.
        Intent tmp = new Intent(ACTION_UPDATE_LIST);
        LocalBroadcastManager.getInstance(this).sendBroadcast(tmp);
    }

    /**
     * SDK 连接操作
     *
     * @param monopoly      是否独占
     * @param connectKey
     * @param verify
     * @param netType       网络状况
     * @param devicePassWrd 设备密码
     */
    private void startConnectDevice(int monopoly, String connectKey, String verify, int netType, String devicePassWrd) {
        disconnectDevice(connectKey, netType);//断开连接
        Log.d(TAG, "startConnectDevice: connectkey->" + connectKey + "---monopoly->" + monopoly + "---verify->" + verify + "----pwd->" + devicePassWrd);
        isRebindConnect = true;
        JAConnector.connectDevice(connectKey, connectKey, verify, netType, netType);
    }

    /**
     * 断开连接
     *
     * @param connectKey
     * @param netType    网络状况
     */
    private void disconnectDevice(String connectKey, int netType) {
        JAConnector.disconnectDevice(connectKey, netType);
        Log.d(TAG, "disconnectDevice: disconnect");
    }

    /**
     * 下发云存储使能配置
     */
    private void setUploadStatus(boolean isDev, int operateType, int[] chal, String channel, String user, String password, int[] type) {
        String tmpCheck = DeviceProtocolUtil.getString(DeviceProtocolUtil.CMD_SET_CLOUD_UPLOAD, isDev, operateType, chal, channel, user, password, type);
        Log.d(TAG, "setUpload: tmpCheck->" + tmpCheck);
        JAConnector.sendDeviceData(mDeviceInfo.getDeviceConnectKey(), 0, tmpCheck);
    }

    /**
     * Skipped when the port is "80". An empty verify or "admin:" queries as admin with empty
     * password; otherwise the stored user and password are used. The receiver handles the replies.
     */
    private void getDeviceRemoteInfo(DeviceInfo deviceInfo) {
        if (TextUtils.isEmpty(deviceInfo.getPort()) || !deviceInfo.getPort().equals("80")) {
            if (TextUtils.isEmpty(deviceInfo.getVerify()) || ("admin:".equals(deviceInfo.getVerify()))) {
                RemoteHelper.getDeviceInfo(deviceInfo.getDeviceConnectKey(), 0, "", "admin", "");
            } else {
                // 获取远程信息
                RemoteHelper.getDeviceInfo(deviceInfo.getDeviceConnectKey(), 0, "", deviceInfo.getDeviceUser(), deviceInfo.getDevicePwd());
            }
        }
    }

    /**
     * 连接广播
     */
    private class CloudBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (isFinishing() || TextUtils.isEmpty(mDeviceInfo.getDeviceConnectKey()) || !isRebindConnect) {
                return;
            }

            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if ("ja_result_connect".equals(action)) {
                // Only connection results for this device's connect key are handled.
                if (bundle != null && mDeviceInfo.getDeviceConnectKey().equals(bundle.getString("ja_key_connect_message"))) {

                    int connectState = bundle.getInt("ja_key_connect_state");
                    int connectIndex = bundle.getInt("ja_key_connect_index");

                    Log.d(TAG, " 当前连接状态-->" + connectState + " 连接下标-->" + connectIndex);
                    // States 0 and 1 are only logged; 6 sends the setting and restarts the bind
                    // timer; 2, 8, 10 and 11 show prompt type 2; 8 falls through into 11; 9 and 12
                    // are only logged.
                    switch (connectState) {
                        case 0:
                        case 1://连接中
                            Log.i(TAG, "onReceive: ---------连接中");
                            break;
                        case 2:
                            Log.i(TAG, "onReceive: -----连接失败");
                            showAlertDialog(2);
                            break;
                        case 6:
                            Log.i(TAG, "onReceive: --------连接成功");

                            setUploadStatus(true, 1, mChannelStr, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(), mType);

                            if (mBindTimer != null) {
                                // Cancel before start restarts the full 30-second window if state
                                // 6 arrives again.
                                mBindTimer.cancel();
                                mBindTimer.start();
                            }
                            break;
                        case 8:
                            Log.i(TAG, "onReceive: ------连接断开");
                            // 继续按超时处理
                        case 11:
                            Log.i(TAG, "onReceive: --------连接超时");
                            Log.i(TAG, "onReceive: -----连接失败");
                            showAlertDialog(2);
                            break;
                        case 9:
                        case 12:
                            Log.i(TAG, "onReceive: ---------------连接断开");
                            break;
                        case 10:
                            Log.i(TAG, "onReceive: -----用户名或密码错误");
                            showAlertDialog(2);
                            break;
                    }

                }
            } else if (action.equals("ja_result_remote_data")) {
                // Any reply stops the bind timer; an empty reply counts as failure and shows
                // prompt type 2.
                if (bundle.getString("ja_key_remote_device").equals(mDeviceInfo.getDeviceConnectKey())) {
                    String remoteInfoStr = bundle.getString("ja_key_remote_message");// 结构体字符串

                    if (TextUtils.isEmpty(remoteInfoStr)) {
                        if (mBindTimer != null) {
                            mBindTimer.cancel();
                        }
                        showAlertDialog(2);
                    } else {
                        if (mBindTimer != null) {
                            mBindTimer.cancel();
                        }

                        // Replies containing "option" answer the upload command; anything else is
                        // parsed as the device's RemoteInfo JSON.
                        if (remoteInfoStr.contains("option")) {
                            if (remoteInfoStr.contains("success")) {
                                // 获取设备配置信息
                                getDeviceRemoteInfo(mDeviceInfo);
                                if (mDeviceInfoTimer != null) {
                                    mDeviceInfoTimer.cancel();
                                    mDeviceInfoTimer.start();
                                }
                            } else {
                                showAlertDialog(2);
                            }
                        } else {
                            try {
                                if (mDeviceInfoTimer != null) {
                                    mDeviceInfoTimer.cancel();
                                }

                                RemoteInfo remoteInfo = JAGson.getInstance().fromJson(remoteInfoStr, RemoteInfo.class);

                                // A single-channel device shows type 1 when motion detection is
                                // on, or type 3 when it is off or missing.
                                if (mDeviceInfo.getChannelCount() == 1) {
                                    if (remoteInfo.getIPCam().getAlarmSetting().getMotionDetection() != null && remoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled()) {
                                        showAlertDialog(1);
                                    } else {
                                        // 弹窗提示
                                        showAlertDialog(3);
                                    }
                                } else {
                                    // Collects, as 1-based numbers, the moved channels that are
                                    // battery cameras with PIR status 1. Example: mChannelStr [0,
                                    // 2] where channel 2 matches gives "3".
                                    String channel = "";
                                    for (int i = 0; i < mChannelStr.length; i++) {
                                        if (remoteInfo.getIPCam().getChannelInfo().get(mChannelStr[i]).getDeviceType().contains("BATTERY_IPC")
                                                && remoteInfo.getIPCam().getChannelStatus().get(mChannelStr[i]).getPIRStatus() == 1) {

                                            // 电池工作模式下
                                            channel = channel + (mChannelStr[i] + 1) + ",";
                                        }
                                    }

                                    if (channel.length() > 0) {
                                        String content = channel.substring(0, channel.length() - 1);
                                        showChannelDialog(content);
                                    } else {
                                        showAlertDialog(1);
                                    }
                                }
                            } catch (JsonSyntaxException exception) {
                                exception.printStackTrace();
                                showAlertDialog(1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits after the upload setting is sent; if the device never answers, onFinish shows prompt
     * type 2.
     */
    class BindTimer extends CountDownTimer {

        public BindTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            showAlertDialog(2);
        }
    }

    /**
     * Waits for remote info after the upload setting succeeds; on timeout it shows prompt type 1
     * as if the check passed.
     */
    class GetDeviceInfoTimer extends CountDownTimer {

        public GetDeviceInfoTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            showAlertDialog(1);
        }
    }
}
