/*
 * buildShelf loads a mutable book list for the requested mode and reads a scheme id into
 * currentSchemeId. It then strips books through successive id filters and the text query, and
 * derives every shelf section from the books that remain. Filtering removes books from the list in
 * place, so each later section sees only filtered books. The colour-code predicates all read
 * currentSchemeId, so it must be set before applyFilters runs. It is instance state, overwritten
 * on every build.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.BaseBook;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.CollectionUtils;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.domain.util.ListUtils;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.util.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the library for the requested mode, applies the filters and splits the books into
 * highlights, categories, difficulty groups and an unclassified bucket, returned together as a
 * {@link ShelfResult}.
 */
public class BookShelfUseCase extends AbstractBookLoader<BookShelfUseCase.FilterParams, BookShelfUseCase.ShelfResult> {

    /**
     * Holds the localDataSource.getCount() value for the current build. matchesColorCode,
     * clearBookFields and isActive pass it to getColorCodeId, so all three depend on it being set
     * first.
     */
    private Integer currentSchemeId;

    @Inject
    BookShelfUseCase() {
    }

    @Override
    protected Observable<ShelfResult> buildObservable(FilterParams params) {
        return ObservableHelper.fromCallable(() -> buildShelf(params));
    }

    private ShelfResult buildShelf(FilterParams params) {
        List<BookInfo> books = loadBooksByMode(params.mode);
        // With no books loaded, the whole result is null. A list that filters down to empty still
        // yields a ShelfResult, whose sections are built from no books.
        if (ManenoUtils.isEmpty(books)) {
            return null;
        }

        // Must come before applyFilters, because the colour-code filter reads currentSchemeId.
        currentSchemeId = localDataSource.getCount();
        applyFilters(books, params);

        // This subset, not the full filtered list, feeds the two top-ten lists below. The result's
        // allBooks field receives books instead.
        List<BookInfo> allBooks = indexById(books);

        List<BookInfo> recentlyRead = deleteBookList(books);
        List<BookInfo> inProgressHighlights = topRecommendedBooks(allBooks);
        List<BookInfo> recentlyUpdated = topByLastUpdate(allBooks);
        // Walks recentlyRead newest first, so the series group comes from the most recently read
        // book whose series tags match some book still on the shelf.
        Map.Entry<String, List<BookInfo>> seriesGroup = mergeBooks(books, recentlyRead);
        List<BookInfo> activeBooks = activeBooks(books);
        List<Map.Entry<String, List<BookInfo>>> categoryGroups = groupByCategory(books, params);
        List<Map.Entry<String, List<BookInfo>>> difficultyGroups = groupByDifficulty(books);
        List<BookInfo> unclassifiedBooks = unclassifiedBooks(books);

        return new ShelfResult(
                books,
                inProgressHighlights,
                recentlyUpdated,
                recentlyRead,
                seriesGroup,
                activeBooks,
                categoryGroups,
                difficultyGroups,
                unclassifiedBooks,
                currentSchemeId,
                params.query);
    }

    /**
     * Mode 1 and mode 3 use their own loaders, with mode 3 wrapped in runSafely. Other modes copy
     * the cached map's values into a new ArrayList, so the in-place removals in applyFilters
     * cannot delete entries from the cache map.
     */
    private List<BookInfo> loadBooksByMode(int mode) {
        if (mode == 1) {
            return takeLoadedBooks();
        }
        if (mode == 3) {
            return runSafely(this::loadUserBooks);
        }
        // Any other mode browses the cached books.
        return new ArrayList<>(getCachedBooks().values());
    }

    /**
     * Each step narrows the list further, so a book must pass all of them. For example, tags and
     * seriesTags both go through fitsTags and must both be satisfied. The free-text query runs
     * last.
     */
    private void applyFilters(List<BookInfo> books, FilterParams params) {
        removeExcluded(books, params.tags, (book, ids) -> book.fitsTags(ids));
        removeExcluded(books, params.languages, (book, ids) -> book.fitsLanguages(ids));
        removeExcluded(books, params.colorCodes, (book, ids) -> matchesColorCode(book, ids));
        removeExcluded(books, params.seriesTags, (book, ids) -> book.fitsTags(ids));
        removeExcluded(books, params.difficulties, (book, ids) -> book.fitsLevels(ids));
        removeExcluded(books, params.readStatuses, (book, ids) -> book.fitsReadStatuses(ids));
        removeExcluded(books, params.bookTypes, (book, ids) -> book.fitTypes(ids));
        applyQuery(books, params.query);
    }

