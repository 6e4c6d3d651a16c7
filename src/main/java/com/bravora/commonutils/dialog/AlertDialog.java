package com.bravora.commonutils.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * A message with a cancel and a confirm button (ids dialog_cancel_btn and dialog_confirm_btn).
 * Either button closes the dialog and is then handed to the listener, which tells them apart by
 * id. Callers set the texts through the public views.
 */
public class AlertDialog extends CommonDialog implements View.OnClickListener {

    public interface OnAlertDialogClickListener {
        void onAlertDialogClick(View view);
    }

    public TextView contentTv;
    public Button cancelBtn;
    public Button confirmBtn;

    private OnAlertDialogClickListener mListener;

    public AlertDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_utils_dialog_alert_layout);
        contentTv = findViewById(R.id.dialog_content_tv);
        cancelBtn = findViewById(R.id.dialog_cancel_btn);
        confirmBtn = findViewById(R.id.dialog_confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    public void setOnAlertDialogClickListener(OnAlertDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onAlertDialogClick(v);
        }
    }
}
