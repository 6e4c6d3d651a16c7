/*
 * Robolectric test of SelectLayoutDialog. A local receiver registered for DIALOG_ACTION collects
 * the DIALOG_CONTENT extra of each broadcast, using -1 when the extra is absent. The test clicks
 * the grid option, idles the main looper and expects exactly one TYPE_GRID broadcast and a closed
 * dialog.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.bravora.modulemain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLayoutDialogTest {

    @Test
    public void theChosenLayoutGoesToTheDeviceListAndTheDialogCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Integer> chosen = new ArrayList<>();
        // The receiver is registered before the dialog exists, so no broadcast can be missed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                chosen.add(intent.getIntExtra(SelectLayoutDialog.DIALOG_CONTENT, -1));
            }
        }, new IntentFilter(SelectLayoutDialog.DIALOG_ACTION));
        SelectLayoutDialog dialog = new SelectLayoutDialog(activity);
        dialog.show();

        dialog.findViewById(R.id.dialog_grid_tv).performClick();
        // LocalBroadcastManager delivers through a main-looper handler, so the receiver runs only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // Comparing the list as a string also checks that exactly one broadcast arrived.
        assertEquals("[" + SelectLayoutDialog.TYPE_GRID + "]", chosen.toString());
        assertFalse(dialog.isShowing());
    }
}
