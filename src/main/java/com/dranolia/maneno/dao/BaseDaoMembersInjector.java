/*
 * Dagger members injector that fills BaseDao's table field from a Provider, calling get() once per
 * injection. Its static setTable is also called directly by the DAO factories right after
 * construction.
 */
package com.dranolia.maneno.dao;

import com.dranolia.maneno.database.di.BaseTable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the table on the DAO.
 */
public final class BaseDaoMembersInjector<M, T extends BaseTable> implements MembersInjector {
  private Provider<T> tableProvider;

  public BaseDaoMembersInjector(Provider<T> tableProvider) {
    this.tableProvider = tableProvider;
  }

  @Override public void injectMembers(Object instance) {
    injectTable((BaseDao<M, T>) instance);
  }

  public void injectTable(BaseDao<M, T> injectedBaseDao) {
    setTable(injectedBaseDao, tableProvider.get());
  }

  public static <M, T extends BaseTable> void setTable(BaseDao<M, T> injectedBaseDao, T tableProvider) {
    injectedBaseDao.table = tableProvider;
  }
}
