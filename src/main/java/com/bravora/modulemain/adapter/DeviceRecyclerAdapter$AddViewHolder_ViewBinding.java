/*
 * Binds the add-device row holder to its layout: the teach text and the add image are each looked
 * up, assigned to the holder and given debounced click listeners that call onClickTeach and
 * onClickAdd. unbind clears the holder fields, then detaches both listeners through its own saved
 * view references; calling it a second time throws.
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

public class DeviceRecyclerAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.AddViewHolder target;

  private View itemTeachTvView;

  private View itemAddIvView;

  @UiThread
  public DeviceRecyclerAdapter$AddViewHolder_ViewBinding(DeviceRecyclerAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so every layout inflated for this
    // holder must contain both of these views.
    view = Utils.findRequiredView(source, R.id.item_teach_tv, "field 'itemTeachTv' and method 'onClickTeach'");
    target.itemTeachTv = Utils.castView(view, R.id.item_teach_tv, "field 'itemTeachTv'", TextView.class);
    itemTeachTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTeach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_iv, "field 'itemAddIv' and method 'onClickAdd'");
    target.itemAddIv = Utils.castView(view, R.id.item_add_iv, "field 'itemAddIv'", ImageView.class);
    itemAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else, so a repeated call hits the
    // already-cleared check instead of touching views that were released.
    DeviceRecyclerAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTeachTv = null;
    target.itemAddIv = null;

    itemTeachTvView.setOnClickListener(null);
    itemTeachTvView = null;
    itemAddIvView.setOnClickListener(null);
    itemAddIvView = null;
  }
}
