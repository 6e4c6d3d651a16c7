package com.bradelor.moduleperson.activity.alarm.ipad;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;
import com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity;

import java.util.ArrayList;

/**
 * The alarm messages for wide screens: the list with a pane beside it that shows a tapped message.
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

    /**
     * A tapped message shows in the side pane.
     */
    @Override
    protected void showMessage(DeviceInfo message, ArrayList<String> imagePaths) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MessageScreenInfoActivity.KEY_DEVICE_INFO, message);
        arguments.putStringArrayList(MessageScreenInfoActivity.KEY_IMAGE_PATHS, imagePaths);
        while (getSupportFragmentManager().popBackStackImmediate()) {
            // drop entries left by the previously shown message
        }
        MessageScreenInfoFragment fragment = new MessageScreenInfoFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentlayout, fragment).commitNow();
    }
}
