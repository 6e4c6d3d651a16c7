/*
 * Shows cloud storage services grouped by bound device and channel in an expandable list, and
 * opens the service list for a tapped channel. onCreate and each swipe-refresh run getServiceList,
 * which clears the lists before requesting; after a channel has been opened, onResume reloads
 * through updateDate, which keeps the old lists until the reply arrives. Replies are posted to
 * mHandler, where handleList groups the services into deviceArray, nameArray and channelArray,
 * index-aligned lists keyed by group position. mHttpTag holds the pending request's tag, or 0, and
 * is passed to JAHttpManager.removeCall on refresh or destroy.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.adapter.CloudDeviceAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bradelor.moduleperson.pojo.CloudServiceInfoList;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.R;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 描述：界面-云存储-设备列表
 */

@Route("com.bradelor.moduleperson.activity.cloud.CloudDeviceListActivity")
public class CloudDeviceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnChildClickListener {

    private final String TAG = CloudDeviceListActivity.class.getSimpleName();
    public static final String INTENT_TAG = "INTENT_TAG";
    public static final int TAG_DEVICE_LIST = 0;
    public static final int TAG_CLOUD_STORE = 1;

    /**
     * Some bindings use mipmap constants instead of layout ids;
     * ButterKnife.bind fails if these do not resolve to views of the declared types.
     */
    @BindView(R.mipmap.icon_collapse)
    ExpandableListView mCloudList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.prom_ll)
    LinearLayout mPromLl;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(com.bradelor.moduleperson.R.mipmap.icon_cloud_zoom)
    LinearLayout mListLl;

    /**
     * Index-aligned lists built by handleList: entry i of each describes the same device, with
     * deviceArray holding its distinct eseeid, nameArray its device name and channelArray its
     * sorted distinct channels.
     */
    private List<String> nameArray;
    private List<List<Integer>> channelArray;
    private List<String> deviceArray;
    private CloudDeviceAdapter adapter;
    /**
     * Services from the latest reply that have a bind status with a non-empty eseeid; the whole
     * list is handed to CloudServiceListActivity when a child is clicked.
     */
    private List<CloudServiceInfo> tmpList;
    /**
     * Stays true until a channel is opened, so onResume does not start a second load right after
     * onCreate has already started one.
     */
    private boolean isFirst = true;

    /**
     * Tag of the request in flight, set from getCloudList and reset to 0 in its callback; 0 means
     * there is nothing to remove.
     */
    private long mHttpTag = 0;

    /**
     * Created while the activity is constructed on the main thread, so the network callbacks
     * posted to it update views on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bradelor.moduleperson.R.layout.person_activity_cloud_device_list);
        // bind must follow setContentView because it looks the annotated views up in the content
        // just set; initView and initData rely on those fields.
        ButterKnife.bind(this);

        bindBack();

        setThemeTitle(getSourceString(SrcStringManager.SRC_cloud_Cloud_storage_device));
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isFirst){
            updateDate();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a request is still pending, its tag is passed to removeCall and reset, and a spinner
        // that is still showing is stopped.
        if(mHttpTag != 0)
        {
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }
        if(swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        }
    }



    /**
     * 描述：初始化界面数据
     * */
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        mEmptyTv.setText(getSourceString(SrcStringManager.SRC_me_nothing));
    }

    /**
     * 描述：初始化相关数据
     * */
    private void initData() {
        tmpList = new ArrayList<>();
        deviceArray = new ArrayList<>();
        channelArray = new ArrayList<>();
        nameArray = new ArrayList<>();
        adapter = new CloudDeviceAdapter(this);
        mCloudList.setOnChildClickListener(this);

        getServiceList();
    }

    private void getServiceList(){
        // Clearing the lists and re-setting the adapter before the request empties the visible
        // list at once while the spinner runs, which is why onChildClick ignores taps during a
        // refresh.
        tmpList.clear();
        deviceArray.clear();
        channelArray.clear();
        nameArray.clear();
        adapter.setData(deviceArray, nameArray, channelArray);
        mCloudList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(true);

        // The callback's work is posted to mHandler so that views are changed on the main thread.
        mHttpTag = OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), "", CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
            @Override
            public void onResultBack(final Integer resultCode, final CloudServiceInfoList infoList, IOException ex) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mHttpTag = 0;
                        // On success with a count above zero the services are grouped; a count of
                        // 0 stops the spinner and shows the prompt layout mPromLl.
                        if (resultCode == 1) {
                            if (infoList.getCount() > 0) {
                                handleList(infoList.getList());
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                mPromLl.setVisibility(View.VISIBLE);
                            }
                        } else if (resultCode == -1) {
                            // The toast is skipped once the activity is finishing, but the spinner
                            // and prompt are still updated.
                            if(!isFinishing()) {
                                Toast.makeText(CloudDeviceListActivity.this, getSourceString(SrcStringManager.SRC_get_serviceList_failed), Toast.LENGTH_SHORT).show();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            mPromLl.setVisibility(View.VISIBLE);
                        }else if (resultCode == -2){
                            swipeRefreshLayout.setRefreshing(false);
                            mPromLl.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 描述：重新加载列表
     * */
    private void updateDate() {
        // Only tmpList is cleared here; the device lists stay on screen until the reply and are
        // cleared only in the success branches below, so a failed reload leaves the previous
        // entries shown.
        tmpList.clear();
        swipeRefreshLayout.setRefreshing(true);
        mHttpTag = OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), "", CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
            @Override
            public void onResultBack(final Integer resultCode, final CloudServiceInfoList infoList, IOException ex) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mHttpTag = 0;
                        if (resultCode == 1) {
                            if (infoList.getCount() > 0) {
                                // The lists must be emptied before handleList, which appends to
                                // them.
                                deviceArray.clear();
                                nameArray.clear();
                                channelArray.clear();
                                handleList(infoList.getList());
                            } else {
                                deviceArray.clear();
                                nameArray.clear();
                                channelArray.clear();
                                // With no services, the adapter is given the emptied lists and
                                // refreshed so the old groups disappear.
                                adapter.setData(deviceArray, nameArray, channelArray);
                                adapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                                mPromLl.setVisibility(View.VISIBLE);
                            }
                        } else if (resultCode == -1) {
                            if(!isFinishing()) {
                                Toast.makeText(CloudDeviceListActivity.this, getSourceString(SrcStringManager.SRC_get_serviceList_failed), Toast.LENGTH_SHORT).show();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            mPromLl.setVisibility(View.VISIBLE);
                        }else if (resultCode == -2){
                            swipeRefreshLayout.setRefreshing(false);
                            mPromLl.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 描述：处理获得到的云存储服务列表
     * @param list 获取到的列表内容
     * */
    private void handleList(List<CloudServiceInfo> list) {

        // Services without a bind status or with an empty eseeid are dropped; tmpList is expected
        // to be empty on entry because both callers clear it first.
        for (CloudServiceInfo info : list) {
            if (info.getBind_status() != null) {
                if (!TextUtils.isEmpty(info.getBind_status().getEseeid())) {
                    tmpList.add(info);
                }
            }
        }
        if (tmpList.size() == 0) {
            mPromLl.setVisibility(View.VISIBLE);
        }

        // Collects distinct eseeids in first-seen order; each contains check is linear, so the
        // grouping is quadratic in the number of services.
        for (int i = 0; i < tmpList.size(); i++) {
            if (!deviceArray.contains(tmpList.get(i).getBind_status().getEseeid())) {
                deviceArray.add(tmpList.get(i).getBind_status().getEseeid());
            }
        }

        // Each device's name comes from the first service with that eseeid, so nameArray gets
        // exactly one entry per device.
        for (int i = 0; i < deviceArray.size(); i++) {
            for (int j = 0; j < tmpList.size(); j++) {
                if (deviceArray.get(i).equals(tmpList.get(j).getBind_status().getEseeid())) {
                    nameArray.add(tmpList.get(j).getBind_status().getDev_name());
                    break;
                }
            }
        }
        // For each device, the distinct channels are gathered and sorted ascending by adjacent
        // swaps: channels seen as 3, 1, 2 become 1, 3, 2 and then 1, 2, 3 within the first pass,
        // and the second pass swaps nothing.
        for (int i = 0; i < deviceArray.size(); i++) {
            List<Integer> list1 = new ArrayList<>();
            for (int j = 0; j < tmpList.size(); j++) {
                if (deviceArray.get(i).equals(tmpList.get(j).getBind_status().getEseeid())) {
                    if (!list1.contains(tmpList.get(j).getBind_status().getChannel())) {
                        list1.add(tmpList.get(j).getBind_status().getChannel());
                    }
                }
            }
            for (int m = 0; m < list1.size() - 1; m++) {
                for (int n = 0; n < list1.size() - 1; n++) {
                    if (list1.get(n) > list1.get(n + 1))
                        Collections.swap(list1, n, n + 1);
                }
            }
            channelArray.add(list1);
        }

        for (int i = 0; i < deviceArray.size(); i++) {
            Log.d(TAG, "device id--->" + deviceArray.get(i) + "device name--->" + nameArray.get(i));
        }

        for (int i = 0; i < channelArray.size(); i++) {
            for (int j = 0; j < channelArray.get(i).size(); j++) {
                Log.d(TAG, "channel--->" + i + "---" + channelArray.get(i).get(j));
            }
        }
        adapter.setData(deviceArray, nameArray, channelArray);
        mCloudList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);

        // The prompt depends on the filtered list size, so it stays visible when the filter left
        // no devices.
        if (tmpList.size() == 0){
            mPromLl.setVisibility(View.VISIBLE);
        } else {
            mPromLl.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // While a load is running the lists may be empty or being rebuilt, so taps are ignored;
        // returning false leaves the click unconsumed.
        if (swipeRefreshLayout.isRefreshing()) {
            return false;
        }
        Log.d(TAG, "click-->" + deviceArray.get(groupPosition) + "--" + channelArray.get(groupPosition).get(childPosition));
        Intent intent = new Intent(CloudDeviceListActivity.this, CloudServiceListActivity.class);
        intent.putExtra("esee_id", deviceArray.get(groupPosition));
        intent.putExtra("channel", channelArray.get(groupPosition).get(childPosition));
        // The full filtered service list is passed as a Serializable extra, so its
        // CloudServiceInfo items must be serializable for the intent to be sent.
        intent.putExtra("service_info", (Serializable) tmpList);
        startActivity(intent);
        // Records that the user has moved on to a detail screen, so the next onResume reloads
        // through updateDate.
        isFirst = false;
        return false;
    }

    @Override
    public void onRefresh() {
        // A request already in flight is removed before getServiceList starts a new one and
        // overwrites mHttpTag.
        if(mHttpTag != 0)
        {
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }
        getServiceList();
    }

    @Override
    public void bindBack() {
        View back = findViewById(com.bravora.commonutils.R.id.common_title_back_fl);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always routes to the CloudStoreActivity02 route and then finishes, instead
                // of returning to whatever started this screen; onBackPressed does the same.
                Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02").go(CloudDeviceListActivity.this);
                finish();
            }
        });
        // A layout direction of 1 is right-to-left, where the back arrow is turned 180 degrees to
        // point the other way.
        if(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())==1){
            back.setRotation(180);
        }
    }

    @Override
    public void onBackPressed() {
        Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02").go(this);
        finish();
    }
}
