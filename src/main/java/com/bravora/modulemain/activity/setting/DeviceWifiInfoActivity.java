/*
 * Collects a network name and password for a camera and forwards them, with the device, to the
 * connect screen. loadNetworks fills the list from the phone's stored scan results on start and on
 * each pull-to-refresh. Tapping a row only copies its name into the SSID field, which stays
 * editable. The eye icon toggles the password between shown and masked, and the title-bar confirm
 * requires a non-blank SSID before routing on and closing this screen.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The WiFi a camera should join: the network's name (typed, or picked from the networks the phone
 * sees) and its password. Extras: device_info, device_id. Next goes on to DeviceConnectWifiActivity,
 * which hands them to the camera.
 */
@Route("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity")
public class DeviceWifiInfoActivity extends BaseActivity implements SettingItemRecyclerAdapter.OnItemClickListener {

    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mTitleRightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mTitleRightTv;
    @BindView(R2.id.wifi_info_ssid_edit)
    EditText mSSidEdt;
    @BindView(R2.id.wifi_info_password_edt)
    EditText mWifiPwdEdt;
    @BindView(R2.id.wifi_info_eye_iv)
    ImageView mEyeIv;
    @BindView(R2.id.wifi_info_ssid_tip_tv)
    TextView mSSidTipTv;
    @BindView(R2.id.wifi_info_ssid_select_tv)
    TextView mSSidSelectTipTv;

    /**
     * Only passed through to the next screen; nothing here reads it otherwise.
     */
    private DeviceInfo mDeviceInfo;
    private SettingItemRecyclerAdapter mAdapter;
    /**
     * Starts false, so the first tap on the eye shows the password.
     */
    private boolean mShowPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_device_wifi_info);
        ButterKnife.bind(this);
        setBaseTitle(getSourceString(SrcStringManager.SRC_deviceSetting_Equipment_WIFI));
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_info");

        // The title's right slot becomes the confirm button handled by onClickNext.
        mTitleRightFl.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(getSourceString(SrcStringManager.SRC_confirm));
        mSSidSelectTipTv.setText(getSourceString(SrcStringManager.SRC_deviceSetting_Change_WIFI));
        mAdapter = new SettingItemRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reads the last stored scan again; loadNetworks stops the spinner when
                // done.
                loadNetworks();
            }
        });
        loadNetworks();
    }

    /**
     * Lists the networks of the phone's last WiFi scan, each name once.
     */
    private void loadNetworks() {
        List<SettingItemInfo> data = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Failure to reach the WiFi service, a refused permission or a null scan list is caught
        // here and leaves the list empty or partly filled.
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            for (ScanResult result : wifiManager.getScanResults()) {
                // Hidden networks with an empty SSID are skipped, and a name seen from several
                // access points appears once; e.g. two results named Home give one row.
                if (!TextUtils.isEmpty(result.SSID) && !names.contains(result.SSID)) {
                    names.add(result.SSID);
                    data.add(SettingItemRecyclerAdapter.addItem(2, result.SSID, ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.setItemData(data);
        // Stops the spinner whether the scan read succeeded or failed, both on start and after a
        // pull.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(View view, SettingItemInfo bean, int position) {
        // The row title is the SSID itself, so picking a row fills the field with the exact name.
        mSSidEdt.setText(bean.getTitle());
    }

    @OnClick(R2.id.wifi_info_eye_iv)
    void onEyeClicked() {
        mShowPassword = !mShowPassword;
        // HideReturnsTransformationMethod shows the typed characters; PasswordTransformationMethod
        // masks them.
        mWifiPwdEdt.setTransformationMethod(mShowPassword ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEyeIv.setImageResource(mShowPassword ? R.mipmap.person_icon_eye_show : R.mipmap.person_icon_eye_hidden);
    }

    @OnClick(R2.id.common_title_right_fl)
    void onClickNext(View view) {
        // Surrounding spaces are trimmed, so a name of only spaces counts as empty; the password
        // below is sent as typed, untrimmed and possibly empty.
        String ssid = mSSidEdt.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            // The change-WiFi prompt text doubles as the warning.
            JAToast.show(this, getSourceString(SrcStringManager.SRC_deviceSetting_Change_WIFI));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", mDeviceInfo);
        bundle.putString("wifi_ssid", ssid);
        bundle.putString("wifi_password", mWifiPwdEdt.getText().toString());
        Router.build("com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity").with(bundle).go(this);
        // This screen closes after routing, so going back from the connect screen skips it.
        finish();
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        finish();
    }
}
