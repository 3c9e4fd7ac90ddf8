/*
 * Gathers the current user and four reference lookups into one UserReferenceData. The user's
 * language id, or null when there is no user, selects the category tags; languages, countries and
 * schools are fetched without input.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.User;

import javax.inject.Inject;

import rx.Observable;

public class SessionLoadTask extends UseCase<Void, UserReferenceData> {

  @Inject
  SessionLoadTask() {
  }

  @Override
  protected Observable<UserReferenceData> buildObservable(Void input) {
    return ObservableHelper.fromCallable(() -> {
      User user = localDataSource.getCurrentUser();
      Integer languageId = user != null ? user.getLanguageId() : null;
      // Java evaluates these arguments left to right, so the lookups run in the order written.
      return new UserReferenceData(localDataSource,
          user,
          getLanguages(),
          getCategoryTags(languageId),
          getCountries(),
          getSchools());
    });
  }
}
