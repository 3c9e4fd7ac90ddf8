/*
 * Fetches the list of notification types from the remote source, routing the call through
 * runSafely inside an ObservableHelper callable. The Void parameter is ignored.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNotificationTypes extends UseCase<Void, List<NotificationType>> {
    @Inject
    GetNotificationTypes() {}

    @Override protected Observable<List<NotificationType>> buildObservable(Void parameter) {
        return ObservableHelper.fromCallable(() -> runSafely(() -> remoteSource.getNotificationTypes()));
    }
}
