package com.bradelor.moduleperson.event;

/**
 * Tells the open cloud-service list that a payment went through, so it reloads the packages.
 * The payment screen calls postServiceRefresh(); the list listens while it is open.
 */
public class PaymentRefreshEvent {

    public interface OnPaymentRefreshListener {
        void onServiceRefresh();
    }

    private static final PaymentRefreshEvent sInstance = new PaymentRefreshEvent();

    private OnPaymentRefreshListener mListener;

    public static PaymentRefreshEvent getInstance() {
        return sInstance;
    }

    public void setOnResourceRefreshListener(OnPaymentRefreshListener listener) {
        mListener = listener;
    }

    public void postServiceRefresh() {
        if (mListener != null) {
            mListener.onServiceRefresh();
        }
    }
}
