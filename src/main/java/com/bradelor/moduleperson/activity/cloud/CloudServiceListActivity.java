/*
 * Shows the cloud services bound to one device channel, taken from the list passed in the launch
 * intent. Each resume re-reads the device id and channel and re-filters that list. Matching
 * entries are sorted by start time, then handed to the adapter, with a prompt layout shown when
 * none match. The activity registers with the shared PaymentRefreshEvent, so a refresh fetches the
 * account's full list from the server and re-filters it. A pending request is cancelled and the
 * listener cleared in onDestroy. Tapping an entry opens its detail page or its recording page.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.CloudServiceAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bradelor.moduleperson.event.PaymentRefreshEvent;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bradelor.moduleperson.pojo.CloudServiceInfoList;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route("com.bradelor.moduleperson.activity.cloud.CloudServiceListActivity")
public class CloudServiceListActivity extends BaseActivity implements CloudServiceAdapter.OnClickEntranceListener, PaymentRefreshEvent.OnPaymentRefreshListener {
    private static final int COL_DIVIDER = R.color.src_line_c9;
    private static final int DIMEN_DIVIDER_HEIGHT = R.dimen.common_utils_divider_height;
    private static final int DIMEN_PADDING_LEFT = R.dimen.common_utils_padding_left;
    private static final int DIMEN_PADDING_NULL = R.dimen.padding_0;
    /**
     * Intent extra keys: SERVICE_INFO carries a serializable list of CloudServiceInfo, ESEE_ID the
     * device id, and CHANNEL the channel number, which defaults to 0 when absent.
     */
    public static final String SERVICE_INFO = "service_info";
    public static final String ESEE_ID = "esee_id";
    public static final String CHANNEL = "channel";

    @BindView(R.mipmap.icon_device_wifi)
    LinearLayout mListLl;
    @BindView(R.mipmap.icon_doorbell_hold)
    JARecyclerView mRecyclerView;
    @BindView(R.id.layout_cloud_service_empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.prom_ll)
    LinearLayout mPromLl;

    private CloudServiceAdapter mAdapter;
    /**
     * Tag of the in-flight list request; 0 means none is pending. It is set by getDataList and
     * reset to 0 both when the result arrives and after cancelling in onDestroy.
     */
    private long mHttpTag = 0;
    /**
     * Created along with the activity; network results are posted here so that adapter and view
     * updates run on this handler's thread.
     */
    private Handler mHandler = new Handler();
    List<CloudServiceInfo> mServiceInfoList;
    String mEseeId;
    int mChannel;   //通道号
    /**
     * Filtered and sorted entries currently given to the adapter; rebuilt on every
     * handleServiceData call.
     */
    private List<CloudServiceInfo> tmpList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_service_list);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_cloud_service));
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filtering runs on each resume rather than once, so the shown list follows the latest
        // intent extras and any list stored by a network refresh.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears the listener so the shared event instance stops calling into this destroyed
        // activity.
        PaymentRefreshEvent.getInstance().setOnResourceRefreshListener(null);
        if (mHttpTag != 0){
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }

        super.onDestroy();
    }

    private void initView() {
        mAdapter = new CloudServiceAdapter(this);
        mAdapter.setOnClickEntranceListener(this);
        // Registering here makes onServiceRefresh, and so a network reload, run whenever a payment
        // refresh is signalled.
        PaymentRefreshEvent.getInstance().setOnResourceRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(this, COL_DIVIDER, DIMEN_DIVIDER_HEIGHT, DIMEN_PADDING_LEFT, DIMEN_PADDING_NULL));

        mEmptyTv.setText(getSourceString(SrcStringManager.SRC_me_nothing));

        // Read only once; a network refresh later replaces this list, and onResume re-filters
        // whichever list is current.
        mServiceInfoList = (List<CloudServiceInfo>) getIntent().getSerializableExtra(SERVICE_INFO);
    }

    private void initData(){
        mEseeId = getIntent().getStringExtra(ESEE_ID);
        mChannel = getIntent().getIntExtra(CHANNEL, 0);
        handleServiceData(mServiceInfoList);
    }

    private void handleServiceData(List<CloudServiceInfo> cloudList) {
        //只需要这台设备的信息
        tmpList = new ArrayList<>();
        tmpList.clear();
        // An entry is kept only if its bind_status is non-null, its eseeid is non-empty and equals
        // mEseeId, and its channel equals mChannel.
        for (int i=0; i<cloudList.size(); i++) {
            if (cloudList.get(i).getBind_status() != null) {
                // The non-empty check guards the unbraced nested if below, so equals is never
                // called on a null eseeid.
                if (!TextUtils.isEmpty(cloudList.get(i).getBind_status().getEseeid()))
                if (cloudList.get(i).getBind_status().getEseeid().equals(mEseeId) && cloudList.get(i).getBind_status().getChannel() == mChannel) {
                    tmpList.add(cloudList.get(i));
                }
            }
        }

        //排序（根据开始服务时间的先后）
        int j,k;
        // Bubble sort, ascending by cloud start time; swaps happen only on strictly greater
        // values, so equal times keep their order. Example: start times 30, 10, 20 give 10, 30, 20
        // at k=0, then 10, 20, 30 at k=1.
        for(j=0;j<tmpList.size()-1;j++){
            for(k=0;k<tmpList.size()-1;k++){
                if(tmpList.get(k).getCloud_starttime()>tmpList.get(k+1).getCloud_starttime()){
                    Collections.swap(tmpList, k, k+1);
                }
            }
        }

        mAdapter.setData(tmpList);
        mAdapter.notifyDataSetChanged();
        // The prompt layout is shown only when no entry matched this device and channel.
        if (tmpList.size() == 0) {
            mPromLl.setVisibility(View.VISIBLE);
        } else {
            mPromLl.setVisibility(View.GONE);
        }
    }

    private void getDataList() {
        // The returned tag is kept so onDestroy can remove the call if the activity closes first.
        mHttpTag = OpenAPIManager.getInstance().getCloudController()
                .getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(), "", CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
                    @Override
                    public void onResultBack(final Integer code, final CloudServiceInfoList infoList, IOException e) {
                        // The listener may run off the main thread, so all handling is posted to
                        // mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The call is finished, so the tag is cleared and onDestroy will
                                // not try to remove it.
                                mHttpTag = 0;
                                // Code 1 means success, -1 failure with a toast, and -2 failure
                                // without one; any other code leaves the screen unchanged.
                                if (code == 1) {
                                    // A positive count stores the list and shows this device's
                                    // entries.
                                    if (infoList.getCount() > 0){
                                        mServiceInfoList = infoList.getList();
                                        handleServiceData(mServiceInfoList);
                                    } else {
                                        // The stored list is emptied too, so the next onResume
                                        // filters nothing instead of showing the old entries.
                                        mServiceInfoList = new ArrayList<CloudServiceInfo>();
                                        mAdapter.setData(new ArrayList<CloudServiceInfo>());
                                        mPromLl.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == -1){
                                    // The toast is skipped once the activity is finishing, when it
                                    // is no longer on screen.
                                    if (!isFinishing()){
                                        Toast.makeText(CloudServiceListActivity.this,
                                                getSourceString(SrcStringManager.SRC_get_serviceList_failed), Toast.LENGTH_SHORT).show();
                                    }
                                    mAdapter.setData(new ArrayList<CloudServiceInfo>());
                                    mPromLl.setVisibility(View.VISIBLE);
                                } else if (code == -2) {
                                    mAdapter.setData(new ArrayList<CloudServiceInfo>());
                                    mPromLl.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }
                });
    }

    @Override
    public void onServiceRefresh() {
        // Each refresh issues a new request, and mHttpTag is overwritten with the new tag.
        getDataList();
    }

    @Override
    public void onClickEntrance(View view, int position, int type) {
        CloudServiceInfo currentInfo = mAdapter.getData().get(position);
        // Type 0 opens the detail page with the whole entry and INTENT_TAG 1; type 1 opens the
        // recording page with the entry's device id and channel.
        if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_CLOUD_INFO", mAdapter.getData().get(position));
            bundle.putInt("INTENT_TAG", 1);
            Router.build("com.bradelor.moduleperson.activity.cloud.CloudDetailActivity").with(bundle).go(this);
        } else if (type == 1) {
            Router.build("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity02")
                    .with("INTENT_TAG", 1)
                    .with("INTENT_ESEEID", mAdapter.getData().get(position).getBind_status().getEseeid())
                    .with("INTENT_CHANNEL", mAdapter.getData().get(position).getBind_status().getChannel())
                    .go(this);
        }
    }
}
