/*
 * Turns a notification's action id into a navigation call through the inherited navigator, using
 * the context from BasePresenter. Ids 1 to 11 each open a screen, with 9 and 10 both opening book
 * details when a book id is present. Any other id falls back to the view's updateTitle.
 */
package com.dranolia.maneno.ui.notifications;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.ui.base.BasePresenter;

import javax.inject.Inject;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    @Inject
    NotificationPresenter(NotificationView view) {
        super(view);
    }

    void routeNotification(Notification notification) {
        // Checked before the switch because switching on a null boxed id would throw
        // NullPointerException when it is unboxed.
        if (notification == null || notification.getActionId() == null)
            return;

        switch (notification.getActionId()) {
            case 1:
                navigator.openYourDragon(getContext());
                break;
            case 2:
                navigator.openAchievements(getContext());
                break;
            case 3:
                navigator.openNotifications(getContext());
                break;
            case 4:
                navigator.openSettings(getContext());
                break;
            case 5:
                navigator.openIntroduction(getContext());
                break;
            case 6:
                navigator.openLibrary(getContext());
                break;
            case 7:
                navigator.openFriends(getContext());
                break;
            case 8:
                navigator.openLeaderboard(getContext());
                break;
            case 9:
                // Without a book id nothing happens, for both 9 and 10.
                if (notification.getBookId() != null)
                    navigator.openBookDetails(getContext(), notification.getBookId());
                break;
            case 10:
                if (notification.getBookId() != null)
                    navigator.openBookDetails(getContext(), notification.getBookId());
                break;
            case 11:
                navigator.openHelpCenter(getContext());
                break;
            // Ids such as 0 or 12 end up here; the callback runs only while a view is attached.
            default:
                if (isViewAttached())
                    getView().updateTitle();
        }
    }
}
