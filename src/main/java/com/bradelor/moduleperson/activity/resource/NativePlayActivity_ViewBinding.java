/*
 * Binds the views and click handlers of the local video playback screen to a NativePlayActivity,
 * in the ButterKnife generated style. The constructor finds each required view by id under a
 * source view, casts it to its widget type and stores it in a field of the activity. Four of those
 * views also get debouncing click listeners that call back into the activity. Those four views are
 * kept in this object so that unbind, called once after construction, can detach their listeners
 * and null every bound activity field.
 */
package com.bradelor.moduleperson.activity.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.widget.SimpleSurfaceView;

/**
 * 本地视频播放界面
 */

public class NativePlayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private NativePlayActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View titleBarBackIvView;
    private View titleBarFuncIvView;
    private View playPauseIvView;
    private View displayLlView;

    @UiThread
    public NativePlayActivity_ViewBinding(NativePlayActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NativePlayActivity_ViewBinding(final NativePlayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a RelativeLayout; the quoted text names
        // the field in that error message.
        target.mTitleBarLayout = Utils.findRequiredViewAsType(source,  R.id.title_bar_layout, "field 'mTitleBarLayout'", RelativeLayout.class);
        // The view is looked up once and reused for both the field and the listener, so the
        // description names the field and the method.
        view = Utils.findRequiredView(source, R.id.title_bar_back_iv, "field 'mTitleBarBackIv' and method 'onBackClicked'");
        target.mTitleBarBackIv = Utils.castView(view, R.id.title_bar_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
        titleBarBackIvView = view;
        // Debouncing drops a repeat tap that arrives before the earlier click has been handled, so
        // onBackClicked fires once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked(clicked);
            }
        });
        target.mTitleBarThemeTv = Utils.findRequiredViewAsType(source, R.id.title_bar_theme_tv, "field 'mTitleBarThemeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_func_iv, "field 'mTitleBarFuncIv' and method 'onShareClicker'");
        target.mTitleBarFuncIv = Utils.castView(view, R.id.title_bar_func_iv, "field 'mTitleBarFuncIv'", ImageView.class);
        titleBarFuncIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShareClicker(clicked);
            }
        });
        target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
        target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.progress_sb, "field 'mProgressSb'", SeekBar.class);
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
        target.mOperateBarLl = Utils.findRequiredViewAsType(source, R.id.operate_bar_ll, "field 'mOperateBarLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.play_pause_iv, "field 'mPlayPauseIv' and method 'onPlayClicked'");
        target.mPlayPauseIv = Utils.castView(view, R.id.play_pause_iv, "field 'mPlayPauseIv'", ImageView.class);
        playPauseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onPlayClicked takes no argument, so the clicked view is not passed on.
                target.onPlayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.display_ll, "field 'mDisplayLl' and method 'onSurfaceClick'");
        target.mDisplayLl = Utils.castView(view, R.id.display_ll, "field 'mDisplayLl'", LinearLayout.class);
        displayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSurfaceClick();
            }
        });
        // Last binding; any lookup failure above aborts the constructor before this point.
        target.mVideoSurface = Utils.findRequiredViewAsType(source, R.id.video_preview_sv, "field 'mVideoSurface'", SimpleSurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NativePlayActivity target = this.target;
        // A second call to unbind, or a call after a failed bind, is rejected here.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        // Cleared before the fields so that a repeated call reaches the check above and throws.
        this.target = null;

        target.mTitleBarLayout = null;
        target.mTitleBarBackIv = null;
        target.mTitleBarThemeTv = null;
        target.mTitleBarFuncIv = null;
        target.mCurrentTimeTv = null;
        target.mProgressSb = null;
        target.mTotalTimeTv = null;
        target.mOperateBarLl = null;
        target.mPlayPauseIv = null;
        target.mDisplayLl = null;
        target.mVideoSurface = null;

        // The anonymous listeners capture the activity, so they are removed to stop these views
        // keeping it reachable.
        titleBarBackIvView.setOnClickListener(null);
        titleBarBackIvView = null;
        titleBarFuncIvView.setOnClickListener(null);
        titleBarFuncIvView = null;
        playPauseIvView.setOnClickListener(null);
        playPauseIvView = null;
        displayLlView.setOnClickListener(null);
        displayLlView = null;
    }
}
