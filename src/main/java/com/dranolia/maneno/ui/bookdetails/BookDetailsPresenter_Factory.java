/*
 * Builds a fully wired BookDetailsPresenter on each get(). It constructs the presenter with its
 * view, then fills the base presenter fields through BasePresenter_MembersInjector and the
 * presenter's own fields through BookDetailsPresenter_MembersInjector. It draws a fresh value from
 * every provider each time. The fifteen providers are held in constructor order, and create is a
 * static shortcut for the constructor with the same argument order. The same field sequence
 * appears in BookDetailsPresenter_MembersInjector.injectMembers, so a field added to or removed
 * from the presenter needs both kept in step.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailsPresenter_Factory implements Factory<BookDetailsPresenter> {
  /**
   * Each provider field is final and read only in get(), so one factory can build any number of
   * presenters.
   */
  private final Provider<BookDetailsView> viewProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ViewCallbacks> viewCallbacksProvider;

  private final Provider<ReadingSessionStore> readingSessionStoreProvider;

  private final Provider<EnrichNotification> enrichNotificationProvider;

  private final Provider<BookInfoUseCase2> bookInfoUseCaseProvider;

  private final Provider<BookLoadUseCase> bookLoadUseCaseProvider;

  private final Provider<SetPositionTask> setPositionTaskProvider;

  private final Provider<BookLikeUseCase> bookLikeUseCaseProvider;

  private final Provider<TagBooksUseCase> tagBooksUseCaseProvider;

  private final Provider<SpeechSynthesizer> speechSynthesizerProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<LocalDataStore> localDataStoreProvider;

  public BookDetailsPresenter_Factory(Provider<BookDetailsView> viewProvider,
      Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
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
    this.viewProvider = viewProvider;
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
  public BookDetailsPresenter get() {
    // Only the view goes through the constructor. Every other dependency is set on the built
    // instance, base class fields first, so none of them is set while the constructor runs.
    BookDetailsPresenter instance = new BookDetailsPresenter(viewProvider.get());
    BasePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The LogoutUseCase provider fills the logout use case slot. Keep this pairing if parameters are
    // reordered.
    BasePresenter_MembersInjector.injectEventTracker(instance, logoutUseCaseProvider.get());
    BasePresenter_MembersInjector.injectViewCallbacks(instance, viewCallbacksProvider.get());
    // The reading session store provider is asked twice: here for the base presenter's book
    // repository, and again below for bookCacheUseCase. The two fields hold one object only if the
    // provider returns the same one.
    BasePresenter_MembersInjector.injectBookRepository(instance, readingSessionStoreProvider.get());
    BasePresenter_MembersInjector.injectNotificationUseCase(instance, enrichNotificationProvider.get());
    BookDetailsPresenter_MembersInjector.setBookDetailsUseCase(instance, bookInfoUseCaseProvider.get());
    // The setter names differ from the fields. setRatingUseCaseField fills ratingUseCase with the
    // BookLoadUseCase, and setRatingUpdateUseCase fills setRatingUseCase with the SetPositionTask,
    // so match by type when editing.
    BookDetailsPresenter_MembersInjector.setRatingUseCaseField(instance, bookLoadUseCaseProvider.get());
    BookDetailsPresenter_MembersInjector.setRatingUpdateUseCase(instance, setPositionTaskProvider.get());
    BookDetailsPresenter_MembersInjector.setToggleLikeUseCase(instance, bookLikeUseCaseProvider.get());
    BookDetailsPresenter_MembersInjector.setSimilarBooksUseCase(instance, tagBooksUseCaseProvider.get());
    BookDetailsPresenter_MembersInjector.setTtsPlayer(instance, speechSynthesizerProvider.get());
    BookDetailsPresenter_MembersInjector.setFileStore(instance, fileStorageProvider.get());
    BookDetailsPresenter_MembersInjector.setBookCacheUseCase(instance, readingSessionStoreProvider.get());
    BookDetailsPresenter_MembersInjector.setReadingStateUseCase(instance, localDataStoreProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor with the same arguments in the same order.
   */
  public static BookDetailsPresenter_Factory create(Provider<BookDetailsView> viewProvider,
      Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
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
    return new BookDetailsPresenter_Factory(viewProvider, loggerProvider, navigatorProvider, logoutUseCaseProvider, viewCallbacksProvider, readingSessionStoreProvider, enrichNotificationProvider, bookInfoUseCaseProvider, bookLoadUseCaseProvider, setPositionTaskProvider, bookLikeUseCaseProvider, tagBooksUseCaseProvider, speechSynthesizerProvider, fileStorageProvider, localDataStoreProvider);
  }
}
