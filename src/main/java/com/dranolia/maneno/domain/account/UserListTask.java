/*
 * Fetches the full user list from the remote API; the Void input is ignored and the callable
 * returns getAllUsers' result as is.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.User;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserListTask extends UseCase<Void, List<User>> {

  @Inject
  UserListTask() {
  }

  @Override
  protected Observable<List<User>> buildObservable(Void input) {
    return ObservableHelper.fromCallable(() -> remoteSource.getAllUsers());
  }
}
