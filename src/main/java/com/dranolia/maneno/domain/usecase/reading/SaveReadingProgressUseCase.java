/*
 * Saves the state of the current reading session and syncs its statistics with the server,
 * emitting results along the way. One pass inside ObservableHelper.fromEmitter folds pending page
 * data into the current statistics, saves them once their interval reaches 60, updates the book's
 * stored progress, emits local results, then calls syncStatistics and applies the server's answer.
 * SessionUpdateParams carries the reader's position in; SessionUpdateResult carries one of three
 * shapes out.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.PageStatistics;
import com.dranolia.maneno.domain.model.ReadingProgress;
import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class SaveReadingProgressUseCase extends StatisticsSyncUseCase<SaveReadingProgressUseCase.SessionUpdateParams,
        SaveReadingProgressUseCase.SessionUpdateResult> {

    @Inject
    public SaveReadingProgressUseCase() {
    }

    @Override
    protected Observable<SessionUpdateResult> buildObservable(final SessionUpdateParams param) {
        return ObservableHelper.fromEmitter(false, emitter -> {
            Date currentTime = new Date(System.currentTimeMillis());
            ReadingSession session = SaveReadingProgressUseCase.this.session.getSession();
            // With no session nothing is emitted and no statistics are synced.
            if (session == null)
                return;

            ReadingStatistics currentStatistic = session.getCurrentReadingStatistics();
            if (currentStatistic != null) {
                // Pending pages go with the current time to recordReadPages and are then set to
                // null, so the same pages are not recorded again on the next pass.
                if (ManenoUtils.isNotEmpty((Object) currentStatistic.getCurrentPages())) {
                    List<PageStatistics> currentPages = currentStatistic.getCurrentPages();
                    if (ManenoUtils.isNotEmpty((Object) currentPages)) {
                        recordReadPages(currentStatistic, currentPages, currentTime);
                    }
                    currentStatistic.setCurrentPages(null);
                }

                // Statistics are processed, marked and saved locally only once their interval
                // reaches 60; a shorter interval leaves them unsaved in the session.
                if (currentStatistic.calculateCurrentTimeInterval() >= 60) {
                    currentStatistic.process();
                    session.markCurrentReadingStatisticsAsProcessed();
                    localDataSource.saveReadingStatistics(currentStatistic);
                }
            }

            BookInfo currentBook = SaveReadingProgressUseCase.this.session.getBook(session.getBookId());
            // Both SessionUpdateParams constructors leave persist at true, so this branch runs
            // whenever the session's book is found.
            if (currentBook != null && param.persist) {
                Set<Integer> readPages = session.getReadPages();
                Integer pagesRead = currentBook.getPagesRead();
                // The stored count never shrinks: 12 stored with read pages {3, 15, 9} gives 15;
                // null stored with {4, 7} gives 7; an empty set keeps the stored value, even null.
                if (ManenoUtils.isNotEmpty(readPages)) {
                    pagesRead = (pagesRead == null) ? Collections.max(readPages) :
                            Math.max(pagesRead, Collections.max(readPages));
                }
                currentBook.setPagesRead(pagesRead);
                // All four position fields are written whichever constructor built the params, so
                // chapter-based params write a null offset and page total, and offset-based params
                // write chapter 0 and progress 0.
                currentBook.setTotalPagesCalc(param.totalPagesCalc);
                currentBook.setLatestTextOffset(param.latestTextOffset);
                currentBook.setChapterIndex(param.chapterIndex);
                currentBook.setChapterProgress(param.chapterProgress);
                localDataSource.saveBook(currentBook);
            }

            // An empty result is emitted first, after the local saves and before any network work;
            // the session summary follows only when emitResult is set.
            emitter.onNext(new SessionUpdateResult());

            if (param.emitResult) {
                emitter.onNext(buildSessionResult(session));
            }

            // Syncing runs after the emissions above, so a slow remote call does not delay them;
            // statistics for the session's uuid are sent, or all stored ones when the uuid is
            // null.
            ReadingProgress progress = syncStatistics(session.getUuid());
            if (progress != null) {
                if (currentBook != null && param.persist) {
                    currentBook.setServerProgress(progress.getServerProgress());
                    localDataSource.saveBook(currentBook);
                }
                session.setRemoteId(progress.getReadingSessionId());

                if (param.emitResult) {
                    emitter.onNext(buildProgressResult(progress));
                }
            }
        });
    }

    private SessionUpdateResult buildSessionResult(ReadingSession session) {
        String name = localDataSource.getCurrentUser().getName();
        int currentSessionTime = session.getDurationInMinutes();
        // The read pages are a set, so a page read twice counts once.
        int currentSessionPages = session.getReadPages().size();
        int currentSessionWords = session.getNumberOfWords();
        List<String> currentUnknownWords = session.getUnknownWords();
        return new SessionUpdateResult(name, currentSessionTime, currentSessionPages, currentSessionWords,
                currentUnknownWords);
    }

    private SessionUpdateResult buildProgressResult(ReadingProgress progress) {
        return new SessionUpdateResult(progress.getStatPoints(), progress.getEquipPoints(),
                progress.getAchievements(), progress.getLevelCompleted());
    }

    /**
     * Input for one save pass; one constructor gives a chapter position, the other a text offset
     * and page total, and fields the chosen constructor skips keep their defaults.
     */
    public static class SessionUpdateParams {
        private boolean persist = true;
        private int chapterIndex;
        private float chapterProgress;
        private boolean emitResult;

        private Integer latestTextOffset;
        private Integer totalPagesCalc;

        public SessionUpdateParams(int chapterIndex, float chapterProgress, boolean emitResult) {
            this.chapterIndex = chapterIndex;
            this.chapterProgress = chapterProgress;
            this.emitResult = emitResult;
        }

        public SessionUpdateParams(Integer latestConversationTextOffset, Integer totalPagesCalc, boolean emitResult)
        {
            this.latestTextOffset = latestConversationTextOffset;
            this.totalPagesCalc = totalPagesCalc;
            this.emitResult = emitResult;
        }
    }

    /**
     * Holds one of three shapes chosen by constructor: all null for the first emission, a session
     * summary, or the server's points, achievements and level flag; getters of the other shapes
     * return null.
     */
    public static class SessionUpdateResult {
        private Integer statPoints;
        private Integer equipPoints;
        private List<Achievement> achievements;
        private Boolean levelCompleted;
        private String name;
        private Integer durationInMinutes;
        private Integer pagesRead;
        private Integer numberOfWords;
        private String[] unknownWords;

        public SessionUpdateResult() {}


        public SessionUpdateResult(Integer statPoints, Integer equipPoints,
                                   List<Achievement> achievements, Boolean levelCompleted) {
            this.statPoints = statPoints;
            this.equipPoints = equipPoints;
            this.achievements = achievements;
            this.levelCompleted = levelCompleted;
        }

        public SessionUpdateResult(String name, Integer durationInMinutes, Integer pagesRead, Integer numberOfWords,
                                   List<String> unknownWords) {
            this.name = name;
            this.durationInMinutes = durationInMinutes;
            this.pagesRead = pagesRead;
            this.numberOfWords = numberOfWords;
            // A null or empty word list leaves unknownWords null instead of an empty array.
            if (ManenoUtils.isNotEmpty((Object) unknownWords)) {
                this.unknownWords = new String[unknownWords.size()];
                unknownWords.toArray(this.unknownWords);
            }

        }

        public Integer getDurationInMinutes() {
            return durationInMinutes;
        }

        public Integer getPagesRead() {
            return pagesRead;
        }

        public Integer getNumberOfWords() {
            return numberOfWords;
        }

        public String[] getUnknownWords() {
            return unknownWords;
        }

        public Integer getStatPoints() {
            return statPoints;
        }

        public Integer getEquipPoints() {
            return equipPoints;
        }

        public List<Achievement> getAchievements() {
            return achievements;
        }

        public Boolean getLevelCompleted() {
            return levelCompleted;
        }

        /**
         * Returns the name set by the session-summary constructor, which buildSessionResult fills
         * with the current user's name.
         */
        public String getTaskName() {
            return name;
        }
    }
}
