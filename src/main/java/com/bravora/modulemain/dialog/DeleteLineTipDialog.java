/*
 * Shows a two-button dialog warning about deleting a line, with its texts taken from
 * SrcStringManager. Cancel dismisses the dialog, while confirm only notifies the listener given to
 * setListener and leaves dismissing to that listener.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class DeleteLineTipDialog extends CommonDialog {

    @BindView(R2.id.tip_title_tv)
    public TextView tipTitleTv;

    @BindView(R2.id.tip_content_tv)
    public TextView tipContentTv;

    @BindView(R2.id.dialog_cancel_tv)
    public TextView dialogCancelTv;

    @BindView(R2.id.dialog_confirm_tv)
    public TextView dialogConfirmTv;

    private OnItemClickListener mListener;

    public DeleteLineTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_delete_line_tip_layout);
        // Binding must come after setContentView so that the layout's ids exist to be found.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The title view is bound but never set here, so it keeps whatever text the layout gives
        // it.
        dialogCancelTv.setText(getContext().getResources().getString(SrcStringManager.SRC_cancel));
        dialogConfirmTv.setText(getContext().getResources().getString(SrcStringManager.SRC_confirm));
        tipContentTv.setText(getContext().getResources().getString(SrcStringManager.SRC_devicesetting_delete_warn_line_prompt));
    }

    @OnClick(R2.id.dialog_cancel_tv)
    public void onCancel(View view){
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_tv)
    public void onConfirm(View view){
        if(mListener != null){
            // -1 is passed because there is no list item. The dialog stays open unless the
            // listener dismisses it, and with no listener set, confirm does nothing.
            mListener.onClick(-1);
        }
    }

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
