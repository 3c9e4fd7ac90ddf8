/*
 * Reads two flags from the local store and emits them together as a RememberMeState: whether the
 * current user chose to be remembered, and whether sync is enabled.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.User;

import javax.inject.Inject;

import rx.Observable;

public class RememberMeStateTask extends UseCase<Void, RememberMeStateTask.RememberMeState> {
    @Inject
    RememberMeStateTask() {
    }

    @Override
    protected Observable<RememberMeState> buildObservable(Void params) {
        return ObservableHelper.fromCallable(() -> {
            User user = localDataSource.getCurrentUser();
            // A missing current user counts as not remembered rather than failing; the sync flag
            // is read either way.
            boolean rememberMe = user != null && user.isRememberMe();
            boolean wasSynced = localDataSource.isSyncEnabled();
            return new RememberMeState(rememberMe, wasSynced);
        });
    }

    public static class RememberMeState {
        public final boolean rememberMe;
        public final boolean wasSynced;

        public RememberMeState(boolean rememberMe, boolean wasSynced) {
            this.rememberMe = rememberMe;
            this.wasSynced = wasSynced;
        }
    }
}
