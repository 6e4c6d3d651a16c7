/*
 * Lists demo devices fetched from the server and opens one demo's display screen on tap. One
 * response is parsed twice from the same JSON: into DeviceInfo objects kept in mDevices for
 * launching, and into DemoDeviceInfo rows for the adapter. Index i therefore names the same device
 * in both lists. The receiver is registered in onCreateView and removed in onDestroyView, so each
 * view's lifetime registers it once.
 */
package com.bravora.modulemain.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DemoDeviceRecyclerAdapter;
import com.bravora.modulemain.base.BaseFragment;
import com.bravora.modulemain.pojo.DemoDeviceInfo;
import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * 描述：演示标签：服务器的演示设备列表，点击一台打开它的演示画面
 * <p>
 * A demo closing its screen sends "action_update_demo", and the list shows its new thumbnail.
 */
public class DemoCenterFragment extends BaseFragment implements DemoDeviceRecyclerAdapter.OnItemClickListener {

    /**
     * Created in onCreateView; the receiver and the request callback use it without a null check,
     * so both depend on the view having been created.
     */
    private DemoDeviceRecyclerAdapter mAdapter;
    /** The device of each row. */
    private List<DeviceInfo> mDevices;

    /**
     * Ignores the intent's extras; every matching broadcast only redraws all rows and makes no new
     * request.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.notifyDataSetChanged();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.main_fragment_demo_center_layout, container, false);
        JARecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DemoDeviceRecyclerAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // Registered with the local manager, so only broadcasts sent through LocalBroadcastManager
        // in this process arrive.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, new IntentFilter("action_update_demo"));
        // Runs each time the view is created, so coming back to a recreated view fetches the list
        // again.
        loadDemos();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    private void loadDemos() {
        OpenAPIManager.getInstance().getDeviceController().getDemoList(DeviceListInfo.class, new JAResultListener<Integer, DeviceListInfo>() {
            @Override
            public void onResultBack(Integer result, DeviceListInfo info, IOException e) {
                // A result of zero or less, a null info or a null list leaves the list as it was;
                // the IOException is not inspected.
                if (result <= 0 || info == null || info.getList() == null) {
                    return;
                }
                // Serialises the server's list back to JSON so Gson can map the same data to two
                // different types.
                String json = JAGson.getInstance().toJson(info.getList());
                mDevices = JAGson.getInstance().fromJson(json, new TypeToken<List<DeviceInfo>>() {
                }.getType());
                List<DemoDeviceInfo> demos = JAGson.getInstance().fromJson(json, new TypeToken<List<DemoDeviceInfo>>() {
                }.getType());
                // Every row gets the same local icon.
                for (DemoDeviceInfo demo : demos) {
                    demo.setResourceId(R.mipmap.realtime_icon);
                }
                // mDevices is assigned before the adapter gets its rows, so a tap on a row finds
                // the matching device list already in place.
                mAdapter.setData(demos);
            }
        });
    }

    /**
     * Opens the demo's single-camera screen, its cameras connecting by the demo's esee id.
     */
    @Override
    public void onItemClick(View v, DemoDeviceInfo deviceInfo, int index) {
        // Depends on the adapter's index matching mDevices; both lists come from the same JSON
        // array, in the same order.
        DeviceInfo device = mDevices.get(index);
        // The shared DeviceInfo object is changed in place, so a second tap writes the same values
        // again.
        device.setDeviceConnectKey(device.getDeviceEseeId());
        device.setBaseDeviceType(DeviceInfo.BaseDeviceType.Single);
        device.setFromType(DeviceInfo.FromType.DemoList);
        // Each camera also takes the device's verify value; a null camera list would throw here.
        for (CameraInfo camera : device.getCameraList()) {
            camera.setConnectKey(device.getDeviceEseeId());
            camera.setEseeid(device.getDeviceEseeId());
            camera.setVerify(device.getVerify());
        }
        // The screen is reached by its class-name route and receives the device under the key
        // "_device_info".
        Router.build("com.bravora.modulemain.activity.display.DemoDisplayActivity").with("_device_info", device).go(this);
    }
}
