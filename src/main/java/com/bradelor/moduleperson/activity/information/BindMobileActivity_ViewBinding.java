/*
 * Binds BindMobileActivity's prompt, label and two edit fields from a view tree. Taps on the
 * verify and confirm views become calls to onVerifyClicked and onConfirmClicked, both wrapped in
 * debouncing listeners. The constructor runs the superclass binding before its own lookups, and
 * unbind clears its own fields and listeners before handing over to super.unbind. Calling unbind
 * twice throws IllegalStateException.
 */
package com.bradelor.moduleperson.activity.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class BindMobileActivity_ViewBinding extends BaseBindActivity_ViewBinding {

  private BindMobileActivity target;

  private View view2131494481;

  private View view2131493431;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails right away if the id is missing or the view has another type, and
    // its message names the field.
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mAccountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'mAccountEdt'", EditText.class);
    target.mVerifyEdt = Utils.findRequiredViewAsType(source, R.id.verify_edt, "field 'mVerifyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_tv, "method 'onVerifyClicked'");
    view2131494481 = view;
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
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromptTv = null;
    target.mAccountTv = null;
    target.mAccountEdt = null;
    target.mVerifyEdt = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity; after that
    // the view references themselves are released.
    view2131494481.setOnClickListener(null);
    view2131494481 = null;
    view2131493431.setOnClickListener(null);
    view2131493431 = null;

    super.unbind();
  }
}
