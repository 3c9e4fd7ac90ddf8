/*
 * Lets the injector ask a MembershipsSettingsModule for the view on demand. Both get and
 * provideView forward to the module and refuse a null result.
 */
package com.dranolia.maneno.ui.settings.sections.memberships.module;

import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipsSettingsModule_ProvideViewFactory implements Factory<MembershipsSettingsView> {

    private final MembershipsSettingsModule module;

    public MembershipsSettingsModule_ProvideViewFactory(MembershipsSettingsModule module) {
        this.module = module;
    }

    @Override
    public MembershipsSettingsView get() {
        return provideView();
    }

    public MembershipsSettingsView provideView() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so no caller ever receives a null view from this factory.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static create call builds the same factory as the constructor, so callers need no new
     * expression.
     */
    public static MembershipsSettingsModule_ProvideViewFactory create(MembershipsSettingsModule module) {
        return new MembershipsSettingsModule_ProvideViewFactory(module);
    }

}
