/*
 * Binds a demo device row's views to a DemoDeviceRecyclerAdapter.ItemHolder. The constructor finds
 * the thumbnail, the thumbnail text, the device name and the play count by id and stores them in
 * the holder's fields. The thumbnail is cast to MultiShapeView and the rest to TextView, and
 * findRequiredViewAsType throws if an id is missing or the type does not match. Clicks on the row
 * background go to onClickBg through a debouncing listener. unbind clears the four fields and the
 * listener, and it may run only once.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;

public class DemoDeviceRecyclerAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DemoDeviceRecyclerAdapter.ItemHolder target;

  /**
   * Holds the background view so unbind can detach its click listener.
   */
  private View view2131494014;

  @UiThread
  public DemoDeviceRecyclerAdapter$ItemHolder_ViewBinding(final DemoDeviceRecyclerAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", MultiShapeView.class);
    target.itemThumbTv = Utils.findRequiredViewAsType(source, R.id.item_thumb_tv, "field 'itemThumbTv'", TextView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_device_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemPlayCountTv = Utils.findRequiredViewAsType(source, R.id.item_device_play_count_tv, "field 'itemPlayCountTv'", TextView.class);
    // This view is used only for click handling, so it is not stored in any holder field.
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
    view2131494014 = view;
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
    DemoDeviceRecyclerAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemThumbIv = null;
    target.itemThumbTv = null;
    target.itemNameTv = null;
    target.itemPlayCountTv = null;

    view2131494014.setOnClickListener(null);
    view2131494014 = null;
  }
}
