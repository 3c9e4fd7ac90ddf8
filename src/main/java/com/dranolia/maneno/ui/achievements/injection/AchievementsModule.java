/*
 * Supplies the achievements view for injection by handing back the fragment captured at
 * construction, so the fragment itself serves as the AchievementsView.
 */
package com.dranolia.maneno.ui.achievements.injection;

import com.dranolia.maneno.ui.achievements.AchievementsFragment;
import com.dranolia.maneno.ui.achievements.AchievementsView;

public class AchievementsModule
{
    private final AchievementsFragment fragment;

    public AchievementsModule(AchievementsFragment fragment)
    {
        this.fragment = fragment;
    }

    AchievementsView providePresenter()
    {
        return fragment;
    }
}
