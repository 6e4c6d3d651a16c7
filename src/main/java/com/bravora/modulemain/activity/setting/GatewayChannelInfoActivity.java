/*
 * Shows one gateway channel's details as a settings list and returns the edited channel name to
 * the caller. onCreate sets the layout and binds views, then initData reads the device, the
 * channel index and the remote info from the intent extras and wires up the adapter and its
 * divider. initView then builds three rows: a name row whose edited text is read back, and
 * read-only model and firmware rows. Leaving through onClickBack checks the name, then either
 * finishes with RESULT_OK or shows a toast and stays open.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.device.utils.LimitStringTool;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.decoration.SettingItemDecoration;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：网关通道信息
 */
@Route("com.bravora.modulemain.activity.setting.GatewayChannelInfoActivity")
public class GatewayChannelInfoActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;

    private SettingItemRecyclerAdapter mAdapter;
    /**
     * Rows shown by the adapter; the decoration looks up padding by position in this list, so it
     * must hold the same items as the adapter.
     */
    private List<SettingItemInfo> mData = new ArrayList<>();

    private DeviceInfo mDeviceInfo;
    /**
     * Index into both the device's camera list and the remote IPCam channel list; it is 0 when the
     * extra is absent.
     */
    private int mCurrentChannel;

    private CameraInfo mCameraInfo;
    private RemoteInfo mRemoteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_gateway_channel_info_layout);
        ButterKnife.bind(this);

        setBaseTitle(getSourceString(SrcStringManager.SRC_device_information));
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // Needs extras holding device_info and remote_info, and the camera list must contain
        // mCurrentChannel; for example, channel 2 needs at least three cameras.
        mDeviceInfo = (DeviceInfo) data.getSerializable("device_info");
        mCurrentChannel = data.getInt("device_channel", 0);
        mRemoteInfo = (RemoteInfo) data.getSerializable("remote_info");
        mCameraInfo = mDeviceInfo.getCameraList().get(mCurrentChannel);

        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SettingItemDecoration(this, new SettingItemDecoration.OnPaddingListener() {
            @Override
            public boolean enablePadding(int position) {
                return mData.get(position).isEnablePadding();
            }
        }));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Held so onClickBack can read the edited name; it stays null until initView runs.
     */
    private SettingItemInfo mChannelNameInfo;

    private void initView() {
        Locale locale = Locale.getDefault();
        int layoutDirectionFromLocale = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        // In right-to-left locales the back frame is turned 180 degrees to face the reading
        // direction.
        if (layoutDirectionFromLocale == android.support.v4.view.ViewCompat.LAYOUT_DIRECTION_RTL) {
            View backLayout = findViewById(R.id.common_title_back_fl);
            if (backLayout != null) {
                backLayout.setRotation(180);
            }
        }

        // 通道名称
        mChannelNameInfo = SettingItemRecyclerAdapter.addItem(1,
                getSourceString(SrcStringManager.SRC_device_nick_designation), mCameraInfo.getName());
        // A type 1 row seeded with the current camera name; its 30 limit matches the length check
        // in onClickBack.
        mChannelNameInfo.setEnablePadding(true);
        mChannelNameInfo.setContentMaxLength(30);
        mData.add(mChannelNameInfo);
        // 设备型号
        SettingItemInfo deviceModelInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_devSetting_equipment_model), mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getModel());
        // Model and firmware come from the remote IPCam channel at the same index, shown as type 2
        // rows without the next icon.
        deviceModelInfo.setEnablePadding(true);
        deviceModelInfo.setNextIcon(false);
        mData.add(deviceModelInfo);
        // 固件版本
        SettingItemInfo firmwareVersionInfo = SettingItemRecyclerAdapter.addItem(2,
                getSourceString(SrcStringManager.SRC_devSetting_firmware_version), mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentChannel).getVersion());
        firmwareVersionInfo.setEnablePadding(true);
        firmwareVersionInfo.setNextIcon(false);
        mData.add(firmwareVersionInfo);

        mAdapter.setItemData(mData);
    }

    @Override
    public void onItemClick(View v, SettingItemInfo itemInfo, int position) {

    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        // Before initView has built the name row, back does nothing and the screen does not close.
        if (mChannelNameInfo == null) {
            return;
        }

        // The name is trimmed, so a name made only of spaces, for example "  ", becomes "" and
        // triggers the empty-name toast.
        String channelName = mChannelNameInfo.getEditContent().trim();

        if (TextUtils.isEmpty(channelName)) {
            AlertToast.makeText(this, getSourceString(SrcStringManager.SRC_channel_name_be_empty), Toast.LENGTH_SHORT).show();
            return;
        } else if (LimitStringTool.isMoreThanLimitCount(channelName, 30)) {
            // When LimitStringTool reports the name as over the limit of 30, the toast is shown
            // and the screen stays open.
            AlertToast.makeText(this, getSourceString(SrcStringManager.SRC_devSetting_name_length_not_more_than_15), Toast.LENGTH_SHORT).show();
            return;
        }

        // The caller receives the trimmed name under "channel_name" with RESULT_OK.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("channel_name", channelName);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back checks the name and sets the result the same way as the title back.
        onClickBack();
    }
}
