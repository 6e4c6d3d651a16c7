package com.bradelor.moduleperson.activity.alarm.ipad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;

/**
 * The alarm messages for wide screens: the list with a pane beside it.
 */
public class IpadMessageAlertActivity extends MessageAlertActivity {

    @BindView(R2.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.fragmentlayout)
    RelativeLayout fragmentlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_ipad_message_alert;
    }
}
