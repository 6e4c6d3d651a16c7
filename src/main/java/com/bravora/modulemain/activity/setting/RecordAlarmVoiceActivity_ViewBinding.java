/*
 * Binds the alarm voice recording screen's views into a RecordAlarmVoiceActivity and routes taps
 * on play, done, select-local-audio and back to that activity's handlers. Lookups start from one
 * root view; a missing or mistyped ID throws while the binding is being built. The four clickable
 * views are kept here so unbind can remove their listeners and drop the activity reference.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class RecordAlarmVoiceActivity_ViewBinding implements Unbinder {
  private RecordAlarmVoiceActivity target;

  /**
   * Kept so unbind can remove the play button's listener.
   */
  private View playBtnView;

  private View doneBtnView;

  private View selectLocalAudioTvView;

  private View backFlView;

  @UiThread
  public RecordAlarmVoiceActivity_ViewBinding(RecordAlarmVoiceActivity target) {
    // The decor view covers the whole window, including the shared title bar that holds the back
    // frame.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAlarmVoiceActivity_ViewBinding(final RecordAlarmVoiceActivity target, View source
  ) {
    this.target = target;

    View view;
    // Plain fields such as the tip text, record image and container get no listener, so unbind
    // only nulls them.
    target.mRecordTipTv = Utils.findRequiredViewAsType(source, R.id.record_tip_tv, "field 'mRecordTipTv'", TextView.class);
    target.mRecordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'mRecordIv'", ImageView.class);
    target.mVoiceRecordFl = Utils.findRequiredViewAsType(source, R.id.voice_record_fl, "field 'mVoiceRecordFl'", FrameLayout.class);
    // The description mentions both the field and the play method, so a lookup failure names both
    // uses.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'play'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", Button.class);
    playBtnView = view;
    // The debouncing listener drops quick repeat taps before the click reaches play().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "field 'mDoneBtn' and method 'complete'");
    target.mDoneBtn = Utils.castView(view, R.id.done_btn, "field 'mDoneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    // The text view acts as a button and calls selectLocalAudio() with no arguments.
    view = Utils.findRequiredView(source, R.id.select_local_audio_tv, "field 'mSelectLocalAudioTv' and method 'selectLocalAudio'");
    target.mSelectLocalAudioTv = Utils.castView(view, R.id.select_local_audio_tv, "field 'mSelectLocalAudioTv'", TextView.class);
    selectLocalAudioTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocalAudio();
      }
    });
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.record_duration_tv, "field 'mDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    backFlView = view;
    // Unlike the other handlers, onClickBack receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAlarmVoiceActivity target = this.target;
    // A null target means unbind already ran, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordTipTv = null;
    target.mRecordIv = null;
    target.mVoiceRecordFl = null;
    target.mPlayBtn = null;
    target.mDoneBtn = null;
    target.mSelectLocalAudioTv = null;
    target.mDurationTv = null;

    // The listeners are removed after the fields are cleared. This works because the views are
    // kept here and not read back from the activity.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    selectLocalAudioTvView.setOnClickListener(null);
    selectLocalAudioTvView = null;
    backFlView.setOnClickListener(null);
    backFlView = null;
  }
}
