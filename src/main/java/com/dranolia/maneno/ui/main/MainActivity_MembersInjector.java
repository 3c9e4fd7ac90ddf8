/*
 * Writes the presenter directly into MainActivity's field, which therefore must be visible within
 * the package.
 */
package com.dranolia.maneno.ui.main;

/**
 * Sets MainActivity's presenter; the base fields go through BaseActivity_MembersInjector.
 */
public final class MainActivity_MembersInjector {

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
