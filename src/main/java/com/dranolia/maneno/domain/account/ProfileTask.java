/*
 * Loads a Profile by user id from the remote API, with the call wrapped in the inherited
 * runSafely; a null id skips the call and the callable returns null.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.Profile;

import javax.inject.Inject;

import rx.Observable;

public class ProfileTask extends UseCase<Integer, Profile> {

  @Inject
  ProfileTask() {
  }

  @Override
  protected Observable<Profile> buildObservable(Integer input) {
    return loadProfile(input);
  }

  protected Observable<Profile> loadProfile(Integer userId) {
    return ObservableHelper.fromCallable(() -> {
      if (userId != null) {
        // runSafely receives the remote call as a lambda, so the request is made only if it
        // invokes that lambda.
        return runSafely(() -> remoteSource.getProfile(userId));
      }
      return null;
    });
  }
}
