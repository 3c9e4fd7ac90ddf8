/*
 * ButterKnife binding for HelpCenterFragment: the constructor looks up four required views in the
 * inflated layout, stores them in the fragment's fields, and routes taps on the search button to
 * onSearchVideosButtonClick. unbind undoes both and may be called only once.
 */
package com.dranolia.maneno.ui.help_center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.DropDownFilterView;

public class HelpCenterFragment_ViewBinding implements Unbinder {
    private HelpCenterFragment target;

    /**
     * Kept so unbind can detach the click listener from the search button.
     */
    private View searchButton;

    public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is missing or
        // belongs to another view type.
        target.dropDownFilterView = Utils.findRequiredViewAsType(source, R.id.dropDownFilterView, "field 'dropDownFilterView'", DropDownFilterView.class);
        target.searchVideosEditText = Utils.findRequiredViewAsType(source, R.id.searchVideosEditText, "field 'searchVideosEditText'", EditText.class);
        target.emVideoView = Utils.findRequiredViewAsType(source, R.id.emVideoView, "field 'emVideoView'", EMVideoView.class);
        target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'videoRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.searchVideosButton, "method 'onSearchVideosButtonClick'");
        searchButton = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
        // double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchVideosButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        HelpCenterFragment target = this.target;
        if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second call throw above.
        this.target = null;

        target.dropDownFilterView = null;
        target.searchVideosEditText = null;
        target.emVideoView = null;
        target.videoRecyclerView = null;

        searchButton.setOnClickListener(null);
        searchButton = null;
    }
}
