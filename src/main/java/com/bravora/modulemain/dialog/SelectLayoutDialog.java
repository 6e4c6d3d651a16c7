/*
 * Shows a list of layout styles and reports the user's pick to the rest of the app. A tap on any
 * option maps the tapped view's id to one of the TYPE_ codes. The code goes into a local broadcast
 * with action DIALOG_ACTION as an int extra under DIALOG_CONTENT, and then the dialog closes.
 * Receivers must register with LocalBroadcastManager for that action to learn the choice. The
 * staggered option and its divider line are hidden as soon as the views are bound.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

public class SelectLayoutDialog extends CommonDialog {
    private static final String TAG = "SelectLayoutDialog";

    /**
     * Key of the int extra that carries the chosen TYPE_ code; receivers read the extra with this
     * same key.
     */
    public static final String DIALOG_CONTENT = "dialog_content";
    public static final String DIALOG_ACTION = "dialog_select_item";

    /**
     * Codes sent in the broadcast; a receiver compares the extra against these values.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_STAGGERED = 3;
    public static final int TYPE_DEVELOPER = 4;

    @BindView(R2.id.dialog_staggered_tv)
    TextView dialogStaggeredTv;
    @BindView(R2.id.dialog_staggered_line_view)
    View lineStaggeredView;

    public SelectLayoutDialog(@NonNull Context context) {
        super(context);
    }

    public SelectLayoutDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_select_layout);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout set just above; they stay null until this call.
        ButterKnife.bind(this);

        // 隐藏瀑布流功能按钮
        dialogStaggeredTv.setVisibility(View.GONE);
        lineStaggeredView.setVisibility(View.GONE);
    }

    @OnClick({R2.id.dialog_linear_tv, R2.id.dialog_grid_tv, R2.id.dialog_staggered_tv
        , R2.id.dialog_card_tv, R2.id.dialog_developer_tv})
    void onClickItem(View view) {
        int id = view.getId();
        Intent intent = new Intent(DIALOG_ACTION);
        Bundle bundle = new Bundle();
        // Starts at TYPE_CARD, so a view id that matches no branch below still sends the card
        // layout.
        int type = TYPE_CARD;
        if (id == R.id.dialog_linear_tv) {
            type = TYPE_LINEAR;
        } else if (id == R.id.dialog_staggered_tv) {
            type = TYPE_STAGGERED;
        } else if (id == R.id.dialog_grid_tv) {
            type = TYPE_GRID;
        } else if (id == R.id.dialog_card_tv) {
            type = TYPE_CARD;
        } else if (id == R.id.dialog_developer_tv) {
            type = TYPE_DEVELOPER;
        }
        bundle.putInt(DIALOG_CONTENT, type);
        intent.putExtras(bundle);
        // LocalBroadcastManager delivers only to receivers registered in this app's process, so
        // the choice does not leave the app.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        // Closing right after the send means each tap yields exactly one broadcast.
        dismiss();
    }
}
