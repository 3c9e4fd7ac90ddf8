/*
 * Obtains a SQLiteDatabase by fetching a ManenoDatabaseHelper from its provider and passing it to
 * module.provideDatabase; each get() repeats both steps because no result is stored.
 */
package com.dranolia.maneno.di.modules;

import android.database.sqlite.SQLiteDatabase;

import com.dranolia.maneno.data2.ManenoDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory {
    private final AppModule module;
    private final Provider<ManenoDatabaseHelper> provider;

    public DatabaseFactory(AppModule module, Provider<ManenoDatabaseHelper> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideDatabase();
    }

    public SQLiteDatabase provideDatabase() {
        // The helper is fetched first and the module then turns it into the database; a null
        // database triggers a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideDatabase(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DatabaseFactory create(AppModule module, Provider<ManenoDatabaseHelper> provider) {
        return new DatabaseFactory(module, provider);
    }
}
