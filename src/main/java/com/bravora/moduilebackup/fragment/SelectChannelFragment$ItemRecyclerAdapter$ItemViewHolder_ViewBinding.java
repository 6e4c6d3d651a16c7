/*
 * Binds one channel row's title text, check icon and background view to its view holder, and sends
 * clicks on the background to the holder's onClickBg through a debouncing listener. unbind
 * reverses this by clearing the holder fields and the row's listener, and it may run only once.
 */
package com.bravora.moduilebackup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulebackup.R;

public class SelectChannelFragment$ItemRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectChannelFragment.ItemRecyclerAdapter.ItemViewHolder target;

  /**
   * Holds the background view that received the click listener, so unbind can detach the listener
   * from that same view.
   */
  private View view2131493717;

  @UiThread
  public SelectChannelFragment$ItemRecyclerAdapter$ItemViewHolder_ViewBinding(final SelectChannelFragment.ItemRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout mismatch fails when the row is bound.
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemCheckIv = Utils.findRequiredViewAsType(source, R.id.item_check_iv, "field 'itemCheckIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
    view2131493717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelFragment.ItemRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitleTv = null;
    target.itemCheckIv = null;

    view2131493717.setOnClickListener(null);
    view2131493717 = null;
  }
}
