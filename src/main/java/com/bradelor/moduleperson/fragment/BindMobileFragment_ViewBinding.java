/*
 * Binds an inflated layout to a BindMobileFragment. The constructor first lets the base binding
 * bind its own views, then looks up this fragment's text views and edit fields, and routes taps on
 * the verify view and the title's right icon to the fragment's handlers. unbind reverses this, and
 * must run at most once.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class BindMobileFragment_ViewBinding extends BaseBindFragment_ViewBinding {
  private BindMobileFragment target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View verifyView;

  private View confirmView;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view has a different type, so layout
    // mismatches fail at bind time.
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mAccountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'mAccountEdt'", EditText.class);
    target.mVerifyEdt = Utils.findRequiredViewAsType(source, R.id.verify_edt, "field 'mVerifyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_tv, "method 'onVerifyClicked'");
    verifyView = view;
    // The debouncing listener filters rapid repeated taps before it forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVerifyClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_right_iv, "method 'onConfirmClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromptTv = null;
    target.mAccountTv = null;
    target.mAccountEdt = null;
    target.mVerifyEdt = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    verifyView.setOnClickListener(null);
    verifyView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding's own fields are cleared last, after this subclass releases its views.
    super.unbind();
  }
}
