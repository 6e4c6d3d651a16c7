/*
 * Binds BaseBindActivity's verify_tv view to its mVerifyTv field and clears that field again on
 * unbind.
 */
package com.bradelor.moduleperson.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class BaseBindActivity_ViewBinding implements Unbinder {
  private BaseBindActivity target;

  @UiThread
  public BaseBindActivity_ViewBinding(BaseBindActivity target) {
    // Without a given root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBindActivity_ViewBinding(BaseBindActivity target, View source) {
    this.target = target;

    // Throws if the layout has no verify_tv or it is not a TextView, so a wrong layout fails at
    // bind time.
    target.mVerifyTv = Utils.findRequiredViewAsType(source, R.id.verify_tv, "field 'mVerifyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBindActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyTv = null;
  }
}
