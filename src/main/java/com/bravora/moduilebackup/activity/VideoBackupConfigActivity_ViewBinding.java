/*
 * Binds the config activity's recycler view and right title text into its fields, and sends taps
 * on the right title frame to onSearch and taps on the back frame to onClickBack. Any view that is
 * absent or of the wrong class makes the constructor throw. unbind undoes the work and may be
 * called only once.
 */
package com.bravora.moduilebackup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R;

public class VideoBackupConfigActivity_ViewBinding implements Unbinder {
  private VideoBackupConfigActivity target;

  /**
   * Kept only so that unbind can detach the listener it set on the right title frame.
   */
  private View view2131493428;

  private View view2131493417;

  @UiThread
  public VideoBackupConfigActivity_ViewBinding(VideoBackupConfigActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBackupConfigActivity_ViewBinding(final VideoBackupConfigActivity target,
      View source) {
    this.target = target;

    View view;
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    // One lookup both fills mCommonTitleRightFl and gets the onSearch listener. The description
    // string is used in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onSearch'");
    target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    view2131493428 = view;
    // Debouncing drops a repeat tap that arrives before the previous one is released, so a double
    // tap does not run onSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBackupConfigActivity target = this.target;
    // Clearing target first makes a second call fail here rather than reach views whose fields are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJARecyclerView = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;

    // The listeners capture the final target, so leaving them attached would keep the activity
    // reachable from its views.
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
  }
}
