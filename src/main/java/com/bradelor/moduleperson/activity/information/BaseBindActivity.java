package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.http.JAHttpManager;

/**
 * Screen of binding an account (phone or mail) by a verification code: number and code fields,
 * the "get code" button with its 30-second countdown, and confirm. Subclasses send the requests.
 */
public abstract class BaseBindActivity extends BaseActivity {

    private static final int COUNT_DOWN = 30;

    TextView mVerifyTv;

    protected long mHttpTag;
    protected UserCache mUserCache = UserCache.getInstance();
    /** When the last code was requested (set by startTimer). */
    protected long mLastSendRequestTime;

    private final Handler mTimerHandler = new Handler();
    private int mCountDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_bind);
        ButterKnife.bind(this);
        bindBack();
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
    protected void onDestroy() {
        mTimerHandler.removeCallbacksAndMessages(null);
        if (mHttpTag != 0) {
            JAHttpManager.getInstance().removeCall(mHttpTag);
        }
        super.onDestroy();
    }
}
