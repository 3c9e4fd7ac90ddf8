/*
 * Writes a set of library filter choices back to the local data store in one locked batch. The
 * callable given to ObservableHelper.fromCallable saves category and length tags, languages and
 * color codes as objects. It passes difficulties, read statuses and book types through
 * getFilterIds to the matching setLibraryFilter methods. The result type is Void, so the callable
 * returns null once every write has run.
 */
package com.dranolia.maneno.domain.bookfilter;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SaveBookFilterUseCase extends UseCase<SaveBookFilterUseCase.SaveBookFilterParams, Void> {

    @Inject
    SaveBookFilterUseCase(){}

    @Override
    protected Observable<Void> buildObservable( SaveBookFilterParams params ) {
        return ObservableHelper.fromCallable( () -> {
            // Holds the LocalDataStore class lock across all seven writes, so other code
            // synchronized on that class cannot run between them.
            synchronized ( LocalDataStore.class ) {
                // Category and length tags both go through saveTags, in two separate calls.
                localDataSource.saveTags( params.categoryTags );
                localDataSource.saveLanguages( params.languages );
                localDataSource.saveColorCodes( params.colorCodes );
                localDataSource.saveTags( params.lengthTags );
                localDataSource.setLibraryFilterDifficulty( (Collection) getFilterIds( params.difficulties ) );
                localDataSource.setLibraryFilterReadStatus( (Collection) getFilterIds( params.readStatuses ) );
                localDataSource.setLibraryFilterBookType( (Collection) getFilterIds( params.bookTypes ) );
                return null;
            }
        } );
    }

    /**
     * Each list is kept as given; buildObservable reads these fields with no null check on params,
     * so params must not be null.
     */
    public static class SaveBookFilterParams {

        private final List<Tag> categoryTags;
        private final List<Language> languages;
        private final List<ColorCode> colorCodes;
        private final List<Tag> lengthTags;
        private final List<Difficulty> difficulties;
        private final List<ReadStatus> readStatuses;
        private final List<BookTypeFilter> bookTypes;

        public SaveBookFilterParams( List<Tag> categoryTags, List<Language> languages, List<ColorCode> colorCodes,
                                     List<Tag> lengthTags, List<Difficulty> difficulties,
                                     List<ReadStatus> readStatuses, List<BookTypeFilter> bookTypes ) {
            this.categoryTags = categoryTags;
            this.languages = languages;
            this.colorCodes = colorCodes;
            this.lengthTags = lengthTags;
            this.difficulties = difficulties;
            this.readStatuses = readStatuses;
            this.bookTypes = bookTypes;
        }

    }

}
