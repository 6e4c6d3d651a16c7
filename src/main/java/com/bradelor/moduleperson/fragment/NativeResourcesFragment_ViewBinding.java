/*
 * Binds NativeResourcesFragment's views, namely the resource list, the prompt and resource
 * layouts, the empty-state text and the title bar parts, to its fields. Taps on the title's left
 * frame go to OnClickCancel and taps on its right frame go to onClickMode. Only these two views
 * get listeners, so only they are kept for unbind. unbind clears every field, removes both
 * listeners, and throws if it is called again.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class NativeResourcesFragment_ViewBinding implements Unbinder {
  private NativeResourcesFragment target;

  /**
   * The two fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0902f3;

  private View view7f0902ee;

  @UiThread
  public NativeResourcesFragment_ViewBinding(final NativeResourcesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, failing with the field name
    // if it is missing or of the wrong type.
    target.mResourceRecyclerView = Utils.findRequiredViewAsType(source, R.id.resource_recycler_view, "field 'mResourceRecyclerView'", JARecyclerView.class);
    target.mPromptLl = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPromptLl'", LinearLayout.class);
    target.mResourceLl = Utils.findRequiredViewAsType(source, R.id.resource_ll, "field 'mResourceLl'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'mCancelFl' and method 'OnClickCancel'");
    target.mCancelFl = Utils.castView(view, R.id.common_title_left_fl, "field 'mCancelFl'", FrameLayout.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on as a plain View.
        target.OnClickCancel(p0);
      }
    });
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mEditFl' and method 'onClickMode'");
    target.mEditFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mEditFl'", FrameLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    target.mEditTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mEditTv'", TextView.class);
    target.mCommonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mCommonTitleBackIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeResourcesFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceRecyclerView = null;
    target.mPromptLl = null;
    target.mResourceLl = null;
    target.mEmptyTv = null;
    target.mCancelFl = null;
    target.mCancelTv = null;
    target.mEditFl = null;
    target.mEditTv = null;
    target.mCommonTitleBackIv = null;

    // Each listener captures the fragment, so both are removed before the references are dropped.
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
