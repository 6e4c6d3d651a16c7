/*
 * A dialog built in code. Callers fill it with clearAdapter and addItem, may name a current
 * position, and then show it. onCreateView inflates one text row per entry in order and colours
 * the current ones. Each row's click closes the dialog, then calls the listener with the clicked
 * view, the row's entry and its index.
 */
package com.bradelor.moduleperson.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.moduleperson.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices (e.g. a device's channels), the current one marked. Tapping one closes the
 * list and hands it and its position to the listener.
 */
public class SelectListFragment extends DialogFragment {

    public interface OnItemDialogFragmentListener {
        void onItemDialogFragment(View view, ItemInfo info, int position);
    }

    public static class ItemInfo {
        private final String text;
        private final boolean selected;
        private final boolean hasCloud;

        /**
         * Package-private, so code outside this package creates entries only through addItem.
         */
        ItemInfo(String text, boolean selected, boolean hasCloud) {
            this.text = text;
            this.selected = selected;
            this.hasCloud = hasCloud;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Whether the channel has a cloud package.
         */
        public boolean isHasCloud() {
            return hasCloud;
        }
    }

    private final List<ItemInfo> mData = new ArrayList<>();
    /**
     * -1 matches no index, so until setCurrentPosition is called, only entries added as selected
     * are highlighted.
     */
    private int mCurrentPosition = -1;
    private OnItemDialogFragmentListener mListener;

    public void setOnItemClickListener(OnItemDialogFragmentListener listener) {
        mListener = listener;
    }

    public void clearAdapter() {
        mData.clear();
    }

    /**
     * Items take positions in the order they are added, starting at 0; clearAdapter resets that
     * order.
     */
    public void addItem(String text, boolean selected, boolean hasCloud) {
        mData.add(new ItemInfo(text, selected, hasCloud));
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.src_white));
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final ItemInfo info = mData.get(i);
            // Inflated with root as parent but not attached, so the layout's params apply and
            // addView below places the row.
            TextView item = (TextView) inflater.inflate(R.layout.common_utils_item_list_dialog_layout, root, false);
            item.setText(info.getText());
            // A row is highlighted when its entry was added as selected or its index equals
            // mCurrentPosition. With position 2 and item 0 added as selected, rows 0 and 2 both
            // get the highlight colour.
            boolean current = info.isSelected() || i == mCurrentPosition;
            item.setTextColor(getResources().getColor(current ? R.color.src_c1 : R.color.src_text_c1));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so the listener runs with the list already closing.
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemDialogFragment(v, info, position);
                    }
                }
            });
            root.addView(item);
        }
        return root;
    }
}
