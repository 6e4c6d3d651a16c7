/*
 * Displays a QR code for sharing a device, together with its validity text and a share button. One
 * of the update overloads must run before show. Update fills timeText, overTime (in seconds) and
 * the QR bitmap built from the info URL. Show pushes these into the views and starts a countdown
 * of overTime seconds; when it ends, the text switches to an expired message in red unless sharing
 * is forever. The share button writes the bitmap once per showing to a PNG in the download
 * directory and passes that file to a share intent.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.IntentUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.utils.EncodingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;

public class ShareDeviceDialog extends CommonDialog {
    private static final String TAG = "ShareDeviceDialog";

    /**
     * Fixed file name, so every share writes to the same path in the download directory.
     */
    private static final String QRCODE_NAME = "qrcode.png";

    @BindView(R2.id.dialog_device_id_tv)
    TextView dialogDeviceIDTv;
    @BindView(R2.id.dialog_time_tv)
    TextView dialogTimeTv;
    @BindView(R2.id.dialog_qr_iv)
    ImageView dialogQRIv;
    @BindView(R2.id.dialog_share_btn)
    Button dialogShareBtn;

    /**
     * Timer created anew in each show and cancelled on dismiss.
     */
    private CountDownTimer mTimer;
    /**
     * Validity length in seconds; show multiplies it by 1000 for the countdown.
     */
    private long overTime;
    private boolean isForever;
    private Bitmap mBitmap;
    private String timeText;

    private Context mContext;

    /**
     * Null means the current bitmap has not been written to disk yet; once set, later share taps
     * reuse the file.
     */
    private String mQRCodePath = null;

    public ShareDeviceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                Log.d(TAG, "onDismiss: ");
                // The timer must be stopped so that onFinish cannot touch the views after the
                // dialog is gone.
                if (mTimer != null) {
                    mTimer.cancel();
                }

                // Cleared so that the next showing writes its own bitmap to disk instead of
                // reusing the old file.
                mQRCodePath = null;

                // recycle frees the pixel memory; the isRecycled check avoids recycling twice.
                // Afterward the bitmap cannot be drawn, so update must build a new one before the
                // next show.
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
            }
        });
    }

    public ShareDeviceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_share_layout);
        ButterKnife.bind(this);

        // The share button's label comes from SrcStringManager, not from the layout.
        dialogShareBtn.setText(SrcStringManager.SRC_share);
    }

    @OnClick(R2.id.dialog_share_btn)
    void onClickShare(View view) {
        // Before any update there is no bitmap, so a tap does nothing.
        if (mBitmap == null) {
            return;
        }

        // The bitmap is written only on the first tap after a dismiss or creation; later taps go
        // straight to the existing file.
        if (mQRCodePath == null) {
            mQRCodePath = FileUtil.getDownloadDir(QRCODE_NAME);
            EncodingUtil.createQRCodeFile(mQRCodePath, mBitmap);
        }

        File file = new File(mQRCodePath);
        // If the file is absent, for example because writing failed, nothing is shared.
        if (!file.exists()) {
            return;
        }

        IntentUtils.shareImage(mContext, file, "");
    }

    public void update(ShareQRCodeInfo info) {
        // SRC_plural is a format string that takes the number of seconds.
        timeText = mContext.getResources().getString(SrcStringManager.SRC_plural);
        try {
            // This overload always uses 5 * 60 = 300 seconds, which makes a 300000 ms countdown in
            // show.
            overTime = 5 * 60;
            // If the format does not fit its argument, the exception is caught and timeText keeps
            // the unformatted string.
            timeText = String.format(timeText, overTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeText = mContext.getString(SrcStringManager.SRC_addDevice_share_vailidTime) + ": " + timeText;
        // Unlike the three-argument overload, this one writes straight into the view, so
        // dialogTimeTv must already be bound by onCreate.
        dialogTimeTv.setText(timeText);
        dialogTimeTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
        mBitmap = EncodingUtil.createQRCodeImage(info.getUrl());
    }

    /**
     * midTime is in seconds; for example, midTime 600 gives a 600000 ms countdown in show. With
     * forever true, overTime keeps its old value and only the label changes.
     */
    public void update(ShareQRCodeInfo info, boolean forever, long midTime) {
        timeText = mContext.getResources().getString(SrcStringManager.SRC_plural);
        isForever = forever;
        if (forever) {
            timeText = mContext.getResources().getString(SrcStringManager.SRC_devicelist_share_equipment_Always_effective);
        } else {
            try {
                overTime = midTime;
                timeText = String.format(timeText, overTime);
                // The validity prefix is added only when formatting succeeds; otherwise timeText
                // stays the raw format string.
                timeText = mContext.getString(SrcStringManager.SRC_addDevice_share_vailidTime) + ": " + timeText;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "update: ----->" + info.getUrl());
        mBitmap = EncodingUtil.createQRCodeImage(info.getUrl());
    }

    public void updateDeviceID(String deviceID) {
        // Needs the views bound by onCreate, like the other view writes.
        dialogDeviceIDTv.setText(mContext.getResources().getString(SrcStringManager.SRC_text_ID) + ": " + deviceID);
    }

    @Override
    public void show() {
        // super.show comes first because on the first showing it runs onCreate, which binds the
        // views used below.
        super.show();
        dialogTimeTv.setText(timeText);
        dialogTimeTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
        dialogQRIv.setImageBitmap(mBitmap);

        Log.i(TAG, "show: ------->" + overTime);

        // Counts down overTime * 1000 ms in 1000 ms steps. For example, 300 seconds gives about
        // 300 ticks, which are only logged. A new timer is made on every show.
        mTimer = new CountDownTimer(overTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i(TAG, "onTick: -------->" + (millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // isForever is set again by each two-argument update of this instance.
                if (isForever) {
                    return;
                }
                // When time runs out, the label switches to the expired message and turns red.
                dialogTimeTv.setText(mContext.getString(SrcStringManager.SRC_addDevice_share_overdue));
                dialogTimeTv.setTextColor(Color.RED);
            }
        };

        if (mTimer != null) {
            mTimer.start();
        }
    }
}
