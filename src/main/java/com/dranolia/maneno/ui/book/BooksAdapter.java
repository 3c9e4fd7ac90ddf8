/*
 * Shows a list of books in a RecyclerView, inflating one configurable item layout per row and
 * binding each BookInfo's cover, title, author, level, badges, color code icon and reading
 * progress. Color codes are indexed by id at construction and looked up per row. A single selected
 * position is tracked and rebound whenever it changes, and row clicks are reported by current
 * adapter position to an optional listener. The rows come from BaseListAdapter's items, which must
 * hold BookInfo objects.
 */
package com.dranolia.maneno.ui.book;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.SubscriptionType;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.MNNProgress;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooksAdapter extends BaseListAdapter {
    private OnItemClickListener itemClickListener;
    /**
     * Null when the constructor got a null or empty list, which bindBook then treats as having no
     * color codes.
     */
    private Map<Integer, ColorCode> colorCodes;
    private final Integer colorCodeId;
    private final int itemLayoutId;

    @SuppressLint("UseSparseArrays")
    public BooksAdapter(List<ColorCode> colorCodes, Integer colorCodeId, int itemLayoutId) {
        this.colorCodeId = colorCodeId;
        this.itemLayoutId = itemLayoutId;

        // A later entry with a repeated id replaces the earlier one in the map.
        if (colorCodes != null && colorCodes.size() > 0) {
            this.colorCodes = new HashMap<>();
            for (ColorCode colorCode : colorCodes) {
                this.colorCodes.put(colorCode.getId(), colorCode);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * -1 means no row is selected; the value is compared with each bound position in bindBook.
     */
    private int selectedPosition = -1;

    /**
     * The argument is a row position, matched against the position passed to bindBook. Both the
     * old and the new row are notified so each rebinds with the right style: moving the selection
     * from 2 to 5 refreshes rows 2 and 5, while passing 5 again does nothing.
     */
    public void setSelectedPosition(int id) {
        if (id != selectedPosition) {
            final int prevSelectedPosition = selectedPosition;
            selectedPosition = id;

            notifyItemChanged(prevSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createBookViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBookInfo((ViewHolder) holder, position);
    }

    public ViewHolder createBookViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        // The position is read when the click happens, not when the row was bound, so it follows
        // later inserts and moves. A negative value, which getAdapterPosition returns while the
        // row has no position, is ignored, as is a click with no listener set.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0)
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position);
        });

        return holder;
    }

    public void bindBookInfo(final ViewHolder viewHolder, int position) {
        // The cast assumes every entry in items is a BookInfo; anything else throws
        // ClassCastException.
        BookInfo bookInfo = (BookInfo) items.get(position);
        viewHolder.bindBook(colorCodes, colorCodeId, bookInfo, position, selectedPosition);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.itemBookInfoLayout)
        View itemBookInfoLayout;

        @BindView(R.id.subscriptionImageView)
        ImageView subscriptionImageView;

        @BindView(R.id.coverFrameView)
        View coverFrameView;

        @BindView(R.id.coverImageView)
        ImageView coverImageView;

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.authorTextView)
        TextView authorTextView;

        @BindView(R.id.levelTextView)
        TextView levelTextView;

        @BindView(R.id.colorCodeImageView)
        ImageView colorCodeImageView;

        @BindView(R.id.readingProgress)
        MNNProgress readingProgressView;

        @BindView(R.id.finishedIconImageView)
        ImageView finishedIconImageView;

        @BindView(R.id.audioBookIconImageView)
        ImageView audioBookIconImageView;

        @BindView(R.id.eBookIconImageView)
        ImageView eBookIconImageView;

        protected ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Every branch below sets its views both ways because holders are recycled, so a row must
         * not keep styling, badges or visibility left from the book it showed before.
         */
        private void bindBook(Map<Integer, ColorCode> lookups, Integer colorCodeId, BookInfo bookInfo, int position, int selectedPosition) {
            if (position == selectedPosition) {
                itemBookInfoLayout.setBackgroundResource(R.drawable.background_item_book_info_selected);
                coverFrameView.setBackgroundResource(R.drawable.frame_library_book_selected);

                titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                authorTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                levelTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                itemBookInfoLayout.setBackgroundResource(R.drawable.background_item_book_info);
                coverFrameView.setBackgroundResource(R.drawable.frame_library_book);

                titleTextView.setTextColor(ContextCompat.getColor(context, R.color.defaultFontColor));
                authorTextView.setTextColor(ContextCompat.getColor(context, R.color.defaultFontColor));
                levelTextView.setTextColor(ContextCompat.getColor(context, R.color.defaultFontColor));
            }

            // A subscription type other than standard or premium, including null, clears the badge
            // image.
            if (SubscriptionType.STANDARD.equals(bookInfo.getSubscriptionType()))
                subscriptionImageView.setImageResource(R.drawable.ic_standard_badge);
            else if (SubscriptionType.PREMIUM.equals(bookInfo.getSubscriptionType()))
                subscriptionImageView.setImageResource(R.drawable.ic_premium_badge);
            else
                subscriptionImageView.setImageBitmap(null);

            Picasso.with(context)
                    .load(bookInfo.getThumbnailUrl())
                    .fit()
                    .into(coverImageView);

            titleTextView.setText(bookInfo.getName());

            authorTextView.setText(bookInfo.getAuthorName());

            if (bookInfo.getLevel() != null) {
                levelTextView.setText(Html.fromHtml(context.getString(R.string.book_level_n_italic, bookInfo.getLevel())));
                levelTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the level line's space, so rows without a level
                // keep the same layout.
                levelTextView.setVisibility(View.INVISIBLE);
            }

            // Resolve the color code icon of the book from the lookup map
            Integer bookColorCodeId = bookInfo.getColorCodeId(colorCodeId);
            // The icon shows only when the book yields a non-null id, the lookup map passes
            // ManenoUtils.isNotEmpty, it holds an entry for that id, and that entry's icon URL
            // passes the same check; any failure hides the icon.
            ColorCode colorCode = bookColorCodeId != null && ManenoUtils.isNotEmpty(lookups) ? lookups.get(bookColorCodeId) : null;

            if (colorCode != null && ManenoUtils.isNotEmpty((Object) colorCode.getIconUrl())) {
                colorCodeImageView.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(colorCode.getIconUrl())
                        .fit()
                        .into(colorCodeImageView);
            } else
                colorCodeImageView.setVisibility(View.INVISIBLE);

            // Exactly one of the progress bar and the finished icon is visible: 99 shows the bar
            // at level 99, while 100 or more hides the bar and shows the icon.
            int readingProgress = bookInfo.getReadingProgress();

            readingProgressView.setLevel(readingProgress);
            readingProgressView.setVisibility(readingProgress < 100 ? View.VISIBLE : View.GONE);

            finishedIconImageView.setVisibility(readingProgress >= 100 ? View.VISIBLE : View.GONE);

            // AUDIO shows only the audio icon, EPUB_AUDIO shows both, and any other type,
            // including null, shows only the e-book icon.
            if (BookType.AUDIO.equals(bookInfo.getType())) {
                audioBookIconImageView.setVisibility(View.VISIBLE);
                eBookIconImageView.setVisibility(View.GONE);
            } else if (BookType.EPUB_AUDIO.equals(bookInfo.getType())) {
                audioBookIconImageView.setVisibility(View.VISIBLE);
                eBookIconImageView.setVisibility(View.VISIBLE);
            } else {
                audioBookIconImageView.setVisibility(View.GONE);
                eBookIconImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the clicked row's view and its adapter position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
