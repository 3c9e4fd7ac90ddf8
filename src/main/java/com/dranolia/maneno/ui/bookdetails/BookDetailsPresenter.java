/*
 * Drives the book details screen. loadBook shows any copy held by the reading session store at
 * once, then subscribes for fresh data, and both results pass through showBookInfo. showBookInfo
 * treats a null currentBook as the first arrival and only then builds the tag list and reloads
 * similar books. currentBook is the shared state the actions read: opening, downloading, rating,
 * liking and reading the summary aloud all return early while it is null. The side panel flag, the
 * chosen tag and the list position survive recreation through saveState and restoreState.
 * restoreState has to run before the first book arrives for similar books to be fetched again.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.os.Bundle;
import android.text.Html;

import com.google.common.base.Joiner;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCase2;
import com.dranolia.maneno.domain.usecase2.BookLikeUseCase;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.TagBooksUseCase;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class BookDetailsPresenter extends BasePresenter<BookDetailsView> {
    /**
     * Bundle keys for the three side panel values; saveState and restoreState must use the same
     * keys.
     */
    private static final String STATE_KEY_SIDE_PANEL_OPEN = "STATE_KEY_SIDE_PANEL_OPEN";
    private static final String STATE_KEY_SIMILAR_BOOKS_TAG = "STATE_KEY_SIMILAR_BOOKS_TAG";
    private static final String STATE_KEY_SIMILAR_BOOKS_POSITION = "STATE_KEY_SIMILAR_BOOKS_POSITION";

    @Inject
    BookInfoUseCase2 bookDetailsUseCase;
    @Inject
    BookLoadUseCase ratingUseCase;
    @Inject
    SetPositionTask setRatingUseCase;
    @Inject
    BookLikeUseCase toggleLikeUseCase;
    @Inject
    TagBooksUseCase similarBooksUseCase;
    @Inject
    SpeechSynthesizer ttsPlayer;
    @Inject
    FileStorage fileStore;
    @Inject
    ReadingSessionStore bookCacheUseCase;
    @Inject
    LocalDataStore readingStateUseCase;

    /**
     * Null until showBookInfo receives a book while the view is attached; loadBook resets it so
     * the next arrival counts as the first.
     */
    private BookInfo currentBook;
    private boolean sidePanelOpen;
    private Tag selectedTag;
    private int similarBooksPosition;
    /**
     * True while a download started by onReadClicked is running; it blocks further read taps until
     * a result with book info or an error clears it.
     */
    private boolean ratingInProgress;

    @Inject
    BookDetailsPresenter(BookDetailsView view) {
        super(view);
    }

    public void loadBook(Integer bookId) {
        // Clearing this first makes the cached copy, or else the fetched one, the first arrival,
        // which builds the tags.
        currentBook = null;

        // When a cached copy is shown here, the later fetched result only refreshes the book info,
        // because currentBook is already set by then.
        BookInfo cachedBook = bookCacheUseCase.getBook(bookId);
        if (cachedBook != null) {
            showBookInfo(cachedBook);
        }

        if (isViewAttached()) {
            getView().showLoading();
        }

        bookDetailsUseCase.subscribe(new BaseSubscriber<BookInfo>(this) {
            @Override
            public void onNext(BookInfo bookInfo) {
                super.onNext(bookInfo);

                if (isViewAttached()) {
                    getView().hideLoading();
                }
                showBookInfo(bookInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        }, new BookInfoUseCase2.BookInfoParams(bookId));
    }

    /**
     * Cancels the download subscription started by onReadClicked; openBook calls it before leaving
     * for a reader.
     */
    void stopLoading() {
        ratingUseCase.unsubscribe();
    }

    void restoreState(Bundle state) {
        if (state != null) {
            sidePanelOpen = state.getBoolean(STATE_KEY_SIDE_PANEL_OPEN);
            selectedTag = (Tag) state.getSerializable(STATE_KEY_SIMILAR_BOOKS_TAG);
            similarBooksPosition = state.getInt(STATE_KEY_SIMILAR_BOOKS_POSITION);
        }
        // Runs even without a saved Bundle, using the current field value. The panel opens without
        // animation, and showBookInfo loads the similar books later.
        if (sidePanelOpen) {
            openSidePanel(false);
        }
    }

    void saveState(Bundle outState) {
        outState.putBoolean(STATE_KEY_SIDE_PANEL_OPEN, sidePanelOpen);
        outState.putSerializable(STATE_KEY_SIMILAR_BOOKS_TAG, selectedTag);
        outState.putInt(STATE_KEY_SIMILAR_BOOKS_POSITION, similarBooksPosition);
    }

    private void showBookInfo(BookInfo book) {
        // With no view attached the book is dropped and currentBook stays unchanged.
        if (!isViewAttached()) {
            return;
        }
        if (book != null) {
            getView().showBookInfo(book);

            // Tags are built only for the first book shown after loadBook, so a fetched result
            // that follows a cached one does not rebuild them.
            if (currentBook == null) {
                List<Tag> tags = readingStateUseCase.getTagsByIds(book.getTagList());
                // A null lookup is treated as no tags, so the author tag is still shown.
                if (tags == null) {
                    tags = new ArrayList<>();
                }
                // remove all tags except for named categories, difficulty and series
                Iterator<Tag> iterator = tags.iterator();
                while (iterator.hasNext()) {
                    Tag tag = iterator.next();
                    String name = tag.getName();
                    Integer typeId = tag.getTagTypeId();
                    if (!ManenoUtils.isNotEmpty(name) || (
                            !Tag.TYPE_ID_CATEGORY.equals(typeId) &&
                                    !Tag.TYPE_ID_DIFFICULTY.equals(typeId) &&
                                    !Tag.TYPE_ID_SERIES.equals(typeId))) {
                        iterator.remove();
                    }
                }
                // Series tags left after filtering are joined with ", " using each Tag's toString
                // to form the series name. With no series tag the name is null.
                List<Tag> seriesTags = null;
                for (Tag tag : tags) {
                    if (Tag.TYPE_ID_SERIES.equals(tag.getTagTypeId())) {
                        if (seriesTags == null) {
                            seriesTags = new ArrayList<>();
                        }
                        seriesTags.add(tag);
                    }
                }
                book.setSeriesName(ManenoUtils.isNotEmpty(seriesTags) ? Joiner.on(", ").join(seriesTags) : null);
                // The author tag goes in at index 0 so it comes before the filtered tags.
                tags.add(0, new Tag(book.getAuthorId(), book.getAuthorName(), Tag.TYPE_ID_AUTHOR));
                getView().showTags(tags);
            }

            // Only on first arrival with the panel already open, as after restoreState, are the
            // saved tag's similar books fetched again.
            if (sidePanelOpen && currentBook == null) {
                loadSimilarBooks(selectedTag);
            }
            currentBook = book;
        } else if (currentBook == null) {
            getView().showErrorDialog2();
        }
    }

    void openBook(Integer bookId, boolean needToCloseScreen) {
        if (currentBook == null || !isViewAttached()) {
            return;
        }
        // Preview-only books send the user to the subscription screen and close this one instead
        // of opening a reader.
        if (Boolean.TRUE.equals(currentBook.getPreviewOnly())) {
            navigator.openSubscriptionRequired(getContext(), false);
            if (isViewAttached()) {
                getView().closeScreen();
            }
            return;
        }
        // Cancels any download still running before a reader opens.
        stopLoading();
        // go to reading screen
        BookType bookType = currentBook.getType();
        // PDF and audio books get their own readers; every other type, null included, opens the
        // EPUB reader.
        if (bookType == BookType.PDF) {
            navigator.openReading(getContext(), bookId);
        } else if (bookType == BookType.AUDIO){
            navigator.openAudioReading(getContext(), bookId);
        } else {
            navigator.openEpubReading(getContext(), bookId);
        }
        if (needToCloseScreen) {
            getView().closeScreen();
        }
    }

    void setLoading(boolean needToCloseScreen) {
        if (needToCloseScreen && isViewAttached()) {
            getView().closeScreen();
        }
    }

    void downloadBook(Integer bookId) {
        navigator.openProfile(getContext(), bookId);
    }

    /**
     * The new rating is written into currentBook only after the task reports success; the ratings
     * view is then refreshed.
     */
    void rateBook(final int rating) {
        if (currentBook == null) {
            return;
        }
        setRatingUseCase.subscribe(new BaseSubscriber<Void>(this) {
            @Override
            public void onNext(Void result) {
                super.onNext(result);
                currentBook.setUsersRating(rating);
                if (isViewAttached()) {
                    getView().showRatings(currentBook);
                }
            }
        }, new SetPositionTask.Params(currentBook.getId(), rating));
    }

    void onReadClicked() {
        // The in-progress flag makes repeated taps during a download do nothing.
        if (ratingInProgress || currentBook == null || !isViewAttached()) {
            return;
        }
        if (Boolean.TRUE.equals(currentBook.getPreviewOnly())) {
            navigator.openSubscriptionRequired(getContext(), false);
            if (isViewAttached()) {
                getView().closeScreen();
            }
            return;
        }
        // Audio books are not downloaded here; a tip is shown instead.
        if (currentBook.getType() == BookType.AUDIO) {
            getView().showDownloadNotSupportedTip();
            return;
        }
        if (!isBookAvailable(currentBook)) {
            ratingInProgress = true;
            getView().showDownloadIndicator();
            ratingUseCase.subscribe(new BaseSubscriber<BookLoadUseCase.LoadResult>(this) {
                @Override
                public void onNext(BookLoadUseCase.LoadResult result) {
                    super.onNext(result);
                    // Progress updates and the final result arrive through the same onNext; a
                    // result that carries book info marks the end.
                    if (result.getProgress() != null && isViewAttached()) {
                        getView().updateDownloadProgress(result.getProgress().intValue());
                    }
                    if (result.getBookInfo() != null && isViewAttached()) {
                        // Success is judged by checking the files again, not by the result itself.
                        // If the book still cannot be found, the error dialog is shown.
                        if (isBookAvailable(currentBook)) {
                            getView().showDownloadButton();
                            getView().showDownloadSuccessTip();
                        } else {
                            getView().showDownloadButton();
                            getView().showErrorDialog2();
                        }
                        ratingInProgress = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().showDownloadButton();
                        getView().showErrorDialog2();
                    }
                    // Cleared even with no view attached, so later taps are accepted.
                    ratingInProgress = false;
                }
            }, new BookLoadUseCase.LoadParams(currentBook.getId(), false));
        } else {
            getView().showAlreadyDownloadedTip();
        }
    }

    /**
     * A unique folder name, when present, is checked through the file storage and takes priority
     * over the PDF path. A null book, or one with neither value, counts as not available.
     */
    private boolean isBookAvailable(BookInfo bookInfo) {
        boolean result = false;
        if (bookInfo != null) {
            if (bookInfo.getUniqueFolderName() != null) {
                result = fileStore.fileExists(bookInfo.getUniqueFolderName());
            } else if (bookInfo.getPdfFilePath() != null) {
                result = new File(bookInfo.getPdfFilePath()).exists();
            }
        }
        return result;
    }

    void toggleLike() {
        if (currentBook == null) {
            return;
        }
        // Requests the opposite of the current like state; the view is then set from the returned
        // book, not from this requested value.
        final boolean liked = !currentBook.isLike();
        toggleLikeUseCase.subscribe(new BaseSubscriber<BookInfo>(this) {
            @Override
            public void onNext(BookInfo book) {
                super.onNext(book);
                if (book != null) {
                    // The returned book replaces currentBook, so later actions see the updated
                    // like state.
                    currentBook = book;
                    if (isViewAttached()) {
                        getView().setFavourite(book.isLike());
                    }
                }
            }
        }, new BookLikeUseCase.LikeParams(currentBook.getId(), liked));
    }

    void readSummary() {
        // Nothing happens when no book is shown or its summary is empty.
        if (currentBook == null || !ManenoUtils.isNotEmpty(currentBook.getSummary())) {
            return;
        }
        if (ttsPlayer == null || !ttsPlayer.isGoogleEngineAvailable()) {
            if (isViewAttached()) {
                getView().showErrorDialog();
            }
        } else {
            // The summary is converted from HTML to plain text before speaking, in the locale
            // mapped from the book's language id.
            ttsPlayer.speak(Html.fromHtml(currentBook.getSummary()).toString(),
                    Constants.toLocale(currentBook.getLanguageId()));
        }
    }

    void stopTts() {
        ttsPlayer.stop();
    }

    void selectTag(Tag tag) {
        // A tag without an id is ignored.
        if (tag == null || tag.getId() == null) {
            return;
        }
        selectedTag = tag;
        // Resets the list position so a newly chosen tag's books start at the first item.
        similarBooksPosition = 0;

        openSidePanel(true);
        loadSimilarBooks(tag);
    }

    void closeSidePanel() {
        // Cleared even without a view, so saveState records the panel as closed.
        sidePanelOpen = false;
        if (isViewAttached()) {
            getView().hideSidePanel();
            getView().updateTitle();
            getView().showSummaryAudioButton();
        }
    }

    void setPosition(int position) {
        // Kept so that loadSimilarBooks and saveState can restore the list to this position.
        similarBooksPosition = position;
    }

    void addToHistory(BookInfo targetBook) {
        // Opens a details list holding only this book, at index 0; a book with a null id is
        // ignored.
        if (targetBook.getId() != null) {
            navigator.openBookDetailsList(getContext(), new ArrayList<>(Collections.singletonList(
                    targetBook.getId())), 0);
        }
    }

    private void openSidePanel(boolean needDrawerAnimation) {
        // The flag is set before touching the view, so the state is kept even when detached.
        sidePanelOpen = true;
        if (isViewAttached()) {
            getView().hideTagsList();
            getView().hideSummaryAudioButton();
            getView().setSidePanelVisible(needDrawerAnimation);
            getView().hideSimilarBooks();
            // The loading indicator stays until loadSimilarBooks delivers a result.
            getView().showSidePanelLoading();
        }
    }

    private void loadSimilarBooks(Tag tag) {
        similarBooksUseCase.subscribe(new BaseSubscriber<List<BookInfo>>(this) {
            @Override
            public void onNext(List<BookInfo> books) {
                super.onNext(books);
                if (isViewAttached()) {
                    getView().hideSidePanelLoading();
                    if (books != null) {
                        // The position is read when the books arrive, so a setPosition call made
                        // meanwhile is honoured. A null list hides the loading indicator but shows
                        // no list.
                        getView().showSimilarBooks(books, similarBooksPosition);
                    }
                }
            }
        }, tag);
    }
}
