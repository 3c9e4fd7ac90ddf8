/*
 * Dagger module that binds ReadingRemindersView to the fragment passed to its constructor, so the
 * presenter calls back into that exact fragment. Each fragment needs its own module instance.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders.di;

import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReadingRemindersViewModule {

	ReadingRemindersSettingsFragment fragment;

	public ReadingRemindersViewModule(ReadingRemindersSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Provides
	ReadingRemindersView provideView() {
		return fragment;
	}
}
