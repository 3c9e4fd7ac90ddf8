/*
 * Holds the list of reading reminders and the reminder being edited, and drives a
 * ReadingRemindersView between a list page and an editor page. Data arrives through use cases with
 * BaseSubscriber callbacks. Loading reschedules every loaded reminder with ReminderScheduler,
 * saving schedules the returned reminder, and a delete the use case confirms cancels it. The
 * in-memory list and the view are then changed at the same index. State survives recreation
 * through a Bundle: putState writes the list, the selection and an optional unsaved editor
 * reminder, and loadReminders restores these instead of querying when a saved bundle is given.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.os.Bundle;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.tasks.factory.GetReadingReminders;
import com.dranolia.maneno.domain.tasks.factory.IdValidator;
import com.dranolia.maneno.domain.tasks.factory.SaveReadingReminder;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.reminders.ReminderScheduler;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.model.ReadingReminderParcelableWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReadingRemindersPresenter extends BasePresenter<ReadingRemindersView> {

    /**
     * These are Bundle keys. putState writes all three every time, storing null when the matching
     * state is absent.
     */
    private static final String STATE_REMINDERS = "STATE_REMINDERS";
    private static final String STATE_SELECTED_REMINDER = "STATE_SELECTED_REMINDER";
    private static final String STATE_TEMP_REMINDER = "STATE_TEMP_REMINDER";

    @Inject GetReadingReminders reminderListUseCase;
    @Inject SaveReadingReminder saveUseCase;
    @Inject IdValidator deleteUseCase;
    @Inject ReminderScheduler reminderScheduler;

    /**
     * This stays null until a load delivers a list or the restored bundle contains one; a null
     * result or a failed load also leaves it null.
     */
    private List<ReadingReminder> reminders;
    /**
     * Set only when an existing reminder is opened for editing. In saveReminder it decides whether
     * the saved result replaces a list entry or is appended.
     */
    private ReadingReminder selectedReminder;

    @Inject
    ReadingRemindersPresenter(final ReadingRemindersView view) {
        super(view);
    }

    /**
     * With no saved state, this shows loading and subscribes to the list use case. Otherwise the
     * list is rebuilt from the bundle and no query runs.
     */
    void loadReminders(Bundle savedState) {
        if (savedState == null) {
            if (isViewAttached()) {
                getView().showLoading();
            }

            reminderListUseCase.subscribe(new BaseSubscriber(this) {

                @Override
                public void onNext(Object object) {
                    final GetReadingReminders.ReminderList entity = (GetReadingReminders.ReminderList)object;
                    handleReminderList(entity);
                }

                public void handleReminderList(GetReadingReminders.ReminderList list) {
                    // The item is passed to the base subscriber before this screen consumes it.
                    super.onNext(list);
                    if (list != null) {
                        if (list.getReminders() != null) { // reschedule all loaded reminders
                            reminderScheduler.scheduleAll(list.getReminders());
                        }
                        onRemindersLoaded(list.getReminders());
                    } else {
                        onRemindersLoaded(null);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // A load error ends the same way as a null result: the list is null and the
                    // view shows the empty state.
                    onRemindersLoaded(null);
                }

            });
        } else {
            restoreState(savedState);
        }
    }

    private void onRemindersLoaded(List<ReadingReminder> list) {
        reminders = list;
        if (isViewAttached()) {
            getView().getSession();
            if (ManenoUtils.isNotEmpty(list)) {
                getView().showReminders(list);
            } else {
                getView().showEmptyState();
            }
        }
    }

    /**
     * If an unsaved editor reminder was stored, the editor is reopened on its values without
     * animation instead of the list. selectedReminder is restored first, so a later save still
     * carries the edited reminder's id.
     */
    private void restoreState(Bundle bundle) {
        ReadingReminderParcelableWrapper tempReminderParcel;

        final List<ReadingReminderParcelableWrapper> reminderParcels = bundle.getParcelableArrayList(STATE_REMINDERS);
        if (reminderParcels != null) {
            reminders = new ArrayList<>();
            for (ReadingReminderParcelableWrapper p : reminderParcels) {
                reminders.add(p.getReminder());
            }
        }

        tempReminderParcel = bundle.getParcelable(STATE_SELECTED_REMINDER);
        if (tempReminderParcel != null) {
            selectedReminder = tempReminderParcel.getReminder();
        }

        tempReminderParcel = bundle.getParcelable(STATE_TEMP_REMINDER);

        if (isViewAttached()) {
            if (tempReminderParcel == null) {
                if (ManenoUtils.isNotEmpty(reminders)) {
                    getView().showReminders(reminders);
                } else {
                    getView().showEmptyState();
                }
            } else {
                getView().setReminderEnabled(tempReminderParcel.getReminder(), false);
            }
        }
    }

    /**
     * Captures the editor's current inputs as a reminder with no id, so the editor can be refilled
     * after recreation.
     */
    void saveState(int hour, int minute, String title, List<DayOfWeek> repetition, Bundle bundle) {
        final ReadingReminder tempReminder = new ReadingReminder(null, hour, minute, title, repetition);
        putState(tempReminder, bundle);
    }

    void saveStateWithoutTemp(Bundle bundle) {
       putState(null, bundle);
    }

    /**
     * Each reminder is wrapped to be parcelable. A null list is stored as null, so restoreState
     * then leaves reminders as it was.
     */
    private void putState(ReadingReminder tempReminder, Bundle bundle) {
        ArrayList<ReadingReminderParcelableWrapper> reminderParcels = null;
        if (reminders != null) {
            reminderParcels = new ArrayList<>();
            for (ReadingReminder r : reminders) {
                reminderParcels.add(new ReadingReminderParcelableWrapper(r));
            }
        }

        final ReadingReminderParcelableWrapper selectionParcel = (selectedReminder != null ? new ReadingReminderParcelableWrapper(selectedReminder) : null),
                tempReminderParcel = (tempReminder != null ? new ReadingReminderParcelableWrapper(tempReminder) : null);

        bundle.putParcelableArrayList(STATE_REMINDERS, reminderParcels);
        bundle.putParcelable(STATE_SELECTED_REMINDER, selectionParcel);
        bundle.putParcelable(STATE_TEMP_REMINDER, tempReminderParcel);
    }

    /**
     * Deletes only a reminder that has an id, and only while the view is attached. The callbacks
     * capture index, so the list must keep the same order until the result arrives.
     */
    void deleteReminder(final int index) {
        final ReadingReminder reminder = reminders.get(index);
        if (reminder != null && reminder.getId() != null && isViewAttached()) {
            getView().showLoading();

            deleteUseCase.subscribe(new BaseSubscriber(this) {

                @Override
                public void onNext(Object object) {
                    final Boolean entity = (Boolean) object;
                    handleDeleted(entity);
                }

                public void handleDeleted(Boolean deleted) {
                    super.onNext(deleted);

                    if (isViewAttached()) {
                        getView().getSession();
                    }

                    // The alarm is cancelled and the entry removed only when the use case reports
                    // true; false or null leaves the list and the rows untouched.
                    if (deleted != null && deleted) {
                        reminderScheduler.cancel(reminder);

                        reminders.remove(index);
                        onReminderRemoved(index);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);

                    if (isViewAttached()) {
                        getView().getSession();
                    }
                }

            }, reminder.getId());
        }
    }

    /**
     * After the last entry is removed, the view switches to the empty state.
     */
    private void onReminderRemoved(int index) {
        if (isViewAttached()) {
            getView().removeReminder(index);

            if (reminders.isEmpty()) {
                getView().showEmptyState();
            }
        }
    }

    /**
     * The selection is stored only when a view is attached to show the editor.
     */
    void editReminder(ReadingReminder reminder) {
        if (isViewAttached()) {
            selectedReminder = reminder;
            getView().setReminderEnabled(reminder, true);
        }
    }

    void createReminder() {
        if (isViewAttached()) {
            // A null reminder asks the view for an editor filled with default values.
            getView().setReminderEnabled(null, true);
        }
    }

    void discardTemporaryReminder() {
        // Clearing the selection means the next save from a new editor appends instead of
        // replacing an entry.
        selectedReminder = null;

        if (isViewAttached()) {
            if (ManenoUtils.isNotEmpty(reminders)) {
                getView().showReminders(reminders);
            } else {
                getView().showEmptyState();
            }
        }
    }

    void saveReminder(int hour, int minute, String title, List<DayOfWeek> repetition) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // A null or empty title falls back to the default string, but only when a context is
        // available.
        if (!ManenoUtils.isNotEmpty(title) && getContext() != null) {
            title = getContext().getString(R.string.reading_reminder_default_title);
        }

        final ReadingReminder reminder = new ReadingReminder(null, hour, minute, title, repetition);
        // When editing, the new reminder takes the selected reminder's id, so the save use case
        // receives the existing id rather than none.
        if (selectedReminder != null) {
            reminder.setId(selectedReminder.getId());
        }

        saveUseCase.subscribe(new BaseSubscriber(this) {

            @Override
            public void onNext(Object object) {
                final ReadingReminder entity = (ReadingReminder) object;
                handleSaved(entity);
            }

            public void handleSaved(ReadingReminder entity) {
                super.onNext(entity);

                // Only a returned reminder that has an id is scheduled and put into the list.
                if (entity != null && entity.getId() != null) {
                    reminderScheduler.schedule(entity);

                    if (selectedReminder != null) {
                        // indexOf finds the edited entry through ReadingReminder's equality
                        // against the stored selection.
                        replaceReminder(reminders.indexOf(selectedReminder), entity);
                    } else {
                        addReminderToList(entity);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                if (isViewAttached()) {
                    getView().getSession();
                }
            }

        }, reminder);
    }

    /**
     * The view first gets the list page, then the single row at index is replaced both in the list
     * and in the adapter.
     */
    private void replaceReminder(int index, ReadingReminder entity) {
        if (isViewAttached()) {
            getView().getSession();
            getView().showReminders(reminders);

            selectedReminder = null;

            reminders.set(index, entity);
            getView().updateReminder(index, entity);
        }
    }

    private void addReminderToList(ReadingReminder entity) {
        if (isViewAttached()) {
            getView().getSession();
            getView().showReminders(reminders);
        }

        // The selection is cleared even when no view is attached. The list is created on demand
        // because it is still null after an empty or failed load.
        selectedReminder = null;

        if (reminders == null) {
            reminders = new ArrayList<>();
        }
        reminders.add(entity);
        if (isViewAttached()) {
            getView().addReminder(entity);
        }
    }

}
