/*
 * Shows the friends in a RecyclerView that is filled page by page. onCreateView attaches the
 * presenter and asks for page 0. Each showFriends reply appends rows and clears the loading flag,
 * and scrolling to the last row asks for the next page while fewer rows than the server total are
 * held. The selection lives in its own list: row taps toggle it, and Done copies it on. The
 * presenter must be injected in onCreate before onCreateView uses it, and onDestroyView stops the
 * request and detaches the view.
 */
package com.dranolia.maneno.ui.select_friends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list of the user's friends. Done hands the checked friends and the type the dialog
 * was opened with (1 recommend the book, 2 share a narration) to the activity, an
 * OnFriendsSelectedListener; Cancel closes without a choice.
 */
public class SelectFriendsDialog extends BaseDialogFragment implements SelectFriendsView {

    public interface OnFriendsSelectedListener {
        void onFriendsSelected(int type, List<User> selectedUsers);
    }

    private static final String ARG_TYPE = "ARG_TYPE";

    SelectFriendsPresenter presenter;

    /**
     * Every row fetched so far, in arrival order. The adapter indexes it directly by position.
     */
    private final List<User> friends = new ArrayList<>();
    /**
     * The checked friends. Membership uses List.remove and contains, so it rests on User.equals.
     */
    private final List<User> selected = new ArrayList<>();
    /**
     * The total from the last reply. It is 0 until the first reply, which keeps scrolling from
     * paging before any data arrives.
     */
    private int totalRows;
    /**
     * The page to ask for next. It starts at 0 and advances on every request.
     */
    private int nextPage;
    /**
     * True while a request is out, so scrolling cannot ask for the same page twice.
     */
    private boolean loading;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static SelectFriendsDialog newInstance(int type) {
        SelectFriendsDialog dialog = new SelectFriendsDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onCreateView touches presenter.
        buildComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_friends, container, false);
        // BaseDialogFragment's binding finds the activity indicator.
        ButterKnife.bind(this, view);
        RecyclerView list = view.findViewById(R.id.friendsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_friend, parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
                };
                // The position is read at click time rather than fixed at creation because holders
                // are reused for other rows. It is negative while the row is detached or awaiting
                // layout, and the check skips that case.
                row.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        User friend = friends.get(position);
                        // remove returns false when the friend was not selected, so one call both
                        // deselects and tells whether to add. A tap therefore toggles the row.
                        if (!selected.remove(friend)) {
                            selected.add(friend);
                        }
                        notifyItemChanged(position);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CheckedTextView nameView = holder.itemView.findViewById(R.id.friendNameTextView);
                User friend = friends.get(position);
                // Falls back to the user name when no display name is set.
                nameView.setText(friend.getName() != null ? friend.getName() : friend.getUserName());
                nameView.setChecked(selected.contains(friend));
            }

            @Override
            public int getItemCount() {
                return friends.size();
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 rows held and totalRows 45, reaching position 19 requests the
                // next page. Once all 45 are held, no more requests go out.
                if (!loading && friends.size() < totalRows
                        && layoutManager.findLastVisibleItemPosition() >= friends.size() - 1) {
                    loadNextPage();
                }
            }
        });
        view.findViewById(R.id.doneButton).setOnClickListener(v -> {
            // The listener is the hosting activity, checked at click time. If the activity does
            // not implement it, the choice is dropped but the dialog still closes. The selection
            // is handed over as a new list rather than the field itself.
            if (getActivity() instanceof OnFriendsSelectedListener) {
                ((OnFriendsSelectedListener) getActivity()).onFriendsSelected(getArguments().getInt(ARG_TYPE),
                        new ArrayList<>(selected));
            }
            dismiss();
        });
        view.findViewById(R.id.cancelButton).setOnClickListener(v -> dismiss());
        // The view is attached before the first load, so the presenter's showLoading and its reply
        // reach this dialog.
        presenter.attachView(this);
        loadNextPage();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The request is stopped before detaching, and the presenter also checks isViewAttached
        // before every view call.
        presenter.stop();
        presenter.detachView();
        super.onDestroyView();
    }

    private void loadNextPage() {
        // The flag is set before the request so a scroll event during it adds nothing. nextPage++
        // passes the current value and then advances.
        loading = true;
        presenter.loadPage(nextPage++);
    }

    @Override
    public void showFriends(List<User> rows, int totalRows) {
        // A null rows list still updates the total and clears the flag, but adds no rows.
        loading = false;
        this.totalRows = totalRows;
        if (rows != null) {
            friends.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }
}
