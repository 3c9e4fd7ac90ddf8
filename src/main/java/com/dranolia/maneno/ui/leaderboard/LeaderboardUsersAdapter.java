/*
 * Shows leaderboard users in a RecyclerView, reusing UserListAdapter for the list and click
 * handling and adding a place badge to each row. Rows are inflated from item_leaderboard_user.
 * Each bind highlights the selected row and sets the place number and medal image from the row's
 * position.
 */
package com.dranolia.maneno.ui.leaderboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.ui.common.adapter.UserClickListener;
import com.dranolia.maneno.ui.common.adapter.UserListAdapter;
import com.dranolia.maneno.ui.common.adapter.UserViewHolder;

import java.util.List;

public class LeaderboardUsersAdapter extends UserListAdapter<LeaderboardUsersAdapter.LeaderboardUserViewHolder> {


    public LeaderboardUsersAdapter (Context context, List<BaseUser> users)
    {
        super(context,users);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row is a LeaderboardUserViewHolder.
        return createLeaderboardUserViewHolder(parent,viewType);
    }
    public LeaderboardUserViewHolder createLeaderboardUserViewHolder(ViewGroup parent,int viewType)
    {
        // Uses the inflater inherited from UserListAdapter. Passing false leaves attaching the row
        // to the RecyclerView.
        View view = inflater.inflate(R.layout.item_leaderboard_user, parent, false);

        return new LeaderboardUserViewHolder(view);
    }

    static class LeaderboardUserViewHolder extends UserViewHolder
    {
        @BindView(R.id.placeImageView)
        ImageView placeImageView;

        @BindView(R.id.placeTextView)
        TextView placeTextView;

        LeaderboardUserViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bind(Context context, BaseUser book, UserClickListener clickListener,int selectedPosition)
        {
            super.bind(context,book,clickListener,selectedPosition);

            // The place comes from the row's adapter position, not from any field of the user.
            int position = getAdapterPosition();

            // A recycled row gets its background set both ways, so a stale highlight never carries
            // over.
            if(position == selectedPosition)
            {
                itemView.setBackgroundResource(R.color.greyBackground);
            }
            else
            {
                itemView.setBackgroundResource(R.color.transparent);
            }
            // Places are one-based: position 0 shows 1, and position 9 shows 10.
            placeTextView.setText(String.valueOf(position + 1));

            // Positions 0, 1 and 2 get the gold, silver and bronze images, and every later row
            // gets the plain place image.
            switch(position)
            {
                case 0:
                    placeImageView.setImageResource(R.drawable.leaderboard_gold);
                    break;
                case 1:
                    placeImageView.setImageResource(R.drawable.leaderboard_silver);
                    break;
                case 2:
                    placeImageView.setImageResource(R.drawable.leaderboard_bronze);
                    break;
                default:
                    placeImageView.setImageResource(R.drawable.leaderboard_place);
                    break;
            }
        }
    }
}
