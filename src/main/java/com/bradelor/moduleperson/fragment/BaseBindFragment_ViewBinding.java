/*
 * Attaches the fragment's verify_tv button to mVerifyTv, where startTimer writes the countdown,
 * and unbind() clears it. A second unbind() throws.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class BaseBindFragment_ViewBinding implements Unbinder {
  private BaseBindFragment target;

  @UiThread
  public BaseBindFragment_ViewBinding(BaseBindFragment target, View source) {
    this.target = target;

    target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.verify_tv, "field 'mVerifyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBindFragment target = this.target;
    // A second call finds target null and fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyTv = null;
  }
}
