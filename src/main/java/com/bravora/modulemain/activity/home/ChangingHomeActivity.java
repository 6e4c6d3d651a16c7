/*
 * onCreate reads the current mode from HabitCache, puts a title row first in mData, registers a
 * local receiver for connect and remote-data results, and asks the cloud for the device list. A
 * tap on the change button or on any row marks every device row Changing and connects each device.
 * The receiver matches each broadcast to a row by connect key, sends the home mode command once
 * the device connects, and settles the row from the reply. Row i + 1 of mData belongs to entry i
 * of mDevices, a pairing loadDevices keeps by adding to both together.
 */
package com.bravora.modulemain.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.ChangingHomeRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.ChangingHomeItemInfo;
import com.bravora.modulemain.utils.SettingUtil;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 描述：在家/离家模式切换：把账号下的每台设备切到另一模式（"inside"/"outside"），逐台显示进度
 * <p>
 * A device row goes Waiting -> Changing (connect, then the home mode command) -> Success or Fail
 * (a device that cannot be connected, or that refuses the command).
 */
@Route("com.bravora.modulemain.activity.home.ChangingHomeActivity")
public class ChangingHomeActivity extends BaseActivity implements ChangingHomeRecyclerAdapter.OnItemClickListener {

    JARecyclerView mRecyclerView;
    ImageView mTitleLogoIv;
    ImageView mTitleLogoBgIv;
    Button mTitleChangeBtn;
    TextView mTitleDesTv;

