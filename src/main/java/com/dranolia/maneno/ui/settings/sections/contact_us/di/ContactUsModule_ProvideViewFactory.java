/*
 * Supplies ContactUsView by asking the module on each get(). If provideView returns null,
 * Preconditions.checkNotNull throws with the given message instead of passing null on. create is a
 * static shorthand for the constructor.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us.di;

import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactUsModule_ProvideViewFactory implements Factory<ContactUsView> {
  private final ContactUsModule module;

  public ContactUsModule_ProvideViewFactory(ContactUsModule module) {
    this.module = module;
  }

  @Override
  public ContactUsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactUsModule_ProvideViewFactory create(ContactUsModule module) {
    return new ContactUsModule_ProvideViewFactory(module);
  }
}
