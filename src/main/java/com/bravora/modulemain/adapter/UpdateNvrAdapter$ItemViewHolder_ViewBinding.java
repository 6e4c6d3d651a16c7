/*
 * Binds the image, name and status views of an UpdateNvrAdapter row into its holder's fields,
 * looking each one up in the row view by id. Each lookup fails with the quoted field name if the
 * view is missing or of another type. unbind nulls the three fields and drops the holder.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class UpdateNvrAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UpdateNvrAdapter.ItemViewHolder target;

  @UiThread
  public UpdateNvrAdapter$ItemViewHolder_ViewBinding(UpdateNvrAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNvrAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mNameTv = null;
    target.mStatusTv = null;
  }
}
