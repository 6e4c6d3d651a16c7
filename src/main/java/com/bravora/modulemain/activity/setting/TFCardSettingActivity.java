/*
 * Shows a camera's storage card status, total space and free space, plus a format row, and formats
 * the card on request. Reads and the format command both go out through RemoteHelper. Replies
 * arrive as local broadcasts, filtered by the device's connect key, and are handled in
 * handleReply, while mCommandListener only reports command errors. mFormatting marks a pending
 * format, so the next non-empty reply is taken as its answer instead of as card data. After a
 * successful format, RESULT_OK is set and the card data is fetched again.
 */
package com.bravora.modulemain.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.video.GLVideoConnect;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The storage card of a camera: its state as the camera reports it (TfcardManager: Status,
 * TotalSpacesize, LeaveSpacesize) and formatting it. Returns RESULT_OK once the card was
 * formatted.
 */
@Route("com.bravora.modulemain.activity.setting.TFCardSettingActivity")
public class TFCardSettingActivity extends BaseSettingActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Bound to the title's right frame and hidden in onCreate, so this screen shows no right-hand
     * action.
     */
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mBackFl;

    private DeviceInfo mDeviceInfo;
    /**
     * Credentials sent with getDeviceInfo. They are replaced only when the device carries its own
     * verify value.
     */
    private String mUser = "admin";
    private String mPwd = "";
    private SettingItemRecyclerAdapter mAdapter;
    /**
     * The format row; clicks are matched to it by identity, so this field must hold the instance
     * currently in the adapter.
     */
    private SettingItemInfo mFormatInfo;
    private CommonTipDialog mFormatDialog;
    /**
     * Set when the format command is sent and cleared by the next non-empty reply.
     */
    private boolean mFormatting;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_tfcard_setting);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_devSettings_deviceStorage));
        mBackFl.setVisibility(View.GONE);

        // The caller must pass the DeviceInfo under "device_info"; the lines below use it without
        // a null check.
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");
        // As on the settings screen: an empty verify or "admin:" is the default account.
        if (!TextUtils.isEmpty(mDeviceInfo.getVerify()) && !"admin:".equals(mDeviceInfo.getVerify())) {
            mUser = mDeviceInfo.getDeviceUser();
            mPwd = mDeviceInfo.getDevicePwd();
        }
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other devices' replies use the same action, so the connect key selects only this
                // camera's replies.
                if (mDeviceInfo.getDeviceConnectKey().equals(intent.getStringExtra("ja_key_remote_device"))) {
                    handleReply(intent.getStringExtra("ja_key_remote_message"));
                }
            }
        };
        // Registered before the first request, so the first reply can reach the receiver. It is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("ja_result_remote_data"));
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        mSettingLoadingDialog.dismiss();
    }

    /**
     * The spinner keeps running until a reply with a "Version" key arrives or the command listener
     * reports an error.
     */
    private void getData() {
        mRefreshLayout.setRefreshing(true);
        RemoteHelper.getDeviceInfo(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(), "", mUser, mPwd, mCommandListener);
    }

    private void handleReply(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // While a format is pending, the next non-empty reply of any kind is treated as its
        // answer, and hasOptionState decides whether it succeeded.
        if (mFormatting) {
            mFormatting = false;
            mSettingLoadingDialog.dismiss();
            if (hasOptionState(json)) {
                setResult(RESULT_OK);
                JAToast.show(this, getString(R.string.main_setting_tf_formatted));
                // Fetches again so the rows show the card's state after formatting.
                getData();
            } else {
                JAToast.show(this, getSourceString(SrcStringManager.SRC_deviceSetting_setupFail));
            }
            return;
        }
        // Other replies without "Version" are ignored, and the spinner keeps running.
        if (!json.contains("Version")) {
            return;
        }
        mRefreshLayout.setRefreshing(false);
        JSONObject card;
        try {
            // A missing IPCam object makes getJSONObject throw, and the reply is dropped. A
            // missing TfcardManager only gives null from optJSONObject, so the list then holds
            // just the format row.
            card = new JSONObject(json).getJSONObject("IPCam").optJSONObject("TfcardManager");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<SettingItemInfo> data = new ArrayList<>();
        if (card != null) {
            // Each row is added only if its field is present. optString with a null default
            // returns null when Status is absent, and the has() checks do the same for the sizes,
            // e.g. TotalSpacesize 30436 shows as "30436MB".
            addRow(data, R.string.main_setting_tf_status, card.optString("Status", null));
            addRow(data, R.string.main_setting_tf_total, card.has("TotalSpacesize") ? card.optInt("TotalSpacesize") + "MB" : null);
            addRow(data, R.string.main_setting_tf_free, card.has("LeaveSpacesize") ? card.optInt("LeaveSpacesize") + "MB" : null);
        }
        // The format row is rebuilt on each parsed reply, so mFormatInfo follows the instance now
        // in the adapter.
        mFormatInfo = SettingItemRecyclerAdapter.addItem(2, getString(R.string.main_setting_tf_format), "");
        mFormatInfo.setEnablePadding(true);
        data.add(mFormatInfo);
        mAdapter.setItemData(data);
    }

    /**
     * Skips a row whose content is null. Shown rows only display information, so their next arrow
     * is hidden.
     */
    private void addRow(List<SettingItemInfo> data, int title, String content) {
        if (content != null) {
            SettingItemInfo item = SettingItemRecyclerAdapter.addItem(2, getString(title), content);
            item.setNextIcon(false);
            data.add(item);
        }
    }

    @Override
    public void onItemClick(View view, SettingItemInfo bean, int position) {
        // Only the format row reacts to clicks.
        if (bean != mFormatInfo) {
            return;
        }
        // The dialog and its listener are created on the first click and reused on later ones.
        if (mFormatDialog == null) {
            mFormatDialog = new CommonTipDialog(this);
            mFormatDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    // The flag is set before sending, so the reply to this set command goes to the
                    // format branch of handleReply.
                    mFormatting = true;
                    mSettingLoadingDialog.show();
                    RemoteHelper.setDeviceInfo(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(),
                            "{\"Version\":\"1.0.0\",\"Method\":\"set\",\"IPCam\":{\"TfcardManager\":{\"Operation\":\"format\"}}}");
                }

                @Override
                public void cancel(View view) {
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });
        }
        mFormatDialog.show();
        mFormatDialog.mContentTv.setText(getString(R.string.main_setting_tf_format_prompt));
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        finish();
    }

    /**
     * Only errors are handled here, because data arrives through the broadcast. The UI work is
     * posted with runOnUiThread, so it runs on the main thread whichever thread calls back.
     */
    private final GLVideoConnect.OnCommandResultListener mCommandListener = new GLVideoConnect.OnCommandResultListener() {
        @Override
        public void onCommandResult(int commandId, int errorCode, int channelId, String remoteJson) {
            if (errorCode != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                        JAToast.show(TFCardSettingActivity.this, getSourceString(SrcStringManager.SRC_deviceSetting_setupTimeout));
                    }
                });
            }
        }
    };
}
