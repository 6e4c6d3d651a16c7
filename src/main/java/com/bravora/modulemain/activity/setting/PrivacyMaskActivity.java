/*
 * Shows a camera's live video with one switch row per privacy mask in the JSON document beneath
 * it. onCreate parses remote_json and keeps the devCoverSetting array, whose entries map to rows
 * by position. Switch changes and Add both change that array in place, so serialising mRemoteJson
 * on leaving carries them. The video opens only after the GL display reports it was created, and
 * it is torn down in onDestroy.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.view.JAGLDisplay;
import com.app.jagles.view.OnGLDisplayCreateListener;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The privacy masks of a camera (IPCam.devCoverSetting), over its live picture: each mask can be
 * switched on or off, and Add puts one more of the same form. Extras: device_info, remote_json,
 * bundle_channel_num (channel of a gateway); leaving returns the document under remote_json.
 */
@Route("com.bravora.modulemain.activity.setting.PrivacyMaskActivity")
public class PrivacyMaskActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnCheckBoxChangeListener {

    @BindView(R2.id.display_container_fl)
    FrameLayout mDisplayFl;
    @BindView(R2.id.display_view)
    JAGLDisplay mJAGLDisplay;
    @BindView(R2.id.privacy_mask_rv)
    JARecyclerView mPrivacyMaskRv;
    @BindView(R2.id.privacy_mask_bottom_add_ll)
    LinearLayout mMaskBottomAddLl;
    @BindView(R2.id.add_privacy_mask_tv)
    TextView mAddPrivacyMask;
    @BindView(R2.id.privacy_description_tv)
    TextView mPrivacyDescriptionTv;
    @BindView(R2.id.privacy_add_tv)
    TextView mPrivacyAddTv;

    private JSONObject mRemoteJson;
    /**
     * The array object that lives inside mRemoteJson; row i of the adapter is mask i.
     */
    private JSONArray mMasks;
    private SettingItemRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_privacy_mask);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_privacy_set));
        mPrivacyDescriptionTv.setText(getSourceString(SrcStringManager.SRC_devicesetting_privacy_set));
        mAddPrivacyMask.setText(getSourceString(SrcStringManager.SRC_add));
        mPrivacyAddTv.setText(getSourceString(SrcStringManager.SRC_add));
        try {
            // A parse failure or a missing IPCam or devCoverSetting closes the screen; mRemoteJson
            // is then nulled, so leaving sets no result.
            mRemoteJson = new JSONObject(getIntent().getStringExtra("remote_json"));
            mMasks = mRemoteJson.getJSONObject("IPCam").getJSONArray("devCoverSetting");
        } catch (Exception e) {
            e.printStackTrace();
            mRemoteJson = null;
            finish();
            return;
        }
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnCheckBoxChangeListener(this);
        mPrivacyMaskRv.setLayoutManager(new LinearLayoutManager(this));
        mPrivacyMaskRv.setAdapter(mAdapter);
        showMasks();

        final DeviceInfo deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        // A channel passed in for a gateway wins; otherwise the device's current channel is used.
        final int channel = getIntent().getIntExtra("bundle_channel_num", deviceInfo.getCurrentChannel());
        mJAGLDisplay.setGLDisplayCreateListener(new OnGLDisplayCreateListener() {
            @Override
            public void onGLDisplayCreateCallBack(GL10 gl, long displayModel, int width, int height) {
                // Opening waits for the GL surface to exist; the zero and true arguments go as
                // given.
                mJAGLDisplay.openVideo(deviceInfo.getDeviceConnectKey(), 0, channel, 0, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mJAGLDisplay != null) {
            // Also runs when onCreate ended early, since the views were bound before the parse.
            mJAGLDisplay.directDestroy();
        }
    }

    private void showMasks() {
        List<SettingItemInfo> data = new ArrayList<>();
        // Rebuilt from scratch on each call, so the row count equals the array length; e.g. three
        // masks give rows numbered 1, 2 and 3.
        for (int i = 0; i < mMasks.length(); i++) {
            JSONObject mask = mMasks.optJSONObject(i);
            SettingItemInfo item = SettingItemRecyclerAdapter.addItem(3,
                    getSourceString(SrcStringManager.SRC_devicesetting_privacy_set) + " " + (i + 1), "");
            // A mask without Enabled, or an entry that is not an object, shows as switched on.
            item.setCheckBoxEnable(mask == null || mask.optBoolean("Enabled", true));
            data.add(item);
        }
        mAdapter.setItemData(data);
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo bean, int position) {
        // The row's index in the adapter data equals the mask index because showMasks builds rows
        // in array order; an entry that is not an object is left untouched.
        JSONObject mask = mMasks.optJSONObject(mAdapter.getData().indexOf(bean));
        if (mask != null) {
            try {
                mask.put("Enabled", bean.isCheckBoxEnable());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new mask takes the form of the last one and starts switched on.
     */
    @OnClick({R2.id.privacy_mask_bottom_add_ll, R2.id.add_privacy_mask_tv})
    void add() {
        // With no masks, or a last entry that is not an object, there is nothing to copy, so Add
        // does nothing.
        if (mMasks.length() == 0 || mMasks.optJSONObject(mMasks.length() - 1) == null) {
            return;
        }
        try {
            // Copied through its text, so editing the new mask leaves the last one unchanged.
            JSONObject mask = new JSONObject(mMasks.getJSONObject(mMasks.length() - 1).toString());
            mask.put("Enabled", true);
            mMasks.put(mask);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Rebuilds the list so the new row appears with the next number.
        showMasks();
    }

    @Override
    public void onBackPressed() {
        // Hardware back takes the same path, so the edits are returned however the screen is left.
        onClickBack(null);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        if (mRemoteJson != null) {
            Intent intent = new Intent();
            intent.putExtra("remote_json", mRemoteJson.toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
