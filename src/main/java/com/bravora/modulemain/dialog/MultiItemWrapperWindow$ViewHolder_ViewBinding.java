/*
 * Binds a MultiItemWrapperWindow.ViewHolder's list and title views from its item view, and clears
 * them again on unbind.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class MultiItemWrapperWindow$ViewHolder_ViewBinding implements Unbinder {
  private MultiItemWrapperWindow.ViewHolder target;

  @UiThread
  public MultiItemWrapperWindow$ViewHolder_ViewBinding(MultiItemWrapperWindow.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: a missing id, or a view that is not a JARecyclerView or a TextView, throws
    // with the field's name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wrapper_window_recycler_rv, "field 'recyclerView'", JARecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.wrapper_window_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiItemWrapperWindow.ViewHolder target = this.target;
    // A second unbind throws; the first one drops the target so the holder is no longer referenced
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
  }
}
