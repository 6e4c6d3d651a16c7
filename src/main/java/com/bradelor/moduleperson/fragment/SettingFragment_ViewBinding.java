/*
 * Binds a SettingFragment to its layout. The title text view goes into mTitleTv and gets a
 * debounced click listener and a long-click listener, both forwarding to the fragment. The
 * settings list and back icon are only stored. unbind clears the fields and both listeners, and
 * throws when called twice.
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
import com.bravora.commonutils.weight.JARecyclerView;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    private View mCommonTitleTvView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View commonTitleTvView = Utils.findRequiredView(source, R.id.common_title_tv, "field 'mTitleTv', method 'onTitleClicked', and method 'onTitleLongClicked'");
        target.mTitleTv = Utils.castView(commonTitleTvView, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
        this.mCommonTitleTvView = commonTitleTvView;
        commonTitleTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClicked();
            }
        });
        // Long clicks are not debounced. The fragment's boolean goes back to Android, where true
        // consumes the press so no ordinary click follows on release.
        commonTitleTvView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onTitleLongClicked();
            }
        });

        target.mSettingRecyclerView = Utils.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'mSettingRecyclerView'", JARecyclerView.class);
        target.mCommonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mCommonTitleBackIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mSettingRecyclerView = null;
        target.mCommonTitleBackIv = null;

        // Both listeners capture target, so both must be removed; clearing only one would keep the
        // fragment reachable from the view.
        this.mCommonTitleTvView.setOnClickListener(null);
        this.mCommonTitleTvView.setOnLongClickListener(null);
        this.mCommonTitleTvView = null;
    }
}
