package com.dranolia.maneno.data2;

/** Builds the file names of the databases. */
public class DatabaseNames {

  /**
   * For user 42 this gives maneno.user_42.db. A null id gives maneno.user_null.db.
   */
  public static String userDatabaseName(final Integer userId) {
    return "maneno.user_" + userId + ".db";
  }
}
