package com.bravora.modulemain.base;

import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.modulemain.R;

/**
 * Base of the main module's screens. Each screen's layout holds the shared title bar
 * (common_title_back_fl, common_title_tv); these helpers act on it once setContentView has run.
 */
public abstract class BaseActivity extends CommonActivity {

    public void setBaseTitle(String title) {
        TextView titleTv = findViewById(R.id.common_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * The title bar's back button closes the screen.
     */
    public void bindFinish() {
        View back = findViewById(R.id.common_title_back_fl);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public String getSourceString(int resId) {
        return getResources().getString(resId);
    }
}
