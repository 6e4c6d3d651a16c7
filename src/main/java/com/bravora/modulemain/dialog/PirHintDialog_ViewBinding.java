/*
 * Binds PirHintDialog's title, confirm button and content container from its view tree, and routes
 * confirm clicks to onViewClicked. unbind clears those fields and the click listener, and can run
 * only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PirHintDialog_ViewBinding implements Unbinder {

  private PirHintDialog target;

  private View view2131493502;

  @UiThread
  public PirHintDialog_ViewBinding(PirHintDialog target) {
    // Without an explicit source, views are looked up in the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PirHintDialog_ViewBinding(final PirHintDialog target, View source) {
    this.target = target;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'",
        Button.class);
    view2131493502 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PirHintDialog target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mConfirmBtn = null;
    target.mContentLl = null;

    view2131493502.setOnClickListener(null);
    view2131493502 = null;
  }
}