    /** Drops every book that the matcher rejects for the ids of the selected filter items. */
    private void removeExcluded(List<BookInfo> books,
                                List<? extends LibraryFilter> filters,
                                Functions.BiFunction<Boolean, BookInfo, List<Integer>> matcher) {
        // An empty selection, or one whose ids come back empty, leaves the list untouched instead
        // of removing every book.
        if (ManenoUtils.isEmpty(filters)) {
            return;
        }
        List<Integer> ids = getFilterIds(filters);
        if (ManenoUtils.isEmpty(ids)) {
            return;
        }
        CollectionUtils.removeIf(books, book -> !matcher.apply(book, ids));
    }

    /**
     * A book with no colour code under the current scheme never matches, so any colour-code
     * selection drops it.
     */
    private boolean matchesColorCode(BookInfo book, List<Integer> colorCodeIds) {
        Integer colorCodeId = book.getColorCodeId(currentSchemeId);
        return colorCodeId != null && colorCodeIds.contains(colorCodeId);
    }

    private void applyQuery(List<BookInfo> books, String query) {
        // An empty query keeps every book. Otherwise each book is tested with fitsQuery against
        // the tag cache.
        if (ManenoUtils.isNotEmpty(query)) {
            CollectionUtils.removeIf(books, book -> !book.fitsQuery(query, getTagCache()));
        }
    }

    /** Returns the unfinished books with color code 1 or 2. */
    private List<BookInfo> indexById(List<BookInfo> books) {
        return ListUtils.filter(books, this::clearBookFields);
    }

    /**
     * Predicate behind indexById. For example, code 2 at progress 40 passes, code 2 at progress
     * 100 fails, and code 3 or a null code fails.
     */
    private boolean clearBookFields(BookInfo book) {
        Integer colorCodeId = book.getColorCodeId(currentSchemeId);
        return colorCodeId != null
                && (colorCodeId == 1 || colorCodeId == 2)
                && book.getReadingProgress() != 100;
    }

    /**
     * Keeps books whose previouslyRead is true, ordered by last read date, newest first. This
     * becomes recentlyRead and the input to mergeBooks.
     */
    private List<BookInfo> deleteBookList(List<BookInfo> books) {
        List<BookInfo> previouslyRead = ListUtils.filter(books, BookInfo::previouslyRead);
        return ListUtils.sortDescending(previouslyRead, BookInfo::getLastReadDate);
    }

    /**
     * Sorts by recommendation score, highest first, then takes ListUtils.page at offset 0 with
     * size 10.
     */
    private List<BookInfo> topRecommendedBooks(List<BookInfo> books) {
        books = ListUtils.sortDescending(books, BookInfo::getRecommendationScore);
        return ListUtils.page(books, 0, 10);
    }

    /**
     * Same sort-then-page steps as topRecommendedBooks, keyed on the book's last update.
     */
    private List<BookInfo> topByLastUpdate(List<BookInfo> books) {
        books = ListUtils.sortDescending(books, BookInfo::getBookLastUpdate);
        return ListUtils.page(books, 0, 10);
    }

    /**
     * The entry key joins the series tag names through Tag::getName. Its value is every shelf book
     * sharing any of those tag ids. Returns null when no recently read book has a match.
     */
    private Map.Entry<String, List<BookInfo>> mergeBooks(List<BookInfo> books, List<BookInfo> deletedList) {
        for (BookInfo deletedBook : deletedList) {
            List<Tag> seriesTags = deletedBook.getTags(Tag.TYPE_ID_SERIES, getTagCache());
            List<BookInfo> sameSeries = booksWithTags(books, seriesTags);
            if (ManenoUtils.isNotEmpty(sameSeries)) {
                return ManenoUtils.newEntry(ListUtils.join(seriesTags, Tag::getName), sameSeries);
            }
        }
        return null;
    }

