/*
 * Builds AchievementsUseCase instances for Dagger. It holds one Provider per UseCase dependency,
 * and each get call creates a new use case and fills its nine inherited fields through
 * UseCaseMembersInjector's static setters. create is a static shorthand for the constructor.
 * Nothing is cached, so two get calls return two separate use cases, each with its own stored
 * subscription.
 */
package com.dranolia.maneno.domain.achievements;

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

public final class AchievementsUseCaseFactory implements Factory<AchievementsUseCase> {
	private final Provider<Executor> executorProvider;
	private final Provider<ObservableProvider> cacheProvider;
	private final Provider<RemoteApi> remoteSourceProvider;
	private final Provider<LocalDataStore> localDataSourceProvider;
	private final Provider<ReadingSessionStore> sessionProvider;
	/**
	 * Supplies a FileStorage despite its name; newInstance stores it in the fileStorage field
	 * through injectSettings.
	 */
	private final Provider<FileStorage> settingsProvider;
	/**
	 * Supplies the ViewCallbacks value that ends up in the viewCallbacks field.
	 */
	private final Provider<ViewCallbacks> accountProvider;
	/**
	 * Supplies the Logger that becomes the use case's logger field.
	 */
	private final Provider<Logger> errorHandlerProvider;
	private final Provider<Gson> gsonProvider;

	public AchievementsUseCaseFactory(Provider<Executor> executorProvider, Provider<ObservableProvider> cacheProvider, Provider<RemoteApi> remoteSourceProvider, Provider<LocalDataStore> localDataSourceProvider, Provider<ReadingSessionStore> sessionProvider, Provider<FileStorage> settingsProvider, Provider<ViewCallbacks> accountProvider, Provider<Logger> errorHandlerProvider, Provider<Gson> gsonProvider) {  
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
	public AchievementsUseCase get() {  
		return newInstance();
	}

	public AchievementsUseCase newInstance() {  
		// The no-argument constructor is package-private and does nothing, so every field stays
		// null until the setters below run.
		AchievementsUseCase instance = new AchievementsUseCase();
		UseCaseMembersInjector.injectExecutor(instance, executorProvider.get());
		UseCaseMembersInjector.injectCache(instance, cacheProvider.get());
		UseCaseMembersInjector.injectRemoteSource(instance, remoteSourceProvider.get());
		UseCaseMembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
		UseCaseMembersInjector.injectSession(instance, sessionProvider.get());
		UseCaseMembersInjector.injectSettings(instance, settingsProvider.get());
		// accountProvider.get() has static type ViewCallbacks, so this resolves to the
		// injectAccount overload that sets viewCallbacks; the other overloads of that name take
		// ObservableProvider, FileStorage or Logger and write other fields.
		UseCaseMembersInjector.injectAccount(instance, accountProvider.get());
		UseCaseMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
		UseCaseMembersInjector.injectGson(instance, gsonProvider.get());
		// executeWith reads executor and cache, and buildObservable reads remoteSource, so the
		// instance is usable only after all these setters have run.
		return instance;
	}

	public static AchievementsUseCaseFactory create(Provider<Executor> executorProvider, Provider<ObservableProvider> cacheProvider, Provider<RemoteApi> remoteSourceProvider, Provider<LocalDataStore> localDataSourceProvider, Provider<ReadingSessionStore> sessionProvider, Provider<FileStorage> settingsProvider, Provider<ViewCallbacks> accountProvider, Provider<Logger> errorHandlerProvider, Provider<Gson> gsonProvider) {  
		return new AchievementsUseCaseFactory(executorProvider, cacheProvider, remoteSourceProvider, localDataSourceProvider, sessionProvider, settingsProvider, accountProvider, errorHandlerProvider, gsonProvider);
	}
}
