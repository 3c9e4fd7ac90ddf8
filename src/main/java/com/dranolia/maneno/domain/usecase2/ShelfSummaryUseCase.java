/*
 * Builds a BookshelfData from the history books of one shelf, the local colour codes and the
 * getCount() value. All three are read when the observable runs.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.usecase.ObservableHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ShelfSummaryUseCase extends AbstractBookLoader<ShelfIdParams, BookshelfData> {

    @Inject
    ShelfSummaryUseCase() {
    }

    @Override
    protected Observable<BookshelfData> buildObservable(ShelfIdParams params) {
        return ObservableHelper.fromCallable(() -> {
            // Falls back to the locally selected id when params or its shelf id is null.
            Integer shelfId = params == null || params.getShelfId() == null
                    ? localDataSource.getSelectedId()
                    : params.getShelfId();
            // runSafely wraps the history load. The raw List type is passed as-is to
            // BookshelfData.
            List historyBooks = runSafely(() -> loadHistoryBooks(shelfId));
            List<ColorCode> colorCodes = localDataSource.getColorCodes();
            // The same getCount() value BookShelfUseCase uses as its colour-code scheme id.
            Integer userId = localDataSource.getCount();
            return new BookshelfData(historyBooks, colorCodes, userId);
        });
    }
}
