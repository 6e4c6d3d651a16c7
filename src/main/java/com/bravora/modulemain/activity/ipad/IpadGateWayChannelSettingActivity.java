/*
 * Shows one channel of a gateway: the camera at index "device_channel" in the camera list of the
 * "device_info" DeviceInfo supplies the title and a single name row. The save and delete controls
 * are hidden. onClickBack and onClickSave both finish the activity. Data flows one way, from the
 * intent extras to a one-row list.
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
 * 网关通道设置 (pad): the channel named by "device_channel" of the gateway in "device_info".
 */
@Route("com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity")
public class IpadGateWayChannelSettingActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    RecyclerView mRecyclerView;
    FrameLayout mTitleRightFl;
    LinearLayout mAlertLl;
    FrameLayout mSaveFl;
    ImageView mSaveIv;
    TextView mDeleteTv;
    protected DeviceInfo mDeviceInfo;
    protected SettingItemRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_ipad_gateway_channel_setting_layout);
        ButterKnife.bind(this);

        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // The index comes from IpadGateWaySettingActivity.onItemClick, which passes the tapped
        // row's channel. A missing index falls back to 0, the first camera, and an index outside
        // the camera list throws here.
        CameraInfo cameraInfo = mDeviceInfo.getCameraList().get(getIntent().getIntExtra("device_channel", 0));
        setBaseTitle(cameraInfo.getName());
        // Both controls are hidden before the list is filled, so the screen shows no save or
        // delete action.
        mSaveFl.setVisibility(View.GONE);
        mDeleteTv.setVisibility(View.GONE);
        List<SettingItemInfo> data = new ArrayList<>();
        // The row is type 2, titled with the nick-name label and showing the camera's current name
        // as its content. The next-arrow is turned off just below.
        SettingItemInfo nameInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_device_nick_designation), cameraInfo.getName());
        nameInfo.setNextIcon(false);
        data.add(nameInfo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemData(data);
    }

    @Override
    public void onItemClick(View view, SettingItemInfo info, int position) {

    }

    void onClickBack(View view) {
        finish();
    }

    void onClickSave(View view) {
        finish();
    }

    void onClickDeleteChannel(View view) {
    }
}
