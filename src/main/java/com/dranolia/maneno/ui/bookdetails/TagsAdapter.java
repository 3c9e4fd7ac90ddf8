/*
 * Shows tags as rows of their names and reports taps to an optional OnTagClickListener. The
 * RecyclerView entry points delegate to createItemViewHolder, which inflates item_tag and attaches
 * the click handler once per holder, and to bindItemViewHolder, which only sets the text.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

/**
 * Package-private, like its listener interface and setter, so only classes in this package can use
 * it.
 */
class TagsAdapter extends BaseListAdapter {

  private OnTagClickListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  void setOnTagClickListener(OnTagClickListener listener) {
    this.listener = listener;
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);

    // The item is looked up by the holder's position at click time, so a recycled holder reports
    // the tag it currently shows. Nothing happens unless both the item and the listener are
    // non-null.
    viewHolder.itemView.setOnClickListener(v -> {
      Tag item = (Tag) getItem(viewHolder.getAdapterPosition());
      if (item != null && listener != null) {
        listener.onTagClick(item);
      }
    });

    return viewHolder;
  }

  public void bindItemViewHolder(ViewHolder holder, int position) {
    Tag item = (Tag) items.get(position);
    holder.tagTextView.setText(item.getName());
  }

  interface OnTagClickListener {
    void onTagClick(Tag tag);
  }

  static class ViewHolder extends BaseListAdapter.BaseViewHolder {

    @BindView(R.id.tagTextView) TextView tagTextView;

    protected ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
