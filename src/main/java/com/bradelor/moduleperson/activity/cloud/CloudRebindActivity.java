/*
 * Lets the user pick unbound cloud service orders for one device, binds them to channels on the
 * server, and then has the device turn on cloud upload over a direct connection. The flow runs
 * from onClickRebind, through the optional channel chooser and onConfirmClick, to cloudBind, then
 * requestBind, then startConnectDevice. After that it is driven by local broadcasts in
 * CloudBroadcastReceiver and guarded by two 30-second timers. Every outcome ends in a prompt.
 * Confirming a non-failure prompt calls rebindFinish, which reloads the device and either starts
 * another round through getServiceInfo or closes the screen. The shared state is the checked cloud
 * ids, the chosen channels, the channels and video types returned by the server, and the pending
 * HTTP tag.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.CloudRebindAdapter;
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
import com.dalvafen.http.pojo.cloud.OpenResultInfo;
import com.dalvafen.http.pojo.cloud.OpenResultInfoList;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.protocol.DeviceProtocolUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 重新绑定云服务的界面
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudRebindActivity")
public class CloudRebindActivity extends BaseActivity implements CloudRebindAdapter.OnCheckedListener, CheckChannelFragment.OnRebindClickListener {

    private static final String TAG = "CloudRebindActivity";

    /**
     * Extra key for the DeviceInfo read in initData; the same key is reused when handing over to
     * the offline rebind screen.
     */
    public static final String INTENT_INFO = "INTENT_INFO";

    /**
     * Extra key for the list of CloudServiceInfo; that list object is used in place, and
     * getServiceInfo clears and refills it.
     */
    public static final String INTENT_SERVICE_INFO_LIST = "INTENT_SERVICE_INFO_LIST";

    /**
     * Action sent with no extras by requestUpdateDeviceDate whenever this screen is left or
     * created, so listeners can reload device data.
     */
    public static final String ACTION_UPDATE_LIST = "action_update_list";

    /**
     * Extra key for a list of DeviceInfo; when no bindable service remains and this list is
     * non-empty, the screen forwards it to the offline rebind activity.
     */
    public static final String INTENT_OFFLIEN_DEVICE_INFO = "INTENT_OFFLIEN_DEVICE_INFO";

    /**
     * Text colors for the confirm and cancel buttons set in showAlertDialog.
     */
    private static final int COL_BLUE = R.color.src_c1;
    private static final int COL_CANCEL = R.color.common_utils_black_20_transparent;

    /**
     * Shows one row per distinct order id, as built by handleItemInfoList.
     */
    @BindView(R2.id.mark_rebind_list)
    JARecyclerView mRecyclerView;

    /**
     * Stays disabled and dimmed to alpha 0.5 until onCheckClick reports at least one checked row.
     */
    @BindView(R2.id.btn_rebind)
    Button mRebindBtn;

    private CloudRebindAdapter mAdapter;

    /**
     * A single dialog shared by showAlertDialog and showChannelDialog; because both check
     * isShowing, a prompt requested while another is visible is dropped.
     */
    private AlertDialog mAlertDialog;
    private CloudBroadcastReceiver mBroadcastReceiver;
    private CheckChannelFragment mCheckChannelFragment;

    /**
     * One ItemInfo per distinct order id, each holding every service of that order.
     */
    private List<CloudRebindAdapter.ItemInfo> mItemInfoList;
    /**
     * Distinct order ids in the order they first appear in the service list.
     */
    private List<Integer> mOrderIdList;
    /**
     * Cloud ids that were checked when the rebind button was pressed; onConfirmClick pairs them by
     * index with the chosen channels, and requestBind uses them to look up video types.
     */
    private List<Integer> mCloudIdList;
    /**
     * Channels sent in the bind request; cloudBind serializes them to a JSON array for
     * requestBind.
     */
    private List<Integer> mChannelList;

    /**
     * Channels returned by the bind-device call, in response order; they go into the upload
     * command and are used as indexes into the device's per-channel remote info.
     */
    private int[] mChannelStr;
    /**
     * cloud_video value for each checked cloud id, index-aligned with mCloudIdList; an entry stays
     * 0 when no service matches that id.
     */
    private int[] mType;

    /**
     * Devices passed in by the caller; its size decides between going to the offline rebind screen
     * and simply closing.
     */
    List<DeviceInfo> mDeviceInfoList;
    // 云服务列表
    List<CloudServiceInfo> mCloudServiceInfoList;

    /**
     * Device being rebound; rebindFinish replaces it with a fresh copy from the server.
     */
    DeviceInfo mDeviceInfo;

    /**
     * Started when the upload command is sent; if no "option" reply arrives within 30 s, the type
     * 2 prompt is shown.
     */
    private BindTimer mBindTimer;
    /**
     * Started after the device reports success; if remote info does not arrive within 30 s, the
     * type 1 prompt is shown.
     */
    private GetDeviceInfoTimer mDeviceInfoTimer;

    /**
     * Tag of the latest HTTP request, or 0 when none is pending; each new request overwrites it,
     * so onDestroy can cancel only the most recent one.
     */
    private long mHttpTag = 0;

    /**
     * Created with the activity, so posted runnables run on the main thread; HTTP callbacks use it
     * to touch views and the shared lists.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before handleItemInfoList, because that method reads mDeviceInfo, the
        // service list and the adapter that initData sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_rebind);
        ButterKnife.bind(this);
        bindBack();

        initView();
        initData();
        // The first rows come from the service list passed in the intent, with no network call.
        handleItemInfoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and removed in onPause, so connection and
        // remote-data events are handled only while the screen is in the foreground.
        mBroadcastReceiver = new CloudBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        // Connection-state and device-reply actions, both handled in CloudBroadcastReceiver.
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
        // Cancels the pending request so its callback does not run against a destroyed activity.
        if (mHttpTag != 0) {
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }
        // Cancels both timers so their onFinish cannot show a dialog after the screen is gone.
        if (mBindTimer != null) {
            mBindTimer.cancel();
        }
        if (mDeviceInfoTimer != null) {
            mDeviceInfoTimer.cancel();
        }

    }

    @Override
    public void bindBack() {
        // onCreate also calls bindBack, so the update action is sent once at startup as well as on
        // leaving.
        requestUpdateDeviceDate();
        super.bindBack();
    }

    @Override
    public void onBackPressed() {
        // Tells listeners to refresh before the screen closes by the back key.
        requestUpdateDeviceDate();
        super.onBackPressed();
    }

    private void initView() {
        setThemeTitle(SrcStringManager.SRC_cloud_migaration_select_service);
        mRebindBtn.setText(SrcStringManager.SRC_cloud_migration_button);
        // Nothing is checked yet, so the button starts disabled and dimmed.
        mRebindBtn.setEnabled(false);
        mRebindBtn.setAlpha(0.5f);
    }

    private void initData() {
        mItemInfoList = new ArrayList<>();
        mOrderIdList = new ArrayList<>();
        mCloudIdList = new ArrayList<>();
        mChannelList = new ArrayList<>();

        mAdapter = new CloudRebindAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnCheckedListener(this);

        // The intent must carry extras under all three keys; the device and both lists are used
        // later without null checks.
        Bundle bundle = getIntent().getExtras();
        mDeviceInfo = (DeviceInfo) bundle.getSerializable(INTENT_INFO);
        // Unchecked cast; the caller must put a List of CloudServiceInfo under this key.
        mCloudServiceInfoList = (List<CloudServiceInfo>) bundle.getSerializable(INTENT_SERVICE_INFO_LIST);
        mDeviceInfoList = (List<DeviceInfo>) bundle.getSerializable(INTENT_OFFLIEN_DEVICE_INFO);

        // Both timers run 30 s with 1 s ticks; they are created here and are only started from the
        // broadcast receiver.
        mBindTimer = new BindTimer(30 * 1000, 1000);
        mDeviceInfoTimer = new GetDeviceInfoTimer(30 * 1000, 1000);

    }


    /**
     * Refetches the account's cloud services after a rebind round and keeps only those still free
     * for this device. If any are left, the list is rebuilt; otherwise the screen hands over to
     * the offline rebind screen or closes.
     */
    private void getServiceInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        // Cleared before the request, so after the callback the list holds only the newly filtered
        // services.
        mCloudServiceInfoList.clear();
        mHttpTag = OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), "",
                CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
                    @Override
                    public void onResultBack(final Integer pojoResult, final CloudServiceInfoList pojoObject, IOException exception) {
                        // The request has finished, so there is nothing left for onDestroy to
                        // cancel.
                        mHttpTag = 0;
                        dismissLoading();
                        // Result 1 is success; any other result falls through to the same exit
                        // path used when no services are found.
                        if (pojoResult == 1) {
                            if (pojoObject.getCount() > 0) {
                                // Filtering, rebuilding rows and finishing all run on the main
                                // thread because they touch the shared list and the views.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int j = 0; j < pojoObject.getList().size(); j++) {
                                            // Start time is in seconds and is scaled to
                                            // milliseconds before comparing with the clock, so
                                            // only services already started are kept; a start of 5
                                            // becomes 5000 ms.
                                            if ((pojoObject.getList().get(j).getCloud_starttime() * 1000L) <= System.currentTimeMillis()) {
                                                // A service counts as unbound only when its bind
                                                // state is 0 and it has no esee id.
                                                if (pojoObject.getList().get(j).getBind_status().getState() == 0 && pojoObject.getList().get(j).getBind_status().getEseeid() == null) {
                                                    // A single-channel device accepts every unbound
                                                    // service; a multi-channel device only accepts those
                                                    // whose cloud_video is 0.
                                                    if(mDeviceInfo.getChannelCount() == 1){
                                                        mCloudServiceInfoList.add(pojoObject.getList().get(j));
                                                    } else {
                                                        if(pojoObject.getList().get(j).getCloud_video() == 0){
                                                            mCloudServiceInfoList.add(pojoObject.getList().get(j));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (mCloudServiceInfoList.size() > 0) {
                                            handleItemInfoList();
                                        } else {
                                            // With nothing left to bind, the screen moves to the
                                            // offline rebind screen if offline devices were passed
                                            // in; otherwise it broadcasts the update and closes.
                                            if (mDeviceInfoList.size() > 0) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable(INTENT_INFO,mDeviceInfo);
                                                bundle.putSerializable(INTENT_OFFLIEN_DEVICE_INFO, (Serializable) mDeviceInfoList);
                                                Router.build("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity").with(bundle).go(CloudRebindActivity.this);
                                                finish();
                                            } else {
                                                requestUpdateDeviceDate();
                                                finish();
                                            }
                                        }
                                    }
                                });
                            } else {
                                // A successful response with a count of 0 takes the same exit as
                                // an empty filtered list.
                                if (mDeviceInfoList.size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(INTENT_INFO,mDeviceInfo);
                                    bundle.putSerializable(INTENT_OFFLIEN_DEVICE_INFO, (Serializable) mDeviceInfoList);
                                    Router.build("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity").with(bundle).go(CloudRebindActivity.this);
                                    finish();
                                } else {
                                    requestUpdateDeviceDate();
                                    finish();
                                }
                            }
                        } else {
                            // A failed request also takes the same exit, so a network error closes
                            // this screen.
                            if (mDeviceInfoList.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(INTENT_INFO,mDeviceInfo);
                                bundle.putSerializable(INTENT_OFFLIEN_DEVICE_INFO, (Serializable) mDeviceInfoList);
                                Router.build("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity").with(bundle).go(CloudRebindActivity.this);
                                finish();
                            } else {
                                requestUpdateDeviceDate();
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Groups the services by order id into rows, all unchecked, and hands them to the adapter
     * together with the number of cameras that have no cloud id. For example, services with order
     * ids 7, 7 and 9 give two rows, and the row for 7 holds both of its services.
     */
    private void handleItemInfoList() {
        mItemInfoList.clear();
        mOrderIdList.clear();
        if (mCloudServiceInfoList.size() > 0) {

            //组件服务订单序号列表
            for (int i = 0; i < mCloudServiceInfoList.size(); i++) {
                // List.contains compares boxed values with equals, so each order id is added only
                // once.
                if (!mOrderIdList.contains(mCloudServiceInfoList.get(i).getOrder_id())) {
                    mOrderIdList.add(mCloudServiceInfoList.get(i).getOrder_id());
                }
            }

            for (int i = 0; i < mOrderIdList.size(); i++) {
                CloudRebindAdapter.ItemInfo itemInfo = new CloudRebindAdapter.ItemInfo();
                itemInfo.setOrder_id(mOrderIdList.get(i));
                itemInfo.setCheck(false);
                mItemInfoList.add(itemInfo);
            }

            //云数据填充到ItemInfo
            for (int i = 0; i < mCloudServiceInfoList.size(); i++) {
                for (int j = 0; j < mItemInfoList.size(); j++) {
                    // Name and times are overwritten by every matching service, so a row shows the
                    // values of the last service in its order.
                    if (mCloudServiceInfoList.get(i).getOrder_id() == mItemInfoList.get(j).getOrder_id()) {
                        mItemInfoList.get(j).setCloud_name(mCloudServiceInfoList.get(i).getCloud_name());
                        mItemInfoList.get(j).setStarttime(mCloudServiceInfoList.get(i).getCloud_starttime());
                        mItemInfoList.get(j).setEndtime(mCloudServiceInfoList.get(i).getCloud_endtime());
                        mItemInfoList.get(j).getServiceInfoList().add(mCloudServiceInfoList.get(i));
                    }
                }
            }

        }
        // Counts the device's cameras whose cloud id is 0, meaning no cloud is attached.
        int temp = 0;
        for (int i = 0; i < mDeviceInfo.getCameraList().size(); i++) {
            if (mDeviceInfo.getCameraList().get(i).getCloudId() == 0) {
                temp++;
            }
        }
        Log.d(TAG, "test mItemInfoList " + mItemInfoList.size());
        mAdapter.setData(mItemInfoList, temp);
        // All rows were just created unchecked, so the button and title are reset to match.
        mRebindBtn.setEnabled(false);
        mRebindBtn.setAlpha(0.5f);
        setThemeTitle(SrcStringManager.SRC_cloud_migaration_select_service);
    }

    /**
     * Shows a one-button prompt: type 0 is the bind failure, types 1 to 3 are other completion
     * messages. Confirming type 1, 2 or 3 runs rebindFinish; type 0 only closes the prompt, which
     * leaves the user on the list. The work is posted to the handler, so timers, the receiver and
     * HTTP callbacks can all call this.
     */
    private void showAlertDialog(final int type) {
        if (isFinishing()) {
            return;
        }
        // Runs on the caller's thread before the post, so the loading view is hidden even when the
        // prompt is skipped because one is already showing.
        dismissLoading();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Created lazily and then reused for every later prompt.
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog(CloudRebindActivity.this);
                }
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                    String txt = "";
                    final String confirm = getSourceString(SrcStringManager.SRC_confirm);
                    final String cancel = getSourceString(SrcStringManager.SRC_cancel);
                    mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(CloudRebindActivity.this, COL_BLUE));
                    mAlertDialog.cancelBtn.setTextColor(ContextCompat.getColor(CloudRebindActivity.this, COL_CANCEL));
                    // Only confirm is visible; the cancel text and listener are still set but
                    // cannot be reached.
                    mAlertDialog.cancelBtn.setVisibility(View.GONE);

                    // A type outside 0 to 3 would leave the message empty.
                    switch (type) {
                        case 0:
                            txt = getSourceString(SrcStringManager.SRC_cloud_migration_fail_prompt);
                            break;
                        case 1:
                            txt = getSourceString(SrcStringManager.SRC_cloud_tips_text_8);
                            break;
                        case 2:
                            txt = getSourceString(SrcStringManager.SRC_cloud_manually_open);
                            break;
                        case 3:
                            txt = getSourceString(SrcStringManager.SRC_cloud_video_on_off_prompt);
                            break;
                    }

                    mAlertDialog.contentTv.setText(txt);
                    mAlertDialog.confirmBtn.setText(confirm);
                    mAlertDialog.cancelBtn.setText(cancel);

                    mAlertDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlertDialog.dismiss();
                            switch (type){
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
                        public void onClick(View view) {
                            mAlertDialog.dismiss();
                        }
                    });
                }
            }
        });

    }

    /**
     * Names the chosen channels that match the battery and PIR check in the remote info, then runs
     * rebindFinish on confirm. It is not posted to the handler, so it must be called on the main
     * thread; the receiver's onReceive is where it is called.
     */
    private void showChannelDialog(String channel) {
        dismissLoading();
        if (mAlertDialog == null)
            mAlertDialog = new AlertDialog(this);
        if (mAlertDialog != null) {
            if (!mAlertDialog.isShowing()) {
                mAlertDialog.show();
                mAlertDialog.setCancelable(true);
                mAlertDialog.cancelBtn.setVisibility(View.GONE);
                mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(this, R.color.src_c1));
                String txt = getSourceString(SrcStringManager.SRC_cloud_deployment_off_prompt);
                // The prompt string takes the channel list as its format argument, for example
                // "2,4".
                String channelStr = String.format(txt, channel);
                final String confirm = getSourceString(SrcStringManager.SRC_confirm);
                final String cancel = getSourceString(SrcStringManager.SRC_cancel);
                mAlertDialog.contentTv.setText(channelStr);
                mAlertDialog.confirmBtn.setText(confirm);
                mAlertDialog.cancelBtn.setText(cancel);

                mAlertDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                        rebindFinish();
                    }
                });
            }

        }

    }

    /**
     * Offers one entry per device channel, marking channels that already have a cloud id greater
     * than 0, and passes the number of checked cloud ids along with the entries. The fragment
     * reports back through onConfirmClick.
     */
    private void showChannelCheckDialog() {
        if (mCheckChannelFragment == null) {
            // The fragment is created once and reused; its entries are rebuilt on every call.
            mCheckChannelFragment = new CheckChannelFragment();
            mCheckChannelFragment.setOnRebindClickListener(this);
        }
        List<CheckChannelFragment.CheckItemInfo> checkItemInfos = new ArrayList<>();
        for (int i = 0; i < mDeviceInfo.getChannelCount(); i++) {
            CheckChannelFragment.CheckItemInfo checkItemInfo = new CheckChannelFragment.CheckItemInfo();
            checkItemInfo.setChannel(mDeviceInfo.getCameraList().get(i).getChannel());
            checkItemInfo.setCheck(false);
            checkItemInfo.setHasCloud(mDeviceInfo.getCameraList().get(i).getCloudId() > 0);
            // Labels are 1-based, so channel 0 is shown as channel 1.
            checkItemInfo.setContent(getSourceString(SrcStringManager.SRC_channel) + (mDeviceInfo.getCameraList().get(i).getChannel() + 1));
            checkItemInfos.add(checkItemInfo);
        }

        mCheckChannelFragment.setData(checkItemInfos, mCloudIdList.size());
        mCheckChannelFragment.show(getSupportFragmentManager(), "CheckChannelFragment");

    }

    /**
     * Builds the bind payload by pairing the i-th checked cloud id with the i-th chosen channel,
     * so mCloudIdList must hold at least as many ids as there are channels. For ids [11, 12] and
     * channels [0, 3], the result is [{"cloud_id":11, "channel":0},{"cloud_id":12, "channel":3}].
     */
    @Override
    public void onConfirmClick(List<Integer> channels) {
        // 拼接上传字符串
        mChannelList.clear();
        mChannelList.addAll(channels);
        String cloudBind = "";
        for (int i = 0; i < channels.size(); i++) {
            cloudBind += "{\"cloud_id\":" + String.valueOf(mCloudIdList.get(i)) + ", \"channel\":" + String.valueOf(channels.get(i)) + "},";
        }

        // Drops the trailing comma left by the loop before wrapping the objects in brackets.
        String items = "[" + cloudBind.substring(0, cloudBind.length() - 1) + "]";
        cloudBind(mDeviceInfo.getDeviceEseeId(), items);
    }

    @Override
    public void onCheckClick(int count) {
        // Zero checked rows restores the default title and disables the button; a positive count
        // shows that count in the title.
        if (count == 0) {
            mRebindBtn.setEnabled(false);
            mRebindBtn.setAlpha(0.5f);
            setThemeTitle(SrcStringManager.SRC_cloud_migaration_select_service);
        } else if (count > 0) {
            setThemeTitle(String.format(getSourceString(SrcStringManager.SRC_chosen_number), count));
            mRebindBtn.setEnabled(true);
            mRebindBtn.setAlpha(1.0f);
        }
    }

    @OnClick(R2.id.btn_rebind)
    void onClickRebind(View view) {
        mCloudIdList.clear();
        mChannelList.clear();
        // Takes the ids currently checked in the adapter, in the order the adapter returns them.
        mCloudIdList = mAdapter.getCheckedCloudId();
        Log.d(TAG, "cloud id list size : " + mCloudIdList.size());

        // A single-channel device gets no chooser: the first checked id is bound straight to
        // channel 0.
        if (mDeviceInfo.getChannelCount() == 1) {
            String cloudBind = "[{\"cloud_id\":" + String.valueOf(mCloudIdList.get(0)) + ", \"channel\":0}]";
            mChannelList.add(0);
            cloudBind(mDeviceInfo.getDeviceEseeId(), cloudBind);// JSON数组，channel的值从0开始
        } else {
            showChannelCheckDialog();
        }
    }


    /**
     * Sends the cloud id to channel pairs to the server. A null response or a bind_status other
     * than 1 shows the type 0 failure prompt. On success, a toast is shown and requestBind is
     * called with the chosen channels as JSON.
     */
    private void cloudBind(String eseeId, String items) {
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getCloudController().cloudBind(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(),
                eseeId, items, CloudBindResultInfo.class, new JAResultListener<Integer, CloudBindResultInfo>() {
                    @Override
                    public void onResultBack(final Integer pojoResult, final CloudBindResultInfo pojoObject, IOException exception) {
                        // Cleared before posting, because the request itself is finished.
                        mHttpTag = 0;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (pojoObject == null) {
                                    showAlertDialog(0);
                                } else {
                                    if (pojoObject.getBind_status() == 1) {
                                        AlertToast alertToast = new AlertToast(CloudRebindActivity.this);
                                        alertToast.setImageResource(R.mipmap.icon_add_succeed_white);
                                        alertToast.setImageText(SrcStringManager.SRC_cloud_migration_success);
                                        alertToast.show();

                                        // Serializes the channel list as a JSON array of ints, for
                                        // example [0,3].
                                        String channels = JAGson.getInstance().toJson(mChannelList);
                                        requestBind(mDeviceInfo.getDeviceEseeId(), channels);
                                    } else {
                                        showAlertDialog(0);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Second server step: binds the channels to the device. On success, it stores the returned
     * channels and the video type of each checked id, then opens a direct connection to the
     * device. On failure, it logs the error and shows the type 2 prompt. The loading view stays up
     * until a later prompt dismisses it.
     */
    private void requestBind(String eseeId, String channel) {
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getCloudController().bindDevice(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(),
                eseeId, channel, OpenResultInfoList.class, new JAResultListener<Integer, OpenResultInfoList>() {
                    @Override
                    public void onResultBack(final Integer jaResult, final OpenResultInfoList openResultInfoList, IOException exception) {
                        mHttpTag = 0;
                        if (jaResult == 1) {

                            // Each returned channel is stored at its position in the response
                            // list, found with indexOf.
                            mChannelStr = new int[openResultInfoList.getList().size()];
                            for (OpenResultInfo item : openResultInfoList.getList()) {
                                mChannelStr[openResultInfoList.getList().indexOf(item)] = item.getChannel();
                            }

                            // For each checked id, takes the cloud_video of the matching service;
                            // if several services share the id, the last one wins.
                            mType = new int[mCloudIdList.size()];
                            for (int i = 0; i < mCloudIdList.size(); i++) {
                                for (int j = 0; j < mCloudServiceInfoList.size(); j++) {
                                    if (mCloudIdList.get(i) == mCloudServiceInfoList.get(j).getCloud_id()) {
                                        mType[i] = mCloudServiceInfoList.get(j).getCloud_video();
                                    }
                                }
                            }

                            // getMonopoly must hold a decimal integer, because parseInt throws on
                            // anything else.
                            startConnectDevice(Integer.parseInt(mDeviceInfo.getMonopoly()), mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getVerify(), 0, mDeviceInfo.getDevicePwd());

                        } else {
                            Log.d(TAG, "onResultBack: JAResult-->" + jaResult);
                            if (openResultInfoList != null)
                                Log.d(TAG, "onResultBack: error-->" + openResultInfoList.getError() + "--des-->" + openResultInfoList.getError_description());
                            showAlertDialog(2);
                        }

                    }
                });
    }

    /**
     * Reloads the account's device list and replaces mDeviceInfo with the server copy that has the
     * same esee id. If any camera still has no cloud, another round starts through getServiceInfo;
     * otherwise it broadcasts the update and closes. A failed or empty response leaves the list
     * empty, so the old mDeviceInfo is checked instead.
     */
    private void rebindFinish() {
        OpenAPIManager.getInstance().getDeviceController().getDeviceList(UserCache.getInstance().getAccessToken(), "", 1,
                true, false, DeviceListInfo.class, new JAResultListener<Integer, DeviceListInfo>() {
                    @Override
                    public void onResultBack(final Integer integer, DeviceListInfo deviceListInfo, IOException e) {
                        List<DeviceInfo> infos = new ArrayList<>();
                        if (integer > 0 && deviceListInfo != null && deviceListInfo.getList() != null) {
                            // Round-trips through JSON to turn the response list into DeviceInfo
                            // objects.
                            String result = JAGson.getInstance().toJson(deviceListInfo.getList());
                            infos = JAGson.getInstance().fromJson(result, new TypeToken<List<DeviceInfo>>() {
                            }.getType());
                        }
                        for (DeviceInfo deviceInfo : infos) {
                            if (deviceInfo.getDeviceEseeId().equals(mDeviceInfo.getDeviceEseeId())) {
                                // The connect key is the tutk id when it is non-empty, else the
                                // esee id; the receiver matches broadcasts against this key.
                                deviceInfo.setDeviceConnectKey(TextUtils.isEmpty(deviceInfo.getDeviceTutkId()) ? deviceInfo.getDeviceEseeId() : deviceInfo.getDeviceTutkId());
                                mDeviceInfo = deviceInfo;
                            }
                        }
                        // Set when at least one camera's cloud id is 0.
                        boolean padFlag = false;
                        for (int i = 0; i < mDeviceInfo.getCameraList().size(); i++) {
                            if (mDeviceInfo.getCameraList().get(i).getCloudId() == 0) {
                                padFlag = true;
                            }
                        }
                        if(padFlag){
                            getServiceInfo();
                        }else{
                            requestUpdateDeviceDate();
                            finish();
                        }

                    }
                });
    }

    /**
     * Sends ACTION_UPDATE_LIST locally with no extras.
     */
    private void requestUpdateDeviceDate(){
        Intent intent = new Intent(ACTION_UPDATE_LIST);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Drops any existing session for the key before connecting again. It then sets
     * isRebindConnect, so the receiver starts reacting to connection and remote-data broadcasts.
     */
    private void startConnectDevice(int chn, String id, String name, int savePass, String pass) {
        disconnectDevice(id, savePass);
        Log.d(TAG, "startConnectDevice: connectkey->" + id + "---monopoly->" + chn);
        isRebindConnect = true;
        JAConnector.connectDevice(id, id, name, savePass, savePass);
    }

    private void disconnectDevice(String id, int chn) {
        JAConnector.disconnectDevice(id, chn);
        Log.d(TAG, "disconnectDevice: disconnect");
    }

    /**
     * While false, CloudBroadcastReceiver ignores every broadcast; startConnectDevice sets it.
     */
    private boolean isRebindConnect = false;

    /**
     * Drives the device side of the rebind. Connection success sends the upload command; the
     * device's "option" reply leads to a remote info request; that info picks the final prompt.
     * Failures and timeouts show the type 2 prompt.
     */
    private class CloudBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores events before a rebind connection has started, while finishing, or when the
            // device has no connect key.
            if (isFinishing() || TextUtils.isEmpty(mDeviceInfo.getDeviceConnectKey()) || !isRebindConnect) {
                return;
            }
            String action = intent.getAction();
            Bundle info = intent.getExtras();
            if ("ja_result_connect".equals(action)) {
                // Only connection events whose message carries this device's connect key are
                // handled.
                if (info != null && mDeviceInfo.getDeviceConnectKey().equals(info.getString("ja_key_connect_message"))) {
                    int status = info.getInt("ja_key_connect_state");
                    Log.d(TAG, " 当前连接状态-->" + status + " 连接下标-->" + info.getInt("ja_key_connect_index"));
                    // Status 6 sends the upload command and starts the bind timer. Statuses 2, 8,
                    // 10 and 11 show the type 2 prompt. Statuses 0, 1, 9 and 12 are only logged.
                    switch (status) {
                        case 0:
                        case 1:
                            Log.i(TAG, "onReceive: ---------连接中");
                            break;
                        case 2:
                            Log.i(TAG, "onReceive: -----连接失败");
                            showAlertDialog(2);
                            break;
                        case 6:
                            Log.i(TAG, "onReceive: --------连接成功");
                            // Enables upload with play 1 for the channels returned by the server,
                            // with their video types and the device's stored user and password.
                            setUploadStatus(true, 1, mChannelStr, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd(), mType);
                            if (mBindTimer != null) {
                                // Cancelling before start restarts the full 30 s if a second
                                // connect event arrives.
                                mBindTimer.cancel();
                                mBindTimer.start();
                            }
                            break;
                        case 8:
                            Log.i(TAG, "onReceive: ------连接断开");
                            // 断开后同样按超时处理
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
                        default:
                            break;
                    }
                }
            } else if (action.equals("ja_result_remote_data")) {
                // Expects the extras to be present here, unlike the connect branch, and matches
                // them to this device by connect key.
                if (info.getString("ja_key_remote_device").equals(mDeviceInfo.getDeviceConnectKey())) {
                    String json = info.getString("ja_key_remote_message");
                    // An empty reply stops the bind timer and counts as failure.
                    if (TextUtils.isEmpty(json)) {
                        if (mBindTimer != null) {
                            mBindTimer.cancel();
                        }
                        showAlertDialog(2);
                    } else if (json.contains("option")) {
                        if (mBindTimer != null) {
                            mBindTimer.cancel();
                        }
                        if (json.contains("success")) {
                            // Asks the device for its settings and gives it 30 s to answer before
                            // the type 1 prompt appears.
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
                                // Any other reply stops the info timer, even if it then fails to
                                // parse.
                                mDeviceInfoTimer.cancel();
                            }
                            RemoteInfo remoteInfo = JAGson.getInstance().fromJson(json, RemoteInfo.class);
                            // A single-channel device gets type 1 when motion detection is present
                            // and enabled, and type 3 otherwise.
                            if (mDeviceInfo.getChannelCount() == 1) {
                                if (remoteInfo.getIPCam().getAlarmSetting().getMotionDetection() != null && remoteInfo.getIPCam().getAlarmSetting().getMotionDetection().isEnabled()) {
                                    showAlertDialog(1);
                                } else {
                                    showAlertDialog(3);
                                }
                            } else {
                                String channel = "";
                                // Collects the 1-based numbers of returned channels whose type
                                // contains BATTERY_IPC and whose PIR status is 1. For returned
                                // channels 1 and 3 that both match, the string builds as "2,4,"
                                // and is trimmed to "2,4".
                                for (int i = 0; i < mChannelStr.length; i++) {
                                    // Channel numbers are used directly as indexes into the
                                    // device's channel info and status lists.
                                    if (remoteInfo.getIPCam().getChannelInfo().get(mChannelStr[i]).getDeviceType().contains("BATTERY_IPC") && remoteInfo.getIPCam().getChannelStatus().get(mChannelStr[i]).getPIRStatus() == 1) {
                                        channel += (mChannelStr[i] + 1) + ",";
                                    }
                                }
                                if (channel.length() > 0) {
                                    channel = channel.substring(0, channel.length() - 1);
                                    showChannelDialog(channel);
                                } else {
                                    showAlertDialog(1);
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showAlertDialog(1);
                        }

                    }
                }

            }
        }
    }

    /**
     * Builds the set-cloud-upload command with DeviceProtocolUtil and sends it on channel 0 of the
     * current connection.
     */
    private void setUploadStatus(boolean status, int play, int[] channels, String deviceName, String username, String password, int[] type) {
        String tmpCheck = DeviceProtocolUtil.getString(DeviceProtocolUtil.CMD_SET_CLOUD_UPLOAD, status, play, channels, deviceName, username, password, type);
        Log.d(TAG, "setUpload: send upload status");
        JAConnector.sendDeviceData(mDeviceInfo.getDeviceConnectKey(), 0, tmpCheck);
    }

    /**
     * Requests the device's remote info on channel 0 unless the port is exactly "80"; in that case
     * no request is made and the info timer's type 1 prompt appears after 30 s. An empty verify
     * string or "admin:" uses user admin with an empty password; otherwise the stored user and
     * password are used.
     */
    private void getDeviceRemoteInfo(DeviceInfo deviceInfo) {
        if (TextUtils.isEmpty(deviceInfo.getPort()) || !deviceInfo.getPort().equals("80")) {
            if (TextUtils.isEmpty(deviceInfo.getVerify()) || "admin:".equals(deviceInfo.getVerify())) {
                RemoteHelper.getDeviceInfo(deviceInfo.getDeviceConnectKey(), 0, "", "admin", "");
            } else {
                RemoteHelper.getDeviceInfo(deviceInfo.getDeviceConnectKey(), 0, "", deviceInfo.getDeviceUser(), deviceInfo.getDevicePwd());
            }
        }
    }

    /**
     * When it runs out, the bind timer shows the type 2 prompt; its ticks do nothing.
     */
    class BindTimer extends CountDownTimer {

        public BindTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showAlertDialog(2);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * When it runs out, this timer shows the type 1 prompt, the same one used when the info
     * reports nothing to warn about; its ticks do nothing.
     */
    class GetDeviceInfoTimer extends CountDownTimer {

        public GetDeviceInfoTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showAlertDialog(1);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
