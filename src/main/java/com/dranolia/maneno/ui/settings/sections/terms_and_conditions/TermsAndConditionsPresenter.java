/*
 * Loads terms text for a TermsAndConditionsView. loadTerms shows loading, subscribes to the
 * LocalizedText use case and passes the text to showTerms. Both the success and error paths call
 * getSession on the view, and each callback first checks that a view is still attached.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions;

import com.dranolia.maneno.domain.tasks.factory.LocalizedText;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsView> {

	@Inject LocalizedText termsUseCase;

	@Inject TermsAndConditionsPresenter(TermsAndConditionsView view) {
		super(view);
	}

	void loadTerms() {
		if(this.isViewAttached()) this.getView().showLoading();
		this.termsUseCase.subscribe(new BaseSubscriber<String>(this) {
			@Override public void onNext(String tos) {
				super.onNext(tos);
				if(isViewAttached()) {
					getView().getSession();
					getView().showTerms(tos);
				}
			}

			@Override public void onError(Throwable e) {
				super.onError(e);
				if(isViewAttached()) {
					getView().getSession();
				}
			}
		}, new LocalizedText.Params(2));
	}
}
