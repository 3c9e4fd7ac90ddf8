/*
 * The single injection point that fills LoginActivity's injected fields.
 */
package com.dranolia.maneno.ui.login.di;

import com.dranolia.maneno.ui.login.LoginActivity;

/**
 * Injects the login screen; built from AppComponent with a LoginModule.
 */
public interface LoginInjector {
    void inject(LoginActivity activity);
}
