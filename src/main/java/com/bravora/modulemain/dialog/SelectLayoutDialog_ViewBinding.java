/*
 * Wires SelectLayoutDialog to its layout. It finds each required view by id, fills the dialog's
 * two bound fields, and routes clicks on all five option views to onClickItem. The clickable views
 * are kept in fields so that unbind can detach their listeners. Unbind may run only once, and a
 * second call throws.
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

public class SelectLayoutDialog_ViewBinding implements Unbinder {
  private SelectLayoutDialog target;

  /**
   * The five view fields hold the clickable option views only so that unbind can remove their
   * click listeners later.
   */
  private View view2131493607;

  private View view2131493592;

  private View view2131493558;

  private View view2131493579;

  private View view2131493574;

  @UiThread
  public SelectLayoutDialog_ViewBinding(SelectLayoutDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLayoutDialog_ViewBinding(final SelectLayoutDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_staggered_tv, "field 'dialogStaggeredTv' and method 'onClickItem'");
    // castView checks that the found view really is a TextView before it is stored in the dialog's
    // field.
    target.dialogStaggeredTv = Utils.castView(view, R.id.dialog_staggered_tv, "field 'dialogStaggeredTv'", TextView.class);
    view2131493607 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onClickItem once instead of sending two broadcasts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // The divider line is only a field with no click handler, so it is not kept for listener
    // removal.
    target.lineStaggeredView = Utils.findRequiredView(source, R.id.dialog_staggered_line_view, "field 'lineStaggeredView'");
    view = Utils.findRequiredView(source, R.id.dialog_linear_tv, "method 'onClickItem'");
    view2131493592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_card_tv, "method 'onClickItem'");
    view2131493558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_grid_tv, "method 'onClickItem'");
    view2131493579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_developer_tv, "method 'onClickItem'");
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLayoutDialog target = this.target;
    // Clearing target before anything else makes any second unbind fail with this exception
    // instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogStaggeredTv = null;
    target.lineStaggeredView = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer hold the dialog.
    view2131493607.setOnClickListener(null);
    view2131493607 = null;
    view2131493592.setOnClickListener(null);
    view2131493592 = null;
    view2131493558.setOnClickListener(null);
    view2131493558 = null;
    view2131493579.setOnClickListener(null);
    view2131493579 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
  }
}
