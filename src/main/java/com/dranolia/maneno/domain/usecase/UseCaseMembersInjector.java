/*
 * Sets the nine dependency fields of a UseCase. An instance built with nine Providers fills all of
 * them through injectMembers, pulling a fresh value from each provider; the static setters let
 * factories such as AchievementsUseCaseFactory write fields one at a time without an injector
 * instance. Each base setter writes exactly one field, and the alias methods further down only
 * delegate to them, so one field can be reached under several names.
 */
package com.dranolia.maneno.domain.usecase;

import com.google.gson.Gson;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UseCaseMembersInjector<Q, R> implements MembersInjector<UseCase<Q, R>> {
	private Provider<Executor> executorProvider;
	private Provider<ObservableProvider> cacheProvider;
	private Provider<RemoteApi> remoteSourceProvider;
	private Provider<LocalDataStore> localDataSourceProvider;
	private Provider<ReadingSessionStore> sessionProvider;
	private Provider<FileStorage> settingsProvider;
	private Provider<ViewCallbacks> accountProvider;
	private Provider<Logger> errorHandlerProvider;
	private Provider<Gson> gsonProvider;

	public UseCaseMembersInjector(
			Provider<Executor> executorProvider,
			Provider<ObservableProvider> cacheProvider,
			Provider<RemoteApi> remoteSourceProvider,
			Provider<LocalDataStore> localDataSourceProvider,
			Provider<ReadingSessionStore> sessionProvider,
			Provider<FileStorage> settingsProvider,
			Provider<ViewCallbacks> accountProvider,
			Provider<Logger> errorHandlerProvider,
			Provider<Gson> gsonProvider) {
		this.executorProvider = executorProvider;
		this.cacheProvider = cacheProvider;
		this.remoteSourceProvider = remoteSourceProvider;
		this.localDataSourceProvider = localDataSourceProvider;
		this.sessionProvider = sessionProvider;
		this.settingsProvider = settingsProvider;
		this.accountProvider = accountProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public void injectMembers(UseCase<Q, R> instance) {  
		injectAll(instance);
	}

	/**
	 * Each call pulls a new value from every provider, so two injected use cases get whatever each
	 * provider returns at that moment.
	 */
	public void injectAll(UseCase<Q, R> instance) {  
		injectExecutor(instance, executorProvider.get());
		injectCache(instance, cacheProvider.get());
		injectRemoteSource(instance, remoteSourceProvider.get());
		injectLocalDataSource(instance, localDataSourceProvider.get());
		injectSession(instance, sessionProvider.get());
		injectSettings(instance, settingsProvider.get());
		injectAccount(instance, accountProvider.get());
		injectErrorHandler(instance, errorHandlerProvider.get());
		injectGson(instance, gsonProvider.get());
	}

	/**
	 * Writes the protected field directly, which is allowed because UseCase is in this same
	 * package and protected access includes the package.
	 */
	public static <Q, R> void injectExecutor(UseCase<Q, R> instance, Executor executor) {  
		instance.executor = executor;
	}

	public static <Q, R> void injectCache(UseCase<Q, R> instance, ObservableProvider cache) {  
		instance.cache = cache;
	}

	public static <Q, R> void injectRemoteSource(UseCase<Q, R> instance, RemoteApi remoteSource) {  
		instance.remoteSource = remoteSource;
	}

	public static <Q, R> void injectLocalDataSource(UseCase<Q, R> instance, LocalDataStore localDataSource) {  
		instance.localDataSource = localDataSource;
	}

	public static <Q, R> void injectSession(UseCase<Q, R> instance, ReadingSessionStore session) {  
		instance.session = session;
	}

	/**
	 * The parameter is named settings but is a FileStorage, and it lands in the fileStorage field.
	 */
	public static <Q, R> void injectSettings(UseCase<Q, R> instance, FileStorage settings) {  
		instance.fileStorage = settings;
	}

	/**
	 * Four overloads share the name injectAccount; the static type of the second argument picks
	 * one, and only this ViewCallbacks one sets viewCallbacks. A call with a bare null would not
	 * compile, since several overloads match.
	 */
	public static <Q, R> void injectAccount(UseCase<Q, R> instance, ViewCallbacks account) {  
		instance.viewCallbacks = account;
	}

	/**
	 * The Logger ends up in the field named logger.
	 */
	public static <Q, R> void injectErrorHandler(UseCase<Q, R> instance, Logger errorHandler) {  
		instance.logger = errorHandler;
	}

	public static <Q, R> void injectGson(UseCase<Q, R> instance, Gson gson) {  
		instance.gson = gson;
	}

	/**
	 * The same setters under the names the factories and components call them by.
	 */
	public static <Q, R> void injectObservable(UseCase<Q, R> instance, ObservableProvider cache) {
		// injectObservable, injectObservableProvider, injectScheduler and the ObservableProvider
		// overload of injectAccount all write the cache field.
		injectCache(instance, cache);
	}

	public static <Q, R> void injectObservableProvider(UseCase<Q, R> instance, ObservableProvider cache) {
		injectCache(instance, cache);
	}

	public static <Q, R> void injectScheduler(UseCase<Q, R> instance, ObservableProvider cache) {
		injectCache(instance, cache);
	}

	/**
	 * Despite the shared name, this overload writes cache, so passing an ObservableProvider to
	 * injectAccount never touches viewCallbacks.
	 */
	public static <Q, R> void injectAccount(UseCase<Q, R> instance, ObservableProvider cache) {
		injectCache(instance, cache);
	}

	public static <Q, R> void injectRemoteApi(UseCase<Q, R> instance, RemoteApi remoteSource) {
		injectRemoteSource(instance, remoteSource);
	}

	public static <Q, R> void injectLocalDataStore(UseCase<Q, R> instance, LocalDataStore localDataSource) {
		injectLocalDataSource(instance, localDataSource);
	}

	public static <Q, R> void injectReadingSessionStore(UseCase<Q, R> instance, ReadingSessionStore session) {
		injectSession(instance, session);
	}

	public static <Q, R> void injectSessionStore(UseCase<Q, R> instance, ReadingSessionStore session) {
		injectSession(instance, session);
	}

	public static <Q, R> void injectFileStorage(UseCase<Q, R> instance, FileStorage settings) {
		injectSettings(instance, settings);
	}

	/**
	 * Like injectFileStorage, this overload writes the fileStorage field.
	 */
	public static <Q, R> void injectAccount(UseCase<Q, R> instance, FileStorage settings) {
		injectSettings(instance, settings);
	}

	public static <Q, R> void injectViewCallbacks(UseCase<Q, R> instance, ViewCallbacks account) {
		// account is a ViewCallbacks, so this resolves to the ViewCallbacks overload of
		// injectAccount and sets viewCallbacks.
		injectAccount(instance, account);
	}

	public static <Q, R> void injectAnalytics(UseCase<Q, R> instance, ViewCallbacks account) {
		injectAccount(instance, account);
	}

	public static <Q, R> void injectLogger(UseCase<Q, R> instance, Logger errorHandler) {
		injectErrorHandler(instance, errorHandler);
	}

	/**
	 * Like injectLogger, this overload writes the logger field.
	 */
	public static <Q, R> void injectAccount(UseCase<Q, R> instance, Logger errorHandler) {
		injectErrorHandler(instance, errorHandler);
	}
}
