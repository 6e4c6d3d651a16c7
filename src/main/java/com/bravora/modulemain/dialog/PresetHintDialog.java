/*
 * Shows one dialog with a title, an optional snapshot image, an optional name field and cancel and
 * confirm buttons, its look chosen by the type given at construction. The setters use views found
 * in onCreate, so they work only once the dialog has been created, for example after show().
 * Either button reports four things to the listener: the type, whether it was confirm, the trimmed
 * name and the stored image path. The dialog closes when there is no listener or when the listener
 * returns true.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;

/**
 * Asks about one preset: type 1 confirms a delete, type 2 names a new preset over its snapshot.
 * The listener answers whether the dialog may close.
 */
public class PresetHintDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Only TYPE_ADD shows the snapshot image; any other value hides it.
     */
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_ADD = 2;

    private final int mType;
    private TextView mTitleTv;
    private ImageView mPresetIv;
    private EditText mNameEdt;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    /**
     * Kept even when no file exists at the path, so the listener still receives it.
     */
    private String mImagePath;
    private DialogItemListener mDialogItemListener;

    public PresetHintDialog(@NonNull Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_preset_hint_layout);
        mTitleTv = findViewById(R.id.dialog_title_tv);
        mPresetIv = findViewById(R.id.dialog_preset_iv);
        mNameEdt = findViewById(R.id.dialog_preset_name_edt);
        mCancelTv = findViewById(R.id.dialog_cancel_tv);
        mConfirmTv = findViewById(R.id.dialog_confirm_tv);
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        // Example: type 2 shows the image and type 1 hides it.
        mPresetIv.setVisibility(mType == TYPE_ADD ? View.VISIBLE : View.GONE);
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button, here the cancel button, counts as a negative
        // answer.
        boolean result = v == mConfirmTv;
        // The name is null while the field is hidden and trimmed otherwise, so " a " arrives as
        // "a", and spaces alone arrive as an empty string.
        String text = mNameEdt.getVisibility() == View.VISIBLE ? mNameEdt.getText().toString().trim() : null;
        // When the listener returns false the dialog stays open, for example so the user can
        // correct a name.
        if (mDialogItemListener == null || mDialogItemListener.onClickItem(mType, result, text, mImagePath)) {
            dismiss();
        }
    }

    public void setDialogItemListener(DialogItemListener listener) {
        mDialogItemListener = listener;
    }

    public void setEditVisible(boolean visible) {
        mNameEdt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEditHint(int resId) {
        mNameEdt.setHint(resId);
    }

    public void setEditText(String text) {
        mNameEdt.setText(text);
        // Moves the cursor to the end of the new text; a null text leaves the field empty with the
        // cursor at 0.
        mNameEdt.setSelection(mNameEdt.getText().length());
    }

    public void setTitleText(String text) {
        mTitleTv.setText(text);
    }

    public void setConfirmText(String text) {
        mConfirmTv.setText(text);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context's
     * resources.
     */
    public void setConfirmTextColor(int colorRes) {
        mConfirmTv.setTextColor(mContext.getResources().getColor(colorRes));
    }

    public void setPresetImage(String path) {
        mImagePath = path;
        // Loads the image only when the path is non-empty and the file exists; otherwise the image
        // view keeps whatever it already shows.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            Glide.with(mContext).load(new File(path)).into(mPresetIv);
        }
    }

    public interface DialogItemListener {
        /**
         * @return true when the dialog may close
         */
        boolean onClickItem(int item, boolean result, String text, String imagePath);
    }
}
