/*
 * Display calls only, for the settings presenter. Rejected fields are signalled by shake calls.
 * The dialog's three password fields each get a validity flag and a shake, numbered first to
 * third.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import com.dranolia.maneno.domain.account.UserReferenceData;
import com.dranolia.maneno.ui.base.BaseView;

/**
 * The personal information section: user fields, reading level and the change-password dialog.
 */
public interface PersonalInfoSettingsView extends BaseView {

    /**
     * The range ends arrive as text, with a size and a position as ints. showReadingLevels
     * likewise takes the current level plus four fixed level labels.
     */
    void showLixRange(String min, String max, int size, int position);

    void showReadingLevels(String currentLevel, String level0, String level1, String level2, String level3);

    void showUserInfo(UserReferenceData userData);

    void shakeNameField();

    void shakeCountryField();

    void shakeCityField();

    void setFirstPasswordValid(boolean valid);

    void setSecondPasswordValid(boolean valid);

    void setThirdPasswordValid(boolean valid);

    void shakeFirstPasswordField();

    void shakeSecondPasswordField();

    void shakeThirdPasswordField();

    void dismissPasswordDialog();

    void showMainMessage(String userName);

    void showSaveSuccess();
}
