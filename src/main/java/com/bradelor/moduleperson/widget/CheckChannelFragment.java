/*
 * A dialog built in code. setData stores the entries and the cap, and must run before the view is
 * made. onCreateView adds one CheckBox per entry plus a confirm button. Each box's listener writes
 * its state into its entry, and confirm reads the entries back. addAll copies references only, so
 * the caller's own CheckItemInfo objects change as the user ticks.
 */
package com.bradelor.moduleperson.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bradelor.moduleperson.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the channels that moved cloud packages go to: one box per channel, at most maxCount
 * ticked; a channel that already has a package cannot be picked. Confirm hands the ticked
 * channels, in list order, to the listener and closes the dialog.
 */
public class CheckChannelFragment extends DialogFragment {

    public interface OnRebindClickListener {
        void onConfirmClick(List<Integer> channels);
    }

    /**
     * One row of the dialog. content is the box label, check is both the starting and the current
     * tick, and channel is what confirm returns.
     */
    public static class CheckItemInfo {
        private int channel;
        private boolean check;
        private boolean hasCloud;
        private String content;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isHasCloud() {
            return hasCloud;
        }

        public void setHasCloud(boolean hasCloud) {
            this.hasCloud = hasCloud;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    private final List<CheckItemInfo> mData = new ArrayList<>();
    private int mMaxCount;
    private OnRebindClickListener mListener;

    public void setOnRebindClickListener(OnRebindClickListener listener) {
        mListener = listener;
    }

    /**
     * A maxCount of 0 or less means the user can tick no box. Entries passed in already checked
     * still show ticked and are still returned on confirm.
     */
    public void setData(List<CheckItemInfo> data, int maxCount) {
        mData.clear();
        mData.addAll(data);
        mMaxCount = maxCount;
    }

    /**
     * Scans all entries on every call. The box being ticked is not counted yet, because its entry
     * is updated only after the cap check.
     */
    private int checkedCount() {
        int count = 0;
        for (CheckItemInfo info : mData) {
            if (info.isCheck()) {
                count++;
            }
        }
        return count;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.src_white));
        for (final CheckItemInfo info : mData) {
            CheckBox box = new CheckBox(getContext());
            box.setText(info.getContent());
            box.setChecked(info.isCheck());
            // Channels that already have a package are shown but cannot be toggled.
            box.setEnabled(!info.isHasCloud());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With maxCount 2 and two boxes ticked, ticking a third sees a count of 2,
                    // which is >= 2, so the box is unticked again. That setChecked(false)
                    // re-enters this listener with isChecked false and stores false, which the
                    // entry already held.
                    if (isChecked && checkedCount() >= mMaxCount) {
                        buttonView.setChecked(false);
                        return;
                    }
                    info.setCheck(isChecked);
                }
            });
            root.addView(box);
        }
        Button confirm = new Button(getContext());
        confirm.setText(SrcStringManager.SRC_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> channels = new ArrayList<>();
                for (CheckItemInfo info : mData) {
                    if (info.isCheck()) {
                        channels.add(info.getChannel());
                    }
                }
                // With nothing ticked, the tap does nothing and the dialog stays open.
                if (channels.isEmpty()) {
                    return;
                }
                // The dialog is dismissed before the listener runs, and the channels come in entry
                // order.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(channels);
                }
            }
        });
        root.addView(confirm);
        return root;
    }
}
