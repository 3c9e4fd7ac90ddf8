package com.dranolia.maneno.ui.narrations;

public final class NarrationsDialog_MembersInjector {
    private NarrationsDialog_MembersInjector() {
    }

    /**
     * Takes Object because the component holds the presenter in a raw Provider.
     */
    public static void injectPresenterField(NarrationsDialog instance, Object presenter) {
        instance.presenter = (NarrationsPresenter) presenter;
    }
}
