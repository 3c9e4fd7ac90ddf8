/*
 * Receives the first list of books and hands it to the presenter. On failure it hides the matching
 * loading indicator, if a view is attached.
 */
package com.dranolia.maneno.ui.profile.subscribers;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.profile.ProfilePresenter;

import java.util.List;

public class BooksSubscriber extends BaseSubscriber {

    public BooksSubscriber(ProfilePresenter presenter) {
        super(presenter);
    }

    public void handleBooks(List<BookInfo> books) {
        super.onNext(books);
        ((ProfilePresenter) presenter).onFirstBooksLoaded(books);
    }

    @Override
    public void onNext(Object o) {
        // The unchecked cast checks only that the value is a List; its element types are not
        // checked here.
        handleBooks((List<BookInfo>) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().hideLoading(1);
        }
    }
}
