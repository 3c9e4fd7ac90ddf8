package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.f_2;

/**
 * Emits the task for the given id, or null when the id is null. The argument must be an Integer.
 */
public class TaskFetcher extends UseCase {
    @Override
    protected f_2 buildObservable(Object taskId) {
        return fetchTask((Integer) taskId);
    }

    @Inject
    TaskFetcher() { }

    protected f_2<Task> fetchTask(final Integer taskId) {
        return ObservableHelper.fromCallable(() -> {
            Task result = null;
            if (taskId != null) result = remoteSource.getTask(taskId);
            return result;
        });
    }
}
