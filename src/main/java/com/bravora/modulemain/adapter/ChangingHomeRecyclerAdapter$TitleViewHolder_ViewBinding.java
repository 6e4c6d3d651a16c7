/*
 * Binds the title row's views to a ChangingHomeRecyclerAdapter.TitleViewHolder. The constructor
 * looks up the logo image, the logo background image and the change button by id, and stores them
 * in the holder's fields. Clicks on the button go to the holder's onClickChange through a
 * debouncing listener. unbind clears the three fields and the listener, then nulls target, so a
 * second call throws IllegalStateException.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ChangingHomeRecyclerAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ChangingHomeRecyclerAdapter.TitleViewHolder target;

  /**
   * Holds the change button so unbind can detach its click listener.
   */
  private View view2131493959;

  @UiThread
  public ChangingHomeRecyclerAdapter$TitleViewHolder_ViewBinding(final ChangingHomeRecyclerAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemLogoIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_iv, "field 'itemLogoIv'", ImageView.class);
    target.itemLogoBgIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_bg_iv, "field 'itemLogoBgIv'", ImageView.class);
    // The button view serves two purposes: it becomes the itemChangeBtn field, and it receives the
    // click listener. castView throws if the view at this id is not a Button.
    view = Utils.findRequiredView(source, R.id.home_item_title_change_btn, "field 'itemChangeBtn' and method 'onClickChange'");
    target.itemChangeBtn = Utils.castView(view, R.id.home_item_title_change_btn, "field 'itemChangeBtn'", Button.class);
    view2131493959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChange(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangingHomeRecyclerAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLogoIv = null;
    target.itemLogoBgIv = null;
    target.itemChangeBtn = null;

    view2131493959.setOnClickListener(null);
    view2131493959 = null;
  }
}
