/*
 * Robolectric tests of the router. The MainActivity buttons must start the expected activities.
 * The five module route tables, merged into one map, must map every key to an Activity class
 * declared in the manifest. Router.build must start an activity with its extra and request code.
 * opened and classOf turn the next started intent into a class.
 */
package com.chenenyu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02;
import com.dalvafen.eseecloud30.MainActivity;
import com.dalvafen.eseecloud30.R;
import com.dalvafen.modulelogin.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the activity
     * started by this click. If nothing was started, intent is null and classOf throws a
     * NullPointerException.
     */
    private static Class<?> opened(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // An intent naming a class that cannot be loaded fails the test through the
            // AssertionError below.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherButtonsOpenTheirScreens() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // Two different buttons, test and person, lead to the same screen.
        assertEquals(PersonalInformationActivity.class, opened(main, R.id.test));
        assertEquals(NativeResourcesActivity02.class, opened(main, R.id.album));
        assertEquals(PersonalInformationActivity.class, opened(main, R.id.person));
        assertEquals(UserLoginActivity.class, opened(main, R.id.login_act));
        assertEquals(MessageAlertActivity.class, opened(main, R.id.alert));
    }

    @Test
    public void everyKeyNamesAnActivityOfTheManifest() throws Exception {
        Map<String, Class<?>> routes = new HashMap<>();
        for (RouteTable table : new RouteTable[]{new ModuleMainRouteTable(), new ModulePersonRouteTable(),
                new ModuleLoginRouteTable(), new ModuleDeviceRouteTable(), new ModuleBackupRouteTable()}) {
            // Every table adds its routes to the one shared map.
            table.handle(routes);
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // The route key is the message, so a failure names the bad route.
            assertTrue(route.getKey(), Activity.class.isAssignableFrom(route.getValue()));
            // getActivityInfo throws NameNotFoundException when the class is not declared in the
            // manifest, which fails the test.
            pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), route.getValue()), 0);
        }
    }

    @Test
    public void keyOpensItsActivityWithExtrasAndRequestCode() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // The route key is the full class name.
        Router.build("com.bradelor.moduleperson.activity.about.AboutActivity").with("page_title", "About")
                .requestCode(7).go(main);
        // Records both the intent and the request code passed to go.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(AboutActivity.class, classOf(started.intent));
        // Starts AboutActivity with the routed intent, so the title must come from the page_title
        // extra.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started.intent).setup().get();
        assertEquals("About", ((TextView) about.findViewById(com.bradelor.moduleperson.R.id.common_title_center_tv)).getText().toString());
    }
}
