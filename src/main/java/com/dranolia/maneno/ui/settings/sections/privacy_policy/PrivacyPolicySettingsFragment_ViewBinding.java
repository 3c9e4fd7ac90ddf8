/*
 * ButterKnife binding that attaches the privacy policy text view after the base section bindings.
 * unbind clears that view and then the base bindings, and fails if called twice.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PrivacyPolicySettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {

    private PrivacyPolicySettingsFragment fragment;

    public PrivacyPolicySettingsFragment_ViewBinding(PrivacyPolicySettingsFragment fragment, View source) {
        // Base bindings run first, so the section's shared views are bound before this fragment's
        // own view.
        super(fragment, source);

        this.fragment = fragment;

        // Find bound views and associate them with their IDs
        fragment.privacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.privacyPolicy, "field 'privacyPolicyTextView'", HtmlTextView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicySettingsFragment fragment = this.fragment;
        // A second unbind finds fragment set to null and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Release bound views from their IDs
        fragment.privacyPolicyTextView = null;

        // Clears this binding's view before the base views, the reverse of the order in which they
        // were bound.
        super.unbind();
    }
}
