/*
 * Supplies the IntroductionView from an IntroductionModule on each get call. The module's result
 * passes through a null check that throws with a fixed message if the module returns null. create
 * is a static shortcut to the constructor.
 */
package com.dranolia.maneno.ui.introduction.injection;

import com.dranolia.maneno.ui.introduction.IntroductionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroductionModule_ProvidePresenterFactory implements Factory<IntroductionView> {
    private final IntroductionModule module;

    public IntroductionModule_ProvidePresenterFactory(IntroductionModule module) {
        this.module = module;
    }

    @Override
    public IntroductionView get() {
        return providePresenter();
    }

    public IntroductionView providePresenter() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IntroductionModule_ProvidePresenterFactory create(IntroductionModule module) {
        return new IntroductionModule_ProvidePresenterFactory(module);
    }
}
