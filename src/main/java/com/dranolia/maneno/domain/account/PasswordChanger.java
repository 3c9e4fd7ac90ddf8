/*
 * Changes the signed-in user's password by setting it on the locally held current user and sending
 * that user to the remote source, then emits whether the server accepted it.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class PasswordChanger extends UseCase<String, Boolean> {

    @Override
    protected Observable<Boolean> buildObservable(String password) {
        return changePassword(password);
    }

    @Inject
    public PasswordChanger() {
    }

    protected Observable<Boolean> changePassword(String newPassword) {
        return ObservableHelper.fromCallable(() -> {
            boolean result = false;
            User currentUser = localDataSource.getCurrentUser();
            if (currentUser != null) {
                currentUser.setPassword(newPassword);

                // Success needs the server to return the same id it was given; a null from
                // runSafely or any other id emits false, as does having no current user.
                Integer id = runSafely(() -> remoteSource.addOrUpdateUser(currentUser.getId(), currentUser, false));
                if (id != null && id.equals(currentUser.getId())) {
                    result = true;
                }
            }
            return result;
        });
    }
}
