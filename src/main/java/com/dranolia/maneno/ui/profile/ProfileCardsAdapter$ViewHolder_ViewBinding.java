/*
 * Binds the cardContainer field of a ProfileCardsAdapter.ViewHolder to the required
 * R.id.cardContainer view with ButterKnife, and clears it in unbind(), which throws if called a
 * second time.
 */
package com.dranolia.maneno.ui.profile;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ProfileCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProfileCardsAdapter.ViewHolder target;

    public ProfileCardsAdapter$ViewHolder_ViewBinding(ProfileCardsAdapter.ViewHolder target, View source) {
        this.target = target;
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ProfileCardsAdapter.ViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing the field lets the holder release the container view.
            target.cardContainer = null;
        }
    }
}
