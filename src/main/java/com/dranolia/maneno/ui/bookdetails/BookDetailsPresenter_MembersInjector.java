/*
 * Fills the injected fields of a BookDetailsPresenter that is already constructed. injectMembers
 * takes one value from each of fourteen providers. It sets the six base presenter fields through
 * BasePresenter_MembersInjector first, then the nine fields of the presenter itself through the
 * static setters below. BookDetailsPresenter_Factory calls the same static setters, and they need
 * the presenter's fields to be visible within this package.
 */
package com.dranolia.maneno.ui.bookdetails;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase2.BookInfoUseCase2;
import com.dranolia.maneno.domain.usecase2.BookLikeUseCase;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.domain.usecase2.SetPositionTask;
import com.dranolia.maneno.domain.usecase2.TagBooksUseCase;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailsPresenter_MembersInjector implements MembersInjector<BookDetailsPresenter> {
  private Provider<Logger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ViewCallbacks> viewCallbacksProvider;

  private Provider<ReadingSessionStore> readingSessionStoreProvider;

  private Provider<EnrichNotification> enrichNotificationProvider;

  private Provider<BookInfoUseCase2> bookInfoUseCaseProvider;

  private Provider<BookLoadUseCase> bookLoadUseCaseProvider;

  private Provider<SetPositionTask> setPositionTaskProvider;

  private Provider<BookLikeUseCase> bookLikeUseCaseProvider;

  private Provider<TagBooksUseCase> tagBooksUseCaseProvider;

  private Provider<SpeechSynthesizer> speechSynthesizerProvider;

  private Provider<FileStorage> fileStorageProvider;

  private Provider<LocalDataStore> localDataStoreProvider;

  public BookDetailsPresenter_MembersInjector(Provider<Logger> loggerProvider,
      Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ViewCallbacks> viewCallbacksProvider,
      Provider<ReadingSessionStore> readingSessionStoreProvider,
      Provider<EnrichNotification> enrichNotificationProvider,
      Provider<BookInfoUseCase2> bookInfoUseCaseProvider,
      Provider<BookLoadUseCase> bookLoadUseCaseProvider,
      Provider<SetPositionTask> setPositionTaskProvider,
      Provider<BookLikeUseCase> bookLikeUseCaseProvider,
      Provider<TagBooksUseCase> tagBooksUseCaseProvider,
      Provider<SpeechSynthesizer> speechSynthesizerProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<LocalDataStore> localDataStoreProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.viewCallbacksProvider = viewCallbacksProvider;
    this.readingSessionStoreProvider = readingSessionStoreProvider;
    this.enrichNotificationProvider = enrichNotificationProvider;
    this.bookInfoUseCaseProvider = bookInfoUseCaseProvider;
    this.bookLoadUseCaseProvider = bookLoadUseCaseProvider;
    this.setPositionTaskProvider = setPositionTaskProvider;
    this.bookLikeUseCaseProvider = bookLikeUseCaseProvider;
    this.tagBooksUseCaseProvider = tagBooksUseCaseProvider;
    this.speechSynthesizerProvider = speechSynthesizerProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public void injectMembers(BookDetailsPresenter instance) {
    // Base class fields go in before the presenter's own fields. Nothing here calls the
    // constructor, so the view must already be set on the instance.
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, viewCallbacksProvider.get());
    // One reading session store provider serves both the book repository here and bookCacheUseCase
    // below, through two separate get() calls.
    BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
    setBookDetailsUseCase(instance, bookInfoUseCaseProvider.get());
    setRatingUseCaseField(instance, bookLoadUseCaseProvider.get());
    setRatingUpdateUseCase(instance, setPositionTaskProvider.get());
    setToggleLikeUseCase(instance, bookLikeUseCaseProvider.get());
    setSimilarBooksUseCase(instance, tagBooksUseCaseProvider.get());
    setTtsPlayer(instance, speechSynthesizerProvider.get());
    setFileStore(instance, fileStorageProvider.get());
    setBookCacheUseCase(instance, readingSessionStoreProvider.get());
    setReadingStateUseCase(instance, localDataStoreProvider.get());
  }

  /**
   * loadBook subscribes this use case with the book id to fetch fresh details.
   */
  public static void setBookDetailsUseCase(BookDetailsPresenter instance,
      BookInfoUseCase2 bookDetailsUseCase) {
    instance.bookDetailsUseCase = bookDetailsUseCase;
  }

  /**
   * Stores the BookLoadUseCase in ratingUseCase; onReadClicked subscribes it to download the book,
   * and stopLoading cancels it.
   */
  public static void setRatingUseCaseField(BookDetailsPresenter instance,
      BookLoadUseCase ratingUseCase) {
    instance.ratingUseCase = ratingUseCase;
  }

  /**
   * Stores the SetPositionTask in setRatingUseCase, which rateBook subscribes with the book id and
   * the chosen rating.
   */
  public static void setRatingUpdateUseCase(BookDetailsPresenter instance,
      SetPositionTask setRatingUseCase) {
    instance.setRatingUseCase = setRatingUseCase;
  }

  /**
   * toggleLike runs this use case and replaces currentBook with the book it returns.
   */
  public static void setToggleLikeUseCase(BookDetailsPresenter instance,
      BookLikeUseCase toggleLikeUseCase) {
    instance.toggleLikeUseCase = toggleLikeUseCase;
  }

  /**
   * loadSimilarBooks subscribes this use case with the selected tag as its parameter.
   */
  public static void setSimilarBooksUseCase(BookDetailsPresenter instance,
      TagBooksUseCase similarBooksUseCase) {
    instance.similarBooksUseCase = similarBooksUseCase;
  }

  /**
   * readSummary treats a null value here like an unavailable engine and shows an error dialog.
   */
  public static void setTtsPlayer(BookDetailsPresenter instance, SpeechSynthesizer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }

  /**
   * isBookAvailable checks a book's unique folder through this storage.
   */
  public static void setFileStore(BookDetailsPresenter instance, FileStorage fileStore) {
    instance.fileStore = fileStore;
  }

  /**
   * loadBook reads a cached copy from this store before fetching.
   */
  public static void setBookCacheUseCase(BookDetailsPresenter instance,
      ReadingSessionStore bookCacheUseCase) {
    instance.bookCacheUseCase = bookCacheUseCase;
  }

  /**
   * showBookInfo turns a book's tag ids into Tag objects through this store.
   */
  public static void setReadingStateUseCase(BookDetailsPresenter instance,
      LocalDataStore readingStateUseCase) {
    instance.readingStateUseCase = readingStateUseCase;
  }
}
