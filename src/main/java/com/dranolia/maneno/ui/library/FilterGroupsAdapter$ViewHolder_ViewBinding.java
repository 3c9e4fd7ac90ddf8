/*
 * Wires the six view fields of a filter group row to the views with matching ids in the row
 * layout, and clears them again on unbind. Each lookup fails if its view is missing, and every
 * lookup except the one for separatorView also fails if the view has a different type from the
 * field. unbind drops the target before clearing, so a second call throws IllegalStateException.
 */
package com.dranolia.maneno.ui.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;

public class FilterGroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterGroupsAdapter.ViewHolder target;

    public FilterGroupsAdapter$ViewHolder_ViewBinding(FilterGroupsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.filterGroupRootLayout = Utils.findRequiredViewAsType(source, R.id.filterGroupRootLayout, "field 'filterGroupRootLayout'", ViewGroup.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ViewGroup.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.arrowImageButton = Utils.findRequiredViewAsType(source, R.id.arrowImageButton, "field 'arrowImageButton'", MNNImageButton.class);
        target.filtersRecyclerView = Utils.findRequiredViewAsType(source, R.id.filtersRecyclerView, "field 'filtersRecyclerView'", RecyclerView.class);
        // The separator is looked up as a plain View, so any view type is accepted for it.
        target.separatorView = Utils.findRequiredView(source, R.id.separatorView, "field 'separatorView'");
    }

    @Override
    public void unbind() {
        FilterGroupsAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterGroupRootLayout = null;
        target.titleLayout = null;
        target.titleTextView = null;
        target.arrowImageButton = null;
        target.filtersRecyclerView = null;
        target.separatorView = null;
    }
}
