/*
 * Supplies the SelectFriendsDialog held by a DialogCaster, repeating the caster lookup on every
 * get().
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.ui.select_friends.SelectFriendsDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectFriendsDialogFactory implements Factory {
    private final DialogCaster caster;

    public SelectFriendsDialogFactory(DialogCaster caster) {
        this.caster = caster;
    }

    @Override
    public Object get() {
        return provideSelectFriendsDialog();
    }

    public SelectFriendsDialog provideSelectFriendsDialog() {
        // getSelectFriendsDialog gives null for a dialog of any other type or a null dialog, so
        // this call throws a NullPointerException in those cases instead of returning null.
        return Preconditions.checkNotNull(caster.getSelectFriendsDialog(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectFriendsDialogFactory create(DialogCaster caster) {
        return new SelectFriendsDialogFactory(caster);
    }
}
