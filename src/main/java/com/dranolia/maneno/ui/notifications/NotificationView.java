/*
 * View contract for NotificationPresenter, adding the updateTitle callback the presenter uses for
 * unhandled action ids.
 */
package com.dranolia.maneno.ui.notifications;

import com.dranolia.maneno.ui.base.FragmentView;

public interface NotificationView extends FragmentView {

    void updateTitle();
}