    private ChangingHomeRecyclerAdapter mAdapter;
    /**
     * Row 0 is always the title, and device rows follow it.
     */
    private final List<ChangingHomeItemInfo> mData = new ArrayList<>();
    private final ChangingHomeItemInfo mTitleItem = new ChangingHomeItemInfo();
    /** The device of each content row, in the order of the rows after the title. */
    private final List<DeviceInfo> mDevices = new ArrayList<>();
    /**
     * 3 - mHomeType swaps 1 and 2; mode maps 1 to "inside" and any other value to "outside".
     */
    private int mHomeType;
    /** The mode the last tap on the change button switches the devices to. */
    private int mTargetType;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connect = "ja_result_connect".equals(intent.getAction());
            // The device key sits under a different extra for each of the two actions.
            String key = intent.getStringExtra(connect ? "ja_key_connect_message" : "ja_key_remote_device");
            for (int i = 0; i < mDevices.size(); i++) {
                // i + 1 skips the title row.
                ChangingHomeItemInfo item = mData.get(i + 1);
                DeviceInfo device = mDevices.get(i);
                // Only rows still Changing react, so a settled row ignores later broadcasts for
                // its key.
                if (item.getProcedure() != ChangingHomeItemInfo.Procedure.Changing || !device.getDeviceConnectKey().equals(key)) {
                    continue;
                }
                if (connect) {
                    int state = intent.getIntExtra("ja_key_connect_state", 0);
                    // State 6 sends the command, states 2 and 10 fail the row, and any other state
                    // leaves it waiting.
                    if (state == 6) {
                        // The offset argument is the raw offset in ms divided by 36,000: UTC+8
                        // gives 28,800,000 / 36,000 = 800 and UTC+5:30 gives 550; daylight saving
                        // is not included.
                        RemoteHelper.setDeviceHomeMode(key, 0, mode(mTargetType), TimeZone.getDefault().getRawOffset() / (60 * 60 * 10) + "",
                                "", device.getDeviceUser(), device.getDevicePwd());
                    } else if (state == 2 || state == 10) {
                        setProcedure(item, ChangingHomeItemInfo.Procedure.Fail);
                    }
                } else {
                    String json = intent.getStringExtra("ja_key_remote_message");
                    // Replies without the text "option" are ignored; any reply containing
                    // "success" counts as success.
                    if (!TextUtils.isEmpty(json) && json.contains("\"option\"")) {
                        boolean success = json.contains("success");
                        setProcedure(item, success ? ChangingHomeItemInfo.Procedure.Success : ChangingHomeItemInfo.Procedure.Fail);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_changing_home);
        ButterKnife.bind(this);

        mHomeType = HabitCache.getHomeType();
        mTitleItem.setItemType(ChangingHomeRecyclerAdapter.TYPE_ITEM_TITLE);
        mData.add(mTitleItem);
        updateHomeType();
        mAdapter = new ChangingHomeRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mData);

        // The receiver is registered for both actions before any change starts, and it is removed
        // in onDestroy.
        IntentFilter filter = new IntentFilter("ja_result_connect");
        filter.addAction("ja_result_remote_data");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        loadDevices();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * The account's devices (with those shared to it), as the cloud server lists them.
     */
    private void loadDevices() {
        OpenAPIManager.getInstance().getDeviceController().getDeviceList(UserCache.getInstance().getAccessToken(), "", 1,
                true, true, DeviceListInfo.class, new JAResultListener<Integer, DeviceListInfo>() {
                    @Override
                    public void onResultBack(Integer result, DeviceListInfo info, IOException e) {
                        // No rows are added for a non-positive result, a missing list or a closing
                        // screen.
                        if (result <= 0 || info == null || info.getList() == null || isFinishing()) {
                            return;
                        }
                        // A JSON round trip converts the server's list entries into DeviceInfo
                        // objects.
                        List<DeviceInfo> devices = JAGson.getInstance().fromJson(JAGson.getInstance().toJson(info.getList()),
                                new TypeToken<List<DeviceInfo>>() {
                                }.getType());
                        for (DeviceInfo device : devices) {
                            // The connect key is the TUTK id when present, otherwise the esee id.
                            device.setDeviceConnectKey(TextUtils.isEmpty(device.getDeviceTutkId()) ? device.getDeviceEseeId() : device.getDeviceTutkId());
                            ChangingHomeItemInfo item = new ChangingHomeItemInfo();
                            item.setItemType(ChangingHomeRecyclerAdapter.TYPE_ITEM_CONTEN);
                            item.setTitle(device.getDeviceName());
                            mDevices.add(device);
                            mData.add(item);
                        }
                        // The whole list, title row included, goes back to the adapter.
                        mAdapter.setData(mData);
                    }
                });
    }

    private static String mode(int homeType) {
        return homeType == 1 ? "inside" : "outside";
    }

    /**
     * The title row, the logo and the change button show the current mode and the one to change to.
     */
    private void updateHomeType() {
        mTitleItem.setHomeType(mHomeType);
        // The button and the title row name the mode to switch to, and the description names the
        // current one: with mHomeType 1 the button reads the name for "outside" and the
        // description the one for "inside".
        mTitleItem.setTitle(SettingUtil.getHomeMode(this, mode(3 - mHomeType)));
        // Mode 1 gets one logo and every other value gets the second.
        mTitleLogoIv.setImageResource(mHomeType == 1 ? R.mipmap.icon_switch_income : R.mipmap.icon_switch_outhome);
        mTitleChangeBtn.setText(mTitleItem.getTitle());
        mTitleDesTv.setText(SettingUtil.getHomeMode(this, mode(mHomeType)));
    }

    /**
     * The first device that takes the new mode makes it the current one.
     */
    private void setProcedure(ChangingHomeItemInfo item, ChangingHomeItemInfo.Procedure procedure) {
        // A settled row shows full progress whether it succeeded or failed.
        item.setProcedure(procedure);
        item.setProgress(100);
        mAdapter.updateItem(item);
        // After the first success mHomeType equals mTargetType, so later successes neither save
        // again nor redraw the title; the new mode is stored in HabitCache for the next visit.
        if (procedure == ChangingHomeItemInfo.Procedure.Success && mHomeType != mTargetType) {
            mHomeType = mTargetType;
            HabitCache.setHomeType(mHomeType);
            updateHomeType();
            mAdapter.updateItem(mTitleItem);
        }
    }

    @Override
    public void onItemClick(View v, ChangingHomeItemInfo item, int index) {
        // Any row, the title row included, starts the change.
        onClickChange(v);
    }

    void onClickChange(View v) {
        // The target is the other mode: 1 gives 2, and 2 gives 1.
        mTargetType = 3 - mHomeType;
        for (int i = 0; i < mDevices.size(); i++) {
            ChangingHomeItemInfo item = mData.get(i + 1);
            item.setProcedure(ChangingHomeItemInfo.Procedure.Changing);
            // Half progress marks a device whose result has not come back yet.
            item.setProgress(50);
            mAdapter.updateItem(item);
            DeviceInfo device = mDevices.get(i);
            // Only the connect starts here; the mode command waits for the connected broadcast.
            JAConnector.connectDevice(device.getDeviceConnectKey(), device.getDeviceConnectKey(), device.getVerify(), 0, 0);
        }
    }

    void onClickBack(View v) {
        finish();
    }
}
