/*
 * Shows a centered firmware-update dialog that the user cannot cancel and that callers switch
 * between an updating look and a done look. setUpdateDone switches to a smaller success icon with
 * the completed text and schedules dismiss on mHandler after the given delay. setUpdateFwTv
 * updates the hint and, if the dialog was done, restores the updating look and cancels that
 * pending close. mCurrentStatus records which look is showing, and changeWindowsWidth resizes the
 * window to match.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class UpdateFWDialog extends CommonDialog {

  private static final String TAG = "UpdateFWDialog";

  private static final int STATUS_DONE = 0;
  private static final int STATUS_UPDATING = 1;

  /**
   * Defaults to 0, which equals STATUS_DONE, until onCreate sets STATUS_UPDATING.
   */
  private int mCurrentStatus;
  /**
   * Cast to Activity in changeWindowsWidth, so the dialog must be built with an Activity context.
   */
  private Context mContext;

  /**
   * Created in onCreate, created again in onStart after a dismiss, and cleared in dismiss, so it is
   * null before creation and after dismissal; every use checks for null.
   */
  private Handler mHandler;

  @BindView(R.id.update_fw_iv)
  ImageView mFwIv;

  @BindView(R.id.update_fw_ll)
  LinearLayout mFwLl;

  @BindView(R.id.update_fw_tv)
  TextView mFwTv;

  public UpdateFWDialog(@NonNull Context context) {
    super(context);
    mContext = context;
  }

  public UpdateFWDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_dialog_update_fw_layout);
    ButterKnife.bind(this);
    // With both turned off, neither a back press nor a tap outside closes the dialog; only dismiss
    // does.
    setCanceledOnTouchOutside(false);
    setCancelable(false);

    mHandler = new Handler();
    mCurrentStatus = STATUS_UPDATING;
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (mHandler == null) {
      mHandler = new Handler();
    }
    // Applies the updating width whatever mCurrentStatus holds.
    changeWindowsWidth(STATUS_UPDATING);
  }

  @Override
  public void dismiss() {
    super.dismiss();

    if (mHandler != null) {
      // A null token removes every pending callback and message, so a scheduled auto-close cannot
      // fire after dismissal.
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }

    // mContext is kept, so changeWindowsWidth and the dip2px calls still have a context after
    // dismiss.
  }

  public void setUpdateFwTv(String hint) {
    if (!TextUtils.isEmpty(hint) && mFwTv != null) {
      mFwTv.setText(hint);
    }

    // Only a done dialog switches back; while updating, this method changes only the text.
    if (mCurrentStatus == STATUS_DONE) {
      mCurrentStatus = STATUS_UPDATING;
      changeWindowsWidth(mCurrentStatus);
      if (mHandler != null) {
        // Cancels the close that setUpdateDone scheduled, so a restarted update stays open.
        mHandler.removeCallbacksAndMessages(null);
      }

      if (mFwTv != null && mFwIv != null) {
        ViewGroup.MarginLayoutParams ivLp = (ViewGroup.MarginLayoutParams) mFwIv.getLayoutParams();
        if (ivLp != null) {
          // Restores the updating look: a 38 by 54 dp icon with a 12 dp top margin, then 20 dp and
          // 25 dp margins around 15 sp text.
          ivLp.topMargin = (int) DisplayUtil.dip2px(mContext, 12);
          ivLp.width = (int) DisplayUtil.dip2px(mContext, 38);
          ivLp.height = (int) DisplayUtil.dip2px(mContext, 54);
        }
        mFwIv.setImageResource(R.mipmap.icon_update_firmware);

        ViewGroup.MarginLayoutParams tvLp = (ViewGroup.MarginLayoutParams) mFwTv.getLayoutParams();
        if (tvLp != null) {
          tvLp.topMargin = (int) DisplayUtil.dip2px(mContext, 20);
          tvLp.bottomMargin = (int) DisplayUtil.dip2px(mContext, 25);
        }
        mFwTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
      }
    }
  }

  /**
   * Always centers the window; in the updating state a phone gets 63% of the display width, e.g.
   * 1080 px * 0.63 = 680.4, truncated to 680, while the done state wraps its content.
   */
  private void changeWindowsWidth(int currentState) {
    if (getWindow() == null) {
      return;
    }

    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    if (attributes == null) {
      return;
    }
    attributes.gravity = Gravity.CENTER;
    if (currentState == STATUS_UPDATING) {
      Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
      // On a pad the updating width is left as it already was.
      if (!ApplicationHelper.getInstance().isPad()) {
        attributes.width = (int) (defaultDisplay.getWidth() * 0.63f);
      }
    } else {
      attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    getWindow().setAttributes(attributes);
  }

  public void setUpdateDone(final long closeDelayTime){
    mCurrentStatus = STATUS_DONE;
    changeWindowsWidth(mCurrentStatus);
    // Before onCreate binds the views, the status becomes done but nothing is restyled and no
    // auto-close is scheduled.
    if (mFwTv != null && mFwIv != null) {
      ViewGroup.MarginLayoutParams ivLp = (ViewGroup.MarginLayoutParams) mFwIv.getLayoutParams();
      if (ivLp != null) {
        ivLp.topMargin = (int) DisplayUtil.dip2px(mContext, 16);
        // The done look uses a square 38 dp icon with a 16 dp top margin.
        ivLp.width = ivLp.height = (int) DisplayUtil.dip2px(mContext, 38);
      }
      mFwIv.setImageResource(R.mipmap.icon_add_succeed_white);

      ViewGroup.MarginLayoutParams tvLp = (ViewGroup.MarginLayoutParams) mFwTv.getLayoutParams();
      if (tvLp != null) {
        tvLp.topMargin = (int) DisplayUtil.dip2px(mContext, 12);
        tvLp.bottomMargin = (int) DisplayUtil.dip2px(mContext, 16);
      }
      mFwTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
      mFwTv.setText(SrcStringManager.SRC_devicelist_update_completed);

      // close the dialog automatically once the delay has passed
      if (mHandler != null) {
        // The delay is in milliseconds; if mHandler is null because the dialog was dismissed, no
        // close is scheduled.
        mHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            UpdateFWDialog.this.dismiss();
          }
        }, closeDelayTime);
      }
    }
  }
}
