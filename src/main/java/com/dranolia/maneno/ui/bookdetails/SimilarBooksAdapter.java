/*
 * Shows similar books as rows with a cover, page count and level. One selected row gets a blue
 * cover border; all other rows get the green background color. setSelectedPosition moves that mark
 * by asking the RecyclerView to rebind the old and new rows, and bindItemViewHolder chooses each
 * border by comparing the row's position with selectedPosition. Row clicks send the clicked
 * BookInfo to an optional OnBookClickListener.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class SimilarBooksAdapter extends BaseListAdapter {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  /**
   * An inner class rather than a static one, so its click handler can reach the adapter's listener
   * and getItem.
   */
  class ViewHolder extends BaseListAdapter.BaseViewHolder {

    protected ViewHolder(View itemView) {
      super(itemView);
      // The position is resolved when the row is clicked, so a recycled holder reports the book it
      // currently shows.
      itemView.setOnClickListener(view -> {
        BookInfo item = (BookInfo) getItem(getAdapterPosition());
        if (listener != null && item != null) {
          listener.onBookClick(item);
        }
      });
    }

    @BindView(R.id.coverImageView) RoundedImageView coverImageView;
    @BindView(R.id.totalPagesTextView) TextView totalPagesTextView;
    @BindView(R.id.levelTextView) TextView levelTextView;
  }

  /**
   * Starts at 0, so the first row is drawn as selected until setSelectedPosition changes it.
   */
  private int selectedPosition;
  private OnBookClickListener listener;

  public void setOnBookClickListener(OnBookClickListener listener) {
    this.listener = listener;
  }

  public void setSelectedPosition(int selectedPosition) {
    // Example: moving from 2 to 5 notifies rows 2 and 5, which rebind and swap their border
    // colors. Setting 5 again returns here with no redraw.
    if (this.selectedPosition == selectedPosition) return;
    int previousSelection = this.selectedPosition;
    this.selectedPosition = selectedPosition;
    try {
    notifyItemChanged(previousSelection);
    notifyItemChanged(selectedPosition);
    }catch (IllegalStateException e){
      // RecyclerView refuses change notifications while it computes a layout or scrolls
    }
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_similar_book, parent, false);
    return new ViewHolder(view);
  }

  public void bindItemViewHolder(ViewHolder holder, int position) {
    Context context = holder.context;
    BookInfo item = (BookInfo) items.get(position);
    Integer level = item.getLevel();

    Picasso.with(context)
            .load(item.getThumbnailUrl())
            .into(holder.coverImageView);
    holder.coverImageView.setBorderColor(ContextCompat.getColor(context,
            ((position == selectedPosition) ? R.color.blue : R.color.greenBackground)));
    holder.totalPagesTextView.setText(String.valueOf(item.getTotalPages()));
    // A null level clears the text, so a recycled row never keeps a value from its previous book.
    holder.levelTextView.setText(level != null ? String.valueOf(level) : null);
  }

  public interface OnBookClickListener {
    void onBookClick(BookInfo item);
  }
}
