/*
 * ButterKnife binding for a group header row: sets the holder's headerTextView from
 * videoHeaderTextView, and unbind clears it and nulls target so a second call throws.
 */
package com.dranolia.maneno.ui.help_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class HelpVideosAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private HelpVideosAdapter.HeaderViewHolder target;

    public HelpVideosAdapter$HeaderViewHolder_ViewBinding(HelpVideosAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the header layout has no TextView with this
        // id.
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.videoHeaderTextView, "field 'headerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpVideosAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerTextView = null;
    }
}
