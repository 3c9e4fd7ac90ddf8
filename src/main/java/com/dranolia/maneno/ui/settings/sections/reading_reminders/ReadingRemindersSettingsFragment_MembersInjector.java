/*
 * Fills the injected fields of ReadingRemindersSettingsFragment from three providers. The base
 * fragment's view callbacks and logger are set through BaseFragment_MembersInjector, then the
 * screen's presenter. Each provider is asked once per injectMembers call.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingRemindersSettingsFragment_MembersInjector implements MembersInjector<ReadingRemindersSettingsFragment> {

    private Provider<ViewCallbacks> presenterProvider;
    private Provider<Logger> domainProvider;
    private Provider<ReadingRemindersPresenter> reminderPresenterProvider;

    public ReadingRemindersSettingsFragment_MembersInjector(Provider<ViewCallbacks> presenterProvider,
            Provider<Logger> domainProvider, Provider<ReadingRemindersPresenter> reminderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.domainProvider = domainProvider;
        this.reminderPresenterProvider = reminderPresenterProvider;
    }

    @Override
    public void injectMembers(ReadingRemindersSettingsFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(ReadingRemindersSettingsFragment instance) {
        // The base-class members are injected before the presenter field.
        BaseFragment_MembersInjector.injectViewCallbacks(instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, domainProvider.get());
        setPresenter(instance, reminderPresenterProvider.get());
    }

    /**
     * This assigns the field directly, which works because the presenter field is package-visible
     * and this class is in the same package.
     */
    public static void setPresenter(ReadingRemindersSettingsFragment instance, ReadingRemindersPresenter presenter) {
        instance.presenter = presenter;
    }
}
