/*
 * Drives the personal info settings screen: it loads the user with reference data, validates and
 * saves edits, and runs the password change flow. Results arrive asynchronously through
 * subscribers built by the base class, and they reach the screen only through runWithView.
 * selectedTag and tagList are set when the load completes and are then read by the reading level
 * slider and by save.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import com.dranolia.maneno.domain.account.PasswordChanger;
import com.dranolia.maneno.domain.account.PasswordCheckTask;
import com.dranolia.maneno.domain.account.SessionLoadTask;
import com.dranolia.maneno.domain.account.UpdateUserTask;
import com.dranolia.maneno.domain.account.UserReferenceData;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseView;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PersonalInfoSettingsPresenter extends BasePresenter<PersonalInfoSettingsView> {

    @Inject
    SessionLoadTask loadUserUseCase;
    @Inject
    UpdateUserTask saveUserUseCase;
    @Inject
    PasswordCheckTask checkUsernameUseCase;
    @Inject
    PasswordChanger changePasswordUseCase;

    /**
     * The chosen reading level tag. It is sent with every save, so a slider move stays in memory
     * until Apply.
     */
    private Tag selectedTag;
    /**
     * Ordered tags behind the slider; a slider position is an index into this list.
     */
    private List<Tag> tagList;

    @Inject
    PersonalInfoSettingsPresenter(PersonalInfoSettingsView view) {
        super(view);
    }

    /**
     * Shows loading first; onUserLoaded then fills the screen.
     */
    void loadUserInfo() {
        runWithView(BaseView::showLoading);

        loadUserUseCase.subscribe(subscribe(true, this::onUserLoaded));
    }

    private void onUserLoaded(UserReferenceData user) {
        // A null result changes nothing, including selectedTag and tagList.
        if (user == null) return;

        selectedTag = user.getReadingLevelTag();
        tagList = user.getTags();

        runWithView(view -> {
            view.showUserInfo(user);

            // Without a reading level tag, or with no tags, the slider and indicators stay unset
            // while the user info is still shown.
            if (selectedTag == null || ManenoUtils.isEmpty(tagList)) return;

            // The slider ends show the first and last tag names. For example, 5 tags with the
            // selected one in third place give size 5 and position 2.
            view.showLixRange(
                    ManenoUtils.first(tagList).getName(),
                    ManenoUtils.last(tagList).getName(),
                    tagList.size(),
                    tagList.indexOf(selectedTag));

            bindReadingLevels(view);
        });
    }

    /**
     * Splits the tags into four bands around the selected level curLix: below it, equal, one
     * above, and more than one above. With curLix 3, levels 1 and 2 fall in the first band, 3 in
     * the second, 4 in the third, and 5 and up in the fourth.
     */
    private void bindReadingLevels(PersonalInfoSettingsView view) {
        int curLix = selectedTag.getReadingLevel();

        view.showReadingLevels(selectedTag.getName(),
                findLixRangeLabel(tag -> tag.getReadingLevel() < curLix),
                findLixRangeLabel(tag -> tag.getReadingLevel() == curLix),
                findLixRangeLabel(tag -> tag.getReadingLevel() == curLix + 1),
                findLixRangeLabel(tag -> tag.getReadingLevel() > curLix + 1)
        );
    }

    // Label of the form "first-last" for the tags matching the predicate, or null when none match
    private String findLixRangeLabel(Functions.Function<Boolean, Tag> predicate) {
        // First and last matches in list order. With one match both are the same object and the
        // plain name is returned. Matches named LIX10 through LIX20 give LIX10-20, because LIX is
        // cut from the second name only.
        Tag first = ManenoUtils.findFirst(tagList, predicate);
        Tag last = ManenoUtils.findLast(tagList, predicate);

        if (first == null || last == null) return null;
        if (first == last) return first.getName();

        return first.getName() + '-' + last.getName().replace("LIX", "");
    }

    void saveUserInfo(String name, Date birthday, School school, String className,
                             Country country, String city, Map<Integer, Integer> categoriesPriorities) {

        // Only the first failing field shakes, checked in the order name, country, city, and
        // nothing is saved then.
        if (!ManenoUtils.isNotEmpty(name) || country == null || !ManenoUtils.isNotEmpty(city)) {
            runWithView(view -> {
                if (!ManenoUtils.isNotEmpty(name)) {
                    view.shakeNameField();
                } else if (country == null) {
                    view.shakeCountryField();
                } else if (!ManenoUtils.isNotEmpty(city)) {
                    view.shakeCityField();
                }
            });
            return;
        }

        // The reading level comes from selectedTag, not from the view, so the latest slider choice
        // is saved.
        UpdateUserTask.UpdateUserParams params = new UpdateUserTask.UpdateUserParams(
                name, birthday, school, className, country, city, selectedTag, categoriesPriorities);

        saveUserUseCase.subscribe(subscribe(true, this::onUserSaved), params);
    }

    /**
     * A saved user passes its name to the host and shows the success dialog; a null user shows
     * nothing.
     */
    private void onUserSaved(User user) {
        if (user != null) {
            runWithView(view -> {
                view.showMainMessage(user.getName());
                view.showSaveSuccess();
            });
        }
    }

    /**
     * Programmatic changes are ignored. A user move resets selectedTag from the list index and
     * redraws the four bands without saving.
     */
    void onReadingLevelSelected(int position, boolean fromUser) {
        if (fromUser) {
            selectedTag = tagList.get(position);

            runWithView(view -> {
                bindReadingLevels(view);
            });
        }
    }

    /**
     * An error from the check counts as an invalid current password.
     */
    void checkUsernameAvailability(String curPass) {
        rx.Subscriber subscriber = subscribe(this::showUsernameAvailability, throwable -> showUsernameAvailability(false));

        checkUsernameUseCase.subscribe(subscriber, curPass);
    }

    /**
     * A null answer counts as invalid.
     */
    private void showUsernameAvailability(Boolean valid) {
        runWithView(view -> {
            view.setFirstPasswordValid(valid != null && valid);
        });
    }


    /**
     * With the minimum of 4, three characters mark the field invalid and four mark it valid.
     */
    void validatePasswordLength(String newPassword) {
        runWithView(view -> {
            view.setSecondPasswordValid(newPassword.length() >= 4);
        });
    }

    void validateRepeatPassword(String newPassword, String repeatPassword) {
        runWithView(view -> {
            view.setThirdPasswordValid(newPassword.length() >= 4
                    && repeatPassword.equals(newPassword));
        });
    }

    /**
     * Marks all three fields but shakes only the first one that fails; when all pass it shows
     * loading and the code below submits.
     */
    void validatePasswordFields(String curPass, String newPass, String repeatPass) {
        runWithView(view -> {
            boolean curPassValid = curPass.length() >= 4;
            boolean newPassValid = newPass.length() >= 4;
            view.setFirstPasswordValid(curPassValid);
            view.setSecondPasswordValid(newPassValid);
            view.setThirdPasswordValid(newPassValid && repeatPass.equals(newPass));
            if (!curPassValid) {
                view.shakeFirstPasswordField();
            } else if (!newPassValid) {
                view.shakeSecondPasswordField();
            } else if (!repeatPass.equals(newPass)) {
                view.shakeThirdPasswordField();
            } else view.showLoading();
        });

        // Only submit the change when all fields passed validation
        if (curPass == null || newPass == null || curPass.length() < 4 || newPass.length() < 4
                || !newPass.equals(repeatPass)) {
            return;
        }

        // The current password is verified first, and only a true answer leads to the change in
        // onCurrentPasswordChecked. An error in the check request counts as a failed change.
        rx.Subscriber checkSubscriber = subscribe(true,
                (Boolean valid) -> onCurrentPasswordChecked(valid, newPass),
                throwable -> showPasswordChangeResult(false));
        checkUsernameUseCase.subscribe(checkSubscriber, curPass);
    }

    /**
     * A false or null answer marks and shakes the current password field, and the password is not
     * changed.
     */
    private void onCurrentPasswordChecked(Boolean valid, String newPass) {
        if (valid == null || !valid) {
            runWithView(view -> {
                view.setFirstPasswordValid(false);
                view.shakeFirstPasswordField();
            });
            return;
        }

        rx.Subscriber subscriber = subscribe(true,
                this::showPasswordChangeResult,
                throwable -> showPasswordChangeResult(false));
        changePasswordUseCase.subscribe(subscriber, newPass);
    }

    /**
     * Success closes the dialog; failure, null or an error shakes the confirmation field.
     */
    private void showPasswordChangeResult(Boolean success) {
        if (success != null && success) {
            runWithView(PersonalInfoSettingsView::dismissPasswordDialog);
        } else {
            runWithView(PersonalInfoSettingsView::shakeThirdPasswordField);
        }
    }
}
