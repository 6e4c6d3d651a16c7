/*
 * Binds the explore activity's list, title bar, bottom edit card, add row, delete icon, prompt and
 * empty-state views into its fields. It also wires five click targets: the right title frame to
 * onClickEdit, the left title frame to onExitEdit, the back frame to onClickBack, the bottom add
 * text to addVideo and the delete icon to onDelete. Construction looks up each view once and
 * throws if one is absent or of the wrong class. unbind nulls every field and detaches all five
 * listeners, and may run only once.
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

public class VideoBackupExploreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses its null state to detect a
   * repeated call.
   */
  private VideoBackupExploreActivity target;

  /**
   * Each of these view fields holds a view that received a listener, so that unbind can later
   * detach that listener.
   */
  private View view2131493428;

  private View view2131493422;

  private View view2131493417;

  private View view2131492966;

  private View view2131493466;

  @UiThread
  public VideoBackupExploreActivity_ViewBinding(VideoBackupExploreActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBackupExploreActivity_ViewBinding(final VideoBackupExploreActivity target,
      View source) {
    this.target = target;

    View view;
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    // Views that also take a click handler are first found as plain views and then cast. A single
    // lookup thus both types the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'rightFl' and method 'onClickEdit'");
    target.rightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
    view2131493428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickEdit receives the tapped view, while onClickBack below is called with no
        // argument.
        target.onClickEdit(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'leftFl' and method 'onExitEdit'");
    target.leftFl = Utils.castView(view, R.id.common_title_left_fl, "field 'leftFl'", FrameLayout.class);
    view2131493422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitEdit(p0);
      }
    });
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'leftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The bottom edit card and bottom add row are only bound here and get no handler. Clicks are
    // wired to the add text inside the row instead.
    target.bottomEditCv = Utils.findRequiredViewAsType(source, R.id.bottom_edit_cv, "field 'bottomEditCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.bottom_add_tv, "field 'bottomAddTv' and method 'addVideo'");
    target.bottomAddTv = Utils.castView(view, R.id.bottom_add_tv, "field 'bottomAddTv'", TextView.class);
    view2131492966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo(p0);
      }
    });
    target.bottomAddLl = Utils.findRequiredViewAsType(source, R.id.bottom_add_ll, "field 'bottomAddLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onDelete'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    view2131493466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPrompt'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBackupExploreActivity target = this.target;
    // Same one-shot guard: target is read and then cleared, so a second unbind throws before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJARecyclerView = null;
    target.rightFl = null;
    target.rightTv = null;
    target.leftFl = null;
    target.leftTv = null;
    target.backFl = null;
    target.bottomEditCv = null;
    target.bottomAddTv = null;
    target.bottomAddLl = null;
    target.deleteIv = null;
    target.mPrompt = null;
    target.mEmptyTv = null;

    // The anonymous listeners hold target, so each stored view is detached and dropped to stop the
    // view tree from keeping the activity alive after unbinding.
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
    view2131493422.setOnClickListener(null);
    view2131493422 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131492966.setOnClickListener(null);
    view2131492966 = null;
    view2131493466.setOnClickListener(null);
    view2131493466 = null;
  }
}
