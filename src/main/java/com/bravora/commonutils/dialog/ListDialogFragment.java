/*
 * Builds a dialog of tappable text rows from label and value pairs. The caller fills the lists
 * with addContentItem and setSelectItem before the dialog is shown, because onCreateView reads
 * them only when the view is made. Each row is coloured by whether its value equals the select
 * value. A tap closes the dialog first and then calls the listener with that row's value and
 * position.
 */
package com.bravora.commonutils.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices, each a label with a value; the selected value is marked. Tapping one closes
 * the list and hands its value and position to the listener.
 */
public class ListDialogFragment extends DialogFragment {

    /**
     * Gets the tapped row view, its value (null if it was added as null) and its index in the
     * order the items were added.
     */
    public interface OnItemDialogFragmentListener {
        void onItemDialogFragment(View view, String value, int position);
    }

    /**
     * The label and value lists run side by side: index i of each belongs to the same row, and
     * they stay the same length because addContentItem and clearAdapter always change both.
     */
    private final List<String> mLabels = new ArrayList<>();
    private final List<String> mValues = new ArrayList<>();
    /**
     * Checked with equals against each value; null marks no row, since a null value never counts
     * as selected.
     */
    private String mSelectValue;
    private OnItemDialogFragmentListener mListener;

    /**
     * Also drops the selection, so the next fill starts with no row marked until setSelectItem
     * runs again.
     */
    public void clearAdapter() {
        mLabels.clear();
        mValues.clear();
        mSelectValue = null;
    }

    public void addContentItem(String label, String value) {
        mLabels.add(label);
        mValues.add(value);
    }

    public void setSelectItem(String value) {
        mSelectValue = value;
    }

    public void setOnItemClickListener(OnItemDialogFragmentListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.src_white));
        for (int i = 0; i < mLabels.size(); i++) {
            // A final copy is needed because the click listener below captures it, while i itself
            // changes with each pass.
            final int position = i;
            // Inflated with root as parent but not attached, so the layout's params resolve
            // against root; the row is added below. The cast needs the layout's top view to be a
            // TextView.
            TextView item = (TextView) inflater.inflate(R.layout.common_utils_item_list_dialog_layout, root, false);
            item.setText(mLabels.get(i));
            // The null check keeps null values unselected, e.g. values ["a", null] with select "a"
            // marks only row 0.
            boolean selected = mValues.get(i) != null && mValues.get(i).equals(mSelectValue);
            item.setTextColor(getResources().getColor(selected ? R.color.src_c1 : R.color.src_text_c1));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the listener runs, so the listener sees the dialog already
                    // closing.
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemDialogFragment(v, mValues.get(position), position);
                    }
                }
            });
            root.addView(item);
        }
        return root;
    }
}
