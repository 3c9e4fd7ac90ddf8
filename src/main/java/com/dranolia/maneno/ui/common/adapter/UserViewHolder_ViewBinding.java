/*
 * Fills UserViewHolder's profile image and name fields from the item view, leaving null any view
 * the layout lacks, which bind checks before use. unbind sets both fields back to null and may run
 * only once.
 */
package com.dranolia.maneno.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontTextView;

public class UserViewHolder_ViewBinding implements Unbinder {
    private UserViewHolder target;

    public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
        this.target = target;

        // Both views are optional, so the same holder works with layouts that have only one of
        // them.
        target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
        target.nameTextView = Utils.findOptionalViewAsType(source, R.id.nameTextView, "field 'nameTextView'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        UserViewHolder target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.nameTextView = null;
    }
}
