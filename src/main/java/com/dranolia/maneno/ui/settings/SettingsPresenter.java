/*
 * Passes each section selection from the fragment back to the same view to be shown, and drops it
 * when no view is attached.
 */
package com.dranolia.maneno.ui.settings;

import com.dranolia.maneno.ui.base.BasePresenter;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    @Inject
    SettingsPresenter(SettingsView view) {
        super(view);
    }

    void onSectionSelected(int sectionId) {
        // With no view attached, the id is discarded rather than queued.
        if (isViewAttached()) getView().showSection(sectionId);
    }
}
