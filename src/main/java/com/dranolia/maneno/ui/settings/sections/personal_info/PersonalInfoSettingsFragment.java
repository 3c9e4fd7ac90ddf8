/*
 * Shows and edits the user's personal details and reading level in a settings section, and hosts
 * the change-password dialog. The fragment only displays and forwards. onCreateView asks the
 * presenter to load, and the presenter answers through showUserInfo, showLixRange and
 * showReadingLevels. Apply and the dialog callbacks pass raw field values to the presenter, which
 * replies with shake, validity-mark or success calls. The favourite categories field opens a
 * separate selection screen for a result, and the returned priorities are written back into
 * personalInfoView so the next Apply sends them. changePasswordDialog is state shared by the
 * Change Password click, the presenter's password callbacks and onDismiss.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.binding.SeekBarBinding;
import com.dranolia.maneno.domain.account.UserReferenceData;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.common.PersonalInfoView;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PersonalInfoSettingsFragment extends BaseSectionFragment
        implements DialogInterface.OnDismissListener, ChangePasswordDialog.ChangePasswordListener, PersonalInfoSettingsView {

    /**
     * Set during injectDependencies, and also handed to the base class through getUnbinder.
     */
    @Inject
    PersonalInfoSettingsPresenter presenter;

    @BindView(R.id.personalInfoView)
    PersonalInfoView personalInfoView;
    @BindView(R.id.readingLevelLayout)
    ViewGroup readingLevelLayout;
    @BindView(R.id.curLixTextView)
    TextView curLixTextView;
    @BindView(R.id.minLixTextView)
    TextView minLixTextView;
    @BindView(R.id.maxLixTextView)
    TextView maxLixTextView;
    @BindView(R.id.lixSeekBar)
    SeekBar lixSeekBar;
    @BindViews({R.id.blueIndicator, R.id.greenIndicator, R.id.yellowIndicator, R.id.redIndicator})
    List<MNNImageButton> colorIndicators;

    /**
     * Null while no dialog is open: a new one is created on each Change Password click and
     * onDismiss clears it, so every password callback below checks it before touching the dialog's
     * fields.
     */
    private ChangePasswordDialog changePasswordDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_personal_info;
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    protected String getSectionTitle() {
        return getString(R.string.personal_information);
    }

    @Override
    public String getScreenName() {
        return "User Info Screen";
    }

    @Override
    protected void injectDependencies() {
        PersonalInfoModule personalInfoModule = new PersonalInfoModule(this);
        getComponent()
                .plus(personalInfoModule)
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the lines below, which read personalInfoView and need it bound.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupFavouriteCategoriesClick();
        // Starts the asynchronous load. The data arrives later through showUserInfo and, only when
        // a reading level exists, through showLixRange and showReadingLevels.
        presenter.loadUserInfo();

        return view;
    }

    /**
     * Does nothing when the PersonalInfoView has no favourite categories field.
     */
    private void setupFavouriteCategoriesClick() {
        if (personalInfoView.getFavouriteCategoriesField() == null) return;
        personalInfoView.getFavouriteCategoriesField().setOnClickListener(this::onFavouriteCategoriesClick);
    }

    @SuppressLint("UseSparseArrays")
    private void onFavouriteCategoriesClick(View view) {
        // The current priorities are handed to the selection screen so it starts from them; null
        // becomes an empty map so the builder always gets a map.
        Map<Integer, Integer> tagScores = personalInfoView.getCategoriesPriorities();
        if (tagScores == null) tagScores = new HashMap<>();

        // The priorities are packed as arguments and the selection screen runs in a
        // FragmentWrapperActivity without a toolbar; its answer comes back through
        // onActivityResult under the same request code.
        Bundle args = new CategoriesSelectionSettingsFragment.Builder()
                .setPriorities(tagScores)
                .build();

        // 2315 is the request code for the categories selection screen
        new FragmentWrapperActivity.FragmentWrapperBuilder(CategoriesSelectionSettingsFragment.class)
                .setExtras(args)
                .setShowToolbar(false)
                .startForResult(this, 2315);
    }

    /**
     * Sends the view's current values to the presenter, including any priorities picked on the
     * categories screen. The presenter checks name, country and city before saving.
     */
    @OnClick(R.id.applyButton)
    void onApplyButtonClick() {
        presenter.saveUserInfo(
                personalInfoView.getName(),
                personalInfoView.getBirthday(),
                personalInfoView.getSchool(),
                personalInfoView.getClassName(),
                personalInfoView.getCountry(),
                personalInfoView.getCity(),
                personalInfoView.getCategoriesPriorities()
        );
    }

    @OnClick(R.id.changePasswordButton)
    void onChangePasswordButtonClick() {
        // A fresh dialog each time, shown in the child fragment manager under the tag
        // PasswordDialog.
        changePasswordDialog = new ChangePasswordDialog();
        changePasswordDialog.show(getChildFragmentManager(), "PasswordDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the categories request is consumed. Anything else,
        // including a cancelled categories screen, goes to the superclass and leaves the
        // priorities unchanged.
        if (requestCode == 2315 && resultCode == Activity.RESULT_OK) {
            Map<Integer, Integer> tagScores = CategoriesSelectionSettingsFragment.getPrioritiesFromIntent(data);
            personalInfoView.setCategoriesPriorities(tagScores);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Slider positions 0 to size-1 are indices into the presenter's tag list, so 5 tags give a max
     * of 4, and the thumb starts at the selected tag's index.
     */
    @Override
    public void showLixRange(String min, String max, int size, int position) {
        minLixTextView.setText(min);
        maxLixTextView.setText(max);
        lixSeekBar.setMax(size - 1);
        lixSeekBar.setProgress(position);
        // The listener forwards every progress change with its from-user flag, and the presenter
        // ignores changes not made by the user, so the setProgress above causes no reselection.
        SeekBarBinding.bindProgressListener(lixSeekBar, ReadingLevelSelectListener.create(presenter));

        // Made visible only here, so the reading level section appears only when the presenter had
        // a selected tag and a non-empty tag list.
        readingLevelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReadingLevels(String currentLevel, String level0, String level1, String level2, String level3) {
        curLixTextView.setText(currentLevel);

        List<String> levelList = Arrays.asList(level0, level1, level2, level3);
        for (int i = 0; i < 4; i++) {
            bindColorIndicator(colorIndicators.get(i), levelList.get(i));
        }
    }

    private void bindColorIndicator(MNNImageButton colorIndicator, String text) {
        colorIndicator.setLabel(text);
        // A null label means no tag falls in that band. INVISIBLE hides the indicator but keeps
        // its space, so the others do not shift.
        colorIndicator.setVisibility(text != null ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Packs the loaded user and the country, school, city and tag lookup maps into one
     * PersonalInfo for personalInfoView, then swaps the loading state for content.
     */
    @Override
    public void showUserInfo(UserReferenceData userData) {
        User user = userData.getUser();

        Date birthday = ManenoUtils.retry(() ->
                ManenoUtils.parseDate(user.getBirthDate(), "yyyy-MM-dd'T'HH:mm:ss"));

        // Each user-derived field becomes null when the user is null, while the lookup maps and
        // tag scores come from userData itself.
        PersonalInfoView.PersonalInfo personalInfo = new PersonalInfoView.PersonalInfo.PersonalInfoBuilder()
                .setName(user != null ? user.getName() : null)
                .setBirthday(birthday)
                .setSchoolId(user != null ? user.getSchoolId() : null)
                .setClassName(user != null ? user.getClassName() : null)
                .setCountryId(user != null ? user.getCountryId() : null)
                .setCity(user != null ? user.getCity() : null)
                .setCountries(userData.getCountriesById())
                .setSchools(userData.getSchoolsById())
                .setCitiesByCountry(userData.getCitiesByCountry())
                .setTags(userData.getTagsById())
                .setCategoriesPriorities(userData.getTagScores())
                .build();

        personalInfoView.setPersonalInfo(personalInfo);

        showContent();
    }

    /**
     * Shake feedback for the presenter's save check; a failed Apply fires only one of these three.
     */
    @Override
    public void shakeNameField() {
        getBaseActivity().animateViewShake(personalInfoView.getNameField());
    }

    @Override
    public void shakeCountryField() {
        getBaseActivity().animateViewShake(personalInfoView.getCountryField());
    }

    @Override
    public void shakeCityField() {
        getBaseActivity().animateViewShake(personalInfoView.getCityField());
    }

    /**
     * Marks the current password field with a check mark or an error icon; skipped when no dialog
     * is open or its field is not available.
     */
    @Override
    public void setFirstPasswordValid(boolean valid) {
        if (changePasswordDialog == null || changePasswordDialog.getCurrentPasswordField() == null) {
            return;
        }

        if (valid) {
            changePasswordDialog.getCurrentPasswordField().showCheckMark();
        } else {
            changePasswordDialog.getCurrentPasswordField().showErrorIcon();
        }
    }

    /**
     * The same pattern, for the new password field.
     */
    @Override
    public void setSecondPasswordValid(boolean valid) {
        if (changePasswordDialog == null || changePasswordDialog.getNewPasswordField() == null) {
            return;
        }

        if (valid) {
            changePasswordDialog.getNewPasswordField().showCheckMark();
        } else {
            changePasswordDialog.getNewPasswordField().showErrorIcon();
        }
    }

    /**
     * The same pattern, for the confirmation field.
     */
    @Override
    public void setThirdPasswordValid(boolean valid) {
        if (changePasswordDialog == null || changePasswordDialog.getPasswordConfirmField() == null) {
            return;
        }

        if (valid) {
            changePasswordDialog.getPasswordConfirmField().showCheckMark();
        } else {
            changePasswordDialog.getPasswordConfirmField().showErrorIcon();
        }
    }

    /**
     * The presenter calls this when the current password is too short or is rejected by the check
     * task.
     */
    @Override
    public void shakeFirstPasswordField() {
        if (changePasswordDialog == null || changePasswordDialog.getCurrentPasswordField() == null) {
            return;
        }

        getBaseActivity().animateViewShake(changePasswordDialog.getCurrentPasswordField());

    }

    /**
     * Called when the new password has fewer than 4 characters.
     */
    @Override
    public void shakeSecondPasswordField() {
        if (changePasswordDialog == null || changePasswordDialog.getNewPasswordField() == null) {
            return;
        }

        getBaseActivity().animateViewShake(changePasswordDialog.getNewPasswordField());
    }

    /**
     * Called on a confirmation mismatch and also when the password change itself fails.
     */
    @Override
    public void shakeThirdPasswordField() {
        if (changePasswordDialog == null || changePasswordDialog.getPasswordConfirmField() == null) {
            return;
        }

        getBaseActivity().animateViewShake(changePasswordDialog.getPasswordConfirmField());
    }

    /**
     * Called after a successful password change; the null check covers a dialog that has already
     * closed.
     */
    @Override
    public void dismissPasswordDialog() {
        if (changePasswordDialog != null) {
            changePasswordDialog.dismiss();
        }
    }

    /**
     * Passes the saved name to a hosting MainActivity; under any other host nothing happens.
     */
    @Override
    public void showMainMessage(String userName) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).setUserName(userName);
        }
    }

    @Override
    public void showSaveSuccess() {
        showMessageDialog(R.string.success, R.string.your_changes_are_saved);
    }

    /**
     * Dialog callbacks: each passes raw input to the presenter, which answers through the
     * set*PasswordValid and shake* methods above.
     */
    @Override
    public void onCurrentPasswordEntered(String currentPassword) {
        // The presenter checks this password with its PasswordCheckTask and marks the first field
        // from the answer.
        presenter.checkUsernameAvailability(currentPassword);
    }

    @Override
    public void onNewPasswordEntered(String newPassword) {
        // The field counts as valid at 4 or more characters.
        presenter.validatePasswordLength(newPassword);
    }

    @Override
    public void onPasswordConfirmed(String newPassword, String passwordConfirm) {
        // Valid only when newPassword has at least 4 characters and the confirmation equals it.
        presenter.validateRepeatPassword(newPassword, passwordConfirm);
    }

    /**
     * Full check on submit. Only if every field passes does the presenter verify the current
     * password and then change it.
     */
    @Override
    public void onPasswordChangeRequested(String currentPassword, String newPassword, String passwordConfirm) {
        presenter.validatePasswordFields(currentPassword, newPassword, passwordConfirm);
    }

    /**
     * After this the presenter's password callbacks find no dialog and return early, and the next
     * click builds a new one.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        changePasswordDialog = null;
    }
}
