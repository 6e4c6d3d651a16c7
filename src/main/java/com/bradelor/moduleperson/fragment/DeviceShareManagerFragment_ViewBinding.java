/*
 * Binds the share-device list, prompt and empty views, and the title bar's left, right and back
 * parts, from the source view into the fragment's fields. The right title slot (edit) and the left
 * title slot (cancel) each serve as a field and as a click target, and their taps go to
 * onClickEdit and OnClickCancel. The two clickable views are also kept in this object so that
 * unbind can detach their listeners after it has nulled every field. unbind clears the target
 * first, so a repeated call throws instead of touching the fragment again.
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

public class DeviceShareManagerFragment_ViewBinding implements Unbinder {
  private DeviceShareManagerFragment target;

  /**
   * Kept so unbind can detach the edit slot's listener; the next field does the same for the
   * cancel slot.
   */
  private View view2131493424;
  private View view2131493418;

  @UiThread
  public DeviceShareManagerFragment_ViewBinding(final DeviceShareManagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.mShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_device_recyclerview, "field 'mShareRecyclerView'", JARecyclerView.class);
    target.mPromptLl = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPromptLl'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    // The view is looked up once without a type so it can serve both as the mEditFl field and as
    // the click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mEditFl' and method 'onClickEdit'");
    // castView checks that the already found view is a FrameLayout before it is stored, and fails
    // with the field name if it is not.
    target.mEditFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mEditFl'", FrameLayout.class);
    view2131493424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    target.mEditTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mEditTv'", TextView.class);
    // The left title slot follows the same pattern: one lookup, cast into mCancelFl, then a
    // debounced listener that calls OnClickCancel.
    view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'mCancelFl' and method 'OnClickCancel'");
    target.mCancelFl = Utils.castView(view, R.id.common_title_left_fl, "field 'mCancelFl'", FrameLayout.class);
    view2131493418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancel(p0);
      }
    });
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'mCancelTv'", TextView.class);
    target.mTitleBarBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mTitleBarBackFl'", FrameLayout.class);
    target.mCommonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mCommonTitleBackIv'", ImageView.class);
    target.mShareDevicesListC = Utils.findRequiredViewAsType(source, R.id.share_devices_list_container, "field 'mShareDevicesListC'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceShareManagerFragment target = this.target;
    // Guards against unbinding twice; this.target is cleared before the fields so the binding
    // cannot reach the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareRecyclerView = null;
    target.mPromptLl = null;
    target.mEmptyTv = null;
    target.mEditFl = null;
    target.mEditTv = null;
    target.mCancelFl = null;
    target.mCancelTv = null;
    target.mTitleBarBackFl = null;
    target.mCommonTitleBackIv = null;
    target.mShareDevicesListC = null;

    // Both listeners are removed, not only the fields nulled, because the anonymous listeners keep
    // the fragment reachable from the views.
    view2131493424.setOnClickListener(null);
    view2131493424 = null;
    view2131493418.setOnClickListener(null);
    view2131493418 = null;
  }
}
