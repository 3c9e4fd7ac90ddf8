/*
 * Binds and clears the fragment's HtmlTextView. The constructor runs the base binding, then finds
 * R.id.termsAndConditions in the source view and fails if it is missing or not an HtmlTextView.
 * unbind nulls the field before running the base unbind.
 */
package com.dranolia.maneno.ui.settings.sections.terms_and_conditions;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TermsAndConditionsSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {
  private TermsAndConditionsSettingsFragment target;

  public TermsAndConditionsSettingsFragment_ViewBinding(TermsAndConditionsSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.termsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.termsAndConditions, "field 'termsAndConditionsTextView'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsSettingsFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsAndConditionsTextView = null;

    super.unbind();
  }
}
