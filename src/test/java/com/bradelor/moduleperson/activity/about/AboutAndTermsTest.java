/*
 * Robolectric tests of the About and Terms of Service screens. Each test builds the activity and
 * reads its title text and the last URL its WebView loaded. The @Before step points the four page
 * addresses in VRCamOpenApi at a local server, so the expected URL is known. The default locale
 * gets the German pages and the zh-rCN qualifier gets the Chinese one. One test drives the
 * WebViewClient by hand to see the loading dialog open when a page starts and close when it
 * finishes.
 */
package com.bradelor.moduleperson.activity.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.terms.TermsServiceActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.VRCamOpenApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutAndTermsTest {

    @Before
    public void pagesOnThisMachine() {
        // These are static fields, so setting them before each test decides what the activities
        // load; the assertions compare against the same fields, not against literal strings.
        VRCamOpenApi.ODM_company_zh = "http://127.0.0.1:8700/privacypolicy/company_zh.html";
        VRCamOpenApi.ODM_company_de = "http://127.0.0.1:8700/privacypolicy/company_de.html";
        VRCamOpenApi.ODM_terms_service_zh = "http://127.0.0.1:8700/privacypolicy/terms_zh.html";
        VRCamOpenApi.ODM_terms_service_de = "http://127.0.0.1:8700/privacypolicy/terms_de.html";
    }

    private AboutActivity startAbout() {
        // AboutActivity takes its title from the PAGE_TITLE extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra(AboutActivity.PAGE_TITLE, "Impressum");
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void aboutShowsItsTitleAndTheCompanyPageWithLoadingWhileItLoads() {
        AboutActivity activity = startAbout();
        assertEquals("Impressum", ((TextView) activity.findViewById(R.id.common_title_center_tv)).getText().toString());
        WebView webView = activity.findViewById(R.id.person_about_wv);
        assertEquals(VRCamOpenApi.ODM_company_de, shadowOf(webView).getLastLoadedUrl());

        // No page is fetched here, so the start and finish callbacks are called directly on the
        // client that the activity installed.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, VRCamOpenApi.ODM_company_de, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, VRCamOpenApi.ODM_company_de);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChinesePhoneGetsTheChinesePage() {
        WebView webView = startAbout().findViewById(R.id.person_about_wv);
        // Only the locale changes in this test; the same AboutActivity picks the zh page instead
        // of the de page.
        assertEquals(VRCamOpenApi.ODM_company_zh, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aboutOpenedWithoutExtrasShowsTheCompanyPageWithoutTitle() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Without the PAGE_TITLE extra the title is an empty string, but the company page still
        // loads.
        assertEquals("", ((TextView) activity.findViewById(R.id.common_title_center_tv)).getText().toString());
        assertEquals(VRCamOpenApi.ODM_company_de, shadowOf((WebView) activity.findViewById(R.id.person_about_wv)).getLastLoadedUrl());
    }

    @Test
    public void termsShowTheTermsPage() {
        TermsServiceActivity activity = Robolectric.buildActivity(TermsServiceActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.common_title_tv);
        // The terms screen sets its own title from the string resource rather than from an extra.
        assertEquals(activity.getString(SrcStringManager.SRC_person_Service_terms), title.getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(VRCamOpenApi.ODM_terms_service_de, shadowOf(webView).getLastLoadedUrl());
        // Back on the terms screen must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
