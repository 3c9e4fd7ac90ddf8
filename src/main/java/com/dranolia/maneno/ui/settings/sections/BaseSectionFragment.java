/*
 * The base for the settings section fragments. It inflates the layout that a subclass names, binds
 * an optional content container and progress bar, and starts with the content hidden. Loading and
 * content changes go to those views when the layout has them, and loading falls back to
 * BaseFragment's own display when the indicator is missing. Subclasses supply the layout id and
 * the section title, and the title is appended to the settings title.
 */
package com.dranolia.maneno.ui.settings.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseFragment;

public abstract class BaseSectionFragment extends BaseFragment {

    @BindView(R.id.sectionContentLayout) ViewGroup sectionContentLayout;
    @BindView(R.id.sectionActivityIndicator) ProgressBar sectionActivityIndicator;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);

        // The content stays invisible until a subclass calls showContent.
        hideContent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public String getTitle() {
        // Joins the settings string, a period and a space, and the subclass's section title.
        return getString(R.string.settings) + ". " + getSectionTitle();
    }

    @Override
    public void showLoading() {
        // The indicator binding is optional, so a layout without it uses the base class's loading
        // display.
        if (sectionActivityIndicator == null) {
            super.showLoading();

        } else {
            sectionActivityIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (sectionActivityIndicator == null) {
            super.hideLoading();

        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            sectionActivityIndicator.setVisibility(View.INVISIBLE);
        }
    }

    protected void showContent() {
        if (sectionContentLayout != null) sectionContentLayout.setVisibility(View.VISIBLE);
    }

    protected void hideContent() {
        if (sectionContentLayout != null) sectionContentLayout.setVisibility(View.INVISIBLE);
    }

    protected boolean isContentHidden() {
        // True only when the container exists and is INVISIBLE; a missing container or a GONE one
        // gives false.
        return sectionContentLayout != null && sectionContentLayout.getVisibility() == View.INVISIBLE;
    }

    protected abstract int getLayoutId();

    protected abstract String getSectionTitle();
}
