/*
 * Builds BlockUserUseCase instances for dependency injection. The constructor stores nine
 * providers, and each get call goes through newInstance, which creates a new use case and hands it
 * one value from every provider through UseCaseMembersInjector. Nothing is cached, so two get
 * calls yield two separate use cases, and each provider is read once per instance. The static
 * create builds a use case without any of those injections.
 */
package com.dranolia.maneno.domain.user;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BlockUserUseCaseFactory implements Factory<BlockUserUseCase> {
  private Provider<Executor> executorProvider;

  private Provider<ObservableProvider> repositoryProvider;

  /**
   * Supplies the RemoteApi passed to injectRemoteSource; BlockUserUseCase calls blockUser on it.
   */
  private Provider<RemoteApi> cacheProvider;

  /**
   * Supplies the LocalDataStore passed to injectLocalDataSource, whose getSelectedId decides
   * whether a block is attempted at all.
   */
  private Provider<LocalDataStore> schedulerProvider;

  private Provider<ReadingSessionStore> loggerProvider;

  private Provider<FileStorage> preferencesProvider;

  /**
   * Supplies the ViewCallbacks injected as viewCallbacks, which BlockUserUseCase notifies after a block.
   */
  private Provider<ViewCallbacks> sessionProvider;

  private Provider<Logger> networkProvider;

  private Provider<Gson> gsonProvider;

  public BlockUserUseCaseFactory(
      Provider<Executor> executorProvider,
      Provider<ObservableProvider> repositoryProvider,
      Provider<RemoteApi> cacheProvider,
      Provider<LocalDataStore> schedulerProvider,
      Provider<ReadingSessionStore> loggerProvider,
      Provider<FileStorage> preferencesProvider,
      Provider<ViewCallbacks> sessionProvider,
      Provider<Logger> networkProvider,
      Provider<Gson> gsonProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Delegates to newInstance, so every get builds a new use case instead of reusing one.
   */
  @Override
  public BlockUserUseCase get() {
    return newInstance();
  }

  /**
   * Providers are read in constructor-parameter order, one get each; if any provider throws, the
   * exception propagates and this partly injected instance is never returned.
   */
  public BlockUserUseCase newInstance() {
    BlockUserUseCase instance = new BlockUserUseCase();
    UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
    UseCaseMembersInjector.injectCache(instance, repositoryProvider.get());
    UseCaseMembersInjector.injectRemoteSource(instance, cacheProvider.get());
    UseCaseMembersInjector.injectLocalDataSource(instance, schedulerProvider.get());
    UseCaseMembersInjector.injectSession(instance, loggerProvider.get());
    UseCaseMembersInjector.injectSettings(instance, preferencesProvider.get());
    UseCaseMembersInjector.injectAccount(instance, sessionProvider.get());
    UseCaseMembersInjector.injectErrorHandler(instance, networkProvider.get());
    UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Calls only the constructor and runs none of the UseCaseMembersInjector steps, so remoteSource,
   * localDataSource and viewCallbacks are not set here; get or newInstance is the path that wires
   * them.
   */
  public static BlockUserUseCase create() {
    return new BlockUserUseCase();
  }
}
