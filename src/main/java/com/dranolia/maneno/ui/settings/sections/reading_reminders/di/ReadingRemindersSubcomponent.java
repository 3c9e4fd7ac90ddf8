/*
 * Dagger subcomponent that takes its view binding from ReadingRemindersViewModule and injects the
 * fields of a ReadingRemindersSettingsFragment.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders.di;

import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ReadingRemindersViewModule.class)
public interface ReadingRemindersSubcomponent {
    void inject(ReadingRemindersSettingsFragment fragment);
}
