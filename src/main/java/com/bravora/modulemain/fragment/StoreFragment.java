/*
 * Shows a store web page in a WebView and lets other parts of the app drive its navigation through
 * local broadcasts. onCreateView inflates the layout, binds mWebView, loads the page and registers
 * a receiver. The receiver reads an int code from the broadcast extras and calls back, forward or
 * reload on that same WebView. onDestroyView unregisters the receiver before tearing the WebView
 * down.
 */
package com.bravora.modulemain.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseFragment;

public class StoreFragment extends BaseFragment {
    private final static String TAG = "StoreFragment";

    @BindView(R2.id.store_webview)
    WebView mWebView;

    /**
     * 处理 WebView 的 ACTION
     */
    public static final String ACTION_HANDLE_WEB_VIEW = "action_handle_web_view";
    /**
     * Extra key whose int value chooses the action: 1 goes back, 2 goes forward, 3 reloads.
     */
    public static final String KEY_HANDLE_WEB_VIEW = "key_handle_web_view";
    public static final int STORE_WEB_VIEW_BACK = 1;
    public static final int STORE_WEB_VIEW_NEXT = 2;
    public static final int STORE_WEB_VIEW_REFRESH = 3;

    private BroadcastReceiver mReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.main_fragment_store_layout, null);
        ButterKnife.bind(this, mRootView);

        // loadView needs the bound mWebView, so it must follow bind. initData then registers the
        // receiver, whose handlers use that same field.
        loadView();
        initData();

        return mRootView;
    }

    private void loadView() {
        // When the configured store URL is null or empty, a fixed default address is loaded
        // instead.
        String storeURL = mODMManager.getJaodmConfigInfo().getStoreURL();
        if (TextUtils.isEmpty(storeURL)) {
            storeURL = "http://www.baidu.com";
        }
        mWebView.loadUrl(storeURL);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // Setting any WebViewClient keeps link navigation inside this WebView instead of passing
        // it to another app; the overridden callbacks add nothing beyond the default error
        // handling.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    /**
     * LocalBroadcastManager is process-local, so the receiver only hears ACTION_HANDLE_WEB_VIEW
     * broadcasts sent from inside this app.
     */
    private void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_HANDLE_WEB_VIEW);

        mReceiver = new WebViewBroadcastReceiver();

        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops a late broadcast from calling goBack, goForward or reload on
        // the WebView that is destroyed and nulled below.
        if (mReceiver != null) {
            LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }

        if (mWebView != null) {
            // An empty page and cleared history replace the current content. The view is then
            // detached from its parent before destroy, which expects a WebView that is no longer
            // attached.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // With the field null, a repeated call skips this teardown through the check above.
            mWebView = null;
        }
        super.onDestroyView();
    }


    /**
     * WebView Handle
     */
    private void handleBack() {
        mWebView.goBack();
    }

    private void handleNext() {
        mWebView.goForward();
    }

    private void handleRefresh() {
        mWebView.reload();
    }

    /**
     * LocalBroadcastManager delivers through the main looper, so onReceive runs on the UI thread
     * where WebView calls are allowed.
     */
    private class WebViewBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_HANDLE_WEB_VIEW.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();

                // A missing key reads as 0, and so does any code other than 1, 2 or 3 that falls
                // to default; in those cases nothing happens to the page.
                int what = bundle.getInt(KEY_HANDLE_WEB_VIEW);

                Log.d(TAG, "onReceive: ------->" + what);

                switch (what) {
                    case STORE_WEB_VIEW_BACK:
                        handleBack();
                        break;
                    case STORE_WEB_VIEW_NEXT:
                        handleNext();
                        break;
                    case STORE_WEB_VIEW_REFRESH:
                        handleRefresh();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
