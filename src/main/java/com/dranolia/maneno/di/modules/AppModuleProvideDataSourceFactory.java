/*
 * Supplies LocalDataStore objects. Each get() pulls a LocalDataRepository from the given provider,
 * passes it through AppModule.bindDataSource and throws with the given message if the result is
 * null. The constructor and create only store the module and provider, so nothing is built until
 * get() is called.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.data.LocalDataRepository;
import com.dranolia.maneno.domain.api.LocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleProvideDataSourceFactory
    implements Factory<LocalDataStore> {
  private final AppModule module;

  private final Provider<LocalDataRepository> dataSourceProvider;

  public AppModuleProvideDataSourceFactory(AppModule module, Provider<LocalDataRepository> dataSourceProvider) {  
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LocalDataStore get() {  
    return provideDataSource();
  }

  public LocalDataStore provideDataSource() {
    return Preconditions.checkNotNull(
        module.bindDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModuleProvideDataSourceFactory create(AppModule module, Provider<LocalDataRepository> dataSourceProvider) {  
    return new AppModuleProvideDataSourceFactory(module, dataSourceProvider);
  }
}
