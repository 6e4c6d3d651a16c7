package com.bravora.modulemain.activity;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradelor.moduleperson.activity.about.AboutActivity;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.DisplayTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void click(MainActivity activity, int id) {
        DisplayTestSupport.enableClicks();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoreTabShowsTheOdmStoreAndItsTitleButtonsDriveIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = activity.findViewById(R.id.store_webview);
        ShadowWebView shadow = shadowOf(web);
        String url = JAODMManager.mJAODMManager.getJaodmConfigInfo().getStoreURL();
        assertEquals(url == null || url.isEmpty() ? "http://www.baidu.com" : url, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_title_store_fl).getVisibility());

        shadow.pushEntryToHistory("a");
        shadow.pushEntryToHistory("b");
        click(activity, R.id.common_title_store_back_fl);
        click(activity, R.id.common_title_store_next_fl);
        click(activity, R.id.common_title_refresh_fl);

        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void thePersonCenterTabHidesTheStoreButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        click(activity, R.id.main_person_center_ll);

        assertEquals(1, activity.mCustomViewPager.getCurrentItem());
        assertTrue(activity.mActionPersonCenterLl.isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.common_title_store_fl).getVisibility());
        assertTrue(activity.findViewById(R.id.item_setting_ll).isShown());
    }

    @Test
    public void theMeTabsRowsShowTheirNamesAndTheVersionRowOpensAboutWithItsTitle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, R.id.main_person_center_ll);
        assertEquals(activity.getString(R.string.SRC_cloud_service), ((TextView) activity.findViewById(R.id.item_cloud_store_tv)).getText().toString());

        click(activity, R.id.item_version_ll);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.person_about), ((TextView) about.findViewById(R.id.common_title_center_tv)).getText().toString());
    }
}
