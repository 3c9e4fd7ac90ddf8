/*
 * Hosts the settings screen: a radio group of section buttons, a title label and a container that
 * holds one child fragment per section. Each change of checked button goes to the presenter, which
 * calls showSection only while its view is attached, so the presenter must be attached before the
 * first button is checked. showSection maps the button id to a title string and a fragment class,
 * then replaces, keeps or removes the child fragment in the container through the child fragment
 * manager. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.dranolia.maneno.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.settings.di.SettingsModule;
import com.dranolia.maneno.ui.settings.sections.contact_us.ContactUsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.how_to.HowToSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.notifications.NotificationsSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.personal_info.PersonalInfoSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.PrivacyPolicySettingsFragment;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.ReadingRemindersSettingsFragment;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.TermsAndConditionsSettingsFragment;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements SettingsView {

    /**
     * Filled in by injectDependencies through the settings component; the checked-change listener
     * calls it, and getUnbinder hands it to the base class.
     */
    @Inject SettingsPresenter presenter;

    @BindView(R.id.sectionsNavigator) RadioGroup sectionsNavigator;
    @BindView(R.id.sectionTitle) TextView sectionTitleTextView;
    @BindView(R.id.sectionLayout) ViewGroup sectionLayout;

    /**
     * Keeps the binding made in onCreateView so that onDestroyView can clear the three view
     * fields.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The listener must be in place before the default check below, or the first selection
        // would never reach the presenter.
        setUpSectionsNavigator();

        // Attaching here, before the check, lets the first selection pass the presenter's
        // isViewAttached test.
        presenter.attachView(this);

        // On a fresh creation, checking Personal Information fires the listener and shows that
        // section; with saved state, no default is forced.
        if (savedInstanceState == null) sectionsNavigator.check(R.id.navPersonalInformation);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed without onCreateView having bound it.
        if (unbinder != null) unbinder.unbind();
    }

    private void setUpSectionsNavigator() {
        // Only the checked id is forwarded. RadioGroup reports -1 when its check is cleared, and
        // showSection treats -1 as an unknown id.
        sectionsNavigator.setOnCheckedChangeListener((radioGroup, id) -> presenter.onSectionSelected(id));
    }

    @Override
    protected void injectDependencies() {
        // Builds a settings subcomponent from getComponent() with a module that wraps this
        // fragment as the SettingsView, then fills this fragment's @Inject fields.
        getComponent().settingsComponent(new SettingsModule(this))
                      .inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings);
    }

    @Override
    public void showSection(int sectionId) {
        // Both stay null for any id outside the eight cases, -1 included.
        Class<? extends Fragment> section = null;
        String sectionTitle = null;
        switch (sectionId) {
            case R.id.navPersonalInformation:
                sectionTitle = getString(R.string.personal_information);
                section = PersonalInfoSettingsFragment.class;
                break;

            case R.id.navMemberships:
                sectionTitle = getString(R.string.memberships);
                section = MembershipsSettingsFragment.class;
                break;

            case R.id.navNotifications:
                sectionTitle = getString(R.string.notifications);
                section = NotificationsSettingsFragment.class;
                break;

            case R.id.navReadingReminders:
                sectionTitle = getString(R.string.reading_reminders);
                section = ReadingRemindersSettingsFragment.class;
                break;

            case R.id.navHowTo:
                sectionTitle = getString(R.string.how_to);
                section = HowToSettingsFragment.class;
                break;

            case R.id.navTermsAndConditions:
                sectionTitle = getString(R.string.terms_and_conditions);
                section = TermsAndConditionsSettingsFragment.class;
                break;

            case R.id.navPrivacyPolicy:
                sectionTitle = getString(R.string.privacy_policy);
                section = PrivacyPolicySettingsFragment.class;
                break;

            case R.id.navContactUs:
                sectionTitle = getString(R.string.contact_us);
                section = ContactUsSettingsFragment.class;
                break;
        }

        // For an unknown id this sets a null title, which clears the label.
        sectionTitleTextView.setText(sectionTitle);

        // Null when the section container holds no child fragment yet.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.sectionLayout);

        if (section != null) {
            // Comparing exact classes keeps the shown section when its button is reported again.
            // Memberships while Memberships is shown does nothing, and Memberships while
            // Notifications is shown replaces it. Fragment.instantiate builds the new fragment by
            // class name with no arguments.
            if (current == null || section != current.getClass()) {
                getChildFragmentManager().beginTransaction()
                            .replace(R.id.sectionLayout, Fragment.instantiate(getContext(), section.getName()))
                            .commit();
            }

        } else {
            // For an unknown id the current section is removed, which leaves the container empty.
            if (current != null) getChildFragmentManager().beginTransaction()
                                                          .remove(current)
                                                          .commit();
        }
    }

    @Override
    public String getScreenName() {
        return "Settings Screen";
    }
}
