/*
 * Connects CloudFeedbackActivity's annotated fields to views by id and routes submit-button clicks
 * to onClickSubmitBtn. The constructor resolves each required view from the source view and casts
 * it to the field's type, failing with the quoted field name if an id is missing. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind nulls
 * the fields and detaches the click listener.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class CloudFeedbackActivity_ViewBinding implements Unbinder {
  private CloudFeedbackActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View submitBtnView;

  @UiThread
  public CloudFeedbackActivity_ViewBinding(CloudFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudFeedbackActivity_ViewBinding(final CloudFeedbackActivity target, View source) {
    this.target = target;

    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'mQuestionTv'", TextView.class);
    target.mQuestionEdt = Utils.findRequiredViewAsType(source, R.id.question_edt, "field 'mQuestionEdt'", EditText.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'mPhoneEdt'", EditText.class);
    View view;
    // One lookup serves both the mSubmitBtn field and the click binding, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClickSubmitBtn'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    submitBtnView = view;
    // The debouncing listener lets through only one of several clicks that arrive in quick
    // succession, so one tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudFeedbackActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionTv = null;
    target.mQuestionEdt = null;
    target.mPhoneTv = null;
    target.mPhoneEdt = null;
    target.mSubmitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
