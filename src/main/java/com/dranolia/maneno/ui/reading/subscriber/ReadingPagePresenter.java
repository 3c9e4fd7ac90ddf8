/*
 * Decides what follows a saved reading session. If the result names a task, task details are
 * shown. Otherwise, if both point totals are present, achievements are shown. Otherwise reading
 * resumes.
 */
package com.dranolia.maneno.ui.reading.subscriber;

import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.reading.base.BaseReadingPresenter;

public class ReadingPagePresenter extends BaseSubscriber<SaveReadingProgressUseCase.SessionUpdateResult> {
    public ReadingPagePresenter(BaseReadingPresenter readingPresenter) {
        super(readingPresenter);
    }

    @Override
    public void onNext(SaveReadingProgressUseCase.SessionUpdateResult result) {
        super.onNext(result);
        // The task name takes precedence, so a result with both a task and points shows only the
        // task details.
        if (result.getTaskName() != null) {
            ((BaseReadingPresenter) presenter).showTaskDetails(result.getTaskName(), result.getDurationInMinutes(), result.getPagesRead(), result.getNumberOfWords(), result.getUnknownWords());
        } else if (result.getStatPoints() != null && result.getEquipPoints() != null) {
            ((BaseReadingPresenter) presenter).showAchievements(result.getStatPoints(), result.getEquipPoints(), result.getAchievements(), result.getLevelCompleted());
        } else {
            ((BaseReadingPresenter) presenter).onResume();
        }
    }
}
