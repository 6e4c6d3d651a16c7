/*
 * Looks up the prompt, account label and two input fields of a BindMailActivity in a view tree and
 * stores them in its fields. Taps on the verify and confirm views are routed to its
 * onVerifyClicked and onConfirmClicked. The superclass binding runs first and is torn down last,
 * so the base bindings outlive this class's own. unbind may be called once only; a second call
 * throws.
 */
package com.bradelor.moduleperson.activity.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class BindMailActivity_ViewBinding extends BaseBindActivity_ViewBinding {

  private BindMailActivity target;

  private View view2131494481;

  private View view2131493431;

  @UiThread
  public BindMailActivity_ViewBinding(BindMailActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMailActivity_ViewBinding(final BindMailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mAccountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'mAccountEdt'", EditText.class);
    target.mVerifyEdt = Utils.findRequiredViewAsType(source, R.id.verify_edt, "field 'mVerifyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_tv, "method 'onVerifyClicked'");
    // Kept so unbind can detach the listener later.
    view2131494481 = view;
    // The debouncing listener drops any tap that lands before its re-enable, posted to the main
    // thread, has run, so a double tap makes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmClicked'");
    view2131493431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromptTv = null;
    target.mAccountTv = null;
    target.mAccountEdt = null;
    target.mVerifyEdt = null;

    view2131494481.setOnClickListener(null);
    view2131494481 = null;
    view2131493431.setOnClickListener(null);
    view2131493431 = null;

    super.unbind();
  }
}
