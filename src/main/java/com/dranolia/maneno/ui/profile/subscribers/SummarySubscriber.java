/*
 * Takes the bookshelf data and passes its books to the presenter as the second books list. On
 * failure it hides the matching loading indicator when a view is attached.
 */
package com.dranolia.maneno.ui.profile.subscribers;

import com.dranolia.maneno.domain.usecase2.BookshelfData;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.profile.ProfilePresenter;

public class SummarySubscriber extends BaseSubscriber {

    public SummarySubscriber(ProfilePresenter presenter) {
        super(presenter);
    }

    public void handleSummary(BookshelfData bookshelfData) {
        super.onNext(bookshelfData);
        // Null data is ignored, and unlike the error path it leaves the loading indicator as it
        // is.
        if (bookshelfData != null) {
            ((ProfilePresenter) presenter).onSecondBooksLoaded(bookshelfData.getBooks());
        }
    }

    @Override
    public void onNext(Object o) {
        handleSummary((BookshelfData) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (((ProfilePresenter) presenter).getView() != null) {
            ((ProfilePresenter) presenter).getView().hideLoading(2);
        }
    }
}
