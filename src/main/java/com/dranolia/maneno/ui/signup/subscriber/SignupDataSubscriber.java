/*
 * Receives user reference data, lets BaseSubscriber handle the item, then forwards its tag scores,
 * countries, schools, languages, cities and user to the presenter's onStepDataLoaded.
 */
package com.dranolia.maneno.ui.signup.subscriber;

import com.dranolia.maneno.domain.account.UserReferenceData;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.signup.SignupPresenter;

public class SignupDataSubscriber extends BaseSubscriber<UserReferenceData> {
  public SignupDataSubscriber(SignupPresenter presenter) {
    super(presenter);
  }

  @Override
  public void onNext(UserReferenceData data) {
    handleSignupResult(data);
  }

  public void handleSignupResult(UserReferenceData data) {
    super.onNext(data);

    // A null item still reaches the base onNext but skips the presenter call, so no step data is
    // loaded.
    if (data != null) {
      ((SignupPresenter) presenter).onStepDataLoaded(data.getTagScores(),
          data.getCountriesById(),
          data.getSchoolsById(),
          data.getLanguages(),
          data.getCitiesByCountry(),
          data.getUser());
    }
  }
}
