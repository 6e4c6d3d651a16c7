/*
 * Receives JPush broadcasts and acts on two of them. A new registration makes the push manager
 * bind to the server again. An opened notification has its extra payload reduced to the alert
 * message, which is then handed on as a push-handle broadcast. Other actions, and intents without
 * extras, lead to nothing.
 */
package com.dalvafen.eseecloud30.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvafen.eseecloud30.utils.PushManager;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            return;
        }
        if("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // The id is only logged and is not passed on; bindToServer is called without it.
                String regid = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.d("JPushMessageReceiver.onReceive() # regid-->" + regid);
                PushManager.getInstance().bindToServer();
            }
        }else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                String msg = bundle.getString("cn.jpush.android.MESSAGE");
                String extraMsg = bundle.getString("cn.jpush.android.EXTRA");
            }
        }else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())){

        }else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
            Bundle bundle = intent.getExtras();
            String extra;
            if(bundle != null){
                extra = bundle.getString("cn.jpush.android.EXTRA");
                String alert_msg = extra;
                String alert = extra;
                //获取的是原来的alert_msg	格式：{"alert_msg":"..."}
                if(alert!=null&&alert.length()>2){
                    try {
                        JSONObject json_alert = new JSONObject(alert);
                        // optString yields an empty string when the key is absent, and the length
                        // check below then drops it; {"alert_msg":"abc"} becomes "abc" and is
                        // forwarded.
                        alert_msg = json_alert.optString("alert_msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                extra = alert_msg;
                if(extra!=null&&extra.length()>2) {
                    if (!TextUtils.isEmpty(extra) && context != null) {
                        ApplicationHelper.getInstance().sendPushHandleBroadcast(context, extra);
                    }
                }
            }
        }
    }
}
