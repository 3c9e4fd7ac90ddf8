/*
 * Presenter for the contact form: fetchAdditionalInfo subscribes to the injected FeedbackInfo use
 * case and passes each emitted string to the view's showContactForm.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us;

import com.dranolia.maneno.domain.tasks.factory.FeedbackInfo;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class ContactUsPresenter extends BasePresenter<ContactUsView> {

    @Inject FeedbackInfo useCase;

    @Inject ContactUsPresenter(ContactUsView view) {
        super(view);
    }

    void fetchAdditionalInfo() {
        useCase.subscribe(new BaseSubscriber<String>(this) {
            @Override public void onNext(String s) {
                super.onNext(s);
                // An emission can arrive after the view has detached, and this check skips the
                // form in that case.
                if (isViewAttached()) {
                    getView().showContactForm(s);
                }
            }
        });
    }
}
