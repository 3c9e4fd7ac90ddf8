/*
 * Fetches the user task list for the given id from the remote source and emits its first row, or
 * null when the id is null or the list is missing or empty.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.tasks.UserTask;
import com.dranolia.maneno.domain.model.tasks.UserTasksList;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class UserTaskUseCase extends UseCase<Integer, UserTask> {

    @Inject
    UserTaskUseCase() {
    }

    @Override
    protected Observable<UserTask> buildObservable(Integer booksId) {
        // The parameter named booksId is passed unchanged as the id for getUserTasks.
        return fetchUserTask(booksId);
    }

    protected Observable<UserTask> fetchUserTask(Integer taskId) {
        return ObservableHelper.fromCallable(() -> {
            UserTask result = null;
            if (taskId != null) {
                UserTasksList tasksList = runSafely(() -> remoteSource.getUserTasks(taskId));
                // Only row 0 is used; any further rows are dropped.
                if (tasksList != null && tasksList.getRows() != null && tasksList.getRows().size() > 0) {
                    result = tasksList.getRows().get(0);
                }
            }

            return result;
        });
    }

}
