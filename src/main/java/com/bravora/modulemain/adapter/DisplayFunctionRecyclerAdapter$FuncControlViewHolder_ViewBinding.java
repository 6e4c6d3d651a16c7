/*
 * Wires a FuncControlViewHolder to its item layout. The constructor looks up the required row
 * container, icon and label views in the source view and stores them in the holder's fields. It
 * also forwards click and touch events on the container to the holder's onItemClicked and
 * onItemTouch. unbind reverses this by clearing the holder's fields and the container's listeners,
 * and may be called only once per binding instance.
 */
package com.bravora.modulemain.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DisplayFunctionRecyclerAdapter$FuncControlViewHolder_ViewBinding implements Unbinder {
  private DisplayFunctionRecyclerAdapter.FuncControlViewHolder target;

  /**
   * Keeps the container view so unbind can detach both listeners after the holder's own field has
   * been cleared.
   */
  private View view2131494252;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DisplayFunctionRecyclerAdapter$FuncControlViewHolder_ViewBinding(final DisplayFunctionRecyclerAdapter.FuncControlViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_func_ll, "field 'itemFuncLl', method 'onItemClicked', and method 'onItemTouch'");
    target.itemFuncLl = Utils.castView(view, R.id.item_func_ll, "field 'itemFuncLl'", LinearLayout.class);
    view2131494252 = view;
    // Clicks go through a debouncing listener, so a rapid second tap is dropped before it reaches
    // onItemClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The holder's return value decides whether the touch is consumed; when onTouch returns
        // true the view's own touch handling is skipped, and that handling is what raises the
        // click.
        return target.onItemTouch(p0, p1);
      }
    });
    target.itemFuncIv = Utils.findRequiredViewAsType(source, R.id.item_func_iv, "field 'itemFuncIv'", ImageView.class);
    target.itemFuncTv = Utils.findRequiredViewAsType(source, R.id.item_func_tv, "field 'itemFuncTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayFunctionRecyclerAdapter.FuncControlViewHolder target = this.target;
    // A second unbind finds the target already null and fails here rather than clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFuncLl = null;
    target.itemFuncIv = null;
    target.itemFuncTv = null;

    view2131494252.setOnClickListener(null);
    view2131494252.setOnTouchListener(null);
    view2131494252 = null;
  }
}
