/*
 * Builds a feedback footer string: the selected user id, then three values read from the injected
 * Settings, each on its own line after an "Additional info" heading.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class FeedbackInfo extends UseCase<Void, String> {
    /**
     * Set through FeedbackInfoMembersInjector.setDeviceInfo, not by the UseCase setters, and it
     * must be present before the footer callable runs.
     */
    @Inject Settings deviceInfo;

    @Inject
    FeedbackInfo() {}

    @Override protected Observable<String> buildObservable(Void parameter) {
        return ObservableHelper.fromCallable(() ->
                "\n\nAdditional info:\nUserId " + localDataSource.getSelectedId() + "\n" + deviceInfo.getKey() + "\n"
                        + deviceInfo.getValue() + "\n" + deviceInfo.getGroup() + "\n");
    }
}
