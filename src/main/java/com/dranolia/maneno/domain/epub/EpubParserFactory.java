/*
 * Builds EpubParser instances for dependency injection. Each get() creates a fresh parser with the
 * no-arg constructor and fills its three fields from the providers through
 * EpubParserMembersInjector's static setters. Every call asks each provider again, so whether
 * values are shared depends on how those providers are bound.
 */
package com.dranolia.maneno.domain.epub;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpubParserFactory implements Factory<EpubParser> {
  private final Provider<FileStorage> fileProvider;

  private final Provider<LocalDataStore> fontProvider;

  private final Provider<Logger> logger;

  public EpubParserFactory(
      Provider<FileStorage> fileProvider,
      Provider<LocalDataStore> fontProvider,
      Provider<Logger> logger) {
    this.fileProvider = fileProvider;
    this.fontProvider = fontProvider;
    this.logger = logger;
  }

  @Override
  public EpubParser get() {
    return newInstance();
  }

  /**
   * The fields are assigned after construction and before the parser is returned, so parseBook
   * never sees them unset on a parser from here.
   */
  public EpubParser newInstance() {
    EpubParser result = new EpubParser();
    EpubParserMembersInjector.injectFileProvider(result, fileProvider.get());
    EpubParserMembersInjector.injectFontProvider(result, fontProvider.get());
    EpubParserMembersInjector.injectLogger(result, logger.get());
    return result;
  }

  public static EpubParserFactory create(
      Provider<FileStorage> fileProvider,
      Provider<LocalDataStore> fontProvider,
      Provider<Logger> logger) {
    return new EpubParserFactory(fileProvider, fontProvider, logger);
  }
}