    /**
     * Matches on ids: a book qualifies when its tag list shares an id with the given tags. The id
     * list is rebuilt for each book tested.
     */
    private List<BookInfo> booksWithTags(List<BookInfo> books, List<Tag> tags) {
        return ListUtils.filter(books, book -> CollectionUtils.containsAny(book.getTagList(), tagIds(tags)));
    }

    /**
     * mapNonNull drops null ids, so a tag without an id can never produce a match.
     */
    private List<Integer> tagIds(List<Tag> tags) {
        return ListUtils.mapNonNull(tags, Tag::getId);
    }

    /**
     * Keeps books whose colour code under the current scheme is 1, ordered by recommendation
     * score, highest first.
     */
    private List<BookInfo> activeBooks(List<BookInfo> books) {
        List<BookInfo> active = ListUtils.filter(books, book -> isActive(book));
        return ListUtils.sortDescending(active, BaseBook::getRecommendationScore);
    }

    private boolean isActive(BookInfo book) {
        Integer colorCodeId = book.getColorCodeId(currentSchemeId);
        return colorCodeId != null && colorCodeId == 1;
    }

    /**
     * The TreeMap keys groups by category name, so sections come out in natural string order. A
     * book with several categories lands in each matching group. Each group is then ordered by
     * recommendation score, highest first.
     */
    private List<Map.Entry<String, List<BookInfo>>> groupByCategory(List<BookInfo> books, FilterParams params) {
        Map<String, List<BookInfo>> categoryMap = new TreeMap<>();
        // When categories are selected, only those are grouped.
        List<Integer> selectedCategoryIds = getFilterIds(params.tags);
        for (BookInfo book : books) {
            addToCategoryGroups(book, selectedCategoryIds, categoryMap);
        }
        sortEach(categoryMap.values(), BaseBook::getRecommendationScore);
        return new ArrayList<>(categoryMap.entrySet());
    }

    private void addToCategoryGroups(BookInfo book, List<Integer> selectedCategoryIds,
                                     Map<String, List<BookInfo>> categoryMap) {
        book.forEachTag(getTagCache(), Tag.TYPE_ID_CATEGORY, category -> {
            // When categories are selected, a book's other categories are skipped. With no
            // selection, every category of the book creates or joins a group.
            if (ManenoUtils.isNotEmpty(selectedCategoryIds) && !selectedCategoryIds.contains(category.getId())) {
                return;
            }
            MapUtils.getOrCompute(categoryMap, category.getName(), ArrayList::new).add(book);
        });
    }

    /**
     * Orders each group list by the given key, highest first.
     */
    private <T, C extends Comparable<C>> void sortEach(Iterable<List<T>> lists, Functions.Function<C, T> key) {
        for (List<T> list : lists) {
            ListUtils.sortDescending(list, key);
        }
    }

    /**
     * Books whose level is null are left out. Groups are collected in a HashMap, whose order is
     * arbitrary, so after sorting each group by score the groups are ordered by the number parsed
     * from their key, ascending.
     */
    private List<Map.Entry<String, List<BookInfo>>> groupByDifficulty(List<BookInfo> books) {
        Map<String, List<BookInfo>> difficultyMap = new HashMap<>();

        for (BookInfo book : books) {
            applyTagLevels(book, difficultyMap);
        }

        sortEach(difficultyMap.values(), BaseBook::getRecommendationScore);
        return ListUtils.sortAscending(new ArrayList<>(difficultyMap.entrySet()), this::difficultyOrder);
    }

    private void applyTagLevels(BookInfo book, Map<String, List<BookInfo>> difficultyMap) {
        Integer level = book.getLevel();
        if (level != null) {
            MapUtils.getOrCompute(difficultyMap, Difficulty.getDifficultyGroupKey(level), ArrayList::new).add(book);
        }
    }

    /**
     * Splits the group key on whitespace, '-' or '+' and parses the second token. For example, a
     * key such as "Level 3-5" splits into Level, 3, 5 and yields 3. Fewer than two tokens throws
     * ArrayIndexOutOfBoundsException, and a non-numeric second token throws NumberFormatException.
     */
    private int difficultyOrder(Map.Entry<String, List<BookInfo>> entry) {
        return Integer.parseInt(entry.getKey().split("\\s|-|\\+")[1]);
    }

