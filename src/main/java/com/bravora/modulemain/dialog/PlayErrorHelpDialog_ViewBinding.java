/*
 * Binds PlayErrorHelpDialog's confirm view and its eleven tip views, and routes confirm clicks to
 * the dialog's confirm method. The one-argument constructor searches the dialog window's decor
 * view, and unbind later clears the fields and the listener that the constructor set.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PlayErrorHelpDialog_ViewBinding implements Unbinder {
  private PlayErrorHelpDialog target;

  /**
   * Holds the confirm view so unbind can remove its click listener.
   */
  private View view2131493508;

  @UiThread
  public PlayErrorHelpDialog_ViewBinding(PlayErrorHelpDialog target) {
    // The decor view is the lookup root, so the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayErrorHelpDialog_ViewBinding(final PlayErrorHelpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if confirm_tv is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirm' and method 'confirm'");
    target.mConfirm = Utils.castView(view, R.id.confirm_tv, "field 'mConfirm'", TextView.class);
    view2131493508 = view;
    // The debouncing listener drops further clicks until the next frame after one is handled, so a
    // double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The views go into the list in id order, tip1 through tip11, which is the order
    // PlayErrorHelpDialog relies on when it indexes mTipRes.
    target.mTipView = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.help_tip1_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip2_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip3_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip4_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip5_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip6_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip7_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip8_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip9_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip10_tv, "field 'mTipView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.help_tip11_tv, "field 'mTipView'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayErrorHelpDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;
    target.mTipView = null;

    // Removing the listener drops the reference that the anonymous listener holds to the dialog.
    view2131493508.setOnClickListener(null);
    view2131493508 = null;
  }
}
