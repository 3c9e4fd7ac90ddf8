/*
 * Supplies the ListenerRegistry: each get() calls AppModule.provideAppDataSource, which returns
 * the application object, and throws with the given message if that is null. Only the module is
 * stored, so every get() asks it again.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.domain.api.ListenerRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideRepositoryFactory
    implements Factory<ListenerRegistry> {
  private final AppModule module;

  public AppModuleProvideRepositoryFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public ListenerRegistry get() {  
    return provideRepository();
  }

  public ListenerRegistry provideRepository() {
    return Preconditions.checkNotNull(
        module.provideAppDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModuleProvideRepositoryFactory create(AppModule module) {  
    return new AppModuleProvideRepositoryFactory(module);
  }
}
