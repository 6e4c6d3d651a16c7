/*
 * Connects AudioVolumeActivity's annotated fields and back-button handler to views in a layout,
 * and undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * the search root. The two-argument one looks up each required view by id, failing if any is
 * missing or of the wrong type, and wires the back button through a debouncing listener. unbind
 * nulls every bound field and detaches the listener.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class AudioVolumeActivity_ViewBinding implements Unbinder {

    private AudioVolumeActivity target;

    /**
     * The back-button view, kept so unbind can remove its click listener and drop the reference.
     */
    private View view2131493484;

    @UiThread
    public AudioVolumeActivity_ViewBinding(AudioVolumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioVolumeActivity_ViewBinding(final AudioVolumeActivity target, View source) {
        this.target = target;
        target.mInputTv = Utils.findRequiredViewAsType(source, R.id.item_input_tv, "field 'mInputTv'", TextView.class);
        target.mOutputTv = Utils.findRequiredViewAsType(source, R.id.item_output_tv, "field 'mOutputTv'", TextView.class);
        target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_seek_bar, "field 'mInputBar'", SeekBar.class);
        target.mOutputBar = Utils.findRequiredViewAsType(source, R.id.output_seek_bar, "field 'mOutputBar'", SeekBar.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayput, "field 'mInputLayout'", LinearLayout.class);
        target.mOutputLayout = Utils.findRequiredViewAsType(source, R.id.outputLayput, "field 'mOutputLayout'", LinearLayout.class);

        view2131493484 = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
        // The debouncing listener filters rapid repeated taps before passing the tapped view to
        // onClickBack, which finishes the activity.
        view2131493484.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioVolumeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any later use of them in the
        // activity would throw NullPointerException.
        target.mInputTv = null;
        target.mOutputTv = null;
        target.mInputBar = null;
        target.mOutputBar = null;
        target.mInputLayout = null;
        target.mOutputLayout = null;

        view2131493484.setOnClickListener(null);
        view2131493484 = null;
    }
}
