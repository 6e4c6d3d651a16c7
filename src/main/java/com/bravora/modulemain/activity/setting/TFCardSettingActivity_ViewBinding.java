/*
 * Wires a TFCardSettingActivity to its layout views through Butter Knife. The constructor looks up
 * the refresh layout, the recycler view and a frame layout stored in mBackFl, and routes clicks on
 * the title back frame to onClickBack. unbind reverses all of this and may be called only once
 * after construction.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class TFCardSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private TFCardSettingActivity target;

  private View view2131493440;

  @UiThread
  public TFCardSettingActivity_ViewBinding(TFCardSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TFCardSettingActivity_ViewBinding(final TFCardSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception quoting the given description if the id is missing or
    // the view has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mBackFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TFCardSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBackFl = null;

    // The clicked view is kept in view2131493440 only so that its listener can be detached here.
    view2131493440.setOnClickListener(null);
    view2131493440 = null;
  }
}
