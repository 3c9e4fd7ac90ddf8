/*
 * Pages through narrations for one book. The book id travels in the arguments and reaches
 * NarrationsPresenter in onCreate; each loadNextPage then asks for page nextPage, and
 * showNarrations appends the answer. Three fields coordinate the paging: loading blocks a second
 * request while one is pending, totalRows from the last answer says when the list is complete, and
 * nextPage only ever grows. The presenter is attached in onCreateView, which requests the first
 * page at once, and it is stopped and detached in onDestroyView.
 */
package com.dranolia.maneno.ui.narrations;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the narrations other readers recorded for the book, page by page as the list is scrolled
 * to its end. A tap hands the narration to the activity (a NarrationPlayListener) and closes the
 * dialog.
 */
public class NarrationsDialog extends BaseDialogFragment implements NarrationsView {

    public interface NarrationPlayListener {
        void onPlay(Narration narration);
    }

    private static final String ARG_BOOK_ID = "ARG_BOOK_ID";

    /**
     * Set by inject in onCreate, before the book id is passed on, so it cannot be private.
     */
    NarrationsPresenter presenter;

    private final List<Narration> narrations = new ArrayList<>();
    /**
     * Stays 0 until the first answer arrives. While it is 0 the scroll check never loads, since
     * size < 0 is false.
     */
    private int totalRows;
    /**
     * Starts at 0, so the first request is for page 0.
     */
    private int nextPage;
    private boolean loading;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static NarrationsDialog newInstance(Integer bookId) {
        NarrationsDialog dialog = new NarrationsDialog();
        Bundle args = new Bundle();
        // bookId is unboxed here, so a null id throws.
        args.putInt(ARG_BOOK_ID, bookId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        // Relies on the arguments set by newInstance.
        presenter.setBookId(getArguments().getInt(ARG_BOOK_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_narrations, container, false);
        // BaseDialogFragment's binding finds the activity indicator.
        ButterKnife.bind(this, view);
        RecyclerView list = view.findViewById(R.id.narrationsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_narration, parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
                };
                row.setOnClickListener(v -> {
                    // getAdapterPosition returns -1 while the list is being laid out again, and
                    // taps during that time are dropped.
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        onNarrationClicked(narrations.get(position));
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.narrationNameTextView))
                        .setText(getString(R.string.narration_n, position + 1));
            }

            @Override
            public int getItemCount() {
                return narrations.size();
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when no request is pending, rows are still missing, and the last
                // visible row is the last loaded one. For example, with 10 rows loaded, totalRows
                // 25 and row 9 visible, the next page is requested; at 25 rows it stops.
                if (!loading && narrations.size() < totalRows
                        && layoutManager.findLastVisibleItemPosition() >= narrations.size() - 1) {
                    loadNextPage();
                }
            }
        });
        presenter.attachView(this);
        // The list stays empty until the presenter answers this first request.
        loadNextPage();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stopping comes before detaching, so that no answer arrives once the view is gone.
        presenter.stop();
        presenter.detachView();
        super.onDestroyView();
    }

    private void loadNextPage() {
        loading = true;
        // The post-increment requests page n and leaves n + 1 for the next call.
        presenter.loadPage(nextPage++);
    }

    private void onNarrationClicked(Narration narration) {
        // An activity without the listener still gets the dialog dismissed, with nothing played.
        if (getActivity() instanceof NarrationPlayListener) {
            ((NarrationPlayListener) getActivity()).onPlay(narration);
        }
        dismiss();
    }

    @Override
    public void showNarrations(List<Narration> rows, int totalRows) {
        // The loading flag is cleared even when rows is null, so scrolling can ask again.
        loading = false;
        this.totalRows = totalRows;
        if (rows != null) {
            narrations.addAll(rows);
        }
        // Redraws every row, not just the appended ones.
        adapter.notifyDataSetChanged();
    }
}
