/*
 * Emits the current session's reading duration in minutes on a repeating schedule. It hands
 * fromCallablePeriodic a callable that reads the session store and returns getDurationInMinutes().
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class ReadingDurationUseCase extends UseCase<Void, Integer> {

    @Inject
    ReadingDurationUseCase() {}

    @Override protected Observable<Integer> buildObservable(Void ignored) {
      // Period handed to fromCallablePeriodic. A session must be set before subscribing, since the
      // callable dereferences it without a check.
      int reminder = 5000;
      return ObservableHelper.fromCallablePeriodic(reminder, () -> {
        ReadingSession session = this.session.getSession();
        return session.getDurationInMinutes();
      });
    }
}
