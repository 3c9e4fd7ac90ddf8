/*
 * Loads notification types, shows them, and saves each on/off change. It keeps the list in
 * notificationTypes as the single source for the rows and the turn-on-all switch. initialize
 * either fetches the list through GetNotificationTypes or rebuilds it from the bundle written by
 * saveState. Row taps (showMessage) and the turn-on-all switch (setTurnOnAllChecked) both go
 * through toggleNotificationTypes. That method flips the shared model objects at once, refreshes
 * the view, calls SaveNotificationSettings, and flips them back on failure while the view is
 * attached. Every view call is guarded by isViewAttached, so results that arrive after detach
 * update no views.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import android.os.Bundle;

import com.google.common.collect.Lists;
import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.domain.tasks.factory.GetNotificationTypes;
import com.dranolia.maneno.domain.tasks.factory.SaveNotificationSettings;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.settings.sections.notifications.model.NotificationTypeParcelableWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsPresenter extends BasePresenter<NotificationsSettingsView> {

    private static final String STATE_NOTIFICATION_TYPES = "STATE_NOTIFICATION_TYPES";

    @Inject
    GetNotificationTypes getNotificationTypesUseCase;

    @Inject
    SaveNotificationSettings updateNotificationTypesUseCase;

    /**
     * Null until a load or restore supplies it. Toggles flip these objects in place rather than
     * replacing them.
     */
    private List<NotificationType> notificationTypes;

    @Inject
    NotificationsSettingsPresenter(NotificationsSettingsView view) {
        super(view);
    }

    void initialize(Bundle savedState) {
        // A null bundle means a fresh start, so the list is fetched. Otherwise the saved list is
        // used and no request is made.
        if (savedState == null) {
            if (isViewAttached()){
                getView().showLoading();
            }
            getNotificationTypesUseCase.subscribe(new BaseSubscriber<List<NotificationType>>(this) {
                @Override
                public void onNext(List<NotificationType> notificationTypes) {
                    super.onNext(notificationTypes);

                    if (isViewAttached()) {
                        getView().getSession();
                    }

                    // A null result leaves notificationTypes null and shows nothing, and later
                    // switch taps are ignored.
                    if (notificationTypes != null) {
                        showNotificationTypes(notificationTypes);
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    if (isViewAttached()) {
                        getView().getSession();
                    }
                }
            });
        } else {
            restoreNotificationTypes(savedState);
        }
    }

    private void showNotificationTypes(List<NotificationType> notificationTypes) {
        this.notificationTypes = notificationTypes;

        if (isViewAttached()) {
            getView().showNotificationTypes(notificationTypes);
            getView().setTurnOnAllChecked(allActive());
        }
    }

    /**
     * Returns true only when every type is active, and an empty list also gives true. Example: for
     * [active, inactive] the loop stops at the second entry and returns false.
     */
    private boolean allActive() {
        for (NotificationType type : notificationTypes) {
            if (!type.getActive()) {
                return false;
            }
        }
        return true;
    }

    private void restoreNotificationTypes(Bundle savedState) {
        ArrayList<NotificationTypeParcelableWrapper> wrapperList = savedState.
                getParcelableArrayList(STATE_NOTIFICATION_TYPES);
        // A missing entry leaves notificationTypes unchanged, so the view may be handed null here.
        if (wrapperList != null) {
            notificationTypes = new ArrayList<>();
            for (NotificationTypeParcelableWrapper wrapper : wrapperList) {
                notificationTypes.add(wrapper.getType());
            }
        }
        if (isViewAttached()) {
            getView().showNotificationTypes(notificationTypes);
        }
    }

    void saveState(Bundle outState) {
        // A null list is stored as null, which restoreNotificationTypes reads back as a missing
        // entry.
        ArrayList<NotificationTypeParcelableWrapper> wrapperList = null;
        if (notificationTypes != null) {
            wrapperList = new ArrayList<>();
            for (NotificationType type: notificationTypes) {
                wrapperList.add(new NotificationTypeParcelableWrapper(type));
            }
        }
        outState.putParcelableArrayList(STATE_NOTIFICATION_TYPES, wrapperList);
    }

    void showMessage(int index) {
        // The index comes from the adapter row, so this relies on the adapter and
        // notificationTypes keeping the same order. Lists.newArrayList wraps the same object, not
        // a copy.
        NotificationType type = notificationTypes.get(index);
        final List<NotificationType> typesToToggle = Lists.newArrayList(type);
        toggleNotificationTypes(typesToToggle);
    }


    // Applies the change locally first and reverts it if saving fails.
    private void toggleNotificationTypes(final List<NotificationType> typesToToggle) {
        // Each type is flipped before the request so the rows show the new state immediately. The
        // switch is then recomputed from the whole list.
        if (isViewAttached()) {
            getView().showLoading();
            for (NotificationType type : typesToToggle) {
                type.setActive(!type.getActive());
                getView().updateNotificationType(type);
            }
            getView().setTurnOnAllChecked(allActive());
        }
        // The toggled types, already holding their new values, are passed as the request
        // parameter.
        updateNotificationTypesUseCase.subscribe(new BaseSubscriber<Boolean>(this) {
            @Override
            public void onNext(Boolean response) {
                super.onNext(response);
                if (isViewAttached()) {
                    getView().getSession();
                }
                // A false or null response counts as a failure, the same as an error.
                if (response == null || !response) {
                    revertNotificationTypes(typesToToggle);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (isViewAttached()) {
                    getView().getSession();
                }
                revertNotificationTypes(typesToToggle);
            }
        }, typesToToggle);
    }

    private void revertNotificationTypes(List<NotificationType> revertList) {
        // While detached nothing is reverted, so the flipped values stay in the list.
        if (!isViewAttached()) {
            return;
        }
        for (NotificationType type: revertList) {
            // Flipping again restores the value held before the toggle. The switch is then
            // recomputed and the error shown.
            type.setActive(!type.getActive());
            getView().updateNotificationType(type);
        }
        getView().setTurnOnAllChecked(allActive());
        getView().showRequestError();
    }

    // The switch still shows its previous state, so the types matching it are the ones to toggle.
    void setTurnOnAllChecked(boolean checked) {
        // Before the list is loaded, a tap on the switch does nothing.
        if (notificationTypes == null) {
            return;
        }
        List<NotificationType> typesToToggle = new ArrayList<>();
        for (NotificationType type : notificationTypes) {
            // Example: if A is active, B inactive and C active, the switch is unchecked, so
            // checked is false and only B is toggled. After that all three are active and the
            // switch turns on. If all three are active, the switch is checked and all three are
            // toggled off.
            if (checked == type.getActive()) {
                typesToToggle.add(type);
            }
        }
        // An empty selection sends no request.
        if (!typesToToggle.isEmpty()) {
            toggleNotificationTypes(typesToToggle);
        }
    }
}
