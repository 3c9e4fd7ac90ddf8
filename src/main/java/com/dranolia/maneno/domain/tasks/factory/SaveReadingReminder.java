/*
 * Saves a reading reminder in the local data source and emits the same reminder object. A reminder
 * that already has an id is updated, and one without an id is inserted. A null reminder emits
 * null.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class SaveReadingReminder extends UseCase<ReadingReminder, ReadingReminder> {
    @Inject
    public SaveReadingReminder() {}

    @Override protected Observable<ReadingReminder> buildObservable(ReadingReminder reminder) {
        return ObservableHelper.fromCallable(() -> {
                ReadingReminder result;
                if (reminder != null) {
                    if (reminder.getId() != null) {
                        localDataSource.saveReminder(reminder);
                    } else {
                        // A new reminder takes the id returned by insertReminder, changing the
                        // caller's object in place, so saving that same object again updates it
                        // instead of inserting it a second time.
                        reminder.setId(localDataSource.insertReminder(reminder));
                    }

                    result = reminder;
                } else {
                    result = null;
                }

                return result;
            });
    }
}
