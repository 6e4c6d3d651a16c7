/*
 * Connects CloudIntroduceActivity's title text and recycler view by id and routes feedback-button
 * clicks to onClickFeedbakcBtn. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. unbind nulls both fields and detaches the click listener, and
 * clearing target first makes a repeated unbind fail.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudIntroduceActivity_ViewBinding implements Unbinder {
  private CloudIntroduceActivity target;

  /**
   * The feedback button has no field in the activity; this reference exists only so that unbind
   * can remove its listener.
   */
  private View feedbackBtnView;

  @UiThread
  public CloudIntroduceActivity_ViewBinding(CloudIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudIntroduceActivity_ViewBinding(final CloudIntroduceActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCloudInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloudInfo_recyclerview, "field 'mCloudInfoRecyclerView'", JARecyclerView.class);
    View view;
    // The description names just the method, because this id is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "method 'onClickFeedbakcBtn'");
    feedbackBtnView = view;
    // The debouncing listener collapses rapid repeated taps into one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedbakcBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudIntroduceActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCloudInfoRecyclerView = null;

    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
  }
}
