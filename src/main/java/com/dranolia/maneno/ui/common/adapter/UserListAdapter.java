/*
 * Shows BaseUser rows in a RecyclerView and hands binding to UserViewHolder.bind, together with
 * the click listener and the selected position. The list given to the constructor is kept as is,
 * so addUsers and clear change the caller's list. Selection is one index, with -1 meaning none.
 */
package com.dranolia.maneno.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.dranolia.maneno.domain.model.BaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw adapter type, so holders come in as RecyclerView.ViewHolder and are cast to V.
 */
public abstract class UserListAdapter<V extends UserViewHolder> extends RecyclerView.Adapter {
    protected final LayoutInflater inflater;
    private Context context;
    protected List<BaseUser> users;
    private int selectedPosition = -1;
    private UserClickListener clickListener;

    public UserListAdapter(Context context, List<BaseUser> users) {
        this.context = context;
        this.users = users;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Unchecked cast: a holder of another type throws ClassCastException here.
        bindUser((V) viewHolder, i);
    }

    public void bindUser(V viewHolder, int position) {
        // The same selectedPosition goes to every row.
        viewHolder.bind(context, users.get(position), clickListener, selectedPosition);
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    public void setSelectedPosition(int position) {
        // Negative positions, the current one and positions past the end are ignored; users must
        // be non-null. Moving from 2 to 5 redraws rows 2 and 5.
        if (position >= 0 && position != selectedPosition && position < users.size()) {
            int oldSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public void setClickListener(UserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void addUsers(List<BaseUser> users) {
        // The list is created on first add if none was given; the notify runs even when nothing
        // was added.
        if (users != null && users.size() > 0) {
            if (this.users == null) {
                this.users = new ArrayList<>();
            }
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // With no list there is nothing to clear and no notify is sent.
        if (users != null) {
            users.clear();
            notifyDataSetChanged();
        }
    }
}
