/*
 * Shows the channels of the DeviceInfo passed as the Serializable extra "device_info", one row per
 * camera, built by IpadGateWaySettingActivity.getChannelItems. onCreate reads the extra, makes
 * this activity the adapter's click listener, looks up the list and fills it. The title's back
 * button calls onClickBack, which finishes the activity.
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


/**
 * 设备高级设置 (pad): the channels of the device in "device_info".
 */
@Route("com.bravora.modulemain.activity.ipad.DeviceAdvancedSettingActivity")
public class DeviceAdvancedSettingActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    JARecyclerView mRecyclerView;
    protected DeviceInfo mDeviceInfo;
    protected SettingItemRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_ipad_advanced_setting_layout);
        ButterKnife.bind(this);

        // A missing extra leaves mDeviceInfo null, and getChannelItems then throws when it reads
        // the camera list.
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_advanced_settings));
        // The list is looked up before the layout manager and adapter are attached, since both
        // setters below call into this view.
        mRecyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBack(v);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Each row carries its channel index; a device with three cameras gives three rows with
        // channels 0, 1 and 2.
        mAdapter.setItemData(IpadGateWaySettingActivity.getChannelItems(mDeviceInfo));
    }

    @Override
    public void onItemClick(View view, SettingItemInfo info, int position) {

    }

    void onClickBack(View view) {
        finish();
    }
}
