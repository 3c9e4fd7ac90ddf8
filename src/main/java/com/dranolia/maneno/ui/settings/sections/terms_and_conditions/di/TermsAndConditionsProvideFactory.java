/*
 * Wraps the module in a Factory so that each get call returns the module's view after a null
 * check; the static create method is the usual way to build one.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di;

import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsAndConditionsProvideFactory implements Factory<TermsAndConditionsView> {
    private final TermsAndConditionsModule module;

    public TermsAndConditionsProvideFactory(TermsAndConditionsModule module) {
        this.module = module;
    }

    @Override
    public TermsAndConditionsView get() {
        return provideSettings();
    }

    public TermsAndConditionsView provideSettings() {
        // If the module returns null, this throws a NullPointerException carrying this message
        // instead of passing null on.
        return Preconditions.checkNotNull(module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TermsAndConditionsProvideFactory create(TermsAndConditionsModule module) {
        return new TermsAndConditionsProvideFactory(module);
    }
}
