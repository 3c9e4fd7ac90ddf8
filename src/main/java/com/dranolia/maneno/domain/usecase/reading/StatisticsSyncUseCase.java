/*
 * Base for use cases that push locally stored reading statistics to the remote source.
 * syncStatistics loads statistics for a uuid, or all of them when the uuid is null, and sends each
 * with up to three attempts. It marks those the server accepted through updateReadingStatistics
 * and returns the last progress received, or null.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.ReadingProgress;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;
import java.util.List;

abstract class StatisticsSyncUseCase<Q, R> extends UseCase<Q, R> {

    ReadingProgress syncStatistics(String uuid) {
        List<ReadingStatistics> readingStatistics;
        ReadingProgress readingProgress = null;
        // The lock is the class object, so syncs from every subclass instance run one at a time
        // and cannot send the same stored statistics concurrently.
        synchronized (StatisticsSyncUseCase.class) {
            readingStatistics = (uuid != null) ? localDataSource.getStatisticsFor(uuid) :
                    localDataSource.getReadingStatistics();

            if (ManenoUtils.isNotEmpty((Object) readingStatistics)) {
                for (ReadingStatistics statistics : readingStatistics) {
                    ReadingProgress progress = sendStatisticsWithRetry(statistics);
                    // A statistic that fails every attempt is not updated locally, and the loop
                    // moves on.
                    if (progress != null) {
                        localDataSource.updateReadingStatistics(statistics);
                        readingProgress = progress;
                    }
                }
            }
        }

        return readingProgress;
    }

    void syncAllStatistics() {
        syncStatistics(null);
    }

    /**
     * Sends the statistics, trying up to three times.
     *
     * @param statistics
     * @return the server's progress, or null when all attempts failed
     */
    private ReadingProgress sendStatisticsWithRetry(ReadingStatistics statistics) {
        // Attempts follow one another with no delay; only IOException is retried, and other
        // exceptions reach the caller.
        try {
            return remoteSource.syncReadingStatistics(statistics);
        } catch (IOException e1) {
            try {
                return remoteSource.syncReadingStatistics(statistics);
            } catch (IOException e2) {
                try {
                    return remoteSource.syncReadingStatistics(statistics);
                } catch (IOException e3) {
                    logger.logError("Call sendReadingStatistics unsuccessful for the 3rd time!", e3);
                }
            }
        }
        return null;
    }
}
