/*
 * Settings section fragment that shows the privacy policy as HTML. It asks its component to inject
 * it through a module that exposes the fragment itself as the view. When its view is created it
 * starts the presenter's load, and the presenter later calls showPrivacyPolicy back on it. The
 * presenter is also returned as the object the base section fragment unbinds.
 */
package com.dranolia.maneno.ui.settings.sections.privacy_policy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule;

import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PrivacyPolicySettingsFragment extends BaseSectionFragment implements PrivacyPolicyView {

    @BindView(R.id.privacyPolicy)
    HtmlTextView privacyPolicyTextView;

    @Inject
    PrivacyPolicyPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId, so the bound text view exists
        // before the load begins.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Starts the load on every view creation, so recreating the view fetches the policy again.
        presenter.loadPrivacyPolicy();

        return view;
    }

    @Override
    public String getScreenName() {
        return "Privacy Policy Screen";
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_privacy_policy;
    }

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent from a module wrapping this fragment, which lets the presenter
        // receive this fragment as its view.
        getComponent().plus(new PrivacyPolicyModule(this)).inject(this);
    }

    @Override
    protected String getSectionTitle() {
        return getString(R.string.privacy_policy);
    }

    @Override
    public void showPrivacyPolicy(String privacyPolicy) {
        // Reveals the content area only if it is hidden, so repeated calls do not toggle it.
        if (isContentHidden()) {
            showContent();
        }

        // Renders the policy string as HTML, not as plain text.
        privacyPolicyTextView.setHtml(privacyPolicy);
    }
}
