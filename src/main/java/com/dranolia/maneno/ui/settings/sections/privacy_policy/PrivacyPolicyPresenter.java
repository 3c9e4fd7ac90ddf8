/*
 * Presenter for the privacy policy screen, bound to its view through the base presenter.
 * loadPrivacyPolicy shows a loading state, subscribes to the injected localized text source, and
 * on success hides the loading state and passes the text to the view. On error it only hides the
 * loading state after the base subscriber has handled it. Each view call first checks that a view
 * is still attached, so a result that arrives after the screen has gone is dropped.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy;

import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyView> {

    /**
     * Filled by members injection after construction, so it is only set once the factory or
     * injector has run.
     */
    @Inject
    LocalizedText getPrivacyPolicy;

    @Inject
    PrivacyPolicyPresenter(PrivacyPolicyView view) {
        super(view);
    }

    void loadPrivacyPolicy() {
        // Checks attachment before touching the view, because this can run while no view is bound.
        if (isViewAttached()) getView().showLoading();

        getPrivacyPolicy.subscribe(new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String payload) {
                // Delegates to onPolicyLoaded, which calls super.onNext itself, so the base
                // subscriber still sees each payload.
                onPolicyLoaded(payload);
            }

            public void onPolicyLoaded(String policy) {
                super.onNext(policy);

                // Uses the outer presenter's view explicitly, because this runs inside the
                // anonymous subscriber.
                if (PrivacyPolicyPresenter.this.isViewAttached()) {
                    PrivacyPolicyPresenter.this.getView().hideLoading();
                    PrivacyPolicyPresenter.this.getView().showPrivacyPolicy(policy);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Lets the base subscriber handle the error first, then clears the spinner if a
                // view is still there.
                super.onError(error);
                if (PrivacyPolicyPresenter.this.isViewAttached()) {
                    PrivacyPolicyPresenter.this.getView().hideLoading();
                }
            }
        }, new LocalizedText.Params(1));
    }
}
