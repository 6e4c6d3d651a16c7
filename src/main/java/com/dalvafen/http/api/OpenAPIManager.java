/*
 * Process-wide entry point to the HTTP API. The first instance() call builds it with a context,
 * reads a persisted local-mode flag, installs an error handler into BaseAPI and creates one
 * controller per area, which callers reach through the getters. The nested handler reacts to token
 * error codes from API results: it either logs in again with the cached account or shows a
 * blocking prompt that sends the user to the login screen. init hands files listed by FileUtil to
 * a sync task with a folder on external storage as the target.
 */
package com.dalvafen.http.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.Router;
import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.api.base.BaseCloudController;
import com.dalvafen.http.api.base.BaseDeviceController;
import com.dalvafen.http.api.base.BaseOAuthController;
import com.dalvafen.http.api.base.BasePushController;
import com.dalvafen.http.api.base.BaseShareController;
import com.dalvafen.http.api.base.BaseUserController;
import com.dalvafen.http.api.cloud.EseeCloudController;
import com.dalvafen.http.api.device.LocalDeviceController;
import com.dalvafen.http.api.oauth.WeChatController;
import com.dalvafen.http.api.push.TutkPushController;
import com.dalvafen.http.api.share.EseeShareController;
import com.dalvafen.http.api.user.EseeUserController;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.task.DataSyncTask;
import com.dalvafen.juanhttp.R;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.AppVersionUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class OpenAPIManager {

    /**
     * Action of the local broadcast sent after a successful re-login; KEY_EXTRA_TOKEN carries the
     * new access token.
     */
    public static final String ACTION_UPDATE_TOKEN = "action_update_token";
    public static final String KEY_EXTRA_TOKEN = "key_extra_token";
    private static final String TAG = "OpenAPIManager";

    /**
     * Name of the private preferences file and the key where the local-mode flag is kept; the flag
     * reads false when it was never set.
     */
    private static final String API_INFO = "api_info";
    private static final String KEY_LOCAL_MODE = "local_mode";

    private static OpenAPIManager mAPIManager;

    private Context mContext;

    private BaseUserController mUserController;
    private BaseShareController mShareController;
    private BaseOAuthController mOAuthController;
    private BaseCloudController mCloudController;
    private BasePushController mPushController;
    private BaseDeviceController mDeviceController;

    /**
     * The handler receives the local mode read here and keeps it. Later enableLocalAPI calls
     * update the stored flag and the device controller, but not the handler already installed in
     * BaseAPI.
     */
    public OpenAPIManager(Context context) {

        mContext = context;
        boolean localMode = isPrivateLocalMode();
        BaseAPI.updateHandler(new APIResultHandler(context, localMode));

        mUserController = new EseeUserController(context);
        mShareController = new EseeShareController(context);
        mOAuthController = new WeChatController(context);
        mCloudController = new EseeCloudController(context);
        mPushController = new TutkPushController(context);
        mDeviceController = new LocalDeviceController(context);
        mDeviceController.setLocalAPIEnabled(localMode);   // 开启局域网免录功能
    }

    /**
     * Creates the single instance on the first call; later calls ignore their context and return
     * the same object.
     */
    public static OpenAPIManager instance(@NonNull Context context) {
        if (null == mAPIManager) {
            mAPIManager = new OpenAPIManager(context);
        }
        return mAPIManager;
    }

    /**
     * Returns null until instance has been called once, and the handler's re-login depends on it
     * being set.
     */
    public static OpenAPIManager getInstance() {
        return mAPIManager;
    }

    public void init() {
        // 同步缓存文件操作
        syncFileFromAPP2X();
    }

    /**
     * Takes effect on the device controller at once and is persisted, so the next construction
     * starts in the same mode.
     */
    public void enableLocalAPI(boolean enable) {
        mDeviceController.setLocalAPIEnabled(enable);   // 开启局域网免录功能
        enableLocalMode(enable);
    }

    public boolean isLocalMode() {
        return isPrivateLocalMode();
    }

    public BaseUserController getUserController() {
        return mUserController;
    }

    public BaseDeviceController getDeviceController() {
        return mDeviceController;
    }

    public BaseShareController getShareController() {
        return mShareController;
    }

    public BaseOAuthController getOAuthController() {
        return mOAuthController;
    }

    public BaseCloudController getCloudController() {
        return mCloudController;
    }

    public BasePushController getPushController() {
        return mPushController;
    }

    private boolean isPrivateLocalMode() {
        SharedPreferences preferences = mContext.getSharedPreferences(API_INFO, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_LOCAL_MODE, false);
    }

    private void enableLocalMode(boolean enable) {
        SharedPreferences preferences = mContext.getSharedPreferences(API_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_LOCAL_MODE, enable);
        editor.apply();
    }

    /**
     * 错误处理
     */
    public static class APIResultHandler extends Handler {

        private static final String LOGIN_CLASS_NAME = "com.dalvafen.modulelogin.activity.UserLoginActivity";
        public static final String INTENT_INVALID_TOKEN = "intent_invalid_token";

        private Context context;
        private boolean isLocalAPI;

        private volatile boolean isHandlingToken = false;
        private volatile boolean isLoggingIn = false;

        private APIResultHandler(Context context, boolean isLocalAPI) {
            this.context = context;
            this.isLocalAPI = isLocalAPI;
        }

        /**
         * In local mode every message is ignored; otherwise only codes 3003 and 3002 are handled
         * and any other code is dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            if (isLocalAPI) {
                return;
            }
            switch (msg.what) {
                case 3003:
                    // AccessToken过期
                    reLogin();
                    break;

                case 3002:
                    // Token 无效
                    handleInvalidToken();
                    break;
            }
        }

        /**
         * isLoggingIn stops overlapping expiry messages from starting several logins; every path
         * after it is set, including the async callback, clears it again.
         */
        private void reLogin() {
            if (isLoggingIn) {
                return;
            }
            isLoggingIn = true;

            final UserCache usercache = UserCache.getInstance();
            // Login types 1 and 2 never attempt the password login and go straight to the prompt.
            if (usercache.getLoginType() == 1 || usercache.getLoginType() == 2) {
                // 直接弹 Token失效提示
                isLoggingIn = false;
                handleInvalidToken();
                return;
            }
            final String account = usercache.getUserName();
            String password = usercache.getUserPassword();
            // Without a stored account and password no login is tried and nothing is shown.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                isLoggingIn = false;
                return;
            }
            OpenAPIManager.getInstance().getUserController().login(account, password, LoginUserInfo.class, new JAResultListener<Integer, LoginUserInfo>() {
                @Override
                public void onResultBack(Integer status, LoginUserInfo info, IOException e) {
                    // A null info leaves the token as it was and shows nothing. Status 1 stores
                    // the new token and broadcasts it, status -2 with error 3208 falls back to the
                    // prompt, and any other pair is ignored.
                    if (info != null) {
                        if (status == 1) {
                            // 登录成功，更新accesstoken
                            usercache.setAccessToken(info.getAccess_token());
                            Intent intent = new Intent(ACTION_UPDATE_TOKEN);
                            intent.putExtra(KEY_EXTRA_TOKEN, info.getAccess_token());
                            LocalBroadcastManager.getInstance(APIResultHandler.this.context).sendBroadcast(intent);
                        } else if (status == -2 && info.getError() == 3208) {
                            // 提示Token失效
                            handleInvalidToken();
                        }
                    }
                    isLoggingIn = false;
                }
            });
        }

        /**
         * The prompt appears only over a top activity that is not the login screen; if there is
         * none, or it is the login screen, nothing is shown and the flag stays clear. While a
         * prompt is open, isHandlingToken stops a second one from stacking.
         */
        private void handleInvalidToken() {
            if (isHandlingToken) {
                return;
            }

            final Context middleActivity = getTopActivityContext();

            if (middleActivity != null && !middleActivity.getClass().getName().equals(LOGIN_CLASS_NAME)) {
                isHandlingToken = true;
                showPromptDialog(middleActivity, new AlertDialog.OnAlertDialogClickListener() {
                    @Override
                    public void onAlertDialogClick(View view) {
                        // Checked again at click time, because the login screen may have come to
                        // the front while the dialog was up; a null name from a failed lookup
                        // counts as not-login.
                        String activityName = getTopActivityName();
                        if (TextUtils.isEmpty(activityName) || !activityName.equals(LOGIN_CLASS_NAME)) {
                            ApplicationHelper.getInstance().finishAllActivity();
                            Router.build(LOGIN_CLASS_NAME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(INTENT_INVALID_TOKEN, true).go(middleActivity);
                        }
                        isHandlingToken = false;
                    }
                });
            }
        }

        private String getTopActivityName() {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Asks the system for the single most recent running task and returns its top
                // activity's class name; any failure, such as an empty list, yields null.
                return am.getRunningTasks(1).get(0).topActivity.getClassName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private Context getTopActivityContext() {
            Context returnValue = null;
            try {
                ApplicationHelper helper = ApplicationHelper.getInstance();
                List<Activity> acts = helper.getCurrentTask();
                // The last entry in the helper's task list is taken as the foreground activity; an
                // empty list throws an index error, which is caught and gives null.
                returnValue = acts.get(acts.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnValue;
        }

        /**
         * token无效提示对话框
         */
        private void showPromptDialog(Context context, AlertDialog.OnAlertDialogClickListener listener) {
            // Not cancelable, so back and outside taps cannot close it and only the confirm click
            // clears isHandlingToken; the cancel button is hidden.
            AlertDialog promptDialog = new AlertDialog(context);
            promptDialog.setCancelable(false);
            promptDialog.show();
            promptDialog.contentTv.setText(SrcStringManager.SRC_myDevice_error_alert_userTonkenInvalid);
            promptDialog.confirmBtn.setText(SrcStringManager.SRC_confirm);
            promptDialog.confirmBtn.setTextColor(context.getResources().getColor(R.color.src_c11));
            promptDialog.cancelBtn.setVisibility(View.GONE);
            promptDialog.setOnAlertDialogClickListener(listener);
        }

    }

    /**
     * The target folder is the external storage root plus the app name, for example
     * "<root>/MyApp"; the copying itself is left to DataSyncTask's execute.
     */
    private void syncFileFromAPP2X() {
        List<File> _list = FileUtil.getFileOnAPP2X(this.mContext);
        String _target = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppVersionUtil.getAppName(this.mContext);
        DataSyncTask _sync = new DataSyncTask(_list, _target);
        _sync.execute();
    }
}
