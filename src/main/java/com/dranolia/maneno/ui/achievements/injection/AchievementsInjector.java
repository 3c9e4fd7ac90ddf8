/*
 * Declares the one call that fills an AchievementsFragment's injected dependencies.
 */
package com.dranolia.maneno.ui.achievements.injection;

import com.dranolia.maneno.ui.achievements.AchievementsFragment;

public interface AchievementsInjector
{
	void inject(AchievementsFragment fragment);
}
