/*
 * Exposes a BackgroundExecutor as a plain java.util.concurrent.Executor by passing it from its
 * provider to module.bindExecutor, repeating both calls on each get().
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.threading.BackgroundExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorFactory implements Factory {
    private final AppModule module;
    private final Provider<BackgroundExecutor> provider;

    public ExecutorFactory(AppModule module, Provider<BackgroundExecutor> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideExecutor();
    }

    public Executor provideExecutor() {
        // A null from bindExecutor is not handed on; checkNotNull throws a NullPointerException
        // with the message below instead.
        return Preconditions.checkNotNull(module.bindExecutor(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExecutorFactory create(AppModule module, Provider<BackgroundExecutor> provider) {
        return new ExecutorFactory(module, provider);
    }
}
