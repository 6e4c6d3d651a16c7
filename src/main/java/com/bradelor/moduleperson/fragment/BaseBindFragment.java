package com.bradelor.moduleperson.fragment;

import android.os.Handler;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.http.JAHttpManager;

/**
 * The pad form of BaseBindActivity: number and code fields, the "get code" button with its
 * 30-second countdown; confirm sits on the title bar.
 */
public abstract class BaseBindFragment extends PadBaseFragment {

    private static final int COUNT_DOWN = 30;

    TextView mVerifyTv;

    protected UserCache mUserCache = UserCache.getInstance();
    /** When the last code was requested (set by startTimer). */
    protected long mLastSendRequestTime;

    private final Handler mTimerHandler = new Handler();
    private int mCountDown;

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_bind;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBackPress() {
        finish();
        return true;
    }

    @Override
    public void onTop() {
        finish();
    }

    /**
     * Starts the resend countdown on the "get code" button.
     */
    protected void startTimer() {
        mLastSendRequestTime = System.currentTimeMillis();
        mCountDown = COUNT_DOWN;
        mTimerHandler.removeCallbacksAndMessages(null);
        mTimerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVerifyTv == null) {
                    return;
                }
                if (mCountDown > 0) {
                    mVerifyTv.setText(getString(R.string.person_verify_count_down, mCountDown--));
                    mTimerHandler.postDelayed(this, 1000);
                } else {
                    mVerifyTv.setText(R.string.person_get_verify_code);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        mTimerHandler.removeCallbacksAndMessages(null);
        if (mHttpTag != 0) {
            JAHttpManager.getInstance().removeCall(mHttpTag);
        }
        super.onDestroyView();
    }
}
