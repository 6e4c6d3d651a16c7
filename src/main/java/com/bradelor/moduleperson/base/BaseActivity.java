package com.bradelor.moduleperson.base;

import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.LoadingDialog;

/**
 * Base of the person module's screens. Each screen's layout holds the shared title bar
 * (common_title_fl with common_title_back_fl and common_title_tv or common_title_center_tv);
 * these helpers act on those views once setContentView has run.
 */
public class BaseActivity extends CommonActivity {

    private LoadingDialog mLoadingDialog;

    /**
     * The title bar's back button closes the screen as the system back key does.
     */
    public void bindBack() {
        View back = findViewById(R.id.common_title_back_fl);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setThemeTitle(int resId) {
        setThemeTitle(getSourceString(resId));
    }

    public void setThemeTitle(String title) {
        TextView titleTv = findViewById(R.id.common_title_tv);
        if (titleTv == null) {
            titleTv = findViewById(R.id.common_title_center_tv);
        }
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Colours the title bar.
     */
    public void setActionBarColor(@ColorInt int color) {
        View titleBar = findViewById(R.id.common_title_fl);
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }

    public String getSourceString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Shows the loading dialog; may be called from any thread (HTTP replies come on their own).
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(BaseActivity.this);
                }
                if (!isFinishing() && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the loading dialog; may be called from any thread.
     */
    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
