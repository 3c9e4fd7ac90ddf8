/*
 * Fetches one task from the remote source by id as an Observable. A null id gives a null task
 * without a remote call.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class TaskFetcher extends UseCase {
    @Override
    protected Observable buildObservable(Object taskId) {
        // The raw UseCase type passes an Object, so a non-Integer argument throws
        // ClassCastException here.
        return fetchTask((Integer) taskId);
    }

    @Inject
    TaskFetcher() { }

    protected Observable<Task> fetchTask(final Integer taskId) {
        return ObservableHelper.fromCallable(() -> {
            Task result = null;
            if (taskId != null) result = remoteSource.getTask(taskId);
            return result;
        });
    }
}
