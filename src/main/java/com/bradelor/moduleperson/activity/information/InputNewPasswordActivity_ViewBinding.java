/*
 * Binds InputNewPasswordActivity's two password fields and two eye icons from a view tree. Taps on
 * both icons, cancel and confirm are routed to its handlers through debouncing listeners. It
 * implements Unbinder directly with no parent binding, so unbind clears everything itself and may
 * run once only; a second call throws IllegalStateException.
 */
package com.bradelor.moduleperson.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class InputNewPasswordActivity_ViewBinding implements Unbinder {

  private InputNewPasswordActivity target;

  private View view2131493867;

  private View view2131492930;

  private View view2131492986;

  private View view2131493435;

  @UiThread
  public InputNewPasswordActivity_ViewBinding(InputNewPasswordActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputNewPasswordActivity_ViewBinding(final InputNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both in
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.new_pwd_show_or_hide_iv, "field 'mNewPwdIv' and method 'onClickNewPwdHideOrShow'");
    // castView fails, naming the field, if the found view is not an ImageView.
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_show_or_hide_iv, "field 'mNewPwdIv'", ImageView.class);
    view2131493867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the ImageView that the handler takes.
        target.onClickNewPwdHideOrShow(Utils.castParam(p0, "doClick", 0, "onClickNewPwdHideOrShow", 0, ImageView.class));
      }
    });
    target.mAgainPwdEt = Utils.findRequiredViewAsType(source, R.id.again_pwd_et, "field 'mAgainPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.again_pwd_show_or_hide_iv, "field 'mAgainPwdIv' and method 'onClickAgainPwdHideOrShow'");
    target.mAgainPwdIv = Utils.castView(view, R.id.again_pwd_show_or_hide_iv, "field 'mAgainPwdIv'", ImageView.class);
    view2131492930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgainPwdHideOrShow(Utils.castParam(p0, "doClick", 0, "onClickAgainPwdHideOrShow", 0, ImageView.class));
      }
    });
    // Cancel and confirm have no field on the activity, only a click route.
    view = Utils.findRequiredView(source, R.id.cancel_set_pwd, "method 'onClickCancel'");
    view2131492986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_set_pwd, "method 'onClickConfirm'");
    view2131493435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPwdEt = null;
    target.mNewPwdIv = null;
    target.mAgainPwdEt = null;
    target.mAgainPwdIv = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous classes that point at the activity.
    view2131493867.setOnClickListener(null);
    view2131493867 = null;
    view2131492930.setOnClickListener(null);
    view2131492930 = null;
    view2131492986.setOnClickListener(null);
    view2131492986 = null;
    view2131493435.setOnClickListener(null);
    view2131493435 = null;
  }
}
