/*
 * Binds the record search activity's list, title bar, status text, download icon, prompt,
 * empty-state and bottom card views into its fields. It wires four tap handlers: the back frame to
 * onClickBack, the left title frame to cancel, the download icon to download and the right title
 * text to selectAll. Unlike the other binders, the click sits on the right title text rather than
 * its frame. The constructor throws if a required view is missing or mistyped. unbind nulls every
 * field, detaches the four listeners and may be called only once.
 */
package com.bravora.moduilebackup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R;

public class VideoRecordSearchActivity_ViewBinding implements Unbinder {
  private VideoRecordSearchActivity target;

  /**
   * These view fields hold the views that got a listener, so that unbind can remove each listener.
   */
  private View view2131493417;

  private View view2131493422;

  private View view2131493733;

  private View view2131493430;

  @UiThread
  public VideoRecordSearchActivity_ViewBinding(VideoRecordSearchActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordSearchActivity_ViewBinding(final VideoRecordSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The left title frame gets cancel here, where the explore binders use onExitEdit.
    view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'leftFl' and method 'cancel'");
    target.leftFl = Utils.castView(view, R.id.common_title_left_fl, "field 'leftFl'", FrameLayout.class);
    view2131493422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'leftTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The download icon's id is item_download_iv, and the same lookup fills downloadIv and
    // receives the download listener.
    view = Utils.findRequiredView(source, R.id.item_download_iv, "field 'downloadIv' and method 'download'");
    target.downloadIv = Utils.castView(view, R.id.item_download_iv, "field 'downloadIv'", ImageView.class);
    view2131493733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
    // The right frame is only bound, and this code sets no listener on it. Taps on the frame
    // outside its text do not reach selectAll.
    target.rightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
    // The right title text carries the selectAll handler and receives the tapped view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'rightTv' and method 'selectAll'");
    target.rightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'rightTv'", TextView.class);
    view2131493430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll(p0);
      }
    });
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPrompt'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    // The bottom card is bound without a handler, so its contents are wired only through the
    // download icon above.
    target.mBottomCard = Utils.findRequiredViewAsType(source, R.id.bottom_cv, "field 'mBottomCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordSearchActivity target = this.target;
    // Clearing target right after the check makes any repeat call throw instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJARecyclerView = null;
    target.backFl = null;
    target.leftFl = null;
    target.leftTv = null;
    target.statusTv = null;
    target.downloadIv = null;
    target.rightFl = null;
    target.rightTv = null;
    target.mPrompt = null;
    target.mEmptyTv = null;
    target.mBottomCard = null;

    // All four listeners capture target, so each is detached before its view reference is dropped,
    // leaving no path from the views back to the activity.
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493422.setOnClickListener(null);
    view2131493422 = null;
    view2131493733.setOnClickListener(null);
    view2131493733 = null;
    view2131493430.setOnClickListener(null);
    view2131493430 = null;
  }
}
