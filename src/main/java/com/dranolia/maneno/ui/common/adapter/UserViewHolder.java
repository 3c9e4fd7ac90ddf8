/*
 * Fills one user row: the profile picture is loaded with Picasso, fitted and center-cropped, when
 * the user has a non-empty image URL, and otherwise a placeholder drawable is shown. The name is
 * shown, or the text is emptied. Both views may be missing from the layout and are checked first.
 * The click listener is set again on each bind so it carries the current user.
 */
package com.dranolia.maneno.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.squareup.picasso.Picasso;

public class UserViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nameTextView)
    CustomFontTextView nameTextView;

    @BindView(R.id.profileImageView)
    ImageView profileImageView;

    public UserViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, final BaseUser user, UserClickListener clickListener, int position) {
        if (profileImageView != null) {
            if (user != null && ManenoUtils.isNotEmpty(user.getProfileImageUrl())) {
                Picasso.with(context).load(user.getProfileImageUrl())
                        .fit().centerCrop()
                        .into(profileImageView);
            } else {
                // A recycled view may still have an earlier user's load pending, which would
                // otherwise replace the placeholder when it finished.
                Picasso.with(context).cancelRequest(profileImageView);
                this.profileImageView.setImageResource(R.drawable.nouser_pic);
            }
        }

        if (nameTextView != null) {
            if (user != null && ManenoUtils.isNotEmpty(user.getName())) {
                nameTextView.setText(user.getName());
            } else {
                // Emptying the text keeps a recycled row from showing the previous user's name.
                nameTextView.setText("");
            }
        }

        // The position is read once, at bind time; if rows move without a new bind, a tap reports
        // the old position.
        final int adapterPosition = getAdapterPosition();
        itemView.setOnClickListener(v -> {
            // Taps do nothing with no listener, no valid position or no user.
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION && user != null) {
                clickListener.onUserClick(adapterPosition, user.getId());
            }
        });
    }
}
