/*
 * Connects an AdjustCoordinateActivity's view fields to views looked up by id under a root view,
 * and routes clicks back into the activity. The five mode rows all call onChangeFixMode, and the
 * title back area calls onClickBack, each through a debouncing listener that ignores rapid repeat
 * taps. The view fields keep the clickable views so unbind can detach their listeners. unbind
 * clears every bound field and listener, and a second call throws because the target reference is
 * already gone.
 */
package com.bravora.modulemain.activity.setting;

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

import com.bravora.commonutils.weight.ImageCuter;
import com.bravora.modulemain.R;

public class AdjustCoordinateActivity_ViewBinding implements Unbinder {
  private AdjustCoordinateActivity target;

  /**
   * These six fields hold the only references to the clicked views that unbind needs to remove
   * their listeners; the back view has no target field, so view7d4 is its sole handle.
   */
  private View view7d4;

  private View view796;

  private View view798;

  private View view79c;

  private View view79f;

  private View view7d2;

  @UiThread
  public AdjustCoordinateActivity_ViewBinding(AdjustCoordinateActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustCoordinateActivity_ViewBinding(final AdjustCoordinateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mImageFl = Utils.findRequiredViewAsType(source, R.id.image_fl, "field 'mImageFl'", FrameLayout.class);
    target.mImageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'mImageLl'", LinearLayout.class);
    target.mLeftImageIc = Utils.findRequiredViewAsType(source, R.id.left_image_ic, "field 'mLeftImageIc'", ImageCuter.class);
    target.mRightImageIc = Utils.findRequiredViewAsType(source, R.id.right_image_ic, "field 'mRightImageIc'", ImageCuter.class);
    target.mLeftImageIv = Utils.findRequiredViewAsType(source, R.id.left_image_iv, "field 'mLeftImageIv'", ImageView.class);
    target.mLeftImageFl = Utils.findRequiredViewAsType(source, R.id.left_image_fl, "field 'mLeftImageFl'", FrameLayout.class);
    target.mRightImageIv = Utils.findRequiredViewAsType(source, R.id.right_image_iv, "field 'mRightImageIv'", ImageView.class);
    target.mRightImageFl = Utils.findRequiredViewAsType(source, R.id.right_image_fl, "field 'mRightImageFl'", FrameLayout.class);
    target.mParamOneLl = Utils.findRequiredViewAsType(source, R.id.param_one_ll, "field 'mParamOneLl'", LinearLayout.class);
    target.mParamTwoLl = Utils.findRequiredViewAsType(source, R.id.param_two_ll, "field 'mParamTwoLl'", LinearLayout.class);
    target.mModeWallTv = Utils.findRequiredViewAsType(source, R.id.mode_wall_tv, "field 'mModeWallTv'", TextView.class);
    target.mModeWallStatusIv = Utils.findRequiredViewAsType(source, R.id.mode_wall_status_iv, "field 'mModeWallStatusIv'", ImageView.class);
    // The lookup and the cast are split so the same view can be assigned to the field, kept for
    // unbind and given a listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.mode_wall_ll, "field 'mModeWallLl' and method 'onChangeFixMode'");
    target.mModeWallLl = Utils.castView(view, R.id.mode_wall_ll, "field 'mModeWallLl'", LinearLayout.class);
    view796 = view;
    // The clicked view is passed on as p0, and it is the only thing that tells onChangeFixMode
    // which of the five rows was tapped, since they all share this method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_cell_ll, "field 'mModeCellLl' and method 'onChangeFixMode'");
    target.mModeCellLl = Utils.castView(view, R.id.mode_cell_ll, "field 'mModeCellLl'", LinearLayout.class);
    view798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    target.mModeCellTv = Utils.findRequiredViewAsType(source, R.id.mode_cell_tv, "field 'mModeCellTv'", TextView.class);
    target.mModeCellIv = Utils.findRequiredViewAsType(source, R.id.mode_cell_iv, "field 'mModeCellIv'", ImageView.class);
    target.mModeTableTv = Utils.findRequiredViewAsType(source, R.id.mode_table_tv, "field 'mModeTableTv'", TextView.class);
    target.mModeTableIv = Utils.findRequiredViewAsType(source, R.id.mode_table_iv, "field 'mModeTableIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_table_ll, "field 'mModeTableLl' and method 'onChangeFixMode'");
    target.mModeTableLl = Utils.castView(view, R.id.mode_table_ll, "field 'mModeTableLl'", LinearLayout.class);
    view79c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    // Same pattern as the other mode rows: text and icon fields are plain lookups, and only the
    // row container gets a click listener.
    target.mModeP720Tv = Utils.findRequiredViewAsType(source, R.id.mode_p720_tv, "field 'mModeP720Tv'", TextView.class);
    target.mModeP720Iv = Utils.findRequiredViewAsType(source, R.id.mode_p720_iv, "field 'mModeP720Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_p720_ll, "field 'mModeP720Ll' and method 'onChangeFixMode'");
    target.mModeP720Ll = Utils.castView(view, R.id.mode_p720_ll, "field 'mModeP720Ll'", LinearLayout.class);
    view79f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    target.mModeMeetingTv = Utils.findRequiredViewAsType(source, R.id.mode_meeting_tv, "field 'mModeMeetingTv'", TextView.class);
    target.mModeMeetingIv = Utils.findRequiredViewAsType(source, R.id.mode_meeting_iv, "field 'mModeMeetingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_meeting_ll, "field 'mModeMeetingLl' and method 'onChangeFixMode'");
    target.mModeMeetingLl = Utils.castView(view, R.id.mode_meeting_ll, "field 'mModeMeetingLl'", LinearLayout.class);
    view7d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFixMode(p0);
      }
    });
    // The parameter fields are plain lookups with no listeners, so unbind only nulls them and
    // stores no extra view for them.
    target.mOneCenterTileTv = Utils.findRequiredViewAsType(source, R.id.param_one_center_tile_tv, "field 'mOneCenterTileTv'", TextView.class);
    target.mOneCenterContentTv = Utils.findRequiredViewAsType(source, R.id.param_one_center_content_tv, "field 'mOneCenterContentTv'", TextView.class);
    target.mOneRadiusTileTv = Utils.findRequiredViewAsType(source, R.id.param_one_radius_tile_tv, "field 'mOneRadiusTileTv'", TextView.class);
    target.mTwoCenterContentTv = Utils.findRequiredViewAsType(source, R.id.param_two_center_content_tv, "field 'mTwoCenterContentTv'", TextView.class);
    target.mTwoRadiusTileTv = Utils.findRequiredViewAsType(source, R.id.param_two_radius_tile_tv, "field 'mTwoRadiusTileTv'", TextView.class);
    target.mTwoCenterTileTv = Utils.findRequiredViewAsType(source, R.id.param_two_center_tile_tv, "field 'mTwoCenterTileTv'", TextView.class);
    target.mOneRadiusContentTv = Utils.findRequiredViewAsType(source, R.id.param_one_radius_content_tv, "field 'mOneRadiusContentTv'", TextView.class);
    target.mTwoRadiusContentTv = Utils.findRequiredViewAsType(source, R.id.param_two_radius_content_tv, "field 'mTwoRadiusContentTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.pager_number_tv, "field 'mNumberTv'", TextView.class);
    target.mNumberLl = Utils.findRequiredViewAsType(source, R.id.pager_number_ll, "field 'mNumberLl'", LinearLayout.class);
    target.mDeviceModeTv = Utils.findRequiredViewAsType(source, R.id.device_mode_tv, "field 'mDeviceModeTv'", TextView.class);
    // Only the method is bound here, so this view is kept in view7d4 alone and no activity field
    // points to it.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view7d4 = view;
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
    // The target is copied to a local and the field is nulled first, so a repeated unbind finds
    // null and throws instead of clearing twice.
    AdjustCoordinateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, so a later access through
    // them fails fast with a null reference.
    target.mImageFl = null;
    target.mImageLl = null;
    target.mLeftImageIc = null;
    target.mRightImageIc = null;
    target.mLeftImageIv = null;
    target.mLeftImageFl = null;
    target.mRightImageIv = null;
    target.mRightImageFl = null;
    target.mParamOneLl = null;
    target.mParamTwoLl = null;
    target.mModeWallTv = null;
    target.mModeWallStatusIv = null;
    target.mModeWallLl = null;
    target.mModeCellLl = null;
    target.mModeCellTv = null;
    target.mModeCellIv = null;
    target.mModeTableTv = null;
    target.mModeTableIv = null;
    target.mModeTableLl = null;
    target.mModeP720Tv = null;
    target.mModeP720Iv = null;
    target.mModeP720Ll = null;
    target.mModeMeetingTv = null;
    target.mModeMeetingIv = null;
    target.mModeMeetingLl = null;
    target.mOneCenterTileTv = null;
    target.mOneCenterContentTv = null;
    target.mOneRadiusTileTv = null;
    target.mTwoCenterContentTv = null;
    target.mTwoRadiusTileTv = null;
    target.mTwoCenterTileTv = null;
    target.mOneRadiusContentTv = null;
    target.mTwoRadiusContentTv = null;
    target.mNumberTv = null;
    target.mNumberLl = null;
    target.mDeviceModeTv = null;

    // Each anonymous listener holds the final target captured in the constructor, so removing the
    // listeners breaks the link from the views back to the activity; the stored views are then
    // nulled as well.
    view796.setOnClickListener(null);
    view796 = null;
    view798.setOnClickListener(null);
    view798 = null;
    view79c.setOnClickListener(null);
    view79c = null;
    view79f.setOnClickListener(null);
    view79f = null;
    view7d2.setOnClickListener(null);
    view7d2 = null;
    // The back view is cleared last, and like the mode rows it relies only on the stored
    // reference, because the activity has no field for it.
    view7d4.setOnClickListener(null);
    view7d4 = null;
  }
}
