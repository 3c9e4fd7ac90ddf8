/*
 * Assigns EpubParser's package-visible injected fields from providers. injectMembers delegates to
 * injectFields, which takes one value from each provider and assigns it through the static
 * setters. EpubParserFactory also calls those setters directly.
 */
package com.dranolia.maneno.domain.epub;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubParserMembersInjector implements MembersInjector<EpubParser> {
  private Provider<FileStorage> fileProvider;

  private Provider<LocalDataStore> fontProvider;

  private Provider<Logger> logger;

  public EpubParserMembersInjector(
      Provider<FileStorage> fileProvider,
      Provider<LocalDataStore> fontProvider,
      Provider<Logger> logger) {
    this.fileProvider = fileProvider;
    this.fontProvider = fontProvider;
    this.logger = logger;
  }

  @Override
  public void injectMembers(EpubParser instance) {
    injectFields(instance);
  }

  /**
   * Asks each provider for a value on every call, so injecting the same parser twice replaces all
   * three fields with whatever the providers return the second time.
   */
  public void injectFields(EpubParser instance) {
    injectFileProvider(instance, fileProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectLogger(instance, logger.get());
  }

  /**
   * Static, so the factory can assign fields without creating an injector. Direct field access
   * works because this class shares EpubParser's package.
   */
  public static void injectFileProvider(EpubParser instance, FileStorage fileProvider) {
    instance.fileProvider = fileProvider;
  }

  public static void injectFontProvider(EpubParser instance, LocalDataStore fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectLogger(EpubParser instance, Logger logger) {
    instance.logger = logger;
  }
}
