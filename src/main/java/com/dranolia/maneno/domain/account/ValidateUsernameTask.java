package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import javax.inject.Inject;

import rx.Observable;

/**
 * Task running when a user is validating the username.
 */
public class ValidateUsernameTask extends UseCase<String, Boolean> {

  @Override
  protected Observable<Boolean> buildObservable(String username) {
    return validateUsername(username);
  }

  /**
   * Creates instance with DI.
   */
  @Inject
  public ValidateUsernameTask() {
  }

  /**
   * Checks the username against the remote source.
   * @param username Username to check.
   * @return True if the username is empty or the remote check returns true. False otherwise.
   */
  protected Observable<Boolean> validateUsername(final String username) {
    // An empty username returns true without a remote call. Otherwise the result of
    // verifyNotaMembership is passed through.
    return ObservableHelper.fromCallable(() ->
        !ManenoUtils.isNotEmpty(username) || remoteSource.verifyNotaMembership(username));
  }
}
