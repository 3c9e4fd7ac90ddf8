/*
 * Tests the filtering of BookShelfUseCase directly. The use case is built through its inaccessible
 * constructor and given fake remote, local and logging dependencies, plus a session whose book map
 * holds three books. Each test calls shelf, which wraps the filter lists in FilterParams, runs the
 * use case's observable to its first result and returns the sorted ids of allBooks. The three
 * books differ in language, type, tag and progress, so every filter kind separates them.
 */
package com.dranolia.maneno.ui.library;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.dranolia.maneno.domain.usecase2.BookShelfUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The library's filters and search: each chosen filter kind keeps only the books that match one of
 * its chosen values, kinds combine with AND, and a search matches title, author or tag name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryShelfFilterTest {

    /**
     * The fake local store returns these tags, and a search matches a book's tag id through their
     * names.
     */
    private static final Tag FAIRYTALE = new Tag(1, "Fairytale", Tag.TYPE_ID_CATEGORY);
    private static final Tag SPORTS = new Tag(9, "Sports", Tag.TYPE_ID_CATEGORY);
    private static final Tag SCIENCE = new Tag(10, "Sci-fi", Tag.TYPE_ID_CATEGORY);

    /**
     * The TreeMap keeps the books in id order and is handed to the session as its book map.
     */
    private final Map<Integer, BookInfo> books = new TreeMap<>();
    private BookShelfUseCase useCase;

    private static BookInfo book(int id, String name, String author, int languageId, BookType type, int tagId,
                                 int progress) {
        BookInfo book = new BookInfo();
        book.setId(id);
        book.setName(name);
        book.setAuthorName(author);
        book.setLanguageId(languageId);
        book.setType(type);
        book.setTagList(new ArrayList<>(Collections.singletonList(tagId)));
        book.setServerProgress(progress);
        return book;
    }

    /**
     * A filter value counts only when its lib-filter flag is set. filterValuesNotChosenAreIgnored
     * shows that a value without the flag has no effect.
     */
    private static <T extends LibraryFilter> T chosen(T filter, int id) {
        filter.setId(id);
        filter.setLibFilter(true);
        return filter;
    }

    @Before
    public void setUp() throws Exception {
        // Progress values of 0, 100 and 40 make books 1 and 3 unfinished and book 2 finished. The
        // EPUB and the PDF both count as e-books in the test below.
        books.put(1, book(1, "The Dragon Cave", "Anna", 1, BookType.EPUB, 1, 0));
        books.put(2, book(2, "Football Fun", "Bo", 2, BookType.AUDIO, 9, 100));
        books.put(3, book(3, "Space Trip", "Cleo", 2, BookType.PDF, 10, 40));

        // The constructor is not accessible, so reflection opens it, and Fakes.inject sets the
        // dependencies afterwards.
        java.lang.reflect.Constructor<BookShelfUseCase> constructor = BookShelfUseCase.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        useCase = constructor.newInstance();
        Fakes.inject(useCase, Fakes.of(RemoteApi.class).instance,
                Fakes.of(LocalDataStore.class).returns("getTags", Arrays.asList(FAIRYTALE, SPORTS, SCIENCE)).instance,
                Fakes.of(Logger.class).instance);
        // The session store supplies the books; without it the use case has nothing to filter.
        UseCaseMembersInjector.injectSession(useCase,
                Fakes.of(ReadingSessionStore.class).returns("getBookMap", books).instance);
    }

    /**
     * toBlocking().first() waits for the first result. The ids are sorted so they compare as lists
     * whatever order the use case returns.
     */
    private List<Integer> shelf(List<Tag> categories, List<Language> languages, List<ReadStatus> readStatuses,
                                List<BookTypeFilter> types, String query) {
        // The library always passes the loaded option lists, empty when a kind has none.
        BookShelfUseCase.ShelfResult result = useCase.executeWith(new BookShelfUseCase.FilterParams(orEmpty(categories),
                orEmpty(languages), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), orEmpty(readStatuses),
                orEmpty(types), query, 2)).toBlocking().first();
        List<Integer> ids = new ArrayList<>();
        for (BookInfo book : result.allBooks) {
            ids.add(book.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    /**
     * Null stands for a kind the test leaves unset.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }

    @Test
    public void withoutFiltersEveryBookIsShown() {
        // With no chosen filter and a null query, all three books stay.
        assertEquals(Arrays.asList(1, 2, 3), shelf(null, null, null, null, null));
    }

    @Test
    public void eachFilterKindKeepsTheMatchingBooks() {
        // Language 2 keeps books 2 and 3. Tag 9 keeps only book 2. Unfinished keeps 1 (progress 0)
        // and 3 (40) but drops 2 (100). Audio keeps 2. E-book keeps the EPUB and the PDF.
        assertEquals(Arrays.asList(2, 3), shelf(null, Collections.singletonList(chosen(new Language(), 2)), null, null, null));
        assertEquals(Collections.singletonList(2), shelf(Collections.singletonList(chosen(new Tag(), 9)), null, null, null, null));
        assertEquals(Arrays.asList(1, 3), shelf(null, null,
                Collections.singletonList(chosen(new ReadStatus(), ReadStatus.UNFINISHED_ID)), null, null));
        assertEquals(Collections.singletonList(2), shelf(null, null, null,
                Collections.singletonList(chosen(new BookTypeFilter(), BookTypeFilter.AUDIO_ID)), null));
        assertEquals(Arrays.asList(1, 3), shelf(null, null, null,
                Collections.singletonList(chosen(new BookTypeFilter(), BookTypeFilter.EBOOK_ID)), null));
    }

    @Test
    public void filterValuesNotChosenAreIgnored() {
        Language notChosen = new Language();
        notChosen.setId(1);
        // Language 1 would keep only book 1, but without the flag it filters nothing.
        assertEquals(Arrays.asList(1, 2, 3), shelf(null, Collections.singletonList(notChosen), null, null, null));
    }

    @Test
    public void filterKindsCombineWithAnd() {
        // Language 2 gives {2, 3} and unfinished gives {1, 3}, so their intersection is {3}.
        assertEquals(Collections.singletonList(3), shelf(null, Collections.singletonList(chosen(new Language(), 2)),
                Collections.singletonList(chosen(new ReadStatus(), ReadStatus.UNFINISHED_ID)), null, null));
    }

    @Test
    public void searchMatchesTitleAuthorAndTagNames() {
        // Case is ignored: "dragon" matches a title, "CLEO" matches an author, and "sport" matches
        // book 2's tag name, Sports.
        assertEquals(Collections.singletonList(1), shelf(null, null, null, null, "dragon"));
        assertEquals(Collections.singletonList(3), shelf(null, null, null, null, "CLEO"));
        assertEquals(Collections.singletonList(2), shelf(null, null, null, null, "sport"));
    }
}
