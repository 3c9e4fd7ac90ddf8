/*
 * Binds a leaderboard row's place image and place text on top of the fields bound by
 * UserViewHolder_ViewBinding. The parent binds first in the constructor. unbind clears this
 * class's two fields and then calls the parent's unbind.
 */
package com.dranolia.maneno.ui.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.adapter.UserViewHolder_ViewBinding;

public class LeaderboardUsersAdapter$LeaderboardUserViewHolder_ViewBinding extends UserViewHolder_ViewBinding {
    private LeaderboardUsersAdapter.LeaderboardUserViewHolder target;

    public LeaderboardUsersAdapter$LeaderboardUserViewHolder_ViewBinding(LeaderboardUsersAdapter.LeaderboardUserViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.placeImageView = Utils.findRequiredViewAsType(source, R.id.placeImageView, "field 'placeImageView'", ImageView.class);
        target.placeTextView = Utils.findRequiredViewAsType(source, R.id.placeTextView, "field 'placeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaderboardUsersAdapter.LeaderboardUserViewHolder target = this.target;
        // A second unbind throws here, before reaching the parent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeImageView = null;
        target.placeTextView = null;

        super.unbind();
    }
}
