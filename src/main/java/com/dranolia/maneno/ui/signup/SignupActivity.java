/*
 * Hosts a multi-step signup wizard in a swipeable pager whose pages are built from a step map
 * supplied by the presenter. onCreate reads the intent extras (SSN, school id, parent-first and
 * unilogin flags) and passes them to presenter.initialize together with the saved state. The
 * presenter then calls back showSteps, goToStep and the error and shake methods of SignupView.
 * Swipes, the back key and the up button become presenter calls instead of moving the pager
 * directly, so the presenter owns the step order. Step views are kept in fields so that validation
 * errors can shake the right input, and media playback follows the visible step and the activity's
 * start and stop.
 */
package com.dranolia.maneno.ui.signup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.signup.di.SignupModule;
import com.dranolia.maneno.ui.signup.steps.BaseStepView;
import com.dranolia.maneno.ui.signup.steps.CategoriesSelectionStepView;
import com.dranolia.maneno.ui.signup.steps.EnterNameStepView;
import com.dranolia.maneno.ui.signup.steps.FullParentInformationStepView;
import com.dranolia.maneno.ui.signup.steps.ParentInformationStepView;
import com.dranolia.maneno.ui.signup.steps.ProfilePictureStepView;
import com.dranolia.maneno.ui.signup.steps.SecurityFieldsStepView;
import com.dranolia.maneno.ui.signup.steps.UniloginStepView;
import com.dranolia.maneno.ui.signup.steps.VerifyInformationStepView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class SignupActivity extends BaseSignUpActivity implements SignupView {

    @Inject
    SignupPresenter presenter;

    /**
     * Receives the step code and title each time goToStep shows a step.
     */
    @Inject
    ViewCallbacks analytics;

    @BindView(R.id.stepsViewPager)
    StepsViewPager stepsViewPager;

    @BindView(R.id.stepsIndicator)
    CircleIndicator stepsIndicator;

    /**
     * Null until showSteps runs; the lifecycle and swipe paths check it because the pager has no
     * pages before the presenter supplies steps.
     */
    private StepsPagerAdapter pagerAdapter;
    /**
     * Each step field holds the view last built for its key in createStepView and is what the
     * shake and playback methods target. A field stays null while the step map has had no such
     * key.
     */
    private EnterNameStepView nameStep;
    private SecurityFieldsStepView securityFieldsStep;
    private UniloginStepView uniloginStep;
    private ProfilePictureStepView profilePictureStep;
    private CategoriesSelectionStepView categoriesStep;
    private VerifyInformationStepView verifyInformationStep;
    private ParentInformationStepView parentInformationStep;
    private FullParentInformationStepView fullParentInformationStep;

    private TermsAndConditionsAcceptDialog termsDialog;

    /**
     * Used both when showing the terms dialog and when finding it again after recreation, so the
     * two lookups agree.
     */
    private final String termsDialogTag = "termsAndConditionsAcceptDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When direction is true, the current step is submitted so the presenter can validate it
        // before calling goToStep; otherwise the presenter is asked to step back. The pager itself
        // is never moved here.
        stepsViewPager.setOnHorizontalSwipeListener(direction -> {
            if (pagerAdapter != null) {
                if (direction) {
                    pagerAdapter.getStep(stepsViewPager.getCurrentItem()).submit();
                } else {
                    presenter.goToPreviousStep();
                }
            }
        });

        String ssn = null;
        Integer schoolId = null;
        boolean isParentFirst = false;
        boolean useUnilogin = false;

        if (getIntent().getExtras() != null) {
            ssn = getIntent().getExtras().getString(ARG_SSN);
            // getInt returns -1 when the extra is absent, and createIntent leaves it out when no
            // school id is given. Any negative value is turned into null so the presenter sees no
            // school.
            schoolId = getIntent().getExtras().getInt(ARG_SCHOOL_ID, -1);
            isParentFirst = getIntent().getExtras().getBoolean(ARG_IS_PARENT_FIRST, false);
            useUnilogin = getIntent().getExtras().getBoolean(ARG_USE_UNILOGIN, false);

            if(schoolId < 0) schoolId = null;
        }

        // Receives savedInstanceState so the presenter can restore what saveState wrote in
        // onSaveInstanceState.
        presenter.initialize(savedInstanceState, ssn, schoolId, isParentFirst, useUnilogin);

        // After recreation the fragment manager restores the terms dialog, but its accept listener
        // has to be reattached to this new activity instance.
        if (savedInstanceState != null) {
            termsDialog = (TermsAndConditionsAcceptDialog) getSupportFragmentManager().findFragmentByTag(termsDialogTag);
            if (termsDialog != null) {
                termsDialog.setAcceptListener(this::sendReferralLink);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        int position = stepsViewPager.getCurrentItem();
        // The bounds check keeps getStep from being called with a position the adapter does not
        // hold, for example when it has no steps.
        if (pagerAdapter != null && position >= 0 && position < pagerAdapter.getCount()) {
            pagerAdapter.getStep(position).startPlayback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pagerAdapter != null) {
            // Stops every step rather than only the visible one, so no page keeps playing while
            // the activity is stopped.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                pagerAdapter.getStep(i).stopPlayback();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            // request code 1: picture captured for the profile picture step
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // The step keeps the file it handed to the camera; without that file there is
                // nothing to decode.
                if (profilePictureStep != null && profilePictureStep.getCapturedImageFile() != null) {
                    File imgFile = profilePictureStep.getCapturedImageFile();
                    Bitmap profilePicture = AndroidUtils.decodeScaledBitmap(imgFile, 400);
                    if (profilePicture != null) {
                        profilePictureStep.setProfilePicture(profilePicture);
                    }
                    // The capture file is deleted and its reference cleared whether or not
                    // decoding succeeded, so a later result cannot reuse a stale file.
                    imgFile.delete();
                    profilePictureStep.setCapturedImageFile(null);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        } catch (Exception e) {
            if (repository != null) {
                repository.logException(e);
            }
        }
    }

    @Override
    protected void injectDependencies() {
        // Adds this activity's module to the shared component and injects presenter and analytics.
        getComponent().plus(new SignupModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public void showSteps(LinkedHashMap<Integer, String> steps, SignupUserData userData, Map<Integer, Country> countries, Map<Integer, List<String>> cities,
            Map<Integer, School> schools, boolean isUniloginVisible) {
        // Replaces the whole pager content each time the presenter supplies steps.
        List<BaseStepView> stepViews = createStepViews(steps, userData, countries, cities, schools, isUniloginVisible);
        pagerAdapter = new StepsPagerAdapter(stepViews);
        stepsViewPager.setAdapter(pagerAdapter);
        // The indicator is attached after the adapter is set, so it counts the new pages.
        stepsIndicator.setViewPager(stepsViewPager);
    }

    private List<BaseStepView> createStepViews(LinkedHashMap<Integer, String> steps, SignupUserData userData, Map<Integer, Country> countries,
            Map<Integer, List<String>> cities, Map<Integer, School> schools, boolean isUniloginVisible) {
        List<BaseStepView> stepViews = new ArrayList<>();
        // Pages follow the map's insertion order, and null entries and unknown keys are skipped,
        // so a page's position can differ from its key. For example, keys 1, 2 and 4 give
        // positions 0, 1 and 2, with key 4 at position 2.
        for (Map.Entry<Integer, String> step : steps.entrySet()) {
            if (step == null || step.getKey() == null)
                continue;
            BaseStepView stepView = createStepView(step, userData, countries, cities, schools, isUniloginVisible);
            if (stepView != null) {
                stepViews.add(stepView);
            }
        }
        return stepViews;
    }

    private BaseStepView createStepView(Map.Entry<Integer, String> step, SignupUserData userData, Map<Integer, Country> countries,
            Map<Integer, List<String>> cities, Map<Integer, School> schools, boolean isUniloginVisible) {
        // Keys 1 to 8 each select a step type, and the map value becomes that step's title. Each
        // branch also stores the view in its field for the shake and playback methods. Null keys
        // were filtered out by the caller, so unboxing is safe here.
        switch (step.getKey()) {
            case 1:
                nameStep = new EnterNameStepView(getContext(), step.getValue(), userData.getName(), presenter);
                return nameStep;
            case 2:
                securityFieldsStep = new SecurityFieldsStepView(getContext(), step.getValue(), userData, isUniloginVisible, presenter);
                return securityFieldsStep;
            case 3:
                uniloginStep = new UniloginStepView(getContext(), step.getValue(), userData, isUniloginVisible, presenter);
                return uniloginStep;
            case 4:
                profilePictureStep = new ProfilePictureStepView(getContext(), step.getValue(), userData, isUniloginVisible, presenter);
                return profilePictureStep;
            case 5:
                categoriesStep = new CategoriesSelectionStepView(getContext(), step.getValue(), userData, presenter);
                return categoriesStep;
            case 6:
                verifyInformationStep = new VerifyInformationStepView(getContext(), step.getValue(), userData, countries, cities, schools,
                        isUniloginVisible, presenter);
                return verifyInformationStep;
            case 7:
                parentInformationStep = new ParentInformationStepView(getContext(), step.getValue(), userData, presenter);
                return parentInformationStep;
            case 8:
                fullParentInformationStep = new FullParentInformationStepView(getContext(), step.getValue(), userData, presenter);
                return fullParentInformationStep;
        }
        // Unknown keys yield null, which createStepViews leaves out.
        return null;
    }

    @Override
    public void goToStep(int position) {
        // Playback on the outgoing page stops before the pager moves and then starts on the
        // incoming page, so only the visible step plays.
        pagerAdapter.getStep(stepsViewPager.getCurrentItem()).stopPlayback();
        setTitle(pagerAdapter.getPageTitle(position));
        stepsViewPager.setCurrentItem(position);
        pagerAdapter.getStep(position).startPlayback();
        // Reports the step's code and title to the analytics callback every time a step is shown.
        analytics.setTrackInfo(pagerAdapter.getStepCode(position), pagerAdapter.getPageTitle(position).toString());
    }

    @Override
    public void showError(int errorType) {
        // Maps presenter error codes to messages: -1 general, -2 child creation, -3 parent
        // creation, -5 assigning a child to a parent, -4 the offline error. Any other value shows
        // nothing.
        switch (errorType) {
            case -1:
                showMessage(R.string.general_error_popup_message);
                break;
            case -2:
                showMessage(R.string.cant_create_child_popup_message);
                break;
            case -3:
                showMessage(R.string.cant_create_parent_popup_message);
                break;
            case -5:
                showMessage(R.string.cant_assign_child_to_parent_popup_message);
                break;
            case -4:
                showOfflineError();
                break;
        }
    }

    @Override
    public void showUniloginQuestion() {
        MNNDialogFragment dialogFragment = MNNDialogFragment.newInstance(getString(R.string.unilogin),
                getString(R.string.unilogin_signup_popup_message), getString(R.string.no), getString(R.string.yes),
                "2", "2");
        // Button 1 ("no") leads to the non-unilogin step and button 2 ("yes") to the unilogin
        // step. Each listener informs the presenter and then dismisses the dialog.
        dialogFragment.setButton1Listener(v -> {
            presenter.showNotUniloginStep();
            dialogFragment.dismiss();
        });
        dialogFragment.setButton2Listener(v -> {
            presenter.showUniloginStep();
            dialogFragment.dismiss();
        });
        dialogFragment.show(getSupportFragmentManager(), "UniloginSignupQuestionDialog");
    }

    @Override
    public void switchToUniloginStep(SignupUserData usersData, String title, boolean isUniloginVisible) {
        // Replaces the first security-fields page in place with a unilogin page, so the page count
        // and position stay the same. Clearing securityFieldsStep stops the password shake methods
        // from targeting a view that has left the pager. Nothing happens if no such page exists.
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getStep(i) instanceof SecurityFieldsStepView) {
                    securityFieldsStep = null;
                    uniloginStep = new UniloginStepView(getContext(), title, usersData, isUniloginVisible, presenter);
                    pagerAdapter.replaceStep(i, uniloginStep);
                    return;
                }
            }
        }
    }

    @Override
    public void switchToSecurityFieldsStep(SignupUserData usersData, String title, boolean isUniloginVisible) {
        // The reverse of switchToUniloginStep: the first unilogin page becomes a security-fields
        // page, and uniloginStep is cleared.
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getStep(i) instanceof UniloginStepView) {
                    uniloginStep = null;
                    securityFieldsStep = new SecurityFieldsStepView(getContext(), title, usersData, isUniloginVisible, presenter);
                    pagerAdapter.replaceStep(i, securityFieldsStep);
                    return;
                }
            }
        }

    }

    @Override
    public void shakeUsernameField() {
        // Shake calls are ignored when the targeted step is not part of the current flow.
        if (securityFieldsStep != null) {
            animateViewShake(securityFieldsStep.getUsernameEditText());
        }
    }

    @Override
    public void shakePasswordField() {
        if (securityFieldsStep != null) {
            animateViewShake(securityFieldsStep.getPasswordEditText());
        }
    }

    @Override
    public void shakePasswordConfirmField() {
        if (securityFieldsStep != null) {
            animateViewShake(securityFieldsStep.getPasswordConfirmEditText());
        }
    }

    @Override
    public void shakeUniloginField() {
        if (uniloginStep != null) {
            animateViewShake(uniloginStep.getUniloginEditText());
        }
    }

    @Override
    public void shakeUniloginPasswordField() {
        if (uniloginStep != null) {
            animateViewShake(uniloginStep.getPasswordEditText());
        }
    }

    @Override
    public void shakeNameField() {
        if (verifyInformationStep != null) {
            animateViewShake(verifyInformationStep.getNameEditText());
        }
    }

    @Override
    public void shakeCountryField() {
        if (verifyInformationStep != null) {
            animateViewShake(verifyInformationStep.getCountryAutoCompleteTextView());
        }
    }

    @Override
    public void shakeCityField() {
        if (verifyInformationStep != null) {
            animateViewShake(verifyInformationStep.getCityAutoCompleteTextView());
        }
    }

    @Override
    public void shakeMemberIdField() {
        if (verifyInformationStep != null) {
            animateViewShake(verifyInformationStep.getNotaMemberIdEditText());
        }
    }

    @Override
    public void shakeParentNameField() {
        if (fullParentInformationStep != null) {
            animateViewShake(fullParentInformationStep.getParentNameEditText());
        }
    }

    @Override
    public void shakeParentEmailField() {
        // Both parent steps are checked because either may be in the flow and the call does not
        // say which one.
        if (parentInformationStep != null) {
            animateViewShake(parentInformationStep.getParentEmailEditText());
        }
        if (fullParentInformationStep != null) {
            animateViewShake(fullParentInformationStep.getParentEmailEditText());
        }
    }

    @Override
    public void shakeRepeatEmailField() {
        if (parentInformationStep != null) {
            animateViewShake(parentInformationStep.getRepeatEmailEditText());
        }
        if (fullParentInformationStep != null) {
            animateViewShake(fullParentInformationStep.getRepeatEmailEditText());
        }
    }

    @Override
    public void shakeFullPasswordField() {
        if (fullParentInformationStep != null) {
            animateViewShake(fullParentInformationStep.getPasswordEditText());
        }
    }

    @Override
    public void shakeConfirmPasswordField() {
        if (fullParentInformationStep != null) {
            animateViewShake(fullParentInformationStep.getConfirmPasswordEditText());
        }
    }

    @Override
    public void showUsernameVerificationFailed() {
        showMessageDialog(R.string.username_verification_failed_popup_title, R.string.username_verification_failed_popup_message);
    }

    @Override
    public void showPasswordVerificationFailed() {
        showMessageDialog(R.string.password_verification_failed_popup_title, R.string.password_verification_failed_popup_message);
    }

    @Override
    public void showPasswordNotConfirmed() {
        showMessageDialog(R.string.password_not_confirmed_popup_title, R.string.password_not_confirmed_popup_message);
    }

    @Override
    public void showIncorrectUniloginData() {
        showMessage(R.string.incorrect_unilogin_data_message);
    }

    @Override
    public void showUserAlreadyExists() {
        showMessage(R.string.user_already_exists);
    }

    @Override
    public void showUsernameOccupied() {
        showMessageDialog(R.string.username_occupied_popup_title, R.string.username_occupied_popup_message);
    }

    @Override
    public void showEmailOccupied() {
        showMessageDialog(R.string.email_occupied_popup_title, R.string.email_occupied_popup_message);
    }

    @Override
    public void showInvalidCpr() {
        showMessage(R.string.invalid_cpr_number_message);
    }

    /**
     * Shows a popup for a CPR number that does not exist
     */
    @Override
    public void showNotExistingCpr() {
        MNNDialogFragment dialogFragment = MNNDialogFragment.newInstance(getString(R.string.not_existing_cpr_title), getString(R.string.not_existing_cpr_message),
                getString(R.string.cancel), getString(R.string.btn_continue), "2", "1");
        // Cancel only dismisses the dialog. Continue first tells the presenter through
        // onNotaMemberSkipped and then dismisses it.
        dialogFragment.setButton1Listener(v -> dialogFragment.dismiss());
        dialogFragment.setButton2Listener(v -> {
            presenter.onNotaMemberSkipped();
            dialogFragment.dismiss();
        });
        dialogFragment.show(getSupportFragmentManager(), "NotExistingCprNumberPopup");
    }

    @Override
    public void clearProfilePictureStep() {
        if (profilePictureStep != null) {
            // Releases only the step's player; the view stays in the pager.
            profilePictureStep.releasePlayer();
        }
    }

    @Override
    public void clearVerifyInformationStep() {
        if (verifyInformationStep != null) {
            verifyInformationStep.releasePlayer();
        }
    }

    @Override
    public void showVerifyInformationError(String url) {
        if (verifyInformationStep != null) {
            // The error is shown by playing the given URL inside the verify step, and only when
            // that step exists.
            verifyInformationStep.playVideoUrl(url);
        }
    }

    @Override
    public void showTermsAndConditions(String termsAndConditions) {
        termsDialog = TermsAndConditionsAcceptDialog.newInstance(termsAndConditions);
        // The same listener is reattached in onCreate when the dialog is restored after
        // recreation.
        termsDialog.setAcceptListener(this::sendReferralLink);
        termsDialog.show(getSupportFragmentManager(), termsDialogTag);
    }

    private void sendReferralLink() {
        // On acceptance, Branch's first referring params are converted to a JSON string and handed
        // to the presenter.
        presenter.submitReferringParams(io.branch.referral.Branch.getInstance().getFirstReferringParams().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to the presenter, so the presenter decides what back
        // means on every step, including the first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goToPreviousStep();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button behaves exactly like the back key.
        presenter.goToPreviousStep();
        return true;
    }

    /**
     * Extra keys shared by createIntent and onCreate; changing one side without the other breaks
     * the hand-off.
     */
    private static final String ARG_SSN = "ARG_SSN";
    private static final String ARG_SCHOOL_ID = "ARG_SCHOOL_ID";
    private static final String ARG_IS_PARENT_FIRST = "ARG_IS_PARENT_FIRST";
    private static final String ARG_USE_UNILOGIN = "ARG_USE_UNILOGIN";

    /**
     * Returns the intent to open the signup activity
     *
     * @param context       context
     * @param isParentFirst whether the parent signs up first
     * @return intent
     */
    public static Intent createIntent(Context context, boolean isParentFirst) {
        return createIntent(context, null, null, isParentFirst, false);
    }

    /**
     * Returns the intent to open the signup activity with an SSN
     *
     * @param context     context
     * @param ssn         SSN code
     * @param useUnilogin use unilogin or not
     * @return intent
     */
    public static Intent createIntent(Context context, String ssn, boolean useUnilogin) {
        return createIntent(context, ssn, null, false, useUnilogin);
    }

    /**
     * School entry point: no SSN, not parent-first, and unilogin turned on.
     */
    public static Intent createIntent(Context context, Integer schoolId) {
        return createIntent(context, null, schoolId, false, true);
    }

    private static Intent createIntent(Context context, String ssn, Integer schoolId, boolean isParentFirst, boolean useUnilogin) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra(ARG_SSN, ssn);
        // Leaving the extra out when the id is null lets onCreate's default of -1 apply, which it
        // maps back to null.
        if (schoolId != null) {
            intent.putExtra(ARG_SCHOOL_ID, schoolId);
        }
        intent.putExtra(ARG_IS_PARENT_FIRST, isParentFirst);
        intent.putExtra(ARG_USE_UNILOGIN, useUnilogin);
        return intent;
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_signup;
    }

}
