/*
 * Fills the dependencies of a BookLoadUseCase created elsewhere, for Dagger's members injection.
 * injectMembers hands off to inject, which calls each of the eleven providers once. The results go
 * to the base class setters of UseCaseMembersInjector and then to this class's two static setters.
 * BookLoadUseCaseFactory also uses those two static setters for the downloader and EPUB parser
 * fields.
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

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BookLoadUseCaseMembersInjector implements MembersInjector<BookLoadUseCase> {
  /**
   * Unlike the factory's fields these are not final, though in this class only the constructor
   * assigns them.
   */
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> observableProvider;

  private Provider<RemoteApi> remoteSourceProvider;

  private Provider<LocalDataStore> localDataSourceProvider;

  private Provider<ReadingSessionStore> sessionProvider;

  private Provider<FileStorage> fileStorageProvider;

  private Provider<ViewCallbacks> accountProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<BookDownloader> bookFileLoaderProvider;

  private Provider<EpubParser> epubLoaderProvider;

  public BookLoadUseCaseMembersInjector(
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
  public void injectMembers(BookLoadUseCase instance) {
    inject(instance);
  }

  /**
   * Sets the same fields in the same order as BookLoadUseCaseFactory.provideInstance, so an
   * instance wired either way has every member filled.
   */
  public void inject(BookLoadUseCase instance) {
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, observableProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, remoteSourceProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
    UseCaseMembersInjector.injectSession(instance, sessionProvider.get());
    UseCaseMembersInjector.injectSettings(instance, fileStorageProvider.get());
    UseCaseMembersInjector.injectAccount(instance, accountProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, loggerProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    injectBookFileLoader(instance, bookFileLoaderProvider.get());
    injectEpubLoader(instance, epubLoaderProvider.get());
  }

  /**
   * Writes the package-private field directly, which is possible because this class shares the
   * package with BookLoadUseCase; no null check is made.
   */
  public static void injectBookFileLoader(
      BookLoadUseCase instance, BookDownloader bookFileLoader) {
    instance.bookFileLoader = bookFileLoader;
  }

  /**
   * The same direct write, this time for the parser that reads unpacked EPUB folders.
   */
  public static void injectEpubLoader(
      BookLoadUseCase instance, EpubParser epubLoader) {
    instance.epubLoader = epubLoader;
  }
}
