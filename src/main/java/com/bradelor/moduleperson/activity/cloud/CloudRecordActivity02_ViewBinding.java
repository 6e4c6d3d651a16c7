/*
 * Wires CloudRecordActivity02's layout to that activity. The constructor looks up each required
 * view under a root view and stores most of them in the activity's fields. For clickable views it
 * also attaches a debouncing click listener that forwards each tap to one of the activity's
 * handler methods. Views that carry a listener are kept in this object's own fields so unbind can
 * detach them later. Construct it on the UI thread after the activity's layout is in place, and
 * call unbind only once; afterwards the activity's view fields are null.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.video.GLVideoDisplay;
import com.bradelor.moduleperson.R;

public class CloudRecordActivity02_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CloudRecordActivity02 target;

  /**
   * Clickable views are held here so unbind can remove their listeners. Four of them (previous
   * day, display date and both capture views) have no activity field at all, so only these fields
   * keep them.
   */
  private View mVideoIvView;

  private View mHorVideoIvView;

  private View mVoiceIvView;

  private View mHorVoiceIvView;

  private View mExitFullScreenIvView;

  private View mPlayOrPauseIvView;

  private View mFullScreenIvView;

  private View mChannelTvView;

  private View mCurrentTimeTvView;

  private View mNextDayIvView;

  private View mPreviousDayIvView;

  private View mDisplayDateIvView;

  private View mCaptureIvView;

  private View mHorCaptureView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public CloudRecordActivity02_ViewBinding(CloudRecordActivity02 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing from source, or of the wrong class, makes the Butter Knife lookup throw. The
   * quoted string names the field or method in that error message.
   */
  @UiThread
  public CloudRecordActivity02_ViewBinding(final CloudRecordActivity02 target, View source) {
    this.target = target;

    // One holder is reused for each clickable view, so a single lookup serves both the field
    // assignment and the listener.
    View view;
    target.mTitleBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mTitleBackFl'", RelativeLayout.class);
    target.mHorFunctionLl = Utils.findRequiredViewAsType(source, R.id.hor_function, "field 'mHorFunctionLl'", LinearLayout.class);
    // Looked up first as a plain View and cast afterwards, so the same reference can also receive
    // the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'mVideoIv' and method 'onClickRecord'");
    target.mVideoIv = Utils.castView(view, R.id.video_iv, "field 'mVideoIv'", ImageView.class);
    mVideoIvView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind clears the listener. The debouncing base class suppresses rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    // A second view routed to onClickRecord; the handler receives the clicked view as p0, so it
    // can tell the two sources apart if needed.
    view = Utils.findRequiredView(source, R.id.hor_video, "field 'mHorVideoIv' and method 'onClickRecord'");
    target.mHorVideoIv = Utils.castView(view, R.id.hor_video, "field 'mHorVideoIv'", ImageView.class);
    mHorVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    // Voice views follow the same pattern: voice_iv and hor_voice both end in onClickVoice.
    view = Utils.findRequiredView(source, R.id.voice_iv, "field 'mVoiceIv' and method 'onClickVoice'");
    target.mVoiceIv = Utils.castView(view, R.id.voice_iv, "field 'mVoiceIv'", ImageView.class);
    mVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hor_voice, "field 'mHorVoiceIv' and method 'onClickVoice'");
    target.mHorVoiceIv = Utils.castView(view, R.id.hor_voice, "field 'mHorVoiceIv'", ImageView.class);
    mHorVoiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
    // Exit-full-screen has its own handler, separate from onClickFullScreen below.
    view = Utils.findRequiredView(source, R.id.exit_fullscreen_iv, "field 'mExitFullScreenIv' and method 'onClickExitFullScreen'");
    target.mExitFullScreenIv = Utils.castView(view, R.id.exit_fullscreen_iv, "field 'mExitFullScreenIv'", ImageView.class);
    mExitFullScreenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExitFullScreen(p0);
      }
    });
    // Layout containers, the GL display and the seek bar need no listener, so they are stored only
    // in the activity and cleared only by nulling those fields.
    target.mVideoFl = Utils.findRequiredViewAsType(source, R.id.cloud_video_fl, "field 'mVideoFl'", FrameLayout.class);
    target.mCenterLl = Utils.findRequiredViewAsType(source, R.id.time_control_ll, "field 'mCenterLl'", LinearLayout.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.recycler_list_ll, "field 'mTimeLl'", FrameLayout.class);
    target.mGLVideoDisplay = Utils.findRequiredViewAsType(source, R.id.gl_video_display, "field 'mGLVideoDisplay'", GLVideoDisplay.class);
    target.mOperateBarLl = Utils.findRequiredViewAsType(source, R.id.operate_bar_ll, "field 'mOperateBarLl'", LinearLayout.class);
    // Play/pause routes to onClickPlayOrPause; any state toggling lives in the activity's handler,
    // not here.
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
    view = Utils.findRequiredView(source, R.id.fullscreen_iv, "field 'mFullScreenIv' and method 'onClickFullScreen'");
    target.mFullScreenIv = Utils.castView(view, R.id.fullscreen_iv, "field 'mFullScreenIv'", ImageView.class);
    mFullScreenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The channel text view is both stored and clickable, forwarding to onClickedChannel.
    view = Utils.findRequiredView(source, R.id.channel_tv, "field 'mChannelTv' and method 'onClickedChannel'");
    target.mChannelTv = Utils.castView(view, R.id.channel_tv, "field 'mChannelTv'", TextView.class);
    mChannelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChannel(p0);
      }
    });
    target.mTimeControlLl = Utils.findRequiredViewAsType(source, R.id.date_time_ll, "field 'mTimeControlLl'", LinearLayout.class);
    // Both this text view and display_date_iv below call onClickSelectTime, so two different views
    // reach one handler.
    view = Utils.findRequiredView(source, R.id.display_current_time_tv, "field 'mCurrentTimeTv' and method 'onClickSelectTime'");
    target.mCurrentTimeTv = Utils.castView(view, R.id.display_current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
    mCurrentTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTime(p0);
      }
    });
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.display_current_record_time_tv, "field 'mTotalTimeTv'", TextView.class);
    // Next day is bound to a field and a handler, while previous day below gets only a handler.
    view = Utils.findRequiredView(source, R.id.next_day_iv, "field 'mNextDayIv' and method 'onClickedNextIv'");
    target.mNextDayIv = Utils.castView(view, R.id.next_day_iv, "field 'mNextDayIv'", ImageView.class);
    mNextDayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNextIv(p0);
      }
    });
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.cloud_loading_pb, "field 'mLoadingPb'", ProgressBar.class);
    target.mTimeLineFl = Utils.findRequiredViewAsType(source, R.id.time_line_container_fl, "field 'mTimeLineFl'", FrameLayout.class);
    // From here on views are bound to a method only: no activity field is set, so the activity
    // cannot reach these views through a field.
    view = Utils.findRequiredView(source, R.id.previous_day_iv, "method 'onClickedPreIv'");
    mPreviousDayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPreIv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_date_iv, "method 'onClickSelectTime'");
    mDisplayDateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture_iv, "method 'onClickCapture'");
    mCaptureIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture(p0);
      }
    });
    // Both capture views share onClickCapture.
    view = Utils.findRequiredView(source, R.id.hor_capture, "method 'onClickCapture'");
    mHorCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture(p0);
      }
    });
  }

  /**
   * Releases the bindings in two stages: first the activity's view fields are nulled, then each
   * stored clickable view loses its listener and is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloudRecordActivity02 target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the once-only check still holds even if a later step
    // throws.
    this.target = null;

    target.mTitleBackFl = null;
    target.mHorFunctionLl = null;
    target.mVideoIv = null;
    target.mHorVideoIv = null;
    target.mVoiceIv = null;
    target.mHorVoiceIv = null;
    target.mExitFullScreenIv = null;
    target.mVideoFl = null;
    target.mCenterLl = null;
    target.mTimeLl = null;
    target.mGLVideoDisplay = null;
    target.mOperateBarLl = null;
    target.mPlayOrPauseIv = null;
    target.mCurrentTv = null;
    target.mSeekBar = null;
    target.mTotalTv = null;
    target.mFullScreenIv = null;
    target.mTitleTv = null;
    target.mChannelTv = null;
    target.mTimeControlLl = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mNextDayIv = null;
    target.mLoadingPb = null;
    target.mTimeLineFl = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener.
    // Without this, a view that outlives the activity would keep the activity in memory.
    mVideoIvView.setOnClickListener(null);
    mVideoIvView = null;
    mHorVideoIvView.setOnClickListener(null);
    mHorVideoIvView = null;
    mVoiceIvView.setOnClickListener(null);
    mVoiceIvView = null;
    mHorVoiceIvView.setOnClickListener(null);
    mHorVoiceIvView = null;
    mExitFullScreenIvView.setOnClickListener(null);
    mExitFullScreenIvView = null;
    mPlayOrPauseIvView.setOnClickListener(null);
    mPlayOrPauseIvView = null;
    mFullScreenIvView.setOnClickListener(null);
    mFullScreenIvView = null;
    mChannelTvView.setOnClickListener(null);
    mChannelTvView = null;
    mCurrentTimeTvView.setOnClickListener(null);
    mCurrentTimeTvView = null;
    mNextDayIvView.setOnClickListener(null);
    mNextDayIvView = null;
    // Method-only views are detached here too; this is the only cleanup they get, since the
    // activity holds no field for them.
    mPreviousDayIvView.setOnClickListener(null);
    mPreviousDayIvView = null;
    mDisplayDateIvView.setOnClickListener(null);
    mDisplayDateIvView = null;
    mCaptureIvView.setOnClickListener(null);
    mCaptureIvView = null;
    mHorCaptureView.setOnClickListener(null);
    mHorCaptureView = null;
  }
}
