/*
 * A UserListAdapter whose rows are inflated from the item_suggested_friend layout and wrapped in a
 * plain UserViewHolder; everything else is inherited from UserListAdapter.
 */
package com.dranolia.maneno.ui.introduction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.adapter.UserListAdapter;
import com.dranolia.maneno.ui.common.adapter.UserViewHolder;

import java.util.List;

public class SuggestedFriendsAdapter extends UserListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public SuggestedFriendsAdapter(Context context, List userList) {
        super(context, userList);
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while passing parent
        // lets the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_suggested_friend, parent, false);
        return new UserViewHolder(view);
    }
}
