/*
 * Binds the resource screen's views into the activity's fields and attaches three click handlers
 * (back, edit, cancel), and unbind undoes all of it. The constructor looks up each view by id
 * inside the source view, casts it to the field's type and stores it on the target. Views that
 * take clicks are also kept in fields of this class so unbind can detach their listeners later.
 * Bind runs once per target, and unbind may run only once.
 */
package com.bradelor.moduleperson.activity.resource;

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

public class NativeResourcesActivity_ViewBinding implements Unbinder {
  private NativeResourcesActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same applies to editView and
   * cancelView.
   */
  private View titleBarBackView;

  private View editView;

  private View cancelView;

  @UiThread
  public NativeResourcesActivity_ViewBinding(NativeResourcesActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole activity window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeResourcesActivity_ViewBinding(NativeResourcesActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field if the id is absent, so a
    // layout missing any of these views breaks binding at once.
    target.mResourceRecyclerView = Utils.findRequiredViewAsType(source, R.id.resource_recycler_view, "field 'mResourceRecyclerView'", JARecyclerView.class);
    target.mPromptLl = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPromptLl'", LinearLayout.class);
    target.mResourceLl = Utils.findRequiredViewAsType(source, R.id.resource_ll, "field 'mResourceLl'", LinearLayout.class);
    target.mTitleBarThemeTv = Utils.findRequiredViewAsType(source, R.id.title_bar_theme_tv, "field 'mTitleBarThemeTv'", TextView.class);
    // The back icon is both a field and a click target, so it is found first and then cast
    // separately, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_back_iv, "field 'mTitleBarBackIv' and method 'onBackClicked'");
    target.mTitleBarBackIv = Utils.castView(view, R.id.title_bar_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
    titleBarBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.mEditFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mEditFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'mEditTv' and method 'OnEditTvClicked'");
    target.mEditTv = Utils.castView(view, R.id.common_title_right_tv, "field 'mEditTv'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the back and cancel handlers, the edit handler receives the clicked view.
        target.OnEditTvClicked(v);
      }
    });
    // The click target for cancel is the left frame layout, while its inner text view is bound
    // only as a field.
    view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'mCancelFl' and method 'onCancelClicked'");
    target.mCancelFl = Utils.castView(view, R.id.common_title_left_fl, "field 'mCancelFl'", FrameLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'mCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeResourcesActivity target = this.target;
    // Clearing target right after the check makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceRecyclerView = null;
    target.mPromptLl = null;
    target.mResourceLl = null;
    target.mTitleBarThemeTv = null;
    target.mTitleBarBackIv = null;
    target.mEditFl = null;
    target.mEditTv = null;
    target.mCancelFl = null;
    target.mCancelTv = null;

    // Detaching the listeners drops the anonymous classes that still refer to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    editView.setOnClickListener(null);
    editView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
