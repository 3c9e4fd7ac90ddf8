/*
 * Lets a school user pick their school from an autocomplete list and continue signup, passing each
 * choice to the presenter and reacting to its callbacks. onCreate asks the presenter to load
 * schools, and showSchools later installs the adapter that onContinueButtonClick needs to turn the
 * typed text into a School. When the presenter reports that the school has no subscription, a
 * request dialog is shown. The dialog's submitted request and its field-shake callbacks both go
 * through the presenter. A confirmation dialog then ends the flow by navigating back.
 */
package com.dranolia.maneno.ui.signup;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupModule;

import java.util.List;

import javax.inject.Inject;

public class SchoolUserSignupActivity extends BaseSignUpActivity implements SchoolHasNoSubscriptionDialog.SubscriptionRequestListener, SchoolSignupView {

    @Inject
    SchoolUserSignupPresenter presenter;

    @BindView(R.id.schoolAutoCompleteTextView)
    AutoCompleteTextView schoolAutoCompleteTextView;

    /**
     * Stays null until showSchools runs, so a continue tap while schools are still loading does
     * nothing.
     */
    private SortedArrayAdapter<School> schoolAdapter;

    /**
     * Held between calls, but may also be recovered from the fragment manager by tag after the
     * activity is recreated, rather than created here.
     */
    private SchoolHasNoSubscriptionDialog noSubscriptionDialog;

    @Override
    int getLayoutResId() {
        return R.layout.activity_signup_school_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the loaded list comes back later through showSchools.
        presenter.loadSchools();
    }

    @Override
    protected void injectDependencies() {
        // Adds this activity's module to the shared component and injects the presenter, which is
        // null until this has run.
        getComponent().plus(new SchoolUserSignupModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @OnClick
    void onContinueButtonClick() {
        if(schoolAdapter != null) {
            // The raw typed text, not a dropdown selection, is matched against adapter labels, and
            // the presenter decides the outcome from whatever findByLabel returns, for example via
            // showSchoolError or showNoSubscriptionDialog.
            presenter.checkSchoolSubscription(schoolAdapter.findByLabel(schoolAutoCompleteTextView.getText().toString()));
        }
    }

    @Override
    public void showSchools(List<School> schools) {
        // Each call builds a new adapter, replacing any earlier list.
        schoolAdapter = new SortedArrayAdapter<>(getContext(), R.layout.item_autocomplete_dropdown, R.id.name, schools);
        schoolAutoCompleteTextView.setAdapter(schoolAdapter);
    }

    @Override
    public void showSchoolError() {
        animateViewShake(schoolAutoCompleteTextView);
    }

    @Override
    public void showNoSubscriptionDialog() {
        // Checking first avoids stacking a second copy when the presenter asks again while one is
        // already visible.
        if(!isNoSubscriptionDialogShowing()) {
            if (noSubscriptionDialog == null)
                noSubscriptionDialog = new SchoolHasNoSubscriptionDialog();
            // This tag must match the one isNoSubscriptionDialogShowing looks up, or a dialog
            // restored after recreation would not be found.
            noSubscriptionDialog.show(getSupportFragmentManager(), "SchoolHasNoSubscriptionDialog");
        }
    }

    @Override
    public void dismissNoSubscriptionDialog() {
        if(isNoSubscriptionDialogShowing())
            noSubscriptionDialog.dismiss();
    }

    private boolean isNoSubscriptionDialogShowing() {
        // When the field is null, for example after recreation, the fragment restored by the
        // fragment manager is looked up by tag.
        if(noSubscriptionDialog == null) noSubscriptionDialog = (SchoolHasNoSubscriptionDialog) getSupportFragmentManager().findFragmentByTag("SchoolHasNoSubscriptionDialog");
        // Counts as showing only if the fragment exists, has a Dialog and that Dialog is visible;
        // a dismissed or detached fragment gives false.
        return noSubscriptionDialog != null && noSubscriptionDialog.getDialog() != null && noSubscriptionDialog.getDialog().isShowing();
    }

    @Override
    public void shakeNameField() {
        // Shake requests are dropped unless the dialog is visible, since its fields would have
        // nothing on screen to animate.
        if(isNoSubscriptionDialogShowing()) animateViewShake(noSubscriptionDialog.nameEditText);
    }

    @Override
    public void shakeEmailField() {
        if(isNoSubscriptionDialogShowing()) animateViewShake(noSubscriptionDialog.emailEditText);
    }

    @Override
    public void shakeConfirmEmailField() {
        if(isNoSubscriptionDialogShowing()) animateViewShake(noSubscriptionDialog.confirmEmailEditText);
    }

    @Override
    public void shakeMessageField() {
        if(isNoSubscriptionDialogShowing()) animateViewShake(noSubscriptionDialog.messageEditText);
    }

    @Override
    public void showTicketCreatedDialog() {
        MNNDialogFragment dialogFragment = MNNDialogFragment.newInstance(getString(R.string.sent), getString(R.string.message_was_sent_to_the_support_team), getString(R.string.ok));
        // Confirming the sent message leaves the screen through back navigation.
        dialogFragment.setButton1Listener(v -> onBackPressed());
        dialogFragment.show(getSupportFragmentManager(), "TicketCreatedDialog");
    }

    @Override
    public void onSubscriptionRequested(String name, String email, String confirmEmail, String message) {
        // Dialog input is passed on as-is; the presenter checks it and answers with the shake
        // calls above or showTicketCreatedDialog.
        presenter.onSubscriptionRequested(name, email, confirmEmail, message);
    }
}
