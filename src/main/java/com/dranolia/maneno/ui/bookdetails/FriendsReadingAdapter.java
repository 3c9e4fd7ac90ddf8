/*
 * Shows friends' profile pictures as RecyclerView rows. onCreateViewHolder and onBindViewHolder
 * delegate to createItemViewHolder, which inflates the row and attaches one click handler per
 * holder, and to bindItemViewHolder, which loads the picture. A row click resolves the friend at
 * click time and passes it to the optional OnFriendClickListener.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.FriendCompact;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class FriendsReadingAdapter extends BaseListAdapter {

  private OnFriendClickListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public FriendsReadingAdapter(Collection collection) {
    super(collection);
  }

  public void setOnFriendClickListener(OnFriendClickListener listener) {
    this.listener = listener;
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    ViewHolder viewHolder = new ViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_reading, parent, false));

    // The position is read when the row is clicked, not when the holder is created, so a recycled
    // holder reports the friend it currently shows. The callback runs only when both that item and
    // a listener are non-null.
    viewHolder.itemView.setOnClickListener(view -> {
      FriendCompact item = (FriendCompact) getItem(viewHolder.getAdapterPosition());
      if (item != null && listener != null) {
        listener.onFriendClick(item);
      }
    });

    return viewHolder;
  }

  public void bindItemViewHolder(ViewHolder holder, int position) {
    FriendCompact item = (FriendCompact) items.get(position);

    if (item.getProfilePictureUri() != null) {
      // fit and centerCrop scale the download to the view's measured size, and the default picture
      // shows until the image arrives.
      Picasso.with(holder.context)
              .load(item.getProfilePictureUri())
              .fit()
              .centerCrop()
              .placeholder(R.drawable.nouser_pic)
              .into(holder.profileImageView);
    } else {
      // Cancelling first stops a load started for this recycled view's previous friend from
      // finishing later and replacing the default picture.
      Picasso.with(holder.context).cancelRequest(holder.profileImageView);
      holder.profileImageView.setImageResource(R.drawable.nouser_pic);
    }
  }

  public interface OnFriendClickListener {
    void onFriendClick(FriendCompact item);
  }

  static class ViewHolder extends BaseListAdapter.BaseViewHolder {

    @BindView(R.id.profileImageView) ImageView profileImageView;

    protected ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
