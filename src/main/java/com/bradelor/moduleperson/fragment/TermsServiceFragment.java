/*
 * Shows a terms of service web page under a localized title, with the back icon hidden. initView
 * picks one of two page addresses by the LanguageUtil.isZh check and loads it in the WebView. A
 * loading indicator is shown while each page loads. onDestroy empties and tears down the WebView
 * before the base fragment's own teardown.
 */
package com.bradelor.moduleperson.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.dalvafen.http.api.VRCamOpenApi;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.modulesrc.SrcStringManager;

public class TermsServiceFragment extends PadBaseFragment {
    private static final String TAG = "TermsServiceFragment";

    @BindView(R2.id.common_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_title_back_iv)
    ImageView mBackIv;
    @BindView(R2.id.common_title_fl)
    FrameLayout mTitleFl;
    @BindView(R2.id.web_view)
    WebView mWebView;

    private static String WEB_URL = "http://www.policy-host.example/privacypolicy/Decaration_en.html";

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_terms_service_layout;
    }

    @Override
    public void initView() {
        bindBack();
        mBackIv.setVisibility(View.GONE);
        mTitleTv.setText(getSourceString(SrcStringManager.SRC_person_Service_terms));
        initWebView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Loading empty content and clearing history stops the current page. The view is also
            // removed from its parent before destroy, as a WebView expects before it is destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private void initWebView() {
        // WEB_URL is static, so this choice is shared by every instance and replaced each time the
        // view is set up.
        WEB_URL = LanguageUtil.isZh(getContext()) ? VRCamOpenApi.ODM_terms_service_zh
                : VRCamOpenApi.ODM_terms_service_de;
        mWebView.loadUrl(WEB_URL);
        // 获取到WebView的设置项
        WebSettings webSetting = mWebView.getSettings();
        // 支持运行javascript脚本
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Paired with dismissLoading in onPageFinished, so the indicator covers each page
                // load.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }
        });
    }

    @Override
    public void bindBack() {

    }


    @Override
    public void initData() {

    }

    @Override
    public void onTop() {

    }

    @Override
    public boolean onBackPress() {
        // Returning false reports the back press as not handled by this fragment.
        return false;
    }
}
