package com.dranolia.maneno.ui.narrations;

import com.dranolia.maneno.domain.narration.NarrationListUseCase;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

/**
 * Loads the narrations other readers recorded for a book, one page at a time.
 */
public class NarrationsPresenter extends BasePresenter<NarrationsView> {

    NarrationListUseCase narrationListUseCase;

    private Integer bookId;

    public NarrationsPresenter(NarrationsView view) {
        super(view);
    }

    void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    /**
     * Pages start at 0. A page that is still loading is dropped when the next one is asked for.
     */
    void loadPage(int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        narrationListUseCase.unsubscribe();
        narrationListUseCase.subscribe(new BaseSubscriber<NarrationListUseCase.NarrationPage>(this) {
            @Override
            public void onNext(NarrationListUseCase.NarrationPage result) {
                super.onNext(result);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showNarrations(result.getRows(), result.getTotalRows() != null ? result.getTotalRows() : 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        }, new NarrationListUseCase.NarrationListParams(bookId, page));
    }

    void stop() {
        narrationListUseCase.unsubscribe();
    }
}
