/*
 * Builds ActivityLogsUseCase instances for Dagger. Each of the nine Providers feeds one inherited
 * UseCase field, and every get call makes a new use case, pulls a fresh value from each provider
 * and writes it through UseCaseMembersInjector's static setters. create only wraps the
 * constructor; no built instance is kept or shared.
 */
package com.dranolia.maneno.domain.activitylogs;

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

public final class ActivityLogsUseCaseFactory implements Factory<ActivityLogsUseCase> {
	private final Provider<Executor> executorProvider;
	private final Provider<ObservableProvider> cacheProvider;
	private final Provider<RemoteApi> remoteSourceProvider;
	private final Provider<LocalDataStore> localDataSourceProvider;
	private final Provider<ReadingSessionStore> sessionProvider;
	/**
	 * Despite its name this yields a FileStorage, which injectSettings places in the fileStorage
	 * field.
	 */
	private final Provider<FileStorage> settingsProvider;
	/**
	 * Yields the ViewCallbacks stored in the viewCallbacks field.
	 */
	private final Provider<ViewCallbacks> accountProvider;
	/**
	 * Yields the Logger stored in the logger field.
	 */
	private final Provider<Logger> errorHandlerProvider;
	private final Provider<Gson> gsonProvider;

	public ActivityLogsUseCaseFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> cacheProvider, Provider<RemoteApi> remoteSourceProvider, Provider<LocalDataStore> localDataSourceProvider, Provider<ReadingSessionStore> sessionProvider, Provider<FileStorage> settingsProvider, Provider<ViewCallbacks> accountProvider, Provider<Logger> errorHandlerProvider, Provider<Gson> gsonProvider) {  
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
	public ActivityLogsUseCase get() {  
		return newInstance();
	}

	public ActivityLogsUseCase newInstance() {  
		// The constructor has package access and sets nothing; this factory can call it because it
		// sits in the same package.
		ActivityLogsUseCase instance = new ActivityLogsUseCase();
		UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
		UseCaseMembersInjector.injectCache(instance, cacheProvider.get());
		UseCaseMembersInjector.injectRemoteSource(instance, remoteSourceProvider.get());
		// localDataSource must be set, because buildObservable asks it for the selected id
		// whenever params carry a null userId.
		UseCaseMembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
		UseCaseMembersInjector.injectSession(instance, sessionProvider.get());
		UseCaseMembersInjector.injectSettings(instance, settingsProvider.get());
		// The ViewCallbacks argument picks the injectAccount overload that writes viewCallbacks;
		// overloads of the same name for ObservableProvider, FileStorage and Logger write cache,
		// fileStorage and logger instead.
		UseCaseMembersInjector.injectAccount(instance, accountProvider.get());
		UseCaseMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
		UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
		// Each setter writes a different field, so their order has no effect; what matters is that
		// all nine run before the instance is used.
		return instance;
	}

	public static ActivityLogsUseCaseFactory create(Provider<Executor> executorProvider, Provider<ObservableProvider> cacheProvider, Provider<RemoteApi> remoteSourceProvider, Provider<LocalDataStore> localDataSourceProvider, Provider<ReadingSessionStore> sessionProvider, Provider<FileStorage> settingsProvider, Provider<ViewCallbacks> accountProvider, Provider<Logger> errorHandlerProvider, Provider<Gson> gsonProvider) {  
		return new ActivityLogsUseCaseFactory(executorProvider, cacheProvider, remoteSourceProvider, localDataSourceProvider, sessionProvider, settingsProvider, accountProvider, errorHandlerProvider, gsonProvider);
	}
}
