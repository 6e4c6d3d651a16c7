/*
 * Routes clicks on the title back area to the fragment's onBackClicked; no fragment field is
 * bound. There is no decor-view constructor, so the caller must pass the fragment's inflated view
 * as the search root. unbind detaches the listener and may run only once.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PIRScheduleFragment_ViewBinding implements Unbinder {
  private PIRScheduleFragment target;

  private View commonTitleBackFl;

  @UiThread
  public PIRScheduleFragment_ViewBinding(final PIRScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without common_title_back_fl makes construction throw.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    commonTitleBackFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClicked takes no argument, so the clicked view is discarded.
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks and clears the field directly, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commonTitleBackFl.setOnClickListener(null);
    commonTitleBackFl = null;
  }
}
