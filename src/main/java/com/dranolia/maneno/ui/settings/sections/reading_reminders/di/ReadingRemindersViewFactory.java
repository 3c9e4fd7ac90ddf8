/*
 * Supplies the ReadingRemindersView by calling ReadingRemindersViewModule.provideView on each get.
 * If that returns null, Preconditions.checkNotNull throws a NullPointerException with the given
 * message. create is a shorthand for the constructor.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders.di;

import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingRemindersViewFactory implements Factory<ReadingRemindersView> {
  private final ReadingRemindersViewModule module;

  public ReadingRemindersViewFactory(ReadingRemindersViewModule module) {
    this.module = module;
  }

  @Override
  public ReadingRemindersView get() {
    return provideInstance();
  }

  public ReadingRemindersView provideInstance() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReadingRemindersViewFactory create(ReadingRemindersViewModule module) {
    return new ReadingRemindersViewFactory(module);
  }
}
