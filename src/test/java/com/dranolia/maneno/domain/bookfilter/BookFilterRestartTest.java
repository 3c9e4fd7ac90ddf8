/*
 * Stores languages, color codes and tags through a repository, loads every filter list with
 * BookFilterUseCase, sets the selection on one option of each kind, and saves the lists with
 * SaveBookFilterUseCase. It then opens a new helper and repository on the same context and loads
 * again. open() closes any earlier helper before making the next one, so only the latest is left
 * for close() to release. selection() flattens both results into strings, so the lists match only
 * if kinds, option order, ids, flags and difficulty levels all agree.
 */
package com.dranolia.maneno.domain.bookfilter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dranolia.maneno.data.LocalDataRepository;
import com.dranolia.maneno.data.LocalDataRepositoryTest;
import com.dranolia.maneno.data2.ManenoDatabaseHelper;
import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A filter selection saved as the library saves it reads back the same from a new repository (a restart). */
@RunWith(RobolectricTestRunner.class)
public class BookFilterRestartTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Logger logger = Fakes.of(Logger.class).instance;
    private ManenoDatabaseHelper helper;

    @After
    public void close() {
        // Every test calls open() before it ends, so helper is set here.
        helper.close();
    }

    private LocalDataRepository open() {
        // Only one helper is open at a time, so the second load has to read back what the first
        // repository wrote.
        if (helper != null) helper.close();
        helper = LocalDataRepositoryTest.openHelper(context);
        return LocalDataRepositoryTest.wire(context, helper, logger);
    }

    private BookFilterUseCase.BookFilters load(LocalDataRepository repo) {
        BookFilterUseCase useCase = new BookFilterUseCase();
        // No remote is given, so the filter lists are loaded from the repository alone.
        Fakes.inject(useCase, null, repo, logger);
        // toBlocking().single() waits for the one BookFilters emitted and fails if there is none
        // or more than one.
        return useCase.executeWith(new BookFilterUseCase.BookFilterParams(false)).toBlocking().single();
    }

    private static List<String> selection(BookFilterUseCase.BookFilters f) {
        List<String> out = new ArrayList<>();
        // The seven kinds are always walked in the same order, so a kind whose options come back
        // reordered changes the list.
        for (List<? extends LibraryFilter> kind : Arrays.asList(f.getCategoryTags(), f.getLanguages(), f.getColorCodes(),
                f.getLengthTags(), f.getDifficulties(), f.getReadStatuses(), f.getBookTypes())) {
            for (LibraryFilter o : kind) {
                // A selected language with id 2 gives "Language2=true". A difficulty also has its
                // levels appended, for example "[7, 9]".
                out.add(o.getClass().getSimpleName() + o.getId() + "=" + o.isLibFilter()
                        + (o instanceof Difficulty ? ((Difficulty) o).getSelectedLevels() : ""));
            }
        }
        return out;
    }

    private static <T extends LibraryFilter> T option(T filter, int id) {
        // Sets the id and returns the same object, so an option with a given id can be built
        // inside Arrays.asList.
        filter.setId(id);
        return filter;
    }

    @Test
    public void eachKindOfFilterSurvivesARestart() {
        LocalDataRepository repo = open();
        repo.saveLanguages(Arrays.asList(option(new Language(), 1), option(new Language(), 2)));
        repo.saveColorCodes(Arrays.asList(option(new ColorCode(), 5), option(new ColorCode(), 6)));
        // Two tags of each type are saved, so the loaded category and length lists have the
        // indices used below.
        repo.saveTags(Arrays.asList(new Tag(3, "a", Tag.TYPE_ID_CATEGORY), new Tag(4, "b", Tag.TYPE_ID_CATEGORY),
                new Tag(8, "c", Tag.TYPE_ID_LENGTH), new Tag(9, "d", Tag.TYPE_ID_LENGTH)));

        BookFilterUseCase.BookFilters f = load(repo);
        // Difficulties, read statuses and book types are not saved above. The loaded lists must
        // therefore already hold at least two difficulties, one read status and three book types.
        f.getCategoryTags().get(1).setLibFilter(true);
        f.getLanguages().get(1).setLibFilter(true);
        f.getColorCodes().get(0).setLibFilter(true);
        f.getLengthTags().get(0).setLibFilter(true);
        // The levels are set next to the flag, so the comparison also covers a value that is not a
        // plain boolean.
        f.getDifficulties().get(1).setSelectedLevels(Arrays.asList(7, 9));
        f.getDifficulties().get(1).setLibFilter(true);
        f.getReadStatuses().get(0).setLibFilter(true);
        f.getBookTypes().get(2).setLibFilter(true);
        SaveBookFilterUseCase save = new SaveBookFilterUseCase();
        Fakes.inject(save, null, repo, logger);
        // subscribe() blocks until the save completes, so the reload below sees the saved state.
        save.executeWith(new SaveBookFilterUseCase.SaveBookFilterParams(f.getCategoryTags(), f.getLanguages(),
                f.getColorCodes(), f.getLengthTags(), f.getDifficulties(), f.getReadStatuses(), f.getBookTypes()))
                .toBlocking().subscribe();

        // The left side is read from the objects just saved and the right side from a new
        // repository. Equality shows every flag and level was stored and not only held in memory.
        assertEquals(selection(f), selection(load(open())));
    }
}
