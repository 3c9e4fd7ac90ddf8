/*
 * Drives the quiz and summary flow of a reading screen and pairs its start and stop hooks with
 * screen visibility. setTaskId keeps the id in bookId and loads a UserTask in the background;
 * until it arrives, loadTask does nothing and showTaskDetails reports no task. The quiz runs
 * loadTask, then fetchTask, then showQuiz, and submitAnswers checks the answers, sends them, and
 * marks the task COMPLETED locally when the result is true. The autoAdvance flag makes
 * onBookLoaded (subscribe) and onPageHidden (unsubscribe) alternate. Results arrive later from use
 * cases, so each view call first checks isViewAttached.
 */
package com.dranolia.maneno.ui.reading.base;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.model.tasks.TaskResult;
import com.dranolia.maneno.domain.model.tasks.UserAnswer;
import com.dranolia.maneno.domain.model.tasks.UserTask;
import com.dranolia.maneno.domain.usecase.reading.ClearSessionUseCase;
import com.dranolia.maneno.domain.usecase2.RemoveBookmarksTask;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.SubmitAnswersTask;
import com.dranolia.maneno.domain.usecase2.TaskFetcher;
import com.dranolia.maneno.domain.usecase2.UserTaskUseCase;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseReadingPresenter<V extends ReadingView> extends BasePresenter<V> {

    @Inject
    ClearSessionUseCase clearSessionUseCase;

    @Inject
    RemoveBookmarksTask achievementUseCase;
    @Inject
    UserTaskUseCase pointsUseCase;
    @Inject
    TaskFetcher taskUseCase;
    @Inject
    SubmitAnswersTask answerUseCase;
    @Inject
    SetPositionTask onPageChanged;

    /**
     * Null until pointsUseCase emits. submitAnswers reads its task id when building the request,
     * so answers can only be submitted after the task has loaded.
     */
    private UserTask userTask;
    private boolean isVisible;

    /**
     * Also the key sent with a rating and with the selected user ids; sendAchievements sends
     * nothing while it is null.
     */
    protected Integer bookId;
    /**
     * True means the next visible or shown event may call onBookLoaded; false means work has
     * started and the next onHidden calls onPageHidden, so start and stop come in pairs.
     */
    protected boolean autoAdvance = true;

    public BaseReadingPresenter(V mvpView) {
        super(mvpView);
    }

    /**
     * Stores the id and starts the background load that fills userTask.
     */
    void setTaskId(Integer taskId) {
        bookId = taskId;
        loadUserTask(taskId);
    }

    /**
     * The loaded task is only stored, and nothing on the view changes; later calls read it.
     */
    private void loadUserTask(Integer taskId) {
        pointsUseCase.subscribe(new BaseSubscriber<UserTask>(this) {
            @Override
            public void onNext(UserTask userTask) {
                super.onNext(userTask);
                BaseReadingPresenter.this.userTask = userTask;
            }
        }, taskId);
    }

    void onVisibilityChanged(boolean isVisible) {
        this.isVisible = true;
        if (autoAdvance && isVisible) {
            // Cleared before onBookLoaded so that an onShown arriving right after does not start
            // the work a second time.
            autoAdvance = false;
            onBookLoaded();
        }
    }

    void onHidden() {
        isVisible = false;
        // Stops only what was started. A hide with no start before it leaves autoAdvance true and
        // calls no hook.
        if (!autoAdvance) {
            onPageHidden();
            autoAdvance = true;
        }
    }

    void onShown() {
        // Needs isVisible set by an earlier visibility event. After onHidden clears it, onShown
        // starts nothing until visibility is reported again.
        if (autoAdvance && isVisible) {
            autoAdvance = false;
            onBookLoaded();
        }
    }

    void onShareClicked() {
        navigator.openHelpCenter(getContext());
    }

    void onNextClicked() {
        if (isViewAttached()) {
            getView().slideInChapterList();
        }
    }

    void onPreviousClicked() {
        if (isViewAttached()) {
            getView().slideOutChapterList();
        }
    }

    public void showTaskDetails(final String title, final Integer tense, final Integer pos,
                                final Integer voice, final String[] text) {
        final boolean hasTask = userTask != null;
        // COMPLETED.equals(...) gives false for a null status, and hasTask short-circuits when no
        // task has loaded.
        final boolean completed = hasTask &&
                Constants.Category.COMPLETED.equals(userTask.getCurrentStatus());

        if (isViewAttached()) {
            getView().showSummaryDialog(title, tense, pos, voice, hasTask, completed, text);
        }
    }

    public void showAchievements(Integer status, Integer equip, List<Achievement> result,
                                 Boolean level) {
        if (isViewAttached()) {
            getView().updateSummary(status, equip, result, level);
        }
    }

    protected void onFinishClicked() {
        clearSessionUseCase.subscribe(new BaseSubscriber<Void>(this) {
            @Override
            public void onNext(Void data) {
                super.onNext(data);
                if (isViewAttached()) {
                    getView().finish();
                }
            }
        });
    }

    void loadTask() {
        BookInfo bookInfo = getBookInfo();
        // Needs book info from the subclass and a loaded task that is not yet completed; otherwise
        // the call does nothing and shows no loading state.
        if (bookInfo != null && userTask != null &&
                !Constants.Category.COMPLETED.equals(userTask.getCurrentStatus())) {

            if (isViewAttached()) {
                getView().showSummaryLoading();
            }
            // Fetches by the loaded task's own id, not bookId, in the book's language.
            fetchTask(userTask.getTaskId(), bookInfo.getLanguageId());
        }
    }

    private void fetchTask(Integer taskId, final Integer languageId) {
        taskUseCase.subscribe(new BaseSubscriber<Task>(this) {
            @Override
            public void onNext(Task task) {
                super.onNext(task);
                if (isViewAttached()) {
                    getView().showSummaryResult();
                    // A null task hides the loading state but opens no quiz.
                    if (task != null) {
                        getView().showQuiz(task, languageId);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // On failure the loading state is still hidden, so the summary does not stay
                    // in loading.
                    getView().showSummaryResult();
                }
            }
        }, taskId);
    }

    void submitAnswers(List<UserAnswer> results) {
        for (UserAnswer answer : results) {
            // An answer counts as missing when it has no answer id and no text. The first such
            // answer stops the whole submission before any request; for two answers where the
            // second has a null id and empty text, only the prompt is shown.
            if (answer.getAnswerId() == null && !ManenoUtils.isNotEmpty((Object) answer.getAnswerText())) {
                if (isViewAttached()) {
                    getView().showSelectAnswerPrompt();
                }
                return;
            }
        }

        if (isViewAttached()) {
            // Called once every answer passes the check, before the request is sent.
            getView().onQuizCorrect();
        }

        answerUseCase.subscribe(new BaseSubscriber<TaskResult>(this) {
            @Override
            public void onNext(TaskResult result) {
                super.onNext(result);
                if (!isViewAttached()) return;

                // Called on every result, before the result is checked.
                getView().onQuizWrong();
                // getResult() is a Boolean, so both nulls are checked before it is unboxed; null
                // or false falls through to the general error.
                if (result != null && result.getResult() != null && result.getResult()) {
                    getView().dismissQuiz();
                    // Marked locally, so later loadTask calls skip fetching and showTaskDetails
                    // reports the task as completed.
                    userTask.setCurrentStatus(Constants.Category.COMPLETED);
                    getView().updateSummaryScore(result.getStatPoints(), result.getEquipPoints());
                } else {
                    getView().showGeneralError();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onQuizWrong();
                    getView().showGeneralError();
                }
            }
        }, new SubmitAnswersTask.Params(userTask.getTaskId(), results));
    }

    void submitRating(int rating) {
        onPageChanged.subscribe(new BaseSubscriber<Void>(this) {
            @Override
            public void onNext(Void data) {
                super.onNext(data);
                if (isViewAttached()) {
                    // Ratings above 3 lead to the questions, so 4 shows questions and 3 shows the
                    // intro. The branch runs only after the request emits.
                    if (rating > 3) {
                        getView().showSummaryQuestions();
                    } else {
                        getView().showSummaryIntro();
                    }
                }
            }
        }, new SetPositionTask.Params(bookId, rating));
    }

    void onTaskLoaded() {
        if (isViewAttached()) {
            getView().showSelectFriends(1);
        }
    }

    void onUsersLoaded(int type, List<User> users) {
        // A null or empty list sends nothing. Otherwise the ids are collected in list order and
        // passed on.
        if (ManenoUtils.isNotEmpty((Object) users)) {
            List<Integer> ids = new ArrayList<>();
            for (User user : users) {
                ids.add(user.getId());
            }
            onUserSelected(type, ids);
        }
    }

    protected void onUserSelected(int type, List<Integer> userIds) {
        // Only type 1 is handled here, which is the type onTaskLoaded asks for; subclasses may
        // override this to handle other types.
        if (type == 1) {
            sendAchievements(userIds);
        }
    }

    private void sendAchievements(List<Integer> userIds) {
        // Without a bookId nothing is sent and showSummaryFinish is never reached.
        if (bookId != null) {
            achievementUseCase.subscribe(new BaseSubscriber<Void>(this) {
                @Override
                public void onNext(Void data) {
                    super.onNext(data);
                    if (isViewAttached()) {
                        getView().showSummaryFinish();
                    }
                }
            }, new RemoveBookmarksTask.Params(bookId, userIds));
        }
    }

    public void onResume() {
    }

    /**
     * Back button and the close button of the download overlay. Without a book to save, the
     * screen just closes.
     */
    protected void onBackPressed() {
        if (isViewAttached()) {
            getView().finish();
        }
    }

    void onPrevPageClicked() {
        // Forwards to a hook that is empty here; subclasses supply the page turn.
        onPreviousPage();
    }

    void onNextPageClicked() {
        onNextPage();
    }

    protected void onPreviousPage() {
    }

    protected void onNextPage() {
    }

    /**
     * Runs when the screen is shown; the text readers start their work in subscribe.
     */
    protected void onBookLoaded() {
        subscribe();
    }

    /**
     * Runs when the screen is hidden; the text readers stop their work in unsubscribe.
     */
    protected void onPageHidden() {
        unsubscribe();
    }

    protected void subscribe() {
    }

    protected void unsubscribe() {
    }

    protected void onPause() {
    }

    protected void onPageReset() {
    }

    protected abstract void onTaskIdChanged(Integer taskId);

    protected abstract void onChapterSelected(int chapterIndex);

    /**
     * Returning null makes loadTask do nothing. Otherwise it supplies the language id for the
     * quiz.
     */
    protected abstract BookInfo getBookInfo();
}
