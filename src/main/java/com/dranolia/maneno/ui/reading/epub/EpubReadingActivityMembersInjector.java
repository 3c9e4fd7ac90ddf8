/*
 * Injects an EpubReadingActivity's dependencies from three providers given at construction. The
 * speech synthesizer and logger go through the shared base-activity injector, and the presenter is
 * written straight into the activity's presenter field. injectMembers casts its argument, so it
 * must be given an EpubReadingActivity.
 */
package com.dranolia.maneno.ui.reading.epub;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubReadingActivityMembersInjector implements MembersInjector {
    private Provider<SpeechSynthesizer> speechSynthesizerProvider;
    private Provider<Logger> loggerProvider;
    private Provider<EpubReadingPresenter> readerProvider;

    public EpubReadingActivityMembersInjector(
            Provider<SpeechSynthesizer> speechSynthesizerProvider,
            Provider<Logger> loggerProvider,
            Provider<EpubReadingPresenter> readerProvider) {
        this.speechSynthesizerProvider = speechSynthesizerProvider;
        this.loggerProvider = loggerProvider;
        this.readerProvider = readerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectActivity((EpubReadingActivity) instance);
    }

    /**
     * Calls get on each provider once per activity, so a provider that creates new objects gives
     * every activity its own instances. The base-activity fields are filled before the presenter.
     */
    public void injectActivity(EpubReadingActivity activity) {
        BaseActivity_MembersInjector.injectSpeechSynthesizer(
                activity, speechSynthesizerProvider.get());
        BaseActivity_MembersInjector.injectLogger(
                activity, loggerProvider.get());
        setReader(activity, readerProvider.get());
    }

    /**
     * Static, so the presenter can be set on an activity without an injector instance.
     */
    public static void setReader(EpubReadingActivity activity, EpubReadingPresenter reader) {
        activity.presenter = reader;
    }
}
