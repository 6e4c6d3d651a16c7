package com.bravora.commonutils.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * A spinning wheel over the screen while a request runs; it cannot be cancelled by touching
 * outside it.
 */
public class LoadingDialog extends CommonDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_utils_dialog_loading_layout);
        setCanceledOnTouchOutside(false);
    }
}
