/*
 * Binds CloudRecordActivity's layout to that activity: the constructor finds each required view
 * under a root view and assigns it to an activity field. For four views it also attaches a
 * debouncing listener that calls the matching activity handler. Those four views are kept here so
 * unbind can clear their listeners; the rest need only their activity fields nulled. Create it on
 * the UI thread once the layout exists, and call unbind only once.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.video.GLVideoDisplay;
import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value is used to reject a repeat call.
   */
  private CloudRecordActivity target;

  /**
   * Holds the four clickable views so their listeners, which capture the activity, can be removed
   * in unbind.
   */
  private View mTitleBarRightFlView;

  private View mPlayOrPauseIvView;

  private View mSelectRecordTvView;

  private View mFullScreenIvView;

  /**
   * Searches the decor view, so the content view must already be set before this runs.
   */
  @UiThread
  public CloudRecordActivity_ViewBinding(CloudRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view makes the lookup throw, naming the field from the quoted
   * string.
   */
  @UiThread
  public CloudRecordActivity_ViewBinding(final CloudRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBarFl'", FrameLayout.class);
    // The right title-bar frame is both stored and clickable, routing taps to onClickNorScreen.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mTitleBarRightFl' and method 'onClickNorScreen'");
    target.mTitleBarRightFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mTitleBarRightFl'", FrameLayout.class);
    mTitleBarRightFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNorScreen(p0);
      }
    });
    target.mTitleBarIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleBarIv'", ImageView.class);
    target.mVideoFl = Utils.findRequiredViewAsType(source, R.id.cloud_video_fl, "field 'mVideoFl'", FrameLayout.class);
    target.mGLVideoDisplay = Utils.findRequiredViewAsType(source, R.id.gl_video_display, "field 'mGLVideoDisplay'", GLVideoDisplay.class);
    target.mOperateBarLl = Utils.findRequiredViewAsType(source, R.id.operate_bar_ll, "field 'mOperateBarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play_or_pause_iv, "field 'mPlayOrPauseIv' and method 'onClickPlayOrPause'");
    target.mPlayOrPauseIv = Utils.castView(view, R.id.play_or_pause_iv, "field 'mPlayOrPauseIv'", ImageView.class);
    mPlayOrPauseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrPause(p0);
      }
    });
    target.mCurrentTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'mCurrentTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_sb, "field 'mSeekBar'", SeekBar.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTv'", TextView.class);
    // Calls onClickSelectRerode exactly as spelled; renaming that method in the activity means
    // changing this call as well.
    view = Utils.findRequiredView(source, R.id.select_record_tv, "field 'mSelectRecordTv' and method 'onClickSelectRerode'");
    target.mSelectRecordTv = Utils.castView(view, R.id.select_record_tv, "field 'mSelectRecordTv'", TextView.class);
    mSelectRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectRerode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_iv, "field 'mFullScreenIv' and method 'onClickFullScreen'");
    target.mFullScreenIv = Utils.castView(view, R.id.fullscreen_iv, "field 'mFullScreenIv'", ImageView.class);
    mFullScreenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen(p0);
      }
    });
    // The list container, refresh layout and record list are field-only views with no listener, so
    // unbind only nulls them.
    target.mListLl = Utils.findRequiredViewAsType(source, R.id.recycler_list_ll, "field 'mListLl'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.record_recyclerView, "field 'mRecordRecyclerview'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudRecordActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarFl = null;
    target.mTitleBarRightFl = null;
    target.mTitleBarIv = null;
    target.mVideoFl = null;
    target.mGLVideoDisplay = null;
    target.mOperateBarLl = null;
    target.mPlayOrPauseIv = null;
    target.mCurrentTv = null;
    target.mSeekBar = null;
    target.mTotalTv = null;
    target.mSelectRecordTv = null;
    target.mFullScreenIv = null;
    target.mListLl = null;
    target.swipeRefreshLayout = null;
    target.mRecordRecyclerview = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // so a view that outlives it cannot keep it alive.
    mTitleBarRightFlView.setOnClickListener(null);
    mTitleBarRightFlView = null;
    mPlayOrPauseIvView.setOnClickListener(null);
    mPlayOrPauseIvView = null;
    mSelectRecordTvView.setOnClickListener(null);
    mSelectRecordTvView = null;
    mFullScreenIvView.setOnClickListener(null);
    mFullScreenIvView = null;
  }
}
