/*
 * Binds a PreModeAdapter row holder to its item view. The title and check mark views go into the
 * holder's fields, and taps on the row background are debounced and forwarded to onClickBg. unbind
 * clears those fields, detaches the listener, and throws if called a second time.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class PreviewModeFragment$PreModeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PreviewModeFragment.PreModeAdapter.ViewHolder target;

    private View mItemBgLlView;

    @UiThread
    public PreviewModeFragment$PreModeAdapter$ViewHolder_ViewBinding(final PreviewModeFragment.PreModeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
        target.itemCheckIv = Utils.findRequiredViewAsType(source, R.id.item_check_iv, "field 'itemCheckIv'", ImageView.class);

        // The background is bound only for its click, so its view is kept here rather than in the
        // holder, letting unbind remove the listener.
        View itemBgLlView = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
        this.mItemBgLlView = itemBgLlView;
        itemBgLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PreviewModeFragment.PreModeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.itemTitleTv = null;
        target.itemCheckIv = null;

        this.mItemBgLlView.setOnClickListener(null);
        this.mItemBgLlView = null;
    }
}
