/*
 * Shows the terms and conditions as HTML in a settings section. injectDependencies builds a
 * subcomponent with TermsAndConditionsModule around this fragment to obtain the presenter.
 * onCreateView then asks the presenter to load the terms, and the presenter calls showTerms with
 * the text.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsModule;

import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TermsAndConditionsSettingsFragment extends BaseSectionFragment implements TermsAndConditionsView {

	@BindView(R.id.termsAndConditions) HtmlTextView termsAndConditionsTextView;

	@Inject TermsAndConditionsPresenter presenter;

	@Override protected String getSectionTitle() {
		return getString(R.string.terms_and_conditions);
	}

	@Override protected void injectDependencies() {
		getComponent().plus(new TermsAndConditionsModule(this)).inject(this);
	}

	/**
	 * The presenter is handed to the base class as the object it treats as the unbinder.
	 */
	@Override protected BasePresenter getUnbinder() {
		return presenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Runs after super.onCreateView, so the base class has already built the layout before
		// loading starts.
		presenter.loadTerms();
		return view;
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_settings_terms_and_conditions;
	}

	@Override public void showTerms(String terms) {
		// Reveals the content area only if it is still hidden, then sets the HTML.
		if(this.isContentHidden()) this.showContent();
		this.termsAndConditionsTextView.setHtml(terms);
	}

	@Override public String getScreenName() {
		return "Terms and Conditions Screen";
	}
}
