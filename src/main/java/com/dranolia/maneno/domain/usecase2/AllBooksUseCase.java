/*
 * Builds bookshelf data from the remote book id list matched against the cached book map, plus
 * color codes and a count read from the local data source, all inside one callable.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class AllBooksUseCase extends AbstractBookLoader<Void, BookshelfData> {

    @Inject
    AllBooksUseCase() {
    }

    @Override
    protected Observable<BookshelfData> buildObservable(Void ignored) {
        return ObservableHelper.fromCallable(() -> {
                    List<Integer> fetchedBookIds = remoteSource.getBookIds();
                    Map<Integer, BookInfo> cachedbooks = getCachedBooks();
                    // Stays null unless at least one remote id matches a cached book, so an empty
                    // or missing list on either side gives BookshelfData a null book list.
                    List<BookInfo> loadedBooks = null;
                    if (ManenoUtils.isNotEmpty((Object) fetchedBookIds) && ManenoUtils.isNotEmpty(cachedbooks)) {
                        // Order follows the remote ids, not the map: ids [3, 7, 9] with 3 and 9
                        // cached give [book 3, book 9]; 7 is skipped and a repeated id adds its
                        // book twice.
                        for (Integer bookIds : fetchedBookIds) {
                            BookInfo cachedBook = cachedbooks.get(bookIds);
                            if (cachedBook != null) {
                                if (loadedBooks == null) {
                                    loadedBooks = new ArrayList<>();
                                }

                                loadedBooks.add(cachedBook);
                            }
                        }
                    }

                    BookshelfData data = new BookshelfData(loadedBooks, localDataSource.getColorCodes(), localDataSource.getCount());

                    return data;
                }
                );
    }

}
