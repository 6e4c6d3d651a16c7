/*
 * Sets up a shared full-screen, white-themed title bar for message screens whose layout a subclass
 * supplies through getLayoutId. onCreate configures the window, inflates that layout, and binds
 * the title bar views and injected parameters. It then colors the action bar and status bar white
 * and sets the back icon and the title text color. Afterwards subclasses can swap the right-hand
 * title bar image.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.utils.StatusBarCompatUtil;

public abstract class BaseMessageScreenInfoActivity extends BaseActivity {
    @BindView(R2.id.common_title_back_iv)
    ImageView mTitleBarBackIv;

    @BindView(R2.id.common_title_center_tv)
    TextView mTitleBarTitleTv;

    @BindView(R2.id.common_title_right2_fl)
    FrameLayout mTitleBarMoreFl;

    @BindView(R2.id.common_title_right_iv)
    ImageView mTitleBarMoreIv;

    /**
     * Takes a resolved color value, not a resource id; onCreate passes the white title color here.
     */
    protected void updateStatusBar(@ColorInt int colorInt){
        StatusBarCompatUtil.removeStatusBarView(this);
        StatusBarCompatUtil.setStatusBarColor(this, colorInt);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Full screen is requested only from Lollipop on. Both window changes come before
            // setContentView, because a window feature cannot be requested once content has been
            // added.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Router.injectParams(this);

        @ColorInt int titleColorInt = getResources().getColor(R.color.src_white);
        setActionBarColor(titleColorInt);
        updateStatusBar(titleColorInt);

        mTitleBarBackIv.setImageResource(R.mipmap.icon_alarm_arrow_left);
        mTitleBarTitleTv.setTextColor(getResources().getColor(R.color.src_text_c1));
    }

    /**
     * Called from onCreate before any views are bound, so the returned layout must contain the
     * four common title bar ids bound above.
     */
    protected abstract int getLayoutId();

    /**
     * Works only after onCreate has bound mTitleBarMoreIv.
     */
    protected void setTitleBarRightImage(@DrawableRes int res){
        mTitleBarMoreIv.setImageResource(res);
    }
}
