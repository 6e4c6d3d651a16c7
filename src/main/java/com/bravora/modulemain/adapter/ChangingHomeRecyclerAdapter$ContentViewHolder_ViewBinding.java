/*
 * Binds the content row's views to a ChangingHomeRecyclerAdapter.ContentViewHolder. The
 * constructor finds the name text and the progress image by id in the row view and stores them in
 * the holder's fields. It also sends clicks on the row background to the holder's onClickBg
 * through ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind undoes all of
 * this, and it may run only once: a second call finds target null and throws.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ChangingHomeRecyclerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ChangingHomeRecyclerAdapter.ContentViewHolder target;

  /**
   * Holds the background view so unbind can remove the click listener set on it here.
   */
  private View view2131493956;

  @UiThread
  public ChangingHomeRecyclerAdapter$ContentViewHolder_ViewBinding(final ChangingHomeRecyclerAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.home_item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemProgressIv = Utils.findRequiredViewAsType(source, R.id.home_item_progress_iv, "field 'itemProgressIv'", ImageView.class);
    // The background view is looked up only for its click handler, so no holder field receives it.
    view = Utils.findRequiredView(source, R.id.home_item_bg_ll, "method 'onClickBg'");
    view2131493956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBg(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangingHomeRecyclerAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameTv = null;
    target.itemProgressIv = null;

    view2131493956.setOnClickListener(null);
    view2131493956 = null;
  }
}
