/*
 * Binds the password screen's views to ModifyPasswordFragment fields and sends taps on the three
 * eye icons and the title's right icon to its handlers. The constructor looks up each id in
 * source; if a required view is absent it fails with a message naming the field, and the method
 * when there is one. Taps go through DebouncingOnClickListener, which filters rapid repeat clicks.
 * unbind clears the fields and listeners and may run only once; a second call throws.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private ModifyPasswordFragment target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can remove the listener set on
   * it.
   */
  private View view7f090322;

  private View view7f090317;

  private View view7f09031a;

  private View view7f090304;

  @UiThread
  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.old_pwd_show_iv, "field 'mOldPwdIv' and method 'onClickOldShow'");
    target.mOldPwdIv = Utils.castView(view, R.id.old_pwd_show_iv, "field 'mOldPwdIv'", ImageView.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the tapped view is an ImageView, as onClickOldShow's parameter
        // requires.
        target.onClickOldShow(Utils.castParam(p0, "doClick", 0, "onClickOldShow", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd_show_iv, "field 'mNewPwdIv' and method 'onClickNewShow'");
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_show_iv, "field 'mNewPwdIv'", ImageView.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewShow(Utils.castParam(p0, "doClick", 0, "onClickNewShow", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pwd_show_iv, "field 'mConfirmPwdIv' and method 'onClickConfirmShow'");
    target.mConfirmPwdIv = Utils.castView(view, R.id.confirm_pwd_show_iv, "field 'mConfirmPwdIv'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmShow(Utils.castParam(p0, "doClick", 0, "onClickConfirmShow", 0, ImageView.class));
      }
    });
    target.mOldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'mOldPwdEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'mConfirmPwdEt'", EditText.class);
    target.mCommonTitleRight2Fl = Utils.findRequiredViewAsType(source, R.id.common_title_right2_fl, "field 'mCommonTitleRight2Fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_iv, "field 'mCommonTitleRightIv' and method 'onClickSetPwd'");
    target.mCommonTitleRightIv = Utils.castView(view, R.id.common_title_right_iv, "field 'mCommonTitleRightIv'", ImageView.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed unchanged, since onClickSetPwd takes a plain View.
        target.onClickSetPwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwdIv = null;
    target.mNewPwdIv = null;
    target.mConfirmPwdIv = null;
    target.mOldPwdEt = null;
    target.mNewPwdEt = null;
    target.mConfirmPwdEt = null;
    target.mCommonTitleRight2Fl = null;
    target.mCommonTitleRightIv = null;

    // The listener captures the fragment, so it is removed to stop the view from holding a
    // reference to it.
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
  }
}
