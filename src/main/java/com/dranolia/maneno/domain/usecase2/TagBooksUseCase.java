/*
 * Filters the books held in the session's book map by a tag: author tags match on the book's
 * author id, and every other tag type matches when the book's tag list contains the tag id. The
 * result is null rather than empty when nothing matches.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class TagBooksUseCase extends AbstractBookLoader<Tag, List<BookInfo>> {

    @Inject
    TagBooksUseCase() {
    }

    @Override
    protected Observable<List<BookInfo>> buildObservable(Tag tag) {
        return ObservableHelper.fromCallable(() -> {
                    List<BookInfo> result = null;
                    // A null tag or tag id returns null without touching the session.
                    if (tag != null && tag.getId() != null) {
                        Integer tagId = tag.getId();
                        Map<Integer, BookInfo> cachedbooks = session.getBookMap();

                        if (ManenoUtils.isNotEmpty(cachedbooks)) {
                            // Requires a non-null tag type id once the map holds books.
                            if (tag.getTagTypeId().equals(Tag.TYPE_ID_AUTHOR)) {
                                for (BookInfo b : cachedbooks.values()) {
                                    // Calling equals on the tag id lets a book with no author id
                                    // simply fail to match; for tag id 12, a book by author 12 is
                                    // kept and one by author 5 is skipped.
                                    if (tagId.equals(b.getAuthorId())) {
                                        if (result == null) {
                                            result = new ArrayList<>();
                                        }

                                        result.add(b);
                                    }
                                }
                            } else {
                                for (BookInfo b : cachedbooks.values()) {
                                    List<Integer> bookTags = b.getTagList();
                                    // Books with a missing or empty tag list are skipped; result
                                    // order follows the map's value iteration.
                                    if (ManenoUtils.isNotEmpty((Object) bookTags) && bookTags.contains(tagId)) {
                                        if (result == null) {
                                            result = new ArrayList<>();
                                        }

                                        result.add(b);
                                    }
                                }

                            }
                        }


                    }

                    return result;
                }
                );
    }

}
