/*
 * Connects UserLoginActivity to its layout. The constructor fills the two EditText fields and
 * sends taps on the login button to onClickLogin. unbind then clears the fields and the listener
 * again. The one-argument constructor searches the window's decor view. unbind may run only once:
 * a second call throws IllegalStateException because target is already null.
 */
package com.dalvafen.modulelogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View loginView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mAccountEdt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'mAccountEdt'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'mPasswordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClickLogin'");
    loginView = view;
    // DebouncingOnClickListener lets a tap through only after the main looper has run again, so a
    // quick double tap sends a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.mAccountEdt = null;
    target.mPasswordEdt = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
