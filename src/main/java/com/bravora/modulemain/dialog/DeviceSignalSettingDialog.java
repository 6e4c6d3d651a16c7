/*
 * Shows a signal-test panel as a support DialogFragment: onCreateView inflates the layout, puts
 * its views in public fields and sets the fixed title and button texts. The fields stay null until
 * onCreateView runs, so the host can fill the middle and result lines only after the view exists.
 * Taps on the bottom button and on the close view both reach one DialogBtnListener, which tells
 * them apart by the view passed in. The close view also dismisses the dialog.
 */
package com.bravora.modulemain.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * The signal test of a gateway channel: a title, a line of progress in the middle, the three
 * result lines, the bottom button that starts the test and a close button. The screen that shows
 * it fills the texts; both buttons go to its listener.
 */
public class DeviceSignalSettingDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Public so the host can set texts and visibility directly; each new view creation assigns
     * these fields again.
     */
    public TextView titleTv;
    public View dialogTitleLine;
    public TextView dialogMiddleTv;
    public LinearLayout dialogContentLl;
    public TextView dialogFirstTv;
    public TextView dialogSecondTv;
    public TextView dialogThirdTv;
    public TextView dialogBottomBtn;
    /**
     * Private; the listener receives it as the clicked view, and onClick compares it by identity.
     */
    private View mCancelView;

    /**
     * May stay null; the close view still dismisses without it.
     */
    private DialogBtnListener mDialogBtnListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_dialog_device_signal_layout, container, false);
        titleTv = root.findViewById(R.id.dialog_title_tv);
        dialogTitleLine = root.findViewById(R.id.dialog_title_line);
        dialogMiddleTv = root.findViewById(R.id.dialog_middle_tv);
        dialogContentLl = root.findViewById(R.id.dialog_content_ll);
        dialogFirstTv = root.findViewById(R.id.dialog_first_tv);
        dialogSecondTv = root.findViewById(R.id.dialog_second_tv);
        dialogThirdTv = root.findViewById(R.id.dialog_third_tv);
        dialogBottomBtn = root.findViewById(R.id.dialog_bottom_tv);
        mCancelView = root.findViewById(R.id.dialog_cancel_tv);
        // Each new view creation resets the title and the button label to these texts.
        titleTv.setText(SrcStringManager.SRC_devicesetting_Device_signal_Test_results);
        dialogBottomBtn.setText(SrcStringManager.SRC_devicesetting_Device_signal_checking);
        dialogBottomBtn.setOnClickListener(this);
        mCancelView.setOnClickListener(this);
        return root;
    }

    /**
     * Can be set before or after the view is created, because onClick reads the field at click
     * time.
     */
    public void setOnClickBtnListener(DialogBtnListener listener) {
        mDialogBtnListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener runs first, so it sees a close-view click before dismiss() removes the
        // dialog.
        if (mDialogBtnListener != null) {
            mDialogBtnListener.onClickBtn(v);
        }
        // Only the close view dismisses; the bottom button leaves the dialog open so the host can
        // run the test and update the texts.
        if (v == mCancelView) {
            dismiss();
        }
    }

    public interface DialogBtnListener {
        void onClickBtn(View view);
    }
}
