/*
 * Contract through which AchievementsPresenter hands the loaded achievements, or null after a
 * failure, to the screen.
 */
package com.dranolia.maneno.ui.achievements;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface AchievementsView extends FragmentView {
    void showAchievements(List<Achievement> achievements);
}
