/*
 * Connects the PTZ adjust popup's view holder to its layout. The constructor looks up the two
 * required image views, stores them in the holder, and routes every touch on either one to the
 * holder's onBtnTouch. It returns that method's result, so the holder decides whether each gesture
 * is consumed. unbind undoes this in reverse and can run only once.
 */
package com.bravora.modulemain.dialog;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PTZFunctionAdjustWrapperWindow$ViewHolder_ViewBinding implements Unbinder {
  private PTZFunctionAdjustWrapperWindow.ViewHolder target;

  /**
   * Keeps the decrease view so unbind can detach its touch listener after the holder's field has
   * been cleared.
   */
  private View view2131494830;

  private View view2131494831;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PTZFunctionAdjustWrapperWindow$ViewHolder_ViewBinding(final PTZFunctionAdjustWrapperWindow.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text only names the
    // field and method in that failure message.
    target.decIv = Utils.castView(view = Utils.findRequiredView(source, R.id.ptz_adjust_dec_iv, "field 'decIv' and method 'onBtnTouch'"), R.id.ptz_adjust_dec_iv, "field 'decIv'", ImageView.class);
    view2131494830 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onBtnTouch(v, event);
      }
    });
    target.subIv = Utils.castView(view = Utils.findRequiredView(source, R.id.ptz_adjust_sub_iv, "field 'subIv' and method 'onBtnTouch'"), R.id.ptz_adjust_sub_iv, "field 'subIv'", ImageView.class);
    view2131494831 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onBtnTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PTZFunctionAdjustWrapperWindow.ViewHolder target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decIv = null;
    target.subIv = null;

    view2131494830.setOnTouchListener(null);
    view2131494830 = null;
    view2131494831.setOnTouchListener(null);
    view2131494831 = null;
  }
}
