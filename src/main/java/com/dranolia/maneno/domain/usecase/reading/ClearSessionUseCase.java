/*
 * Ends the reading session. If a session exists, the chapters of its book are dropped from the
 * stored book info, and the stored session is then set to null.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class ClearSessionUseCase extends UseCase<Void, Void> {

    @Inject
    ClearSessionUseCase() {}

    @Override protected Observable<Void> buildObservable(Void ignored) {
      return ObservableHelper.fromCallable(() -> {
        ReadingSession session = this.session.getSession();
        if (session != null) {
          BookInfo bookInfo = this.session.getBook(session.getBookId());
          if (bookInfo != null) {
            bookInfo.setChapters(null);
          }
        }
        // Runs whether or not a session existed, so the store always ends empty. The book lookup
        // above must come first because it needs the session's book id.
        this.session.setSession(null);
        return null;
      });
    }
}
