/*
 * Confirms a password by attempting a remote login with the current local user's name; true means
 * the login call returned a non-null value.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

public class PasswordCheckTask extends UseCase<String, Boolean> {

  @Inject
  PasswordCheckTask() {
  }

  @Override
  protected Observable<Boolean> buildObservable(String input) {
    return verifyPassword(input);
  }

  protected Observable<Boolean> verifyPassword(final String password) {
    return ObservableHelper.fromCallable(() -> {
      User user = localDataSource.getCurrentUser();
      // Example: "abc" fails the four-character minimum and yields false with no request; a
      // missing current user also yields false.
      if (ManenoUtils.isNotEmpty(password) && password.length() >= 4 && user != null) {
        try {
          return remoteSource.loginWithCredentials(user.getUserName(), password) != null;
        } catch (IOException e) {
          logger.logError("Authentication error.", e);
        }
      }
      return false;
    });
  }
}
