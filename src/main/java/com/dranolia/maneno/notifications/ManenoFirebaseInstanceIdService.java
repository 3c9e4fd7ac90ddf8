/*
 * When the messaging token changes, stores the new token locally and registers it with the remote
 * API only if a selected id is already saved. Its fields are filled from the app component in
 * onCreate, which has to happen before onTokenRefresh. Any exception during the refresh is logged
 * as a warning rather than thrown.
 */
package com.dranolia.maneno.notifications;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.NotificationsToken;

import javax.inject.Inject;

public class ManenoFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject
    Logger errorHandler;
    @Inject
    RemoteApi tokenSaver;
    @Inject
    LocalDataStore sessionStore;
    @Inject
    ReadingSessionStore tokenStore;

    @Override
    public void onCreate() {
        super.onCreate();

        ((ManenoApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        try {

            String token = FirebaseInstanceId.getInstance().getToken();

            // saveToken runs for every new token; registration below happens only when a selected
            // id exists.
            sessionStore.saveToken(token);

            if (sessionStore.getSelectedId() != null) {
                tokenSaver.registerNotifications(new NotificationsToken(token));
            }

        } catch (Exception e) {
            // Null-checked so that the catch block cannot itself throw when the logger was never
            // set.
            if (errorHandler != null) {
                errorHandler.logWarning(e);
            }
        }
    }
}
