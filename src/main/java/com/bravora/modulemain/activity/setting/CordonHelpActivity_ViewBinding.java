/*
 * Connects CordonHelpActivity's six help TextViews and its back-button handler to views found by
 * id, and undoes that in unbind. The one-argument constructor searches the activity's decor view.
 * The two-argument one fails fast if any view is missing or is not a TextView. The back button
 * calls the no-argument onClickBack, so the tapped view is not passed on.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class CordonHelpActivity_ViewBinding implements Unbinder {

    private CordonHelpActivity target;

    /**
     * Holds the back-button view so unbind can remove its click listener and drop the reference.
     */
    private View view2131493484;

    @UiThread
    public CordonHelpActivity_ViewBinding(CordonHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CordonHelpActivity_ViewBinding(final CordonHelpActivity target, View source) {
        this.target = target;
        target.mCordonHelpText1 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_1, "field 'mCordonHelpText1'", TextView.class);
        target.mCordonHelpText2 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_2, "field 'mCordonHelpText2'", TextView.class);
        target.mCordonHelpText3 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_3, "field 'mCordonHelpText3'", TextView.class);
        target.mCordonHelpText4 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_4, "field 'mCordonHelpText4'", TextView.class);
        target.mCordonHelpText5 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_5, "field 'mCordonHelpText5'", TextView.class);
        target.mCordonHelpText6 = Utils.findRequiredViewAsType(source, R.id.cordon_help_text_6, "field 'mCordonHelpText6'", TextView.class);

        view2131493484 = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
        // The debouncing listener filters rapid repeated taps before calling onClickBack, which
        // finishes the activity.
        view2131493484.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CordonHelpActivity target = this.target;
        // Because target is nulled right after this check, a second unbind throws rather than
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, the activity's help TextView fields are null, and any later use of them in
        // the activity would throw NullPointerException.
        target.mCordonHelpText1 = null;
        target.mCordonHelpText2 = null;
        target.mCordonHelpText3 = null;
        target.mCordonHelpText4 = null;
        target.mCordonHelpText5 = null;
        target.mCordonHelpText6 = null;

        view2131493484.setOnClickListener(null);
        view2131493484 = null;
    }
}
