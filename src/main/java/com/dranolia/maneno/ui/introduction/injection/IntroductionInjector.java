/*
 * Declares one method that fills an IntroductionFragment's injected members.
 */
package com.dranolia.maneno.ui.introduction.injection;

import com.dranolia.maneno.ui.introduction.IntroductionFragment;

public interface IntroductionInjector {
    void inject(IntroductionFragment introductionFragment);
}
