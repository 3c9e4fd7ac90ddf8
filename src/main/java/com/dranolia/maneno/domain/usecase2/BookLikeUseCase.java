/*
 * Sends a like or unlike for one book to the remote source. Only when that call returns true does
 * it set the like flag on the session's copy of the book, save it to local storage and emit it.
 * Every other path emits null.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class BookLikeUseCase extends UseCase<BookLikeUseCase.LikeParams, BookInfo> {

    @Inject
    BookLikeUseCase() {
    }

    @Override
    protected Observable<BookInfo> buildObservable(LikeParams params) {
        return ObservableHelper.fromCallable(() -> {
            // A missing id returns null before any remote call is made.
            if (params.bookId == null) {
                return null;
            }
            Boolean result;
            if (params.liked) {
                result = remoteSource.acceptFriendRequest(params.bookId);
            } else {
                result = remoteSource.rejectFriendRequest(params.bookId);
            }
            // The null check guards the Boolean unboxing. A null or false reply leaves local state
            // untouched and emits null.
            if (result != null && result) {
                BookInfo book = session.getBook(params.bookId);
                // A book absent from the session yields null even though the remote call
                // succeeded.
                if (book != null) {
                    book.setLike(params.liked);
                    localDataSource.saveBook(book);
                    return book;
                }
            }
            return null;
        });
    }

    /**
     * Carries the target book id and whether the request is a like (true) or an unlike (false).
     */
    public static class LikeParams {
        private Integer bookId;
        private boolean liked;

        public LikeParams(Integer bookId, boolean liked) {
            this.bookId = bookId;
            this.liked = liked;
        }
    }
}
