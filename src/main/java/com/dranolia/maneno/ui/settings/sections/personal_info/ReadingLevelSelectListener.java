/*
 * Passes slider changes on to the presenter: accept receives an Integer position and a Boolean
 * flag and forwards both to onReadingLevelSelected.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import com.dranolia.maneno.domain.util.Functions;

// Forwards reading level seek bar changes (position, from user) to the presenter.
final class ReadingLevelSelectListener implements Functions.BiConsumer {

    private final PersonalInfoSettingsPresenter presenter;

    private ReadingLevelSelectListener(PersonalInfoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    static Functions.BiConsumer create(PersonalInfoSettingsPresenter presenter) {
        return new ReadingLevelSelectListener(presenter);
    }

    @Override
    public void accept(Object index, Object selectedObject) {
        // The casts fix the argument types, so a non-Integer first argument or a non-Boolean
        // second one throws ClassCastException.
        presenter.onReadingLevelSelected((Integer) index, (Boolean) selectedObject);
    }
}
