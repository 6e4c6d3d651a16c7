package com.bradelor.moduleperson.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.chenenyu.router.Router;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the tablet layout: a fragment that stands where the phone shows a screen. It
 * inflates getLayoutId(), binds its views, takes its route params, then runs initData() and
 * initView() in that order. finish() takes the page off its container; setResult hands a result
 * to the hosting activity.
 */
public abstract class PadBaseFragment extends Fragment {

    protected View mRootView;
    protected int mContainerId;
    protected long mHttpTag;

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * The host asks the page to go back to its first state (e.g. its menu entry was tapped again).
     */
    public abstract void onTop();

    /**
     * Back was pressed; true when the page handled it.
     */
    public abstract boolean onBackPress();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerId = getId();
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        Router.injectParams(this);
        initData();
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * The title bar's back button goes back as the back key does.
     */
    public void bindBack() {
        View back = mRootView.findViewById(R.id.common_title_back_fl);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onBackPress()) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Takes this page off its container.
     */
    public void finish() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && isAdded()) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public void setThemeTitle(String title) {
        TextView titleTv = mRootView.findViewById(R.id.common_title_tv);
        if (titleTv == null) {
            titleTv = mRootView.findViewById(R.id.common_title_center_tv);
        }
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public String getSourceString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Shows the loading dialog; may be called from any thread (HTTP replies come on their own).
     */
    public void showLoading() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(activity);
                }
                if (!activity.isFinishing() && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the loading dialog; may be called from any thread.
     */
    public void dismissLoading() {
        if (mLoadingDialog == null && Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismiss.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dismiss);
        }
    }

    public void hideInputMethod() {
        Context context = getContext();
        if (context == null || mRootView == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
        }
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }
}
