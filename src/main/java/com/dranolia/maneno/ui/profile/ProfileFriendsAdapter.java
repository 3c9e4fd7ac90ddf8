/*
 * Lists friends in a RecyclerView, one row per User in the inherited items list. Each row shows a
 * profile picture loaded by Picasso, with the default picture shown while loading or on error, and
 * the user's name. onCreateViewHolder and onBindViewHolder delegate to the public
 * createFriendViewHolder and bindFriend. A click on a row looks up the user at the row's current
 * adapter position and passes it to the listener set through setOnFriendClickListener; the click
 * is ignored when there is no user or no listener.
 */
package com.dranolia.maneno.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

public class ProfileFriendsAdapter extends BaseListAdapter<User, ProfileFriendsAdapter.ViewHolder> {

    private OnFriendClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFriendViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindFriend((ViewHolder) holder, position);
    }

    public void setOnFriendClickListener(OnFriendClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder createFriendViewHolder(ViewGroup parent, int viewType) {
        return new ProfileFriendsAdapter.ViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_friend_profile, parent, false));
    }

    public void bindFriend(ViewHolder holder, int position) {
        User friend = items.get(position);

        Picasso.with(holder.context)
                .load(friend.getProfileImageUrl())
                .placeholder(R.drawable.nouser_pic)
                .error(R.drawable.nouser_pic)
                .into(holder.profileImageView);

        holder.nameTextView.setText(friend.getName());
    }

    public interface OnFriendClickListener {
        void onFriendClick(User friend);
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.profileImage)
        ImageView profileImageView;
        @BindView(R.id.name)
        TextView nameTextView;

        protected ViewHolder(View itemView) {
            super(itemView);

            // The position is read at click time rather than at construction, because a holder is
            // reused for different rows.
            itemView.setOnClickListener(v -> {
                User friend = getItem(getAdapterPosition());
                if (friend != null && listener != null) {
                    listener.onFriendClick(friend);
                }
            });
        }
    }
}
