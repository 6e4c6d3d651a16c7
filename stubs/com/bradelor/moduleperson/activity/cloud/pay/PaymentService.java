package com.bradelor.moduleperson.activity.cloud.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the payment services OrderPayActivity pays with (Alipay, WeChat Pay, PayPal and
 * their SDKs), which are not here. It is a billing service: it takes the request and answers
 * every payment as not paid, on the main thread.
 */
public final class PaymentService {

    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;
    public static final int PAYPAL = 3;

    public interface OnPayResultListener {
        void onPayResult(boolean paid);
    }

    private static final List<String> sRequests = new ArrayList<>();

    private PaymentService() {
    }

    public static void pay(int way, String orderNum, final OnPayResultListener listener) {
        synchronized (sRequests) {
            sRequests.add(way + " " + orderNum);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(false);
            }
        });
    }

    /** The payments asked for so far ("way orderNum"), oldest first. */
    public static List<String> getRequests() {
        synchronized (sRequests) {
            return new ArrayList<>(sRequests);
        }
    }
}
