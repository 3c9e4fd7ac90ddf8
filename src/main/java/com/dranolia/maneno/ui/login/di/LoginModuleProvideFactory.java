/*
 * Supplies the LoginView by asking LoginModule anew on each get(). If provideView() returns null,
 * Preconditions.checkNotNull throws a NullPointerException at once, so a null never reaches the
 * presenter.
 */
package com.dranolia.maneno.ui.login.di;

import com.dranolia.maneno.ui.login.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleProvideFactory implements Factory<LoginView> {
    private final LoginModule module;

    public LoginModuleProvideFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A plain wrapper around the constructor; nothing is cached here, and each get() returns the
     * module's same activity.
     */
    public static LoginModuleProvideFactory create(LoginModule module) {
        return new LoginModuleProvideFactory(module);
    }
}
