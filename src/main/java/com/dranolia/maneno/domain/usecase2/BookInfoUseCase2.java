/*
 * Loads one book from the reading session, merges the remote ratings response into it, emits it,
 * and then saves it to the local data source. BookInfoParams carries the requested id into
 * buildObservable.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookRatings;
import com.dranolia.maneno.domain.model.BookRatingsResponse;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BookInfoUseCase2 extends UseCase<BookInfoUseCase2.BookInfoParams, BookInfo> {

    @Inject
    BookInfoUseCase2() {
    }

    @Override
    protected Observable<BookInfo> buildObservable(BookInfoParams params) {
        return ObservableHelper.fromEmitter(true, emitter -> {
            // Assumes the session holds a book for this id; every later step writes onto this
            // object.
            BookInfo bookInfo = session.getBook(params.bookId);
            BookRatingsResponse bookRatings = remoteSource.getBookRatings(params.bookId);
            bookInfo.setLike(bookRatings.isLikedByUser());
            bookInfo.setUsersRating(bookRatings.getUsersRating());
            BookRatings ratingsSummary = bookRatings.getRatings();
            if (ratingsSummary != null) {
                // Index 0 holds the one-star value and index 4 the five-star value; when the
                // summary is null the book's ratings are left as they were.
                List<Integer> ratings = new ArrayList<Integer>(5);
                ratings.add(ratingsSummary.getRatingOne());
                ratings.add(ratingsSummary.getRatingTwo());
                ratings.add(ratingsSummary.getRatingThree());
                ratings.add(ratingsSummary.getRatingFour());
                ratings.add(ratingsSummary.getRatingFive());
                bookInfo.setRatings(ratings);
            }

            bookInfo.setFriendsReading(bookRatings.getFriendsRead());
            // Emitted before the save, so subscribers receive the merged book without waiting on
            // the local store.
            emitter.onNext(bookInfo);
            // Writes to the local store are serialized on its class lock
            synchronized (LocalDataStore.class) {
                localDataSource.saveBook(bookInfo);
            }

        });
    }

    public static class BookInfoParams {
        /**
         * Private, yet read directly by the enclosing use case, which Java allows for nested
         * classes.
         */
        private Integer bookId;

        public BookInfoParams(Integer requestedBookId) {
            this.bookId = requestedBookId;
        }
    }

}
