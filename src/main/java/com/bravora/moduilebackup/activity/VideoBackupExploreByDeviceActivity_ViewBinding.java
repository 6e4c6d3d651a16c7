/*
 * Binds the by-device explore activity's list, title bar, edit card, delete icon, prompt and
 * empty-state views into its fields. It routes taps on the right, back and left title frames and
 * on the delete icon to onClickEdit, onClickBack, onExitEdit and onDelete. Compared with the
 * general explore binder there is no add row and no addVideo handler, so four listeners are set
 * and four are removed. Construction throws on any missing or mistyped view, and unbind works only
 * once.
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

public class VideoBackupExploreByDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, whose null check turns a second call into an
   * IllegalStateException.
   */
  private VideoBackupExploreByDeviceActivity target;

  private View view2131493428;

  private View view2131493417;

  private View view2131493422;

  private View view2131493466;

  @UiThread
  public VideoBackupExploreByDeviceActivity_ViewBinding(VideoBackupExploreByDeviceActivity target) {
    // The lookup root is the window's decor view, so call this only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBackupExploreByDeviceActivity_ViewBinding(
      final VideoBackupExploreByDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    // The right title frame is both stored in rightFl and given the onClickEdit listener through a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'rightFl' and method 'onClickEdit'");
    target.rightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'rightFl'", FrameLayout.class);
    view2131493428 = view;
    // The debouncing listener absorbs a repeat tap made before the previous click is released, so
    // a double tap does not enter edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'backFl' and method 'onClickBack'");
    target.backFl = Utils.castView(view, R.id.common_title_back_fl, "field 'backFl'", FrameLayout.class);
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The left frame calls onExitEdit, which pairs it with the right frame's onClickEdit.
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
    // The edit card is bound without a handler; the delete icon is the only clickable part wired
    // by this code.
    target.bottomEditCv = Utils.findRequiredViewAsType(source, R.id.bottom_edit_cv, "field 'bottomEditCv'", CardView.class);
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
    VideoBackupExploreByDeviceActivity target = this.target;
    // Reading target into a local and then clearing the field means a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJARecyclerView = null;
    target.rightFl = null;
    target.rightTv = null;
    target.backFl = null;
    target.leftFl = null;
    target.leftTv = null;
    target.bottomEditCv = null;
    target.deleteIv = null;
    target.mPrompt = null;
    target.mEmptyTv = null;

    // Each listener captured target, so detaching it before dropping the view reference keeps the
    // activity from being held by its views.
    view2131493428.setOnClickListener(null);
    view2131493428 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493422.setOnClickListener(null);
    view2131493422 = null;
    view2131493466.setOnClickListener(null);
    view2131493466 = null;
  }
}
