/*
 * Robolectric tests of ShareDeviceDialog. update is given the share info, a flag and a number of
 * seconds, then the dialog is shown. The first test checks the 400 px QR bitmap and the share
 * button's chooser, which wraps an ACTION_SEND intent carrying a FileProvider content URI for
 * qrcode.png. The second test reuses one dialog: it is shown with flag true and 0 seconds, then
 * with false and 60. It checks that the time text becomes the overdue string once the looper clock
 * passes the minute.
 */
package com.bravora.modulemain.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareDeviceDialogTest {

    @Test
    public void theShareCodeIsShownAndSharedAsAPicture() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ShareDeviceDialog dialog = new ShareDeviceDialog(activity);
        // Gson fills only the url field of ShareQRCodeInfo.
        dialog.update(new Gson().fromJson("{\"url\":\"http://127.0.0.1/share?t=1\"}", ShareQRCodeInfo.class), true, 0);
        dialog.show();
        ImageView code = dialog.findViewById(R.id.dialog_qr_iv);
        assertEquals(400, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());

        dialog.findViewById(R.id.dialog_share_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is the chooser. The ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content URI from the app's FileProvider authority, not a file path.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.dalvafen.eseecloud30.fileprovider/"));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("qrcode.png"));
    }

    @Test
    public void aCodeSharedForeverAndThenForAMinuteGoesOverdueAfterTheMinute() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ShareDeviceDialog dialog = new ShareDeviceDialog(activity);
        ShareQRCodeInfo info = new Gson().fromJson("{\"url\":\"http://127.0.0.1/share?t=1\"}", ShareQRCodeInfo.class);
        dialog.update(info, true, 0);
        dialog.show();
        // Dismissing and idling between the shows means the second update runs on a dialog that
        // has already been shown once.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.update(info, false, 60);
        dialog.show();
        // Advances the looper clock 61 seconds, one past the 60 given to update, which runs every
        // timer callback due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals(activity.getString(SrcStringManager.SRC_addDevice_share_overdue),
                ((TextView) dialog.findViewById(R.id.dialog_time_tv)).getText().toString());
    }
}
