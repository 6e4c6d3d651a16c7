/*
 * Lists the motion detection settings found in IPCam.AlarmSetting of the device document from
 * remote_json. It edits that document in place as the user toggles switches or picks a
 * sensitivity; nothing is sent to the device here. setRemoteJson parses the document and rebuilds
 * every row, and it runs again when the area editor returns a new document. Clicks and checkbox
 * changes are matched to rows by identity against the kept items, and the area row by its title.
 * Both back paths return the current document under result_info.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Motion detection of a camera: the switch, its sensitivity, the alarm push and the detection
 * area (CordonSettingActivity). The rows edit the device document passed in remote_json; leaving
 * returns it under result_info (the caller sends it on Save).
 */
@Route("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity")
public class DeviceMotionSettingManagerActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener,
        SettingItemRecyclerAdapter.OnCheckBoxChangeListener {

    private static final int REQUEST_CODE_CORDON = 1;

    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;
    @BindView(R2.id.setting_device_voice_talk_fl)
    FrameLayout mTalkFl;
    @BindView(R2.id.setting_device_voice_talk_iv)
    ImageView mTalkIv;

    private DeviceInfo mDeviceInfo;
    private JSONObject mRemoteJson;
    private SettingItemRecyclerAdapter mAdapter;
    private ListDialogFragment mDialogFragment;
    /**
     * These rows are kept for identity checks in the listeners. The sensitivity and push rows stay
     * null when the document lacks their keys.
     */
    private SettingItemInfo mMotionInfo;
    private SettingItemInfo mSensitivityInfo;
    private SettingItemInfo mPushInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_device_motion_setting_manager);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_Motion_detection_management));

        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        mDialogFragment = new ListDialogFragment();
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCheckBoxChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnabled(false);
        // An unreadable document closes the screen at once.
        if (!setRemoteJson(getIntent().getStringExtra("remote_json"))) {
            finish();
        }
    }

    /**
     * Takes the device document and builds the rows from its AlarmSetting. False when it cannot
     * be read.
     */
    private boolean setRemoteJson(String json) {
        JSONObject alarm;
        JSONObject motion;
        // The parse and the lookups fail together: a missing IPCam, AlarmSetting or
        // MotionDetection node returns false before any row is built.
        try {
            mRemoteJson = new JSONObject(json);
            alarm = mRemoteJson.getJSONObject("IPCam").getJSONObject("AlarmSetting");
            motion = alarm.getJSONObject("MotionDetection");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        List<SettingItemInfo> data = new ArrayList<>();
        // Item type 3 is used here for the switch rows, and type 2 for rows that open a dialog or
        // another screen.
        mMotionInfo = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_devicesetting_Motion_detection_management), "");
        mMotionInfo.setCheckBoxEnable(motion.optBoolean("Enabled"));
        data.add(mMotionInfo);
        mSensitivityInfo = null;
        // Rows appear only for keys the device reports. For example, a document without
        // SensitivityLevel gets no sensitivity row.
        if (motion.has("SensitivityLevel")) {
            mSensitivityInfo = SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_alarmMessage_msgType_sensitivity),
                    SettingUtil.getMotionSensitivity(this, motion.optString("SensitivityLevel")));
            data.add(mSensitivityInfo);
        }
        mPushInfo = null;
        if (alarm.has("MessagePushEnabled")) {
            mPushInfo = SettingItemRecyclerAdapter.addItem(3, getSourceString(SrcStringManager.SRC_push), "");
            mPushInfo.setCheckBoxEnable(alarm.optBoolean("MessagePushEnabled"));
            data.add(mPushInfo);
        }
        // The area editor needs the grid size the device reports.
        if (motion.optInt("MaxRows") > 0 && motion.optInt("MaxColumns") > 0) {
            data.add(SettingItemRecyclerAdapter.addItem(2, getSourceString(SrcStringManager.SRC_devicesetting_motion_area_set), ""));
        }
        for (SettingItemInfo item : data) {
            item.setEnablePadding(true);
        }
        // Replaces the whole list, so a reload after the area editor rebuilds every row.
        mAdapter.setItemData(data);
        return true;
    }

    /**
     * Looked up again on each call, so edits go to whichever document mRemoteJson holds at that
     * moment.
     */
    private JSONObject alarmSetting() throws JSONException {
        return mRemoteJson.getJSONObject("IPCam").getJSONObject("AlarmSetting");
    }

    @Override
    public void onCheckBoxChange(View view, SettingItemInfo bean, int position) {
        try {
            // The checkbox state is written straight into the document; only the motion and push
            // rows have a switch to handle.
            if (bean == mMotionInfo) {
                alarmSetting().getJSONObject("MotionDetection").put("Enabled", bean.isCheckBoxEnable());
            } else if (bean == mPushInfo) {
                alarmSetting().put("MessagePushEnabled", bean.isCheckBoxEnable());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, SettingItemInfo bean, int position) {
        if (bean == mSensitivityInfo) {
            handleSensitivity();
        } else if (bean.getTitle().equals(getSourceString(SrcStringManager.SRC_devicesetting_motion_area_set))) {
            Bundle bundle = new Bundle();
            // The editor receives the current document, including switch changes made on this
            // screen.
            bundle.putString("remote_json", mRemoteJson.toString());
            bundle.putSerializable("device_info", mDeviceInfo);
            Router.build("com.bravora.modulemain.activity.setting.CordonSettingActivity")
                    .with(bundle)
                    .requestCode(REQUEST_CODE_CORDON)
                    .go(this);
        }
    }

    private void handleSensitivity() {
        mDialogFragment.clearAdapter();
        // Five levels in a fixed order. Each dialog entry shows the localised name and carries the
        // raw level as its value.
        for (String level : new String[]{"highest", "high", "normal", "low", "lowest"}) {
            mDialogFragment.addContentItem(SettingUtil.getMotionSensitivity(this, level), level);
        }
        try {
            // Preselects the device's current level. A missing level passes an empty string.
            mDialogFragment.setSelectItem(alarmSetting().getJSONObject("MotionDetection").optString("SensitivityLevel"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDialogFragment.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String level, int pos) {
                try {
                    alarmSetting().getJSONObject("MotionDetection").put("SensitivityLevel", level);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSensitivityInfo.setContent(SettingUtil.getMotionSensitivity(DeviceMotionSettingManagerActivity.this, level));
                // Only the sensitivity row is redrawn, found by its position in the adapter's
                // data.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mSensitivityInfo));
            }
        });
        mDialogFragment.show(getSupportFragmentManager(), "DeviceMotionSettingManagerActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area editor returns the whole document with the new area.
        if (requestCode == REQUEST_CODE_CORDON && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("result_info");
            if (json != null) {
                // Rebuilding replaces the row objects, so the kept row references are refreshed as
                // well.
                setRemoteJson(json);
            }
        }
    }

    @Override
    public void onBackPressed() {
        onClickBack(null);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        // A result is set only when a document was taken in; otherwise the screen closes without
        // one.
        if (mRemoteJson != null) {
            Intent intent = new Intent();
            intent.putExtra("result_info", mRemoteJson.toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
