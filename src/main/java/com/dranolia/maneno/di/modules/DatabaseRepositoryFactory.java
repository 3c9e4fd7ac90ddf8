/*
 * Converts the data-layer FileStorage from its provider into the domain.api FileStorage through
 * module.bindFileStorage, and repeats both calls on every get().
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.data.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<FileStorage> provider;

    public DatabaseRepositoryFactory(AppModule module,
                                     Provider<FileStorage> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideDatabaseRepository();
    }

    /**
     * Two distinct types share the simple name FileStorage here: the import names the one the
     * provider yields, so the return type must stay fully qualified to refer to the domain.api
     * type the module hands back.
     */
    public com.dranolia.maneno.domain.api.FileStorage provideDatabaseRepository() {
        return Preconditions.checkNotNull(module.bindFileStorage(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DatabaseRepositoryFactory create(AppModule module,
            Provider<FileStorage> provider) {
        return new DatabaseRepositoryFactory(module, provider);
    }
}
