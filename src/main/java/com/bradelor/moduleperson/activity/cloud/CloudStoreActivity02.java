/*
 * Opens the cloud store as a server web page inside a WebView, built from the store path plus
 * query parameters. onCreate enables JavaScript and installs a client that switches to the error
 * page when the main page fails and a chrome client that drives the progress bar. It then appends
 * the app bundle, the user's access token and the tag, plus each optional device or order value
 * only when the caller put it in the extras. The built URL is kept in mUrl so reload loads the
 * same page. Back walks the web history before leaving the screen, and onDestroy destroys the
 * WebView.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.chenenyu.router.annotation.Route;
import com.dalvafen.http.api.VRCamOpenApi;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 描述：云存储商城. The store is a web page of the cloud server, opened for what the caller asks
 * (INTENT_TAG): 1 buy a package for a channel, 2 the channel's order records, 3 one order
 * (INTENT_ORDER_ID), 4 renew; with the device (INTENT_ESEEID, INTENT_CHANNEL, INTENT_CHANNEL_COUNT)
 * and its trial state (INTENT_TRIAL_STATUS). A page that fails to load shows the error page.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
public class CloudStoreActivity02 extends BaseActivity {

    /**
     * Joined to the server address by VRCamOpenApi.getUrl in onCreate.
     */
    public static final String STORE_PATH = "/cloud/store";

    @BindView(R2.id.cloud_store_wv)
    WebView mWebView;
    @BindView(R2.id.webView_error_ll)
    LinearLayout mErrorPageLl;
    @BindView(R2.id.error_tv)
    TextView mErrorDesTv;
    @BindView(R2.id.reload_btn)
    Button mReloadBtn;
    @BindView(R2.id.goback_btn)
    Button mGoBackBtn;
    @BindView(R2.id.horizontal_view)
    HorizontalProgressBar mProgressBar;

    /**
     * Saved so reload requests the exact same address, token included.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_store02);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(SRC_cloud_service);
        mErrorDesTv.setText(SRC_network_anomalies);
        mReloadBtn.setText(R.string.cloud_reload);
        mGoBackBtn.setText(SRC_cancel);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failure
                // of the main document hides the WebView.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later load
                // reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        // Missing extras become an empty bundle, so the lookups below return defaults instead of
        // dereferencing null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // appendQueryParameter percent-encodes each value. The tag is always sent and falls back
        // to 0 when the caller gave none.
        Uri.Builder builder = Uri.parse(VRCamOpenApi.getUrl(STORE_PATH)).buildUpon()
                .appendQueryParameter("app_bundle", VRCamOpenApi.REAL_APP_BUNDLE)
                .appendQueryParameter("access_token", UserCache.getInstance().getAccessToken())
                .appendQueryParameter("tag", String.valueOf(extras.getInt("INTENT_TAG", 0)));
        // Each optional value is added only when its key exists. The int ones are read with
        // getInt, so a key holding another type yields 0.
        if (extras.containsKey("INTENT_ESEEID")) {
            builder.appendQueryParameter("eseeid", extras.getString("INTENT_ESEEID"));
        }
        if (extras.containsKey("INTENT_CHANNEL")) {
            builder.appendQueryParameter("channel", String.valueOf(extras.getInt("INTENT_CHANNEL")));
        }
        if (extras.containsKey("INTENT_CHANNEL_COUNT")) {
            builder.appendQueryParameter("channel_count", String.valueOf(extras.getInt("INTENT_CHANNEL_COUNT")));
        }
        if (extras.containsKey("INTENT_TRIAL_STATUS")) {
            builder.appendQueryParameter("trial_status", String.valueOf(extras.getInt("INTENT_TRIAL_STATUS")));
        }
        if (extras.containsKey("INTENT_ORDER_ID")) {
            builder.appendQueryParameter("order_id", String.valueOf(extras.getInt("INTENT_ORDER_ID")));
        }
        mUrl = builder.build().toString();
        mWebView.loadUrl(mUrl);
    }

    private void showErrorPage() {
        mWebView.setVisibility(View.GONE);
        mErrorPageLl.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.reload_btn)
    void onClickReload(View view) {
        // Hides the error page and loads the saved URL again, so the store starts over from its
        // first page rather than the page that failed.
        mErrorPageLl.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(mUrl);
    }

    @OnClick(R2.id.goback_btn)
    void onClickBack(View view) {
        // Cancel on the error page closes the screen outright instead of stepping back through web
        // history.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages inside the store first; the activity closes only when the
        // WebView has no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        mWebView.destroy();
        super.onDestroy();
    }
}
