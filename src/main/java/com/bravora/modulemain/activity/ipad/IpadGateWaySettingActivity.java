/*
 * Lists the cameras of the gateway DeviceInfo from "device_info", one row per channel, and opens
 * the channel settings screen for a tapped row. getChannelItems builds the rows and is static, so
 * both advanced settings screens reuse it. Each row stores its camera index, which onItemClick
 * passes on with the device as "device_channel". The save and reset controls are hidden at start.
 */
package com.bravora.modulemain.activity.ipad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关设置 (pad): the gateway's sub-devices from "device_info"; a row opens that channel's pad
 * settings with "device_info" and "device_channel".
 */
@Route("com.bravora.modulemain.activity.ipad.IpadGateWaySettingActivity")
public class IpadGateWaySettingActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    JARecyclerView mRecyclerView;
    LinearLayout mAlertLl;
    FrameLayout mSaveFl;
    ImageView mSaveIv;
    TextView mRestTv;
    protected DeviceInfo mDeviceInfo;
    protected SettingItemRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_ipad_gateway_setting_layout);
        ButterKnife.bind(this);

        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        setBaseTitle(mDeviceInfo.getDeviceName());
        mSaveFl.setVisibility(View.GONE);
        mRestTv.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemData(getChannelItems(mDeviceInfo));
    }

    /**
     * A row a channel of the device, titled with the channel's name.
     */
    static List<SettingItemInfo> getChannelItems(DeviceInfo deviceInfo) {
        List<SettingItemInfo> data = new ArrayList<>();
        // An empty camera list yields an empty row list. The list is read afresh on every pass.
        for (int i = 0; i < deviceInfo.getCameraList().size(); i++) {
            SettingItemInfo info = SettingItemRecyclerAdapter.addItem(2, deviceInfo.getCameraList().get(i).getName(), "");
            // The row's channel is its index in the camera list; for example, the third camera
            // gets channel 2. onItemClick uses this index to find the camera again.
            info.setChannel(i);
            data.add(info);
        }
        return data;
    }

    @Override
    public void onItemClick(View view, SettingItemInfo info, int position) {
        Bundle bundle = new Bundle();
        // The next screen reads both keys back: the device from "device_info" and the camera index
        // from "device_channel".
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putInt("device_channel", info.getChannel());
        // Routes by string, which must exactly match the @Route value on
        // IpadGateWayChannelSettingActivity.
        Router.build("com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity").with(bundle).go(this);
    }

    void onClickBack(View view) {
        finish();
    }

    void onClickSave(View view) {
        finish();
    }

    void resetDevice() {
    }
}
