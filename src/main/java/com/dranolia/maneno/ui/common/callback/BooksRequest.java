/*
 * Passes loaded bookshelf data to a BooksCallback after the superclass handler has run. An error
 * is passed on as onBooksLoaded(null), so null stands for a failed load.
 */
package com.dranolia.maneno.ui.common.callback;

import com.dranolia.maneno.domain.usecase2.BookshelfData;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

public class BooksRequest extends BaseSubscriber<BookshelfData> {

    /**
     * Not null-checked; the first event would throw without a callback.
     */
    private final BooksCallback callback;

    public BooksRequest(BasePresenter presenter, BooksCallback callback) {
        super(presenter);
        this.callback = callback;
    }

    @Override
    public void onNext(BookshelfData data) {
        super.onNext(data);
        callback.onBooksLoaded(data);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The error itself is not passed on; the callback only sees null.
        callback.onBooksLoaded(null);
    }

    public interface BooksCallback {
        void onBooksLoaded(BookshelfData data);
    }
}
