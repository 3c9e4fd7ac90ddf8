/*
 * Fills the four dependencies of a LocalDataRepository after it has been constructed.
 * injectMembers forwards to injectFields, which takes one value from each stored Provider and
 * hands it to a static setter that writes the matching field. The static setters can also be
 * called on their own to set a single field.
 */
package com.dranolia.maneno.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolia.maneno.data2.LocalRepository;
import com.dranolia.maneno.domain.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextPrefsMembersInjector implements MembersInjector<LocalDataRepository> {
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<LocalRepository> localRepositoryProvider;

  private Provider<Logger> loggerProvider;

  public ContextPrefsMembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(LocalDataRepository instance) {
    injectFields(instance);
  }

  public void injectFields(LocalDataRepository instance) {
    // Each provider is queried again on every injection, in the order context, preferences, local
    // repository, logger. Any value already in the instance's fields is overwritten.
    setContext(instance, contextProvider.get());
    setSharedPreferences(instance, sharedPreferencesProvider.get());
    setLocalRepository(instance, localRepositoryProvider.get());
    setLogger(instance, loggerProvider.get());
  }

  public static void setContext(LocalDataRepository instance, Context context) {
    instance.context = context;
  }

  public static void setSharedPreferences(
      LocalDataRepository instance, SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }

  public static void setLocalRepository(
      LocalDataRepository instance, LocalRepository localRepository) {
    instance.localDataSource = localRepository;
  }

  public static void setLogger(LocalDataRepository instance, Logger logger) {
    // The Logger is stored in the instance's analyticsTracker field, so code in
    // LocalDataRepository reaches this logger through analyticsTracker.
    instance.analyticsTracker = logger;
  }
}
