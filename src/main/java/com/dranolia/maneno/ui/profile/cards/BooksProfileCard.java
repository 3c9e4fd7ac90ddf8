/*
 * Abstract base for cards that show a compact list of books and report which row was tapped by its
 * position. Subclasses supply the title and the content layout, and that layout must contain a
 * RecyclerView with id books.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.ui.profile.BooksCompactAdapter;

import java.util.List;

public abstract class BooksProfileCard extends ProfileCard {

    @BindView(R.id.books)
    RecyclerView booksRecyclerView;

    private BooksCompactAdapter adapter;
    private OnBookSelectedListener selectedListener;

    public BooksProfileCard(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();

        adapter = new BooksCompactAdapter();
        // The listener is read at tap time, so it may be set after construction; taps with no
        // listener are dropped.
        adapter.setListener(position -> {
            if (selectedListener != null)
                selectedListener.onBookSelected(position);
        });
        booksRecyclerView.setAdapter(adapter);
    }

    @Override
    public void unbind() {
        // Empties the adapter before the base class releases the bound views.
        if (adapter != null)
            adapter.clear();

        super.unbind();
    }

    public void setOnBookSelectedListener(OnBookSelectedListener listener) {
        selectedListener = listener;
    }

    public void setBooks(List<BookInfo> books) {
        adapter.replaceItems(books);
    }

    public interface OnBookSelectedListener {
        /**
         * position is the row index in the adapter, not a book id.
         */
        void onBookSelected(int position);
    }
}
