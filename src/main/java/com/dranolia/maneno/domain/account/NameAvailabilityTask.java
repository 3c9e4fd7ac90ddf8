/*
 * Reports whether a username is available: buildObservable passes the input to checkName, whose
 * callable returns false for a name ManenoUtils.isNotEmpty rejects, and otherwise returns the
 * remote checkUsername answer.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import javax.inject.Inject;

import rx.Observable;

public class NameAvailabilityTask extends UseCase<String, Boolean> {

  @Inject
  NameAvailabilityTask() {
  }

  @Override
  protected Observable<Boolean> buildObservable(String input) {
    return checkName(input);
  }

  protected Observable<Boolean> checkName(final String name) {
    return ObservableHelper.fromCallable(() -> {
      // An empty name is answered locally with false and never reaches the remote API.
      if (ManenoUtils.isNotEmpty(name)) {
        return remoteSource.checkUsername(name);
      } else {
        return false;
      }
    });
  }
}
