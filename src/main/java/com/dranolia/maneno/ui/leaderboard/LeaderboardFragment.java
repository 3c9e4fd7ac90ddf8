/*
 * Shows a leaderboard screen: a header with the user's rank, a scrolling list of ranked users, a
 * message area, and a row of six filter buttons that the options menu toggles. The fragment
 * renders and forwards input, and LeaderboardPresenter makes every decision. It calls the
 * presenter for scrolling, filter clicks, menu toggles and user taps, and the presenter answers
 * through the LeaderboardView methods here. Views are bound in onCreateView and unbound in
 * onDestroyView, so the view methods work only between those two calls. onClick and
 * highlightSelectedType map filter types 1 to 6 to the same buttons.
 */
package com.dranolia.maneno.ui.leaderboard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardModule;

import java.util.List;

import javax.inject.Inject;

public class LeaderboardFragment extends BaseFragment implements View.OnClickListener,LeaderboardView {

    @BindView(R.id.headerTextView)
    TextView headerTextView;

    @BindView(R.id.leaderboardUsersRecyclerView)
    RecyclerView leaderboardUsersRecyclerView;

    @BindView(R.id.messageTextView)
    TextView messageTextView;


    @BindView(R.id.filtersLayout)
    ViewGroup filtersLayout;

    @BindView(R.id.allUsersButton)
    MNNButton allUsersButton;
    @BindView(R.id.topOfSchoolButton)
    MNNButton topOfSchoolButton;
    @BindView(R.id.topOfClassButton)
    MNNButton topOfClassButton;
    @BindView(R.id.topOfAgeGroupButton)
    MNNButton topOfAgeGroupButton;
    @BindView(R.id.topOfYourCityButton)
    MNNButton topOfYourCityButton;
    @BindView(R.id.friendsButton)
    MNNButton friendsButton;

    /**
     * Filled by injectDependencies; it must be set before onCreateView, which attaches and starts
     * it.
     */
    @Inject
    LeaderboardPresenter presenter;
    private Unbinder unbinder;
    /**
     * Null until the first showRankedUsers call, and replaced by a fresh adapter on each later
     * call.
     */
    LeaderboardUsersAdapter adapter;


    @Override
    protected void injectDependencies() {
        // Obtains a component for a LeaderboardModule wrapping this fragment and injects this
        // fragment's annotated fields, including presenter.
        getComponent().plus(new LeaderboardModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        // Needed for onCreateOptionsMenu to run, which puts the filter menu item in place.
        setHasOptionsMenu(true);
        // Binding must come before setupViews, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        // The view is attached first because onViewCreated checks isViewAttached before restoring
        // the highlight and filter visibility, and then requests the first page.
        presenter.attachView(this);
        presenter.onViewCreated(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, and a second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.leaderboards);
    }

    /**
     * The base class receives the presenter through this method.
     */
    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Leaderboard Screen";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the filter visibility and the selected type are saved; loaded rows are not, so a
        // restored screen reloads from the first page.
        presenter.saveState(outState);
    }

    private void setupViews() {

        leaderboardUsersRecyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        leaderboardUsersRecyclerView.setLayoutManager(layoutManager);
        leaderboardUsersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reports the total item count and the last visible position on every scroll
                // event. The presenter decides whether to fetch the next page, so this call can
                // fire many times per load.
                presenter.onListScrolled(layoutManager.getItemCount(), layoutManager.findLastVisibleItemPosition());
            }
        });

        allUsersButton.setOnClickListener(this);
        topOfSchoolButton.setOnClickListener(this);
        topOfClassButton.setOnClickListener(this);
        topOfAgeGroupButton.setOnClickListener(this);
        topOfYourCityButton.setOnClickListener(this);
        friendsButton.setOnClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.leaderboard_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the filter item is handled here; it flips the filter row through the presenter, and
        // every other item goes to the superclass.
        if(menuItem.getItemId() == R.id.filterLeaderboard)
        {
            presenter.toggleFilters();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void updateTitle() {
        // Only hides the message area; the header and the list stay as they are.
        messageTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNotAvailableMessage() {
        messageTextView.setText(R.string.leaderboard_not_available_message_text);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendUsers(List<BaseUser> users) {

        // Ignores the call before the first showRankedUsers, while the adapter is still null, and
        // also for null or empty lists.
        if(adapter != null && users != null && users.size() > 0)
        {
            adapter.addUsers(users);
        }
    }

    @Override
    public void showRankedUsers(Integer rank,List<BaseUser> users) {

        // The rank is passed as the format argument of the your_current_rank_is string resource.
        headerTextView.setText(getString(R.string.your_current_rank_is,rank));

        // A new adapter replaces any previous list, which is how switching the leaderboard type
        // discards the old rows.
        adapter =  new LeaderboardUsersAdapter(getContext(),users);

        // Row taps go to the presenter with both the row position and the user id.
        adapter.setClickListener((position, userId) -> presenter.onUserSelected(position, userId));

        leaderboardUsersRecyclerView.setAdapter(adapter);
        leaderboardUsersRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUsers() {
        leaderboardUsersRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void selectUser(int position) {
        // Assumes showRankedUsers has already created the adapter.
        adapter.setSelectedPosition(position);
    }

    @Override
    public void highlightSelectedType(Integer leaderboardType) {

        // Every button is reset first, so only the button for the given type ends up with type
        // "4". An unknown type leaves all buttons reset. The switch unboxes the Integer, so it
        // must not be null.
        allUsersButton.setType("3");
        topOfSchoolButton.setType("3");
        topOfClassButton.setType("3");
        topOfAgeGroupButton.setType("3");
        topOfYourCityButton.setType("3");
        friendsButton.setType("3");

        switch (leaderboardType)
        {
            case 1:
                allUsersButton.setType("4");
                break;
            case 2:
                topOfSchoolButton.setType("4");
                break;
            case 3:
                topOfClassButton.setType("4");
                break;
            case 4:
                topOfAgeGroupButton.setType("4");
                break;
            case 5:
                topOfYourCityButton.setType("4");
                break;
            case 6:
                friendsButton.setType("4");
                break;
            default: break;
        }
    }


    @Override
    public void setFiltersVisible(boolean visible) {
        // INVISIBLE keeps the filter row's space in the layout instead of removing it.
        if(visible)
        {
            filtersLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            filtersLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Maps each filter button to the type numbers 1 to 6 used by highlightSelectedType. Other
        // ids do nothing, and the presenter ignores a choice of the type already selected.
        switch(v.getId())
        {
            case R.id.allUsersButton:
                presenter.setLeaderboardType(1);
                break;
            case R.id.topOfSchoolButton:
                presenter.setLeaderboardType(2);
                break;
            case R.id.topOfClassButton:
                presenter.setLeaderboardType(3);
                break;
            case R.id.topOfAgeGroupButton:
                presenter.setLeaderboardType(4);
                break;
            case R.id.topOfYourCityButton:
                presenter.setLeaderboardType(5);
                break;
            case R.id.friendsButton:
                presenter.setLeaderboardType(6);
                break;
        }
    }
}
