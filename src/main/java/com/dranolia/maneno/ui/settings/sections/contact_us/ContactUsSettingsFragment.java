/*
 * Contact-us settings section. When its view is created, it embeds the Zendesk request list in a
 * child container. Tapping the new-ticket button asks the presenter for extra info, and the
 * presenter's callback opens the Zendesk contact activity with that info and a subject string.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsModule;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.requests.RequestListFragment;

import javax.inject.Inject;

public class ContactUsSettingsFragment extends BaseSectionFragment implements ContactUsView {

    @Inject ContactUsPresenter presenter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_settings_contact_us;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has produced the view; commit() is asynchronous, so the
        // list attaches later, when the child transaction executes.
        loadTicketList();
        return view;
    }

    private void loadTicketList() {
        // Uses replace, not add, so a repeated call swaps out the previous list fragment instead
        // of stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.ticketsContentLayout, new RequestListFragment()).commit();
    }

    @Override protected String getSectionTitle() {
        return getString(R.string.contact_us);
    }

    @Override protected void injectDependencies() {
        // Passing this fragment into ContactUsModule makes it the ContactUsView that the presenter
        // receives.
        getComponent().plus(new ContactUsModule(this)).inject(this);
    }

    @Override protected BasePresenter getUnbinder() {
        return presenter;
    }

    @OnClick void onNewTicketClick() {
        presenter.fetchAdditionalInfo();
    }

    @Override public void showContactForm(final String additionalInfo) {
        // The anonymous configuration captures additionalInfo, and reads the subject string from
        // resources only when the configuration asks for it.
        ContactZendeskActivity.startActivity(getActivity(),new BaseZendeskFeedbackConfiguration() {
            @Override
            public String getAdditionalInfo() {
                return additionalInfo;
            }

            @Override public String getRequestSubject() {
                return ContactUsSettingsFragment.this.getString(R.string.contact_fragment_request_subject);
            }
        });
    }

    @Override public String getScreenName() {
        return "Contact Us Screen";
    }
}
