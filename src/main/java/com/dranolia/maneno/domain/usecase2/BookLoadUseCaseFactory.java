/*
 * Creates ready BookLoadUseCase objects for Dagger. get builds a new instance with the no-argument
 * constructor and fills every dependency from its provider before returning it. Base class members
 * go through the static setters of UseCaseMembersInjector, then the downloader and EPUB parser
 * through BookLoadUseCaseMembersInjector, which writes the package-private fields directly. create
 * is a static shorthand for the constructor.
 */
package com.dranolia.maneno.domain.usecase2;

import com.google.gson.Gson;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.epub.EpubParser;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BookLoadUseCaseFactory implements Factory<BookLoadUseCase> {
  private final Provider<Executor> executorProvider;

  private final Provider<ObservableProvider> observableProvider;

  private final Provider<RemoteApi> remoteSourceProvider;

  private final Provider<LocalDataStore> localDataSourceProvider;

  private final Provider<ReadingSessionStore> sessionProvider;

  /**
   * Its value goes to injectSettings, not to a setter named after file storage.
   */
  private final Provider<FileStorage> fileStorageProvider;

  /**
   * Supplies the ViewCallbacks that injectAccount receives.
   */
  private final Provider<ViewCallbacks> accountProvider;

  /**
   * Its Logger is handed to injectErrorHandler.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BookDownloader> bookFileLoaderProvider;

  private final Provider<EpubParser> epubLoaderProvider;

  /**
   * Stores the providers without calling any of them; nothing is drawn until get runs.
   */
  public BookLoadUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider,
      Provider<BookDownloader> bookFileLoaderProvider,
      Provider<EpubParser> epubLoaderProvider) {
    this.executorProvider = executorProvider;
    this.observableProvider = observableProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.accountProvider = accountProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
    this.bookFileLoaderProvider = bookFileLoaderProvider;
    this.epubLoaderProvider = epubLoaderProvider;
  }

  @Override
  public BookLoadUseCase get() {
    // Each call returns a separate instance, with its own cancelled flag, and calls every provider
    // again.
    return provideInstance();
  }

  public BookLoadUseCase provideInstance() {
    BookLoadUseCase instance = new BookLoadUseCase();
    // All nine base class fields are filled before the two declared in BookLoadUseCase, and the
    // instance is returned only after all eleven are set.
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, observableProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(instance, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(instance, fileStorageProvider.get());
    UseCaseMembersInjector.injectAccount(instance, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, loggerProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    // These set bookFileLoader and epubLoader, which buildObservable and unsubscribe depend on.
    BookLoadUseCaseMembersInjector.injectBookFileLoader(instance, bookFileLoaderProvider.get());
    BookLoadUseCaseMembersInjector.injectEpubLoader(instance, epubLoaderProvider.get());
    return instance;
  }

  public static BookLoadUseCaseFactory create(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> observableProvider,
      Provider<RemoteApi> remoteSourceProvider,
      Provider<LocalDataStore> localDataSourceProvider,
      Provider<ReadingSessionStore> sessionProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ViewCallbacks> accountProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider,
      Provider<BookDownloader> bookFileLoaderProvider,
      Provider<EpubParser> epubLoaderProvider) {
    // The arguments keep the constructor's parameter order.
    return new BookLoadUseCaseFactory(
        executorProvider,
        observableProvider,
        remoteSourceProvider,
        localDataSourceProvider,
        sessionProvider,
        fileStorageProvider,
        accountProvider,
        loggerProvider,
        gsonProvider,
        bookFileLoaderProvider,
        epubLoaderProvider);
  }
}
