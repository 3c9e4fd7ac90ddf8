/*
 * Lists BookInfo items as compact rows showing a thumbnail and a title, and loads the thumbnail
 * with Picasso. Each ViewHolder attaches a click listener when it is created. The listener reports
 * the tapped position, not the item, to the BookListener passed to setListener.
 */
package com.dranolia.maneno.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

public class BooksCompactAdapter extends BaseListAdapter<BookInfo, BooksCompactAdapter.ViewHolder> {
    private BookListener listener;

    public void setListener(BookListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutType) {
        // One layout is used whatever the view type.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_compact, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookInfo bookDetail = items.get(position);
        Picasso.with(holder.context).load(bookDetail.getThumbnailUrl()).into(holder.thumbnailImageView);
        holder.titleTextView.setText(bookDetail.getName());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.thumbnail) ImageView thumbnailImageView;
        @BindView(R.id.title) TextView titleTextView;

        protected ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition() is -1 when the holder has no current position, so this
                // range check drops those taps as well as positions past the end of the list.
                if (listener != null && position >= 0 && position < getItemCount()) {
                    listener.onBookClick(position);
                }
            });
        }
    }

    public interface BookListener {
        void onBookClick(int position);
    }
}
