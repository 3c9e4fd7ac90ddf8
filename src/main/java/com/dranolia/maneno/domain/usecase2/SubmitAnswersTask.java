/*
 * Submits a task's answers to the remote source. The callable builds a UserTaskAnswer marked
 * SUBMITTED, copies the answer list into it as an array, and returns the TaskResult that
 * submitTaskAnswer gives back.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.tasks.TaskResult;
import com.dranolia.maneno.domain.model.tasks.UserAnswer;
import com.dranolia.maneno.domain.model.tasks.UserTaskAnswer;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.Constants;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SubmitAnswersTask extends UseCase<SubmitAnswersTask.Params, TaskResult> {

    @Inject
    SubmitAnswersTask() {
    }

    @Override
    protected Observable<TaskResult> buildObservable(Params params) {
        return ObservableHelper.fromCallable(() -> {
            // With a null task id or a null answer list, nothing is sent and the callable yields
            // null. A null params itself throws at this check.
            if (params.taskId != null && params.answers != null) {
                UserTaskAnswer answer = new UserTaskAnswer();
                answer.setStatus(Constants.Category.SUBMITTED);
                // Sizing the array to the list lets toArray fill it in place. An empty list gives
                // an empty array, and that is still submitted.
                answer.setAnswers(params.answers.toArray(new UserAnswer[params.answers.size()]));
                return remoteSource.submitTaskAnswer(params.taskId, answer);
            }
            return null;
        });
    }

    /**
     * The fields are private to Params but readable by the enclosing task, which checks both for
     * null before use.
     */
    public static class Params {
        private Integer taskId;
        private List<UserAnswer> answers;

        public Params(Integer taskId, List<UserAnswer> answers) {
            this.taskId = taskId;
            this.answers = answers;
        }
    }

}
