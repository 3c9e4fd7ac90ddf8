/*
 * Calls a reminders presenter can make on its screen: show the list or an empty state, toggle one
 * reminder, and update, add or remove entries. Updates and removals are addressed by list
 * position.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.ui.base.BaseView;

import java.util.List;

public interface ReadingRemindersView extends BaseView {
    void showReminders(List<ReadingReminder> reminderList);
    void showEmptyState();
    void setReminderEnabled(ReadingReminder reminder, boolean enabled);
    void updateReminder(int position, ReadingReminder savedReminder);
    void addReminder(ReadingReminder createdReminder);
    void removeReminder(int position);
}
