/*
 * Starts or continues the reading session for the selected reader and a given book.
 * buildObservable forwards the book id to beginSession, which overrides the inherited version. If
 * no session is stored, or the stored one belongs to another reader or book, a new one is created.
 * Otherwise the existing session is reset when it last ran on a different day and resumed when it
 * ran today.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

public class ResumeSessionUseCase extends StartReadingSessionUseCase {
    @Override
    protected Observable buildObservable(Integer o) {
      return beginSession((Integer)o);
    }

    @Inject
    public ResumeSessionUseCase() {}

    @Override protected Observable<Void> beginSession(Integer bookId) {
      return ObservableHelper.fromCallable(() -> {
        Integer readerId = localDataSource.getSelectedId();
        ReadingSession currentSession = session.getSession();
        // For example, a stored session for reader 7 on book 3 is replaced when book 4 is
        // requested. The same reader and book keep the old session, which the else branch relies
        // on being non-null.
        if (isDifferentSession(currentSession, readerId, bookId)) {
          createSession(readerId, bookId);
        } else {
          // A session last run on another day starts over
          Date lastUsedDate = currentSession.getLastRunningDate();
          if (!ManenoUtils.isSameDate(lastUsedDate, new Date())) {
            currentSession.reset();
          } else {
            currentSession.resume();
          }
        }
        return null;
      });
    }

    /**
     * The null test comes first, so the equality checks never run on a missing session.
     * getUserId() and getBookId() are the receivers of equals, so both must be non-null.
     */
    private boolean isDifferentSession(ReadingSession currentSession, Integer readerId, Integer bookId) {
        return currentSession == null
                || !currentSession.getUserId().equals(readerId)
                || !currentSession.getBookId().equals(bookId);
    }
}
