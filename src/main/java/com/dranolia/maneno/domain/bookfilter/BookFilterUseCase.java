/*
 * Gathers every filter option list from the local data source into one BookFilters result, can
 * seed a default library filter, and sorts the difficulty tags. The callable given to
 * ObservableHelper.fromCallable fills the fields and calls applyLibraryFilter only when the params
 * ask for it. It then always sorts the difficulty tags in place. applyLibraryFilter flags an
 * object inside the returned lists and writes that choice back through localDataSource, so a later
 * load finds a selection and leaves it alone.
 */
package com.dranolia.maneno.domain.bookfilter;

import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BookFilterUseCase extends UseCase<BookFilterUseCase.BookFilterParams, BookFilterUseCase.BookFilters> {

    @Inject
    BookFilterUseCase(){}

    @Override
    protected Observable<BookFilters> buildObservable(BookFilterParams params) {
        return ObservableHelper.fromCallable( () -> {
            BookFilters bookFilters = new BookFilters();
            bookFilters.colorCodes = localDataSource.getColorCodes();
            bookFilters.categoryTags = localDataSource.getTagsFor( Tag.TYPE_ID_CATEGORY );
            bookFilters.languages = localDataSource.getLanguages();
            bookFilters.lengthTags = localDataSource.getTagsFor( Tag.TYPE_ID_LENGTH );
            bookFilters.difficultyTags = localDataSource.getTagsFor( Tag.TYPE_ID_DIFFICULTY );
            bookFilters.difficulties = localDataSource.getDifficulties();
            bookFilters.readStatuses = localDataSource.getReadStatuses();
            bookFilters.bookTypes = localDataSource.getBookTypeFilters();
            // Carries whatever isLoggedIn returns, replacing the field default of true, so the
            // result reports library filtering off when that call says false.
            bookFilters.libFilterEnabled = localDataSource.isLoggedIn();
            // A null params object counts as false, so only an explicit BookFilterParams(true)
            // runs the defaulting step.
            if ( params != null && params.applyLibraryFilter )
                applyLibraryFilter( bookFilters );
            // Sorts the list returned by getTagsFor in place, so that list must be non-null and
            // modifiable or Collections.sort throws and the callable fails.
            sortDifficultyTags( bookFilters );
            return bookFilters;
        } );
    }

    // Orders difficulty tags by their three-letter prefix, then by the number following it.
    private void sortDifficultyTags( BookFilters filters ) {
        Collections.sort( filters.difficultyTags, ( tag1, tag2 ) -> {
            try {
                if ( tag1 != null && ManenoUtils.isNotEmpty( (Object) tag1.getName() )
                        && tag2 != null && ManenoUtils.isNotEmpty( (Object) tag2.getName() ) ) {
                    // Spaces are removed before any length or prefix check, so "Eas 2" and "Eas2"
                    // are treated alike.
                    String name1 = tag1.getName().replaceAll( " ", "" );
                    String name2 = tag2.getName().replaceAll( " ", "" );
                    // Four characters is the least that leaves room for the three-letter prefix
                    // plus one more; shorter names drop to the plain name comparison below.
                    if ( name1.length() >= 4 && name2.length() >= 4 ) {
                        String letters1 = name1.substring( 0, 3 );
                        String letters2 = name2.substring( 0, 3 );
                        // Different prefixes decide the order alone through String.compareTo,
                        // which is case-sensitive, so "ABC5" sorts before "abc1".
                        if ( !letters1.equals( letters2 ) )
                            return letters1.compareTo( letters2 );
                        // Collects the run of digits right after the prefix and stops at the first
                        // non-digit, so "Eas12b" yields "12" and "Easy" yields "".
                        String number1 = "";
                        for ( Character ch : name1.substring( 3 ).toCharArray() ) {
                            if ( Character.isDigit( ch ) )
                                number1 += ch;
                            else break;
                        }
                        String number2 = "";
                        for ( Character ch : name2.substring( 3 ).toCharArray() ) {
                            if ( Character.isDigit( ch ) )
                                number2 += ch;
                            else break;
                        }
                        if ( number1.length() > 0 && number2.length() > 0 ) {
                            int num1 = Integer.parseInt( number1 );
                            int num2 = Integer.parseInt( number2 );
                            // Numbers compare by value, not text: "Eas2" against "Eas10" gives 2 <
                            // 10 and returns -1, where a plain string comparison would put "Eas10"
                            // first.
                            if ( num1 > num2 )
                                return 1;
                            else if ( num1 < num2 )
                                return -1;
                            else if ( name1.length() > name2.length() )
                                return -1;
                            // With equal numbers the longer space-free name comes first, so
                            // "Eas2b" sorts before "Eas2"; equal lengths return 1.
                            return 1;
                        }
                    }
                }
                // Fallback for short names, names without leading digits, or an empty name on
                // tag2. It compares the names as stored, spaces included, and runs only when
                // tag1's name is non-empty. If tag2's name is null, compareTo throws and the catch
                // below handles it.
                if ( tag1 != null && tag2 != null && ManenoUtils.isNotEmpty( (Object) tag1.getName() ) )
                    return tag1.getName().compareTo( tag2.getName() );
            } catch ( Exception e ) {
                // Any exception, such as the NumberFormatException Integer.parseInt throws for a
                // digit run too long for an int, is logged as a warning and the pair then gets 1.
                logger.logWarning( e );
            }
            return 1; // greater
        } );
    }

    // When no library filter is set yet, selects the user's language or else the read status with id 1.
    private void applyLibraryFilter( BookFilters filters ) {
        // Gathers every option list except difficultyTags so one pass can tell whether any option
        // is already marked; null or empty lists are skipped.
        List<LibraryFilter> libFilters = new ArrayList<>();
        if ( ManenoUtils.isNotEmpty( (Object) filters.colorCodes ) )
            libFilters.addAll( filters.colorCodes );
        if ( ManenoUtils.isNotEmpty( (Object) filters.categoryTags ) )
            libFilters.addAll( filters.categoryTags );
        if ( ManenoUtils.isNotEmpty( (Object) filters.languages ) )
            libFilters.addAll( filters.languages );
        if ( ManenoUtils.isNotEmpty( (Object) filters.lengthTags ) )
            libFilters.addAll( filters.lengthTags );
        if ( ManenoUtils.isNotEmpty( (Object) filters.difficulties ) )
            libFilters.addAll( filters.difficulties );
        if ( ManenoUtils.isNotEmpty( (Object) filters.readStatuses ) )
            libFilters.addAll( filters.readStatuses );
        if ( ManenoUtils.isNotEmpty( (Object) filters.bookTypes ) )
            libFilters.addAll( filters.bookTypes );
        boolean libFilterFound = false;
        for ( LibraryFilter filter : libFilters ) {
            if ( filter.isLibFilter() ) {
                libFilterFound = true;
                break;
            }
        }
        if ( !libFilterFound ) {
            User user = localDataSource.getCurrentUser();
            boolean filterSet = false;
            // The language default needs a user with a language id; a missing user or id goes
            // straight to the read status default.
            if ( user != null && user.getLanguageId() != null ) {
                if ( ManenoUtils.isNotEmpty( (Object) filters.languages ) )
                for ( Language lang : filters.languages ) {
                    if ( user.getLanguageId().equals( lang.getId() ) ) {
                        lang.setLibFilter( true );
                        // Saves the whole languages list, not just the matched entry, so the flag
                        // set above is stored along with the rest.
                        localDataSource.saveLanguages( filters.languages );
                        filterSet = true;
                        break;
                    }
                }
            }
            if ( !filterSet ) {
                if ( ManenoUtils.isNotEmpty( (Object) filters.readStatuses ) )
                for ( ReadStatus status : filters.readStatuses ) {
                    if ( status.getId() != null && status.getId() == 1 ) {
                        status.setLibFilter( true );
                        // Stores the single id 1 through a raw Collection cast; the ReadStatus
                        // object in the result is flagged as well, so the caller sees the same
                        // choice.
                        localDataSource.setLibraryFilterReadStatus( (Collection) Collections.singletonList( status.getId() ) );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mutable holder filled directly by buildObservable; the getters hand back the very lists
     * localDataSource returned, so flags set by applyLibraryFilter show through them.
     */
    public static class BookFilters {

        private List<ColorCode> colorCodes;
        private List<Tag> categoryTags;
        private List<Language> languages;
        private List<Tag> lengthTags;
        private List<Tag> difficultyTags;
        private List<Difficulty> difficulties;
        private List<ReadStatus> readStatuses;
        private List<BookTypeFilter> bookTypes;
        private boolean libFilterEnabled = true;

        public List<ColorCode> getColorCodes() {
            return colorCodes;
        }

        public List<Tag> getCategoryTags() {
            return categoryTags;
        }

        public List<Language> getLanguages() {
            return languages;
        }

        public List<Tag> getLengthTags() {
            return lengthTags;
        }

        public List<Difficulty> getDifficulties() {
            return difficulties;
        }

        public List<ReadStatus> getReadStatuses() {
            return readStatuses;
        }

        public List<BookTypeFilter> getBookTypes() {
            return bookTypes;
        }
    }

    public static class BookFilterParams {

        private boolean applyLibraryFilter;

        public BookFilterParams( boolean applyLibraryFilter ) {
            this.applyLibraryFilter = applyLibraryFilter;
        }

    }

}
