package com.bravora.modulemain.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Base of the device setting screens: the loading dialog shown while a command runs, the toast
 * that tells it failed, the theme colour, the ODM configuration, and the check of a device reply.
 */
public abstract class BaseSettingActivity extends BaseActivity {

    protected int themeColorId;
    protected JAODMManager mODMManager;
    protected LoadingDialog mSettingLoadingDialog;
    protected AlertToast mSettingFailTipToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColorId = getResources().getColor(R.color.src_c1);
        mODMManager = JAODMManager.mJAODMManager;
        mSettingLoadingDialog = new LoadingDialog(this);
        mSettingFailTipToast = new AlertToast(this);
    }

    @Override
    protected void onDestroy() {
        if (mSettingLoadingDialog != null && mSettingLoadingDialog.isShowing()) {
            mSettingLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A device reply to a command says it succeeded: it carries "option" and "success".
     */
    protected boolean hasOptionState(String json) {
        return hasOptionState(json, "success");
    }

    /**
     * A device reply to a command carries "option" and the given state.
     */
    protected boolean hasOptionState(String json, String state) {
        return !TextUtils.isEmpty(json) && json.contains("\"option\"") && json.contains(state);
    }

    /**
     * The phone's network changed: tells the user when it is gone.
     */
    protected void handleNetworkReceiver(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            JAToast.show(context, SrcStringManager.SRC_network_anomalies);
        }
    }
}
