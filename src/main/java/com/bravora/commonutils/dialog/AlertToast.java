/*
 * Wraps a Toast around a custom layout. The constructor inflates it, keeps the image and text
 * views and sets a short duration. The setters change those views until show displays the toast.
 * makeText fills only the text and the duration.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravora.commonutils.R;

/**
 * A toast with an image over a text, e.g. a failure mark over "setup failed".
 */
public class AlertToast {

    private final Toast mToast;
    private final ImageView mImageIv;
    private final TextView mTextTv;

    public AlertToast(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_utils_toast_layout, null);
        mImageIv = view.findViewById(R.id.common_utils_toast_iv);
        mTextTv = view.findViewById(R.id.common_utils_toast_tv);
        // The Toast is built on the application context, while the view comes from the caller's
        // context.
        mToast = new Toast(context.getApplicationContext());
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_SHORT);
    }

    public static AlertToast makeText(Context context, String text, int duration) {
        AlertToast toast = new AlertToast(context);
        toast.setImageText(text);
        toast.mToast.setDuration(duration);
        return toast;
    }

    public void setImageResource(int resId) {
        // Only this makes the image visible, so a toast without an image keeps the layout's own
        // image visibility.
        mImageIv.setImageResource(resId);
        mImageIv.setVisibility(View.VISIBLE);
    }

    public void setImageText(int resId) {
        mTextTv.setText(resId);
    }

    public void setImageText(String text) {
        mTextTv.setText(text);
    }

    public void show() {
        mToast.show();
    }
}
