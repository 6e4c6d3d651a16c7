/*
 * Binds a video-playback fragment's views and controls. The constructor finds each required view
 * under the fragment's root view and stores the typed ones in the fragment's fields. It connects
 * six debounced click handlers, plus one checked-change handler for recording. The seven views
 * with listeners are also held here so unbind can detach them. unbind nulls every bound field and
 * listener reference, and it throws if called a second time.
 */
package com.bradelor.moduleperson.activity.alarm.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLDisplay;
import com.bradelor.moduleperson.R;

public class MessageDisplayFragment_ViewBinding implements Unbinder {
  private MessageDisplayFragment target;

  /**
   * Held only for unbind; the completed-video, screen-shot and back views have no fragment field.
   */
  private View mVoiceView;
  private View mFullScreenView;
  private View mReplayView;
  /**
   * Typed as View but always a CompoundButton, since castView checks it as a CheckBox before a
   * checked-change listener is attached.
   */
  private View mRecordView;
  private View mCompletedVideoView;
  private View mScreenShotView;
  private View mBackView;

  @UiThread
  public MessageDisplayFragment_ViewBinding(final MessageDisplayFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
    target.mTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleBarTitleTv'", TextView.class);
    // JAGLDisplay comes from another library and is type-checked by findRequiredViewAsType like
    // the platform widgets.
    target.mDisplay = Utils.findRequiredViewAsType(source, R.id.person_alarm_ja_display, "field 'mDisplay'", JAGLDisplay.class);
    target.mTitleBarBgFl = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBarBgFl'", FrameLayout.class);
    target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_container_fl, "field 'mDisplayFl'", FrameLayout.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_menu_ll, "field 'mMenuLl'", LinearLayout.class);
    // The voice view fills mVoiceTv and also receives the click, so it must be a TextView.
    view = Utils.findRequiredView(source, R.id.person_alarm_voice_tv, "field 'mVoiceTv' and method 'onClickVoice'");
    target.mVoiceTv = Utils.castView(view, R.id.person_alarm_voice_tv, "field 'mVoiceTv'", TextView.class);
    mVoiceView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is pending, so a
    // double tap calls onClickVoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv' and method 'onClickFullScreen'");
    target.mFullScreenIv = Utils.castView(view, R.id.person_alarm_full_screen_iv, "field 'mFullScreenIv'", ImageView.class);
    mFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen();
      }
    });
    // Stored as a plain View without a type check.
    target.mTitleDivideLineV = Utils.findRequiredView(source, R.id.person_alarm_title_divide_line, "field 'mTitleDivideLineV'");
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_duration_tv, "field 'mDurationTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_progress_tv, "field 'mProgressTv'", TextView.class);
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.person_alarm_progress_sb, "field 'mProgressSb'", SeekBar.class);
    target.mRecordingStateIv = Utils.findRequiredViewAsType(source, R.id.person_alarm_recording_state_iv, "field 'mRecordingStateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_alarm_display_play_iv, "field 'mReplayIv' and method 'onClickReplay'");
    target.mReplayIv = Utils.castView(view, R.id.person_alarm_display_play_iv, "field 'mReplayIv'", ImageView.class);
    mReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReplay();
      }
    });
    target.mPlayLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_play_ll, "field 'mPlayLl'", LinearLayout.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_display_title_ll, "field 'mTitleLl'", LinearLayout.class);
    // The record toggle is the one control here that is not debounced; castView ensures a
    // CheckBox, which is why the later CompoundButton casts cannot fail.
    view = Utils.findRequiredView(source, R.id.person_alarm_record_cb, "field 'mRecordCb' and method 'onCheckedRecord'");
    target.mRecordCb = Utils.castView(view, R.id.person_alarm_record_cb, "field 'mRecordCb'", CheckBox.class);
    mRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedRecord(p1);
      }
    });
    target.mWaitTipsLl = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_tips_ll, "field 'mWaitTipsLl'", LinearLayout.class);
    target.mWaitTimeTv = Utils.findRequiredViewAsType(source, R.id.person_alarm_wait_time_tv, "field 'mWaitTimeTv'", TextView.class);
    target.mLoadingIv = Utils.findRequiredViewAsType(source, R.id.person_alarm_loading, "field 'mLoadingIv'", ImageView.class);
    // Bound for its click only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.person_display_look_over_completed_video_tv, "method 'onClickCompletedVideo'");
    mCompletedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompletedVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_alarm_screen_shot_tv, "method 'onClickCapture'");
    mScreenShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
    // Clicks go to the frame id common_title_back_fl, not to the mTitleBarBackIv image bound
    // above.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDisplayFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarBackIv = null;
    target.mTitleBarTitleTv = null;
    target.mDisplay = null;
    target.mTitleBarBgFl = null;
    target.mDisplayFl = null;
    target.mMenuLl = null;
    target.mVoiceTv = null;
    target.mFullScreenIv = null;
    target.mTitleDivideLineV = null;
    target.mDurationTv = null;
    target.mProgressTv = null;
    target.mProgressSb = null;
    target.mRecordingStateIv = null;
    target.mReplayIv = null;
    target.mPlayLl = null;
    target.mTitleLl = null;
    target.mRecordCb = null;
    target.mWaitTipsLl = null;
    target.mWaitTimeTv = null;
    target.mLoadingIv = null;

    // Detaching the listeners removes each view's reference to its anonymous handler, which holds
    // the fragment.
    mVoiceView.setOnClickListener(null);
    mVoiceView = null;
    mFullScreenView.setOnClickListener(null);
    mFullScreenView = null;
    mReplayView.setOnClickListener(null);
    mReplayView = null;
    ((CompoundButton) mRecordView).setOnCheckedChangeListener(null);
    mRecordView = null;
    mCompletedVideoView.setOnClickListener(null);
    mCompletedVideoView = null;
    mScreenShotView.setOnClickListener(null);
    mScreenShotView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
