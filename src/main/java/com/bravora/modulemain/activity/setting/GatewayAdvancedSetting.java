/*
 * Read-only list that pairs each camera of the gateway with its channel's model and firmware
 * version. onCreate parses remote_json into a RemoteInfo with the shared Gson instance, then walks
 * the channel list and the device's camera list side by side by index. The JSON string itself is
 * kept as received and handed back unchanged on save.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关高级设置: lists each sub-device of the gateway with its model and firmware version, from
 * "device_info" and "remote_json". Save returns "remote_json" with RESULT_OK; back returns nothing.
 */
@Route("com.bravora.modulemain.activity.setting.GatewayAdvancedSetting")
public class GatewayAdvancedSetting extends BaseActivity {

    JARecyclerView mRecyclerView;
    FrameLayout mSaveFl;
    ImageView mSaveIv;

    /**
     * Kept as the raw text rather than the parsed object, so save returns exactly what came in.
     */
    private String mRemoteJson;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_gateway_advanced_setting_layout);
        ButterKnife.bind(this);

        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_advanced_settings));
        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        mRemoteJson = getIntent().getStringExtra("remote_json");
        RemoteInfo remoteInfo = JAGson.getInstance().fromJson(mRemoteJson, RemoteInfo.class);

        List<SettingItemInfo> data = new ArrayList<>();
        List<RemoteInfo.ChannelInfoClass> channels = remoteInfo.getIPCam().getChannelInfo();
        // Index i pairs camera i with channel i, and the loop stops at the shorter list: with 4
        // channels and 3 cameras only 3 rows appear, and a null channel list gives none.
        for (int i = 0; channels != null && i < channels.size() && i < deviceInfo.getCameraList().size(); i++) {
            // Title is the camera name; content is the model, a space, then the version.
            SettingItemInfo info = SettingItemRecyclerAdapter.addItem(2, deviceInfo.getCameraList().get(i).getName(),
                    channels.get(i).getModel() + " " + channels.get(i).getVersion());
            // No next arrow, since no click listener is attached to these rows.
            info.setNextIcon(false);
            data.add(info);
        }
        SettingItemRecyclerAdapter adapter = new SettingItemRecyclerAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setItemData(data);
    }

    void onClickSave(View view) {
        Intent intent = new Intent();
        // Nothing on this screen edits the document, so this passes back the same text.
        intent.putExtra("remote_json", mRemoteJson);
        setResult(RESULT_OK, intent);
        finish();
    }

    void onClickBack(View view) {
        finish();
    }
}
