package com.dranolia.maneno.ui.reading;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an existing ReadingActivity, setting base-activity members first and then its presenter.
 * All three providers are passed to the constructor, and each injection resolves them again, so
 * re-injecting may swap the presenter.
 */
public final class ReadingActivityMembersInjector implements MembersInjector<ReadingActivity> {
    private Provider<SpeechSynthesizer> presenterProvider;

    private Provider<Logger> dictionaryProvider;

    private Provider<ReadingPresenter> presenter;

    public ReadingActivityMembersInjector(Provider<SpeechSynthesizer> presenterProvider,
            Provider<Logger> dictionaryProvider, Provider<ReadingPresenter> presenter) {
        this.presenterProvider = presenterProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(ReadingActivity instance) {
        injectFields(instance);
    }

    public void injectFields(ReadingActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseActivity_MembersInjector.injectRepository(instance, dictionaryProvider.get());
        setPresenter(instance, presenter.get());
    }

    public static void setPresenter(ReadingActivity instance,
            ReadingPresenter presenter) {
        instance.presenter15 = presenter;
    }
}
