/*
 * Builds the same UserReferenceData as a plain session load, but first falls back to the logged-in
 * user when no current user is stored.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.User;

import javax.inject.Inject;

import rx.Observable;

public class SessionRefreshTask extends UseCase<Void, UserReferenceData> {

  @Inject
  SessionRefreshTask() {
  }

  @Override
  protected Observable<UserReferenceData> buildObservable(Void input) {
    return ObservableHelper.fromCallable(() -> {
      User user = localDataSource.getCurrentUser();
      // Reached only when getCurrentUser returns null: getLoggedInUser supplies the user instead,
      // and the stored authentication is updated with null. The fallback user can itself be null,
      // in which case languageId below is null too.
      if (user == null) {
        user = localDataSource.getLoggedInUser();
        // The cast fixes which updateAuthentication overload a null argument binds to.
        localDataSource.updateAuthentication((AuthenticationResult) null);
      }
      Integer languageId = user != null ? user.getLanguageId() : null;
      return new UserReferenceData(localDataSource,
          user,
          getLanguages(),
          getCategoryTags(languageId),
          getCountries(),
          getSchools());
    });
  }
}
