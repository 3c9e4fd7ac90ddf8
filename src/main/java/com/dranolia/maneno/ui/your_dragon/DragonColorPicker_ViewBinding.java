/*
 * Binds the picker's title and arrow views and sends clicks on the picker view to
 * DragonColorPicker.onClick. unbind clears the fields and removes that click listener.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class DragonColorPicker_ViewBinding implements Unbinder {
    private DragonColorPicker target;

    private View pickerView;

    public DragonColorPicker_ViewBinding(DragonColorPicker target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowImageView'", ImageView.class);
        View view;
        // The clicked view is kept in pickerView so that unbind can detach the listener from that
        // same view.
        view = Utils.findRequiredView(source, R.id.picker, "method 'onClick'");
        pickerView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps do not toggle the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DragonColorPicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.arrowImageView = null;

        // Removing the listener stops later clicks from reaching a picker whose bound fields are
        // already null.
        pickerView.setOnClickListener(null);
        pickerView = null;
    }
}
