/*
 * Keeps the book catalogue consistent across local storage, the remote source and the session's
 * in-memory map, and evicts downloaded book files that are no longer wanted. getCachedBooks
 * returns the session map and builds it through syncBooks when the map is empty. syncBooks reads
 * local and remote books in parallel, merges them in mergeBooks and stores the result in the
 * session. It then hands local deletions, saves and evictions to a background job. The history and
 * tag helpers read from that cached map and from the local store. Locks on the class object and on
 * LocalDataStore.class serialize cache building and local writes across all instances.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.model.BaseBook;
import com.dranolia.maneno.domain.model.BookFile;
import com.dranolia.maneno.domain.model.BookFileType;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ReadBookHistoryParams;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.schedulers.Schedulers;

abstract class AbstractBookLoader<Q, R> extends UseCase<Q, R> {
    /**
     * Tags by id, filled lazily by getTagCache; it stays null while the local store has no tags.
     */
    private Map<Integer, Tag> tagCache;

    /**
     * The check and the fill happen under one class-wide lock, so concurrent callers never run
     * syncBooks at the same time.
     */
    final Map<Integer, BookInfo> getCachedBooks() {
        synchronized (AbstractBookLoader.class) {
            Map<Integer, BookInfo> books = session.getBookMap();
            return (ManenoUtils.isNotEmpty(books)) ? books : syncBooks();
        }
    }

    /**
     * Returns the stored books minus any whose load date is null or more than 30 days away. Those
     * books are evicted and removed from the returned list through the iterator, so the store must
     * return a modifiable list.
     */
    final List<BookInfo> takeLoadedBooks() {
        List<BookInfo> books = localDataSource.getBooks();
        Date now = new Date();
        if (ManenoUtils.isNotEmpty(books)) {
            for(Iterator<BookInfo> iterator = books.iterator(); iterator.hasNext();) {
                BookInfo info = iterator.next();
                // Downloads older than 30 days are evicted
                if (info.getBookLoadDate() == null
                        || ManenoUtils.daysBetween(now.getTime(), info.getBookLoadDate().getTime()) > 30) {
                    evictBook(info);
                    iterator.remove();
                }
            }
        }
        return books;
    }

    /**
     * Gets the reading history of the profile currently selected in the local store.
     */
    final List<BookInfo> loadUserBooks() throws Exception {
        return loadHistoryBooks(localDataSource.getSelectedId());
    }

    /**
     * Returns the cached books that appear in the profile's server history for the past week, in
     * the server's order. It returns null when nothing is cached or nothing matches. A server
     * entry is used only for its id, and the cached BookInfo is what gets returned. Exceptions
     * from getReadBookHistory are not caught here.
     */
    final List<BookInfo> loadHistoryBooks(Integer profileId) throws Exception {
        Map<Integer, BookInfo> cachedBooks = getCachedBooks();
        List<BookInfo> lastReadBooks = null;
        if (ManenoUtils.isNotEmpty(cachedBooks)) {
            Date now = new Date();
            // Reading history of the last week
            String start = ManenoUtils.formatDate(new Date(now.getTime() - 604800000L), "yyyy-MM-dd 00:00:00");
            String end = ManenoUtils.formatDate(now, "yyyy-MM-dd 23:59:59");
            ReadBookHistoryParams params = new ReadBookHistoryParams(profileId, start, end);
            List<BookInfo> readBooks = remoteSource.getReadBookHistory(params);
            if (ManenoUtils.isNotEmpty(readBooks)) {
                for(BookInfo book : readBooks) {
                    if (cachedBooks.containsKey(book.getId())) {
                        if (lastReadBooks == null) lastReadBooks = new ArrayList<>();
                        lastReadBooks.add(cachedBooks.get(book.getId()));
                    }
                }
            }
        }
        return lastReadBooks;
    }

    /**
     * The tags are fetched again whenever the cache is null or empty, so every call reads the
     * store until the store has tags.
     */
    final Map<Integer, Tag> getTagCache() {
        if (!ManenoUtils.isNotEmpty(tagCache))
            tagCache = fetchTags();
        return tagCache;
    }

    /**
     * Blocks the calling thread until both fetches finish and are merged. The new map is put in
     * the session first. The cleanup of deleted, saved and evicted books then runs on an io
     * thread, and nothing waits for it.
     */
    final Map<Integer, BookInfo> syncBooks() {
        // zip subscribes to both Singles, each on an io thread, so the two reads overlap. An error
        // from the local read fails the zip, and value() rethrows it here.
        LoadResult updates = rx.Single.zip(fetchLocalBooks(), fetchRemoteBooks(), (localBooks, remoteBooks) -> mergeBooks(localBooks, remoteBooks))
                .toBlocking().value();
        session.setBookMap(updates.books);
        rx.Single.create(subscriber -> {
            deleteBooks(updates.ids);
            evictAll(updates.changed);
            deleteBookList(updates.bookList);
        })
                .subscribeOn(Schedulers.io()).subscribe();
        return updates.books;
    }

    /**
     * Errors are passed to the subscriber here. The remote read instead turns its errors into a
     * null list.
     */
    private rx.Single<List<BookInfo>> fetchLocalBooks() {
        return rx.Single.<List<BookInfo>>create(subscriber -> {
            try {
                subscriber.onSuccess(localDataSource.getDownloadedBooks());
            } catch (Exception err) {
                subscriber.onError(err);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The profile id is read when this is built. Server errors go to the logger and null is
     * emitted, which mergeBooks treats as the server being unavailable.
     */
    private rx.Single<List<BaseBook>> fetchRemoteBooks() {
        Integer profileId = localDataSource.getSelectedId();
        return rx.Single.<List<BaseBook>>create(subscriber -> {
            List<BaseBook> remoteBooks = null;
            try {
                remoteBooks = remoteSource.getBaseBooks(profileId);
            } catch (Exception err) {
                logger.logException(err);
            }
            subscriber.onSuccess(remoteBooks);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the map for the session, the books fetched from the server, the local ids to delete
     * and the downloaded books to evict. Example: local books 1 and 2, server books 2 and 3, book
     * 2 unchanged. Book 1 leaves the map and goes into the deleted set, and also into changed if
     * it has a load date and a folder. Only id 3 is fetched, and the result maps 2 and 3.
     */
    private LoadResult mergeBooks(final List<BookInfo> localBooks, final List<BaseBook> remoteBooks) {
        final Map<Integer, BookInfo> localMap = indexById(localBooks);
        final Map<Integer, BaseBook> remoteMap = indexById(remoteBooks);
        Map<Integer, BookInfo> bookMap;

        final Set<Integer> ids;
        Set<BookInfo> changed;
        final Set<Integer> deleted;

        // Prepare list of books' ids to be fetched
        if (remoteBooks == null) {
            // Server unavailable: every local book is kept as it is and nothing is fetched.
            ids = null;
            bookMap = indexById(localBooks);
            changed = null;
            deleted = null;
        } else if (localBooks == null) {
            // No local list: every server id is fetched, and the map is built from the fetched
            // books alone.
            ids = remoteMap.keySet();
            bookMap = null;
            changed = null;
            deleted = null;
        } else {
            // Both lists present: localMap is edited in place and becomes the session map, so the
            // books removed below drop out of the result.
            deleted = new HashSet<>();
            changed = null;
            for(BookInfo localBook : localBooks) {
                Integer id = localBook.getId();
                if (!remoteMap.containsKey(id)) {
                    // A book the server no longer lists is dropped and queued for deletion. Its
                    // files are queued for eviction only if it was downloaded.
                    localMap.remove(id);
                    deleted.add(id);
                    changed = collectDownloaded(localBook, changed);
                }
            }
            ids = new HashSet<>();
            bookMap = localMap;
            // A server book is fetched again when it has no local copy or when any of the four
            // compared fields differs from the local copy.
            for(BaseBook remoteBook : remoteBooks) {
                Integer id = remoteBook.getId();
                BookInfo localBook = localMap.get(id);
                if (
                        // Get new books
                        localBook == null
                        // Get updated books
                        || !ManenoUtils.isEqual(remoteBook.getBookLastUpdate(), localBook.getBookLastUpdate())
                        || !ManenoUtils.isEqual(remoteBook.getPreviewOnly(), localBook.getPreviewOnly())
                        || !ManenoUtils.isEqual(remoteBook.getServerLastReadDate(), localBook.getServerLastReadDate())
                        || !ManenoUtils.isEqual(remoteBook.getServerProgress(), localBook.getServerProgress())
                        ) {
                    ids.add(id);
                }
            }
        }

        // Fetch new and updated books
        List<BookInfo> bookList = null;
        // A failed fetch is logged and leaves bookMap as it was built above. When there was no
        // local list, bookMap then stays null.
        if (ManenoUtils.isNotEmpty(ids)) {
            try {
                bookList = remoteSource.getBooksByIds(ids);
                if (ManenoUtils.isNotEmpty(bookList)) {
                    Map<Integer, Tag> tagMap = fetchTags();
                    // bookMap is null here only when there was no local list.
                    if (bookMap == null) bookMap = new TreeMap<>();
                    for(BookInfo book : bookList) {
                        Integer id = book.getId();
                        BaseBook remoteBook = remoteMap.get(id);
                        // With no local list there is no local copy, so the fetched book keeps
                        // only server and tag data.
                        BookInfo localBook = (localMap != null) ? localMap.get(id) : null;
                        copyBookFields(book, remoteBook, localBook, tagMap);
                        bookMap.put(book.getId(), book);
                    }
                }
            } catch (IOException err) { logger.logException(err); }
        }
        // Expiry pruning works on the merged map itself, and the evictions it finds are added to
        // those from the dropped books.
        Set<BookInfo> purgeList = collectExpired(bookMap, changed);
        return new LoadResult(bookMap, bookList, deleted, purgeList);
    }

    /**
     * Returns null for a null list. A later book with a repeated id replaces the earlier one.
     */
    private <T extends BaseBook> Map<Integer, T> indexById(List<T> srcList) {
        Map<Integer, T> indexedList = null;
        if (srcList != null) {
            indexedList = new TreeMap<>();
            for(T book : srcList) indexedList.put(book.getId(), book);
        }
        return indexedList;
    }

    /**
     * Adds the book only when it has both a load date and a folder. The set is created on first
     * use and returned, so callers must keep the returned reference.
     */
    private Set<BookInfo> collectDownloaded(BookInfo srcData, Set<BookInfo> dstList) {
        if (srcData.getBookLoadDate() != null && srcData.getUniqueFolderName() != null) {
            if (dstList == null) dstList = new HashSet<>();
            dstList.add(srcData);
        }
        return dstList;
    }

    /**
     * Returns null rather than an empty map when the store has no tags.
     */
    private Map<Integer, Tag> fetchTags() {
        List<Tag> tags = localDataSource.getTags();
        if (ManenoUtils.isNotEmpty(tags)) {
            Map<Integer, Tag> tagsMap = new HashMap<>();
            for(Tag t : tags) tagsMap.put(t.getId(), t);
            return tagsMap;
        }
        return null;
    }

    /**
     * Server metadata overwrites the freshly fetched book, and hasTasks, the file flags and the
     * tag levels come from the book's own lists. When a local copy exists, its user state,
     * download paths and reading position are carried over, so fetching a book again does not lose
     * them.
     */
    private void copyBookFields(BookInfo dstBook, BaseBook metaData, BookInfo cachedData, Map<Integer, Tag> tagsMap) {
        dstBook.setBookLastUpdate(metaData.getBookLastUpdate());
        dstBook.setExpiryDate(metaData.getExpiryDate());
        dstBook.setPreviewOnly(metaData.getPreviewOnly());
        dstBook.setRecommendationScore(metaData.getRecommendationScore());
        dstBook.setServerLastReadDate(metaData.getServerLastReadDate());
        dstBook.setServerProgress(metaData.getServerProgress());
        dstBook.setHasTasks(ManenoUtils.isNotEmpty(dstBook.getTasks()));

        applyFileFlags(dstBook);

        applyTagLevels(dstBook, tagsMap);

        // Copy fields from cachedData to dstBook
        if (cachedData == null) return;
        dstBook.setLike(cachedData.isLike());
        dstBook.setUsersRating(cachedData.getUsersRating());
        dstBook.setRatings(cachedData.getRatings());
        dstBook.setFriendsReading(cachedData.getFriendsReading());
        dstBook.setBookLoadDate(cachedData.getBookLoadDate());
        dstBook.setUniqueFolderName(cachedData.getUniqueFolderName());
        dstBook.setDictionaryFilePath(cachedData.getDictionaryFilePath());
        dstBook.setChapters(cachedData.getChapters());
        dstBook.setPdfFilePath(cachedData.getPdfFilePath());
        dstBook.setHasFixedLayout(cachedData.getHasFixedLayout());
        dstBook.setLastTimeOpened(cachedData.getLastTimeOpened());
        dstBook.setPagesRead(cachedData.getPagesRead());
        dstBook.setTotalPagesCalc(cachedData.getTotalPagesCalc());
        dstBook.setLatestTextOffset(cachedData.getLatestTextOffset());
        dstBook.setChapterIndex(cachedData.getChapterIndex());
        dstBook.setChapterProgress(cachedData.getChapterProgress());
    }

    /**
     * The first narration file sets the narration name and flag, unless a name is already set.
     * Among metadata files, the last one in the list wins.
     */
    private void applyFileFlags(BookInfo dstBook) {
        List<BookFile> files = dstBook.getFiles();
        if (ManenoUtils.isNotEmpty(files)) {
            for(BookFile file : files) {
                if (BookFileType.NARRATION.equals(file.getFileType()) && dstBook.getNarrationFileName() == null) {
                    dstBook.setHasOriginalNarration(true);
                    dstBook.setNarrationFileName(file.getFileName());
                } else if (BookFileType.NARRATION_METADATA.equals(file.getFileType()))
                    dstBook.setNarrationMetadataFileName(file.getFileName());
            }
        }
    }

    /**
     * A difficulty tag named "lix35" or "LIX35" gives level 35, and the highest such level is
     * kept. Names with "-" or "+", and names whose suffix is not numeric, are skipped. Among
     * series tags, the last one in the tag list sets the series name and id. Tag ids missing from
     * the map are ignored.
     */
    private void applyTagLevels(BookInfo dstBook, Map<Integer, Tag> tagsMap) {
        List<Tag> tags = null;
        if (ManenoUtils.isNotEmpty(dstBook.getTagList()) && ManenoUtils.isNotEmpty(tagsMap)) {
            tags = new ArrayList<>();
            for(Integer id : dstBook.getTagList()) {
                Tag tag = tagsMap.get(id);
                if (tag != null) tags.add(tag);
            }
        }
        if (ManenoUtils.isNotEmpty(tags)) {
            for(Tag tag : tags) {
                if (Tag.TYPE_ID_DIFFICULTY.equals(tag.getTagTypeId())) {
                    if (tag.getName() != null && !tag.getName().contains("-") && !tag.getName().contains("+")
                            && tag.getName().toLowerCase().startsWith("lix")) {
                        try {
                            int level = Integer.parseInt(tag.getName().substring(3));
                            if (dstBook.getLevel() == null || dstBook.getLevel() < level)
                                dstBook.setLevel(level);
                        } catch (Exception ex) {
                            // not a numeric level, ignore the tag
                        }
                    }
                } else if (Tag.TYPE_ID_SERIES.equals(tag.getTagTypeId())) {
                    dstBook.setSeriesName(tag.getName());
                    dstBook.setSeriesTagId(tag.getId());
                }
            }
        }
    }

    /**
     * Removes from the map, in place, every book whose expiry or purge date has passed; a null
     * date never expires. Removed books that were downloaded are added to purgeList, which may
     * start null and is returned.
     */
    private Set<BookInfo> collectExpired(Map<Integer, BookInfo> books, Set<BookInfo> purgeList) {
        if (ManenoUtils.isNotEmpty(books)) {
            long now = System.currentTimeMillis();
            for(Iterator<Map.Entry<Integer, BookInfo>> iterator = books.entrySet().iterator(); iterator.hasNext();) {
                BookInfo book = iterator.next().getValue();
                Date expires = book.getExpiryDate();
                Date purge = book.getPurgeDate();
                if (now > ((expires != null) ? expires.getTime() : Long.MAX_VALUE)
                        || (now > ((purge != null) ? purge.getTime() : Long.MAX_VALUE))) {
                    iterator.remove();
                    purgeList = collectDownloaded(book, purgeList);
                }
            }
        }
        return purgeList;
    }

    /**
     * The set is cleared after the delete, under the same lock that evictBook and deleteBookList
     * use for local writes.
     */
    private void deleteBooks(Set<Integer> ids) {
        synchronized (LocalDataStore.class) {
            if (ManenoUtils.isNotEmpty(ids)) {
                localDataSource.deleteBooks(ids);
                ids.clear();
            }
        }
    }

    /**
     * Saves the books fetched from the server to the local store, then empties the list.
     */
    private void deleteBookList(List<BookInfo> books) {
        synchronized (LocalDataStore.class) {
            if (ManenoUtils.isNotEmpty(books)) {
                localDataSource.saveBooks(books);
                books.clear();
            }
        }
    }

    /**
     * Evicts each book in turn, then empties the set.
     */
    private void evictAll(Set<BookInfo> bookList) {
        if (ManenoUtils.isNotEmpty(bookList)) {
            for(BookInfo book : bookList) {
                evictBook(book);
            }
            bookList.clear();
        }
    }

    /**
     * Deletes the folder, clears the file fields and removes the tag entry. The book is saved only
     * if it is still stored. A different same-id copy in the session map is cleared too. Errors go
     * to the logger, and when the session map is empty getCachedBooks runs a full sync.
     */
    private void evictBook(BookInfo book) {
        try {
            String folderName = book.getUniqueFolderName();
            if (folderName != null) fileStorage.deleteFile(folderName);
            clearBookFields(book);
            synchronized (LocalDataStore.class) {
                localDataSource.deleteBookChapters(book.getId());
                if (localDataSource.findBook(book.getId(), false) != null)
                    localDataSource.saveBook(book);
            }
            Map<Integer, BookInfo> map = getCachedBooks();
            BookInfo mapBook = (map != null) ? map.get(book.getId()) : null;
            if (mapBook != null && mapBook != book) clearBookFields(mapBook);
        } catch (Exception ex) { logger.logException(ex); }
    }

    private void clearBookFields(BookInfo book) {
        book.setBookLoadDate(null);
        book.setUniqueFolderName(null);
        book.setDictionaryFilePath(null);
        book.setChapters(null);
        book.setPdfFilePath(null);
    }

    /**
     * ids holds the local ids to delete and changed holds the downloaded books to evict. Any of
     * the four members may be null, and the cleanup job clears the collections once it has handled
     * them.
     */
    private static class LoadResult {
        private final Map<Integer, BookInfo> books;
        private final List<BookInfo> bookList;
        private final Set<Integer> ids;
        private final Set<BookInfo> changed;

        private LoadResult(Map<Integer, BookInfo> books,
                          List<BookInfo> bookList,
                          Set<Integer> ids,
                          Set<BookInfo> changed) {
            this.books = books;
            this.bookList = bookList;
            this.ids = ids;
            this.changed = changed;
        }
    }
}
