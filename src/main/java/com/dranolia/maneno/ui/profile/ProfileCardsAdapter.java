/*
 * Shows a fixed list of ProfileCard views in a RecyclerView by moving each card into the container
 * of the holder bound to its position.
 */
package com.dranolia.maneno.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.profile.cards.ProfileCard;

import java.util.Collections;
import java.util.List;

public class ProfileCardsAdapter extends RecyclerView.Adapter<ProfileCardsAdapter.ViewHolder> {
    private final List<ProfileCard> cards;

    public ProfileCardsAdapter(List<ProfileCard> cards) {
        // Wraps the list in a read-only view, so this adapter cannot add or remove cards through
        // the field.
        this.cards = Collections.unmodifiableList(cards);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public ProfileCardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileCardsAdapter.ViewHolder holder, int position) {
        ProfileCard card = cards.get(position);
        if (card.isShown()) return;
        // A View can have only one parent, so the card is taken out of its previous container
        // before it is added to this one.
        if (card.getParent() != null && card.getParent() instanceof ViewGroup) {
            ((ViewGroup) card.getParent()).removeView(card);
        }
        // Clearing the container first stops a recycled holder from still showing a card it held
        // for another position.
        holder.cardContainer.removeAllViews();
        holder.cardContainer.addView(card);
    }

    public int indexOf(ProfileCard card) {
        // Returns -1 for null or for a card that is not in the list.
        return card == null ? -1 : cards.indexOf(card);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardContainer) ViewGroup cardContainer;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
