/*
 * Connects a PTZPresetFragment to its inflated layout. The constructor finds each required view
 * under the source view and stores it in the fragment's fields. It also attaches debounced click
 * listeners that send taps on the help icon, the mode row and the convenient-preset delete,
 * setting and call buttons to the matching fragment methods. The five clickable views are also
 * kept in this binding so unbind can detach their listeners. Binding runs on the UI thread, and
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.bravora.modulemain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PTZPresetFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PTZPresetFragment target;

    /**
     * Each clickable view is held here so unbind can remove its listener without going back
     * through the fragment's fields.
     */
    private View view2131493884;
    private View view2131493886;
    private View view2131493866;
    private View view2131493868;
    private View view2131493865;

    @UiThread
    public PTZPresetFragment_ViewBinding(final PTZPresetFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's Utils throws when the id is missing from the layout or the view has
        // another type, quoting this description, so a layout change fails at binding time rather
        // than as a later null.
        target.mDisplayPtzPresetModeTv = Utils.findRequiredViewAsType(source, R.id.display_ptz_preset_mode_tv, "field 'mDisplayPtzPresetModeTv'", TextView.class);
        target.mDisplayPtzPresetModeIv = Utils.findRequiredViewAsType(source, R.id.display_ptz_preset_mode_iv, "field 'mDisplayPtzPresetModeIv'", ImageView.class);
        // Views that get a click handler are found once and cast separately, so the same View
        // fills the field and receives the listener; the description names both the field and the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.display_ptz_preset_help_iv, "field 'mDisplayPtzPresetHelpIv' and method 'onPresetHelpClicked'");
        target.mDisplayPtzPresetHelpIv = Utils.castView(view, R.id.display_ptz_preset_help_iv, "field 'mDisplayPtzPresetHelpIv'", ImageView.class);
        view2131493884 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so a quick double tap calls onPresetHelpClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPresetHelpClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.display_ptz_preset_mode_ll, "field 'mDisplayPtzPresetModeLl' and method 'onModeClicked'");
        target.mDisplayPtzPresetModeLl = Utils.castView(view, R.id.display_ptz_preset_mode_ll, "field 'mDisplayPtzPresetModeLl'", LinearLayout.class);
        view2131493886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModeClicked();
            }
        });
        // The preset number field gets no listener, so it is bound by reference only and is not
        // tracked for unbind.
        target.mDisplayPtzConvenientPresetNumEdt = Utils.findRequiredViewAsType(source, R.id.display_ptz_convenient_preset_num_edt, "field 'mDisplayPtzConvenientPresetNumEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.display_ptz_convenient_preset_delete_tv, "field 'mDisplayPtzConvenientPresetDeleteTv' and method 'onConvenientDeleteClicked'");
        target.mDisplayPtzConvenientPresetDeleteTv = Utils.castView(view, R.id.display_ptz_convenient_preset_delete_tv, "field 'mDisplayPtzConvenientPresetDeleteTv'", TextView.class);
        view2131493866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConvenientDeleteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.display_ptz_convenient_preset_setting_tv, "field 'mDisplayPtzConvenientPresetSettingTv' and method 'onConvenientSettingClicked'");
        target.mDisplayPtzConvenientPresetSettingTv = Utils.castView(view, R.id.display_ptz_convenient_preset_setting_tv, "field 'mDisplayPtzConvenientPresetSettingTv'", TextView.class);
        view2131493868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConvenientSettingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.display_ptz_convenient_preset_call_tv, "field 'mDisplayPtzConvenientPresetCallTv' and method 'onConvenientCallClicked'");
        target.mDisplayPtzConvenientPresetCallTv = Utils.castView(view, R.id.display_ptz_convenient_preset_call_tv, "field 'mDisplayPtzConvenientPresetCallTv'", TextView.class);
        view2131493865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConvenientCallClicked();
            }
        });
        target.mDisplayPtzConvenientPresetSv = Utils.findRequiredViewAsType(source, R.id.display_ptz_convenient_preset_sv, "field 'mDisplayPtzConvenientPresetSv'", ScrollView.class);
        // JARecyclerView is a project class; the layout must declare this type or a subclass, or
        // the cast fails.
        target.mDisplayPtzNormalPresetRv = Utils.findRequiredViewAsType(source, R.id.display_ptz_normal_preset_rv, "field 'mDisplayPtzNormalPresetRv'", JARecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PTZPresetFragment target = this.target;
        // A null target means unbind already ran; without this check a second pass would call
        // setOnClickListener on the view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields leaves it holding no references to the old layout.
        target.mDisplayPtzPresetModeTv = null;
        target.mDisplayPtzPresetModeIv = null;
        target.mDisplayPtzPresetHelpIv = null;
        target.mDisplayPtzPresetModeLl = null;
        target.mDisplayPtzConvenientPresetNumEdt = null;
        target.mDisplayPtzConvenientPresetDeleteTv = null;
        target.mDisplayPtzConvenientPresetSettingTv = null;
        target.mDisplayPtzConvenientPresetCallTv = null;
        target.mDisplayPtzConvenientPresetSv = null;
        target.mDisplayPtzNormalPresetRv = null;

        // Each anonymous listener captures target, so removing it breaks the path from the view
        // back to the fragment; the listener is cleared before the field because the field is the
        // only handle to the view.
        view2131493884.setOnClickListener(null);
        view2131493884 = null;
        view2131493886.setOnClickListener(null);
        view2131493886 = null;
        view2131493866.setOnClickListener(null);
        view2131493866 = null;
        view2131493868.setOnClickListener(null);
        view2131493868 = null;
        view2131493865.setOnClickListener(null);
        view2131493865 = null;
    }
}
