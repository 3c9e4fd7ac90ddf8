/*
 * Holds one BaseDialogFragment and returns it typed as NarrationsDialog or SelectFriendsDialog, so
 * that the dialog factories can obtain the concrete dialog they need.
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.ui.base.BaseDialogFragment;
import com.dranolia.maneno.ui.narrations.NarrationsDialog;
import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog;

public class DialogCaster {

    BaseDialogFragment dialog;

    public DialogCaster(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    NarrationsDialog getNarrationsDialog(){
        // Yields null when the held dialog is a different type or is itself null, since instanceof
        // is false for null; the dialog factories turn that null into a NullPointerException.
        if (dialog instanceof NarrationsDialog)
            return (NarrationsDialog) dialog;
        return null;
    }

    SelectFriendsDialog getSelectFriendsDialog(){
        if (dialog instanceof SelectFriendsDialog)
            return (SelectFriendsDialog) dialog;
        return null;
    }

}
