package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.jagles.pojo.DeviceInfo;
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
 * The WiFi hotspot of a device. Nothing in the app opens it yet; it shows the
 * device passed in device_info, when one is.
 */
@Route("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity")
public class DeviceAPInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_device_ap_info);
        setBaseTitle(getSourceString(SrcStringManager.SRC_deviceSetting_Equipment_WIFI));
        findViewById(R.id.common_title_back_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.swipe_refresh_layout).setEnabled(false);

        List<SettingItemInfo> data = new ArrayList<>();
        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        if (deviceInfo != null) {
            data.add(SettingItemRecyclerAdapter.addItem(false, 2, getSourceString(SrcStringManager.SRC_device_id), deviceInfo.getDeviceEseeId()));
            data.add(SettingItemRecyclerAdapter.addItem(false, 2, getSourceString(SrcStringManager.SRC_device_nick_designation), deviceInfo.getDeviceName()));
        }
        SettingItemRecyclerAdapter adapter = new SettingItemRecyclerAdapter(this);
        JARecyclerView recyclerView = (JARecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemData(data);
    }
}
