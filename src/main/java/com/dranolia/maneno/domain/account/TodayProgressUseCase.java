/*
 * Emits today's reading minutes. It first emits the value already in the reading session. When no
 * value is stored, or the session is running, it then computes a fresh value from the selected
 * level, saves it to the session, posts it on the default EventBus as TodayReadingProgress, and
 * emits it.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.TodayReadingProgress;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class TodayProgressUseCase extends UseCase<Void, Integer> {

    @Inject
    TodayProgressUseCase() {
    }

    @Override
    protected Observable<Integer> buildObservable(Void aVoid) {
        return ObservableHelper.fromEmitter(true, internalEmitter -> {
            // Emit the stored value first, then recompute it when missing or flagged
            Integer sessionId = session.getSessionId();
            if (sessionId != null) {
                internalEmitter.onNext(sessionId);
            }
            // A stored 12 with the session not running emits only 12. A stored 12 with the session
            // running emits 12 and then the recomputed value.
            if (sessionId != null && !session.isRunning()) {
                return;
            }
            // A null selected id, level or minute count stops here with no computed value.
            Integer useLevel = localDataSource.getSelectedId();
            if (useLevel == null) {
                return;
            }
            Level level = remoteSource.getLevel(useLevel);
            if (level == null) {
                return;
            }
            Integer minutes = getTodayReadingMinutes(level);
            if (minutes == null) {
                return;
            }
            session.setSessionId(minutes);
            session.setActive(false);
            EventBus.getDefault().post(new TodayReadingProgress(level, minutes));
            internalEmitter.onNext(minutes);
        });
    }

}
