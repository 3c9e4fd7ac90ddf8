/*
 * Dagger factory; create() returns a single static factory, and get() returns a new TagsTable.
 */
package com.dranolia.maneno.database.di;

import dagger.internal.Factory;

public final class TagsTableFactory implements Factory<TagsTable> {
  private static final TagsTableFactory INSTANCE = new TagsTableFactory();

  @Override
  public TagsTable get() {
    return new TagsTable();
  }

  public static TagsTableFactory create() {
    return INSTANCE;
  }
}
