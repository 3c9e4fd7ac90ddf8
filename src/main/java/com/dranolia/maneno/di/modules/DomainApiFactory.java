/*
 * Produces the ViewCallbacks used by the domain layer by passing the AndroidViewCallbacks from its
 * provider to module.bindAudioRepository; every get() repeats the provider call and the module
 * call.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.view.AndroidViewCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainApiFactory implements Factory {
    private final AppModule module;
    private final Provider<AndroidViewCallbacks> provider;

    public DomainApiFactory(AppModule module, Provider<AndroidViewCallbacks> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideDomainApi();
    }

    public ViewCallbacks provideDomainApi() {
        // The module call runs only after provider.get() returns; a null from bindAudioRepository
        // becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.bindAudioRepository(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DomainApiFactory create(AppModule module, Provider<AndroidViewCallbacks> provider) {
        return new DomainApiFactory(module, provider);
    }
}