    private List<BookInfo> unclassifiedBooks(List<BookInfo> books) {
        return ListUtils.filter(books, BookInfo::isUnclassified);
    }

    /**
     * Holds the sections built by buildShelf. The fields are final, but the constructor stores the
     * given lists directly rather than copying them.
     */
    public static class ShelfResult {

        /**
         * The list buildShelf worked on, after all id filters and the query.
         */
        public final List<BookInfo> allBooks;
        /** Top unfinished books with color code 1 or 2, by recommendation score. */
        public final List<BookInfo> inProgressHighlights;
        /**
         * The highlight subset sorted by last update, newest first, and paged to ten.
         */
        public final List<BookInfo> recentlyUpdated;
        /**
         * Previously read books, most recently read first.
         */
        public final List<BookInfo> recentlyRead;
        /**
         * Null when no recently read book shares a series tag with a shelf book.
         */
        public final Map.Entry<String, List<BookInfo>> seriesGroup;
        /**
         * Books whose colour code under the current scheme is 1, highest recommendation score
         * first.
         */
        public final List<BookInfo> activeBooks;
        /**
         * One entry per category name, in name order.
         */
        public final List<Map.Entry<String, List<BookInfo>>> categoryGroups;
        /**
         * One entry per difficulty key, ordered by the number parsed from the key.
         */
        public final List<Map.Entry<String, List<BookInfo>>> difficultyGroups;
        public final List<BookInfo> unclassifiedBooks;
        /**
         * The getCount() value used to resolve colour codes in this build.
         */
        public final Integer schemeId;
        /**
         * The query exactly as passed in, whether or not it is empty.
         */
        public final String query;

        public ShelfResult(List<BookInfo> allBooks, List<BookInfo> inProgressHighlights,
                           List<BookInfo> recentlyUpdated, List<BookInfo> recentlyRead,
                           Map.Entry<String, List<BookInfo>> seriesGroup, List<BookInfo> activeBooks,
                           List<Map.Entry<String, List<BookInfo>>> categoryGroups,
                           List<Map.Entry<String, List<BookInfo>>> difficultyGroups,
                           List<BookInfo> unclassifiedBooks, Integer schemeId, String query) {
            this.allBooks = allBooks;
            this.inProgressHighlights = inProgressHighlights;
            this.recentlyUpdated = recentlyUpdated;
            this.recentlyRead = recentlyRead;
            this.seriesGroup = seriesGroup;
            this.activeBooks = activeBooks;
            this.categoryGroups = categoryGroups;
            this.difficultyGroups = difficultyGroups;
            this.unclassifiedBooks = unclassifiedBooks;
            this.schemeId = schemeId;
            this.query = query;
        }
    }

    /**
     * Each list holds selected filter items whose ids narrow the shelf; an empty list applies no
     * restriction. tags also limits which categories groupByCategory builds.
     */
    public static class FilterParams {

        private final List<Tag> tags;
        private final List<Language> languages;
        private final List<ColorCode> colorCodes;
        private final List<Tag> seriesTags;
        private final List<Difficulty> difficulties;
        private final List<ReadStatus> readStatuses;
        private final List<BookTypeFilter> bookTypes;
        private final String query;
        /**
         * Chooses the book source in loadBooksByMode: 1, 3, or any other value for the cached
         * books.
         */
        private final int mode;

        public FilterParams(List<Tag> tags, List<Language> languages, List<ColorCode> colorCodes,
                            List<Tag> seriesTags, List<Difficulty> difficulties, List<ReadStatus> readStatuses,
                            List<BookTypeFilter> bookTypes, String query, int mode) {
            this.tags = tags;
            this.languages = languages;
            this.colorCodes = colorCodes;
            this.seriesTags = seriesTags;
            this.difficulties = difficulties;
            this.readStatuses = readStatuses;
            this.bookTypes = bookTypes;
            this.query = query;
            this.mode = mode;
        }
    }
}
