/*
 * Sends clicks on the title back area to the fragment's onClickBack and binds no fragment field.
 * The caller supplies the root view, typically the fragment's inflated layout. unbind removes the
 * listener and throws on a repeat call.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PrivacyMaskFragment_ViewBinding implements Unbinder {
  private PrivacyMaskFragment target;

  private View commonTitleBackFl;

  @UiThread
  public PrivacyMaskFragment_ViewBinding(final PrivacyMaskFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: construction fails if common_title_back_fl is absent from source.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    commonTitleBackFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to onClickBack.
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fields to clear, so the check only blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commonTitleBackFl.setOnClickListener(null);
    commonTitleBackFl = null;
  }
}
