/*
 * Holds an IntroductionFragment and hands the same instance back as the IntroductionView wherever
 * that view is needed.
 */
package com.dranolia.maneno.ui.introduction.injection;

import com.dranolia.maneno.ui.introduction.IntroductionFragment;
import com.dranolia.maneno.ui.introduction.IntroductionView;

public class IntroductionModule {
    private final IntroductionFragment fragment;

    public IntroductionModule(IntroductionFragment introductionFragment) {
        this.fragment = introductionFragment;
    }

    IntroductionView providePresenter() {
        return fragment;
    }
}
