/*
 * Runs inside ObservableHelper.fromCallable, so the remote fetch and cache lookup happen only when
 * the observable is run. The emitted value is null, not an empty list, whenever there is nothing
 * to return.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookInfoList;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetches the server's book list for the given id and returns the matching books from the
 * local cache.
 */
public class ServerBookListUseCase extends AbstractBookLoader<ShelfIdParams, List<BookInfo>> {

    @Inject
    ServerBookListUseCase() {
    }

    @Override
    protected Observable<List<BookInfo>> buildObservable(ShelfIdParams params) {
        return ObservableHelper.fromCallable(() -> {
            // Without params or a shelf id, nothing is fetched.
            if (params == null || params.getShelfId() == null) {
                return null;
            }
            BookInfoList info = remoteSource.getBookInfoList(params.getShelfId());
            Map<Integer, BookInfo> books = getCachedBooks();
            List<BookInfo> result = null;
            // Matching is skipped when the reply is null, or when the reply's rows or the cache
            // are empty.
            if (info != null && ManenoUtils.isNotEmpty(info.getRows()) && ManenoUtils.isNotEmpty(books)) {
                for (BookInfo book : info.getRows()) {
                    if (books.containsKey(book.getId())) {
                        // The list is created on the first hit, so with no matches the result
                        // stays null.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        // Adds the cached object rather than the server row, keeping server row
                        // order. A row id that appears twice is added twice.
                        result.add(books.get(book.getId()));
                    }
                }
            }
            return result;
        });
    }
}
