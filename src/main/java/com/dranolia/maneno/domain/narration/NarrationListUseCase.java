/*
 * Fetches one page of narrations for a book from the remote source and wraps it as a NarrationPage
 * of rows plus the total row count. The call is deferred through ObservableHelper.fromCallable. A
 * missing or empty answer becomes a page with null rows and a total of 0.
 */
package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.model.ResultList;
import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.Constants;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NarrationListUseCase extends UseCase<NarrationListUseCase.NarrationListParams, NarrationListUseCase.NarrationPage> {

    @Override
    protected Observable<NarrationPage> buildObservable(final NarrationListParams params) {
        return ObservableHelper.fromCallable(() -> {
                ResultList<Narration> narrationResult = remoteSource.getNarrations(params.bookId, params.offset, params.limit, params.pageSize);
                // A null result, null rows and an empty list all give null rows, so callers test
                // rows for null rather than for emptiness.
                if (narrationResult == null || narrationResult.getRows() == null || narrationResult.getRows().size() == 0) {
                    return new NarrationPage(null, 0);
                } else {
                    // The total comes from the remote result and can exceed the number of rows in
                    // this page.
                    return new NarrationPage(narrationResult.getRows(), narrationResult.getTotalRows());
                }
        });
    }

    @Inject
    public NarrationListUseCase() {
    }

    public static class NarrationPage {
        private List<Narration> rows;
        private Integer totalRows;

        public NarrationPage(List<Narration> rows, Integer totalRows) {
            this.rows = rows;
            this.totalRows = totalRows;
        }

        public List<Narration> getRows() {
            return rows;
        }

        public Integer getTotalRows() {
            return totalRows;
        }
    }

    /**
     * The page number passed in is stored in limit, offset is never set and stays null, and
     * pageSize defaults to Constants.maxLength.
     */
    public static class NarrationListParams {
        private Integer offset;
        private Integer limit = 0;
        private Integer pageSize = Constants.maxLength;
        private Integer bookId;

        public NarrationListParams(Integer bookId, Integer page) {
            this.bookId = bookId;
            this.limit = page;
        }
    }
}
