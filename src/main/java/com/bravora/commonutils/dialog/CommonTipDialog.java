/*
 * A confirm/cancel dialog. onClick records in mConfirmed whether confirm was hit, calls confirm or
 * cancel on the listener, then dismisses. The dismiss listener set in the constructor reports
 * !mConfirmed and resets the flag. Any other dismissal, such as the back key, a touch outside or a
 * dismiss from code, leaves mConfirmed false and so is reported as a cancel.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bravora.commonutils.R;
import com.bravora.commonutils.utils.DisplayUtil;

/**
 * A tip with a cancel and a confirm button. Either button closes it; the listener hears which,
 * and then dismiss(isCancel): true unless it was closed by confirm.
 */
public class CommonTipDialog extends CommonDialog implements View.OnClickListener {

    public interface ClickListener {
        void confirm(View view);

        void cancel(View view);

        void dismiss(boolean isCancel);
    }

    public TextView mContentTv;
    public Button mCancelBtn;
    public Button mConfirmBtn;

    private ClickListener mClickListener;
    /**
     * Set in onClick, then read and cleared by the dismiss listener; true only between a confirm
     * tap and its dismissal.
     */
    private boolean mConfirmed;

    public CommonTipDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_utils_dialog_alert_layout);
        mContentTv = findViewById(R.id.dialog_content_tv);
        mCancelBtn = findViewById(R.id.dialog_cancel_btn);
        mConfirmBtn = findViewById(R.id.dialog_confirm_btn);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mClickListener != null) {
                    mClickListener.dismiss(!mConfirmed);
                }
                // Reset so that the next showing of the same dialog starts out counted as a
                // cancel.
                mConfirmed = false;
            }
        });
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * How dark the screen behind the dialog gets, 0..1.
     */
    public void setDim(float amount) {
        getWindow().setDimAmount(amount);
    }

    /**
     * Margins of the content text in dp; -1 keeps a side as it is.
     */
    public void setContentMargins(int left, int top, int right, int bottom) {
        // The cast requires the text view's parent to give margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
        if (left != -1) {
            // Each given side is converted from dp to pixels by DisplayUtil.dip2px and cut to an
            // int.
            params.leftMargin = (int) DisplayUtil.dip2px(getContext(), left);
        }
        if (top != -1) {
            params.topMargin = (int) DisplayUtil.dip2px(getContext(), top);
        }
        if (right != -1) {
            params.rightMargin = (int) DisplayUtil.dip2px(getContext(), right);
        }
        if (bottom != -1) {
            params.bottomMargin = (int) DisplayUtil.dip2px(getContext(), bottom);
        }
        mContentTv.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as a cancel.
        mConfirmed = v == mConfirmBtn;
        if (mClickListener != null) {
            if (mConfirmed) {
                mClickListener.confirm(v);
            } else {
                mClickListener.cancel(v);
            }
        }
        // Dismissal comes after the listener call, so confirm or cancel always reaches the
        // listener before dismiss(isCancel).
        dismiss();
    }
}
