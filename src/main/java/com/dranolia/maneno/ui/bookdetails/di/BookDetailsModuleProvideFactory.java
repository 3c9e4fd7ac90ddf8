/*
 * Adapts BookDetailsModule to Dagger's Factory interface. get delegates to provideBookDetails,
 * which asks the module for the view and rejects a null result.
 */
package com.dranolia.maneno.ui.bookdetails.di;

import com.dranolia.maneno.ui.bookdetails.BookDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookDetailsModuleProvideFactory implements Factory<BookDetailsView> {
   private final BookDetailsModule module;

   @Override
   public BookDetailsView get() {
      return this.provideBookDetails();
   }

   public BookDetailsModuleProvideFactory(BookDetailsModule module) {
      this.module = module;
   }

   public BookDetailsView provideBookDetails() {
      // Preconditions.checkNotNull throws a NullPointerException with this message if the module
      // returns null, so get never hands out null.
      return Preconditions.checkNotNull(this.module.provideBookDetails(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static BookDetailsModuleProvideFactory create(BookDetailsModule module) {
      return new BookDetailsModuleProvideFactory(module);
   }
}
