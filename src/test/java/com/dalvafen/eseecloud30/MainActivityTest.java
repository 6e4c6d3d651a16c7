/*
 * One Robolectric test: a push id cached in UserCache before MainActivity is created appears in
 * its push_token_edt field.
 */
package com.dalvafen.eseecloud30;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheCachedPushId() {
        // Set before setupActivity, since the field is filled while the activity is created.
        UserCache.getInstance().setFCMPushRegisterID("fcm-id-42");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText token = activity.findViewById(R.id.push_token_edt);
        assertEquals("fcm-id-42", token.getText().toString());
    }
}
