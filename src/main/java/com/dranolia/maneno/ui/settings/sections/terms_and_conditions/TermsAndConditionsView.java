/*
 * Screen contract that receives the terms text to display.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions;

import com.dranolia.maneno.ui.base.BaseView;

public interface TermsAndConditionsView extends BaseView {
	void showTerms(String tos);
}
