/*
 * Binds a PlatformHolder to its item layout by looking up the icon and label views by id and
 * storing them in the holder's fields. It also sends clicks on the row container to the holder's
 * onClickSharePlatform. unbind reverses this once, clearing the holder fields and the listener.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class PlatformShareRecycleAdapter$PlatformHolder_ViewBinding implements Unbinder {
  private PlatformShareRecycleAdapter.PlatformHolder target;

  private View itemPlatformLl;

  @UiThread
  public PlatformShareRecycleAdapter$PlatformHolder_ViewBinding(
      final PlatformShareRecycleAdapter.PlatformHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or belongs to another view type, and
    // the quoted text names the field in that error.
    target.mPlatformIv = Utils.findRequiredViewAsType(source, R.id.item_platform_iv, "field 'mPlatformIv'", ImageView.class);
    target.mPlatformTv = Utils.findRequiredViewAsType(source, R.id.item_platform_tv, "field 'mPlatformTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_platform_ll, "method 'onClickSharePlatform'");
    itemPlatformLl = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSharePlatform(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformShareRecycleAdapter.PlatformHolder target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlatformIv = null;
    target.mPlatformTv = null;

    // The listener captures the holder, so removing it drops the view's reference back to the
    // holder.
    itemPlatformLl.setOnClickListener(null);
    itemPlatformLl = null;
  }
}
