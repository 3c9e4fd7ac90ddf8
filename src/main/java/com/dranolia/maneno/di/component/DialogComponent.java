/*
 * Lists the three dialogs whose fields this graph fills; instances come from
 * AppComponent.createAppModuleComponent, which takes a DialogCaster module.
 */
package com.dranolia.maneno.di.component;

import com.dranolia.maneno.ui.narrations.NarrationsDialog;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog;
import com.dranolia.maneno.ui.settings.sections.memberships.MembershipNumberFormDialog;

public interface DialogComponent {
    void inject(NarrationsDialog dialog);
    void inject(SelectFriendsDialog dialog);
    void inject(MembershipNumberFormDialog membershipNumberForm);
}
