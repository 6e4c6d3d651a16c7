/*
 * Fills the view fields of a JARemoteSensorV2 through ButterKnife's Utils and clears them again on
 * unbind. The constructor looks up each id under the source view and fails, naming the quoted
 * field, when a view is missing or has the wrong type. unbind nulls the same fields and works once
 * only.
 */
package com.bravora.modulemain.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class JARemoteSensorV2_ViewBinding implements Unbinder {
  private JARemoteSensorV2 target;

  @UiThread
  public JARemoteSensorV2_ViewBinding(JARemoteSensorV2 target) {
    // Uses the widget itself as the view to search, so every id must lie within its own children.
    this(target, target);
  }

  @UiThread
  public JARemoteSensorV2_ViewBinding(JARemoteSensorV2 target, View source) {
    this.target = target;

    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'mBgIv'", ImageView.class);
    target.mBgTwoIv = Utils.findRequiredViewAsType(source, R.id.background_two_iv, "field 'mBgTwoIv'", ImageView.class);
    target.mRockerIv = Utils.findRequiredViewAsType(source, R.id.rock_iv, "field 'mRockerIv'", ImageView.class);
    // List order follows the ids: arrow_rb, right, bottom, left, then action_ad_rl, so code
    // indexing it relies on indices 0 to 4 in that order.
    target.mPtzActionFlList = Utils.listOf(
        Utils.findRequiredView(source, R.id.arrow_rb, "field 'mPtzActionFlList'"), 
        Utils.findRequiredView(source, R.id.arrow_right_rb, "field 'mPtzActionFlList'"), 
        Utils.findRequiredView(source, R.id.arrow_bottom_rb, "field 'mPtzActionFlList'"), 
        Utils.findRequiredView(source, R.id.arrow_left_rb, "field 'mPtzActionFlList'"), 
        Utils.findRequiredView(source, R.id.action_ad_rl, "field 'mPtzActionFlList'"));
    // Top, right, bottom, left, the same indices as the first four entries of mPtzActionFlList.
    target.mArrowList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.red_arrow_position_top, "field 'mArrowList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.red_arrow_position_right, "field 'mArrowList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.red_arrow_position_bottom, "field 'mArrowList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.red_arrow_position_left, "field 'mArrowList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    JARemoteSensorV2 target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the widget.
    this.target = null;

    target.mBgIv = null;
    target.mBgTwoIv = null;
    target.mRockerIv = null;
    target.mPtzActionFlList = null;
    target.mArrowList = null;
  }
}
