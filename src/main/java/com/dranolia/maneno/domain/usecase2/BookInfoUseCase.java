/*
 * Wraps a lookup of a book by id in the inherited session as an Observable built with
 * ObservableHelper.fromCallable, and buildObservable simply forwards its Integer parameter to
 * loadBookInfo.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.BookInfo;

import javax.inject.Inject;

import rx.Observable;

public class BookInfoUseCase extends UseCase<Integer, BookInfo> {
    @Override
    protected Observable<BookInfo> buildObservable(Integer params) {
        return loadBookInfo(params);
    }

    @Inject
    BookInfoUseCase() {
    }

    protected Observable<BookInfo> loadBookInfo(final Integer bookId) {
        // A null id never reaches session.getBook, and the callable returns null instead.
        return ObservableHelper.fromCallable(() -> bookId != null ? session.getBook(bookId) : null);
    }
}
