/*
 * Shows a titled page that loads a web document, chosen by the device language, into an embedded
 * WebView. onCreate inflates the layout, binds views and injects the routed title, and then
 * initView styles the title bar and starts the page load. A WebViewClient shows the loading
 * indicator when each page starts and hides it when the page finishes. onDestroy empties the
 * WebView and tears it down.
 */
package com.bradelor.moduleperson.activity.about;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.dalvafen.http.api.VRCamOpenApi;
import com.bravora.commonutils.utils.LanguageUtil;

/**
 * 德文网页
 */
@Route("com.bradelor.moduleperson.activity.about.AboutActivity")
public class AboutActivity extends BaseActivity {
    /**
     * Only a starting value: initWebView overwrites it with the Chinese or German address before
     * anything is loaded, and because it is static the chosen address is shared by every instance.
     */
    private static String WEB_URL = "http://www.vendor.example/privacypolicy/app/Imperssum_de.html";
    public static final String PAGE_TITLE = "page_title";

    /**
     * Filled by Router.injectParams from the extra stored under PAGE_TITLE and shown as the title
     * text; it stays null if the caller passes no such extra.
     */
    @InjectParam(key = PAGE_TITLE)
    String mTitle;

    @BindView(R2.id.common_title_back_iv)
    ImageView mBackIv;

    @BindView(R2.id.common_title_fl)
    FrameLayout mTitleFl;

    @BindView(R2.id.common_title_center_tv)
    TextView mTitleTv;

    @BindView(R2.id.person_about_wv)
    WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView fields in
        // it, and injectParams must run before initView reads mTitle.
        setContentView(R.layout.person_activity_about_info);
        ButterKnife.bind(this);
        Router.injectParams(this);
        bindBack();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null){
            // Loading an empty document first replaces the current page, and then the history is
            // cleared. The view is detached from its parent before destroy() so no layout still
            // holds a destroyed WebView, and the field is nulled so the guard skips a second
            // teardown.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initView() {
        mTitleFl.setBackgroundColor(getResources().getColor(R.color.src_c8));
        mBackIv.setImageResource(R.mipmap.icon_login_arrow_left);
        mTitleTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        mTitleTv.setText(mTitle);
        initWebView();
    }

    private void initWebView() {
        // Chinese locales get the Chinese page, and every other language falls back to the German
        // one.
        if (LanguageUtil.isZh(this)) {
            WEB_URL = VRCamOpenApi.ODM_company_zh;
        } else {
            WEB_URL = VRCamOpenApi.ODM_company_de;
        }
        mWebView.loadUrl(WEB_URL);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Setting a client keeps link navigation inside this WebView and lets each page start and
        // finish drive the activity's loading indicator.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }
        });
    }

}
