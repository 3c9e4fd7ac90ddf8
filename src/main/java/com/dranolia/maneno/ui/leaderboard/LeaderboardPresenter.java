/*
 * Drives the leaderboard screen with paged loading. It keeps the chosen type, the filter
 * visibility, the loaded row count, the total row count reported by results, and a loading flag.
 * requestLeaderboard asks the use case for rows of the current type from loadedCount onward.
 * onLeaderboardLoaded then shows a first page, appends a later one, or reports that nothing is
 * available. Scrolling near the end, or picking a new type, starts the next request.
 */
package com.dranolia.maneno.ui.leaderboard;

import android.os.Bundle;

import com.dranolia.maneno.domain.leaderboard.LeaderboardUseCase;
import com.dranolia.maneno.domain.model.Leaderboard;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.leaderboard.subscriber.LeaderboardSubscriber;

import javax.inject.Inject;

public class LeaderboardPresenter extends BasePresenter<LeaderboardView> {

    /**
     * Offset for the next request; zero marks the next result as a first page.
     */
    private int loadedCount = 0;
    /**
     * Blocks scrolling from starting a second request while one is outstanding.
     */
    private boolean loading = false;
    private int totalRows = 0;

    @Inject
    LeaderboardUseCase leaderboardUseCase;

    // Types: 1 all users, 2 school, 3 class, 4 age group, 5 city, 6 friends
    private int leaderboardType = 6;

    private boolean filtersVisible = false;

    /***** Constructor ***/

    @Inject
    LeaderboardPresenter(LeaderboardView view)
    {
        super(view);
    }

    public void onViewCreated(Bundle savedInstanceState)
    {
        // Restoring first means the saved type and filter state are the ones highlighted and
        // requested.
        readState(savedInstanceState);

        if(isViewAttached())
        {
            getView().highlightSelectedType(leaderboardType);
            getView().setFiltersVisible(filtersVisible);
        }

        requestLeaderboard();
    }

    void saveState(Bundle outState)
    {
        outState.putBoolean("FILTER_VISIBILITY",filtersVisible);
        outState.putInt("CURRENT_LEADERBOARD_TYPE",leaderboardType);
    }

    private void readState(Bundle savedInstanceState)  {

        if(savedInstanceState != null)
        {
            filtersVisible = savedInstanceState.getBoolean("FILTER_VISIBILITY",false);
            // The defaults match the field initialisers, so a bundle without these keys gives the
            // same start as a fresh screen.
            leaderboardType = savedInstanceState.getInt("CURRENT_LEADERBOARD_TYPE",6);
        }
    }

    private void requestLeaderboard()
    {
        loading = true;

        if (isViewAttached()) {

            getView().showLoading();

        }
        // The current type and offset travel in the params, and the LeaderboardSubscriber is given
        // this presenter.
        leaderboardUseCase.subscribe(new LeaderboardSubscriber(this),
                new LeaderboardUseCase.LeaderboardParams(leaderboardType,loadedCount));
    }

    public void onLeaderboardLoaded(Leaderboard leaderboard) {

        // Cleared before the attach check. With no view attached, the result is dropped and
        // loadedCount stays the same.
        loading = false;

        if (!isViewAttached()) {
            return;
        }

        getView().getSession();

        // Read before loadedCount grows. A first page of 20 rows sees 0 and shows ranked users,
        // and loadedCount becomes 20. The next page then sees 20 and is appended.
        boolean moreData = (loadedCount > 0);


        if (leaderboard != null && leaderboard.getUsers() != null && leaderboard.getUsers().size() > 0) {

            totalRows = leaderboard.getTotalRows();

            loadedCount += leaderboard.getUsers().size();

            if (moreData)
            {
                getView().appendUsers(leaderboard.getUsers());
            }
            else
            {
                getView().updateTitle();
                getView().showRankedUsers(leaderboard.getCurrentUserRank(),leaderboard.getUsers());
            }

        }
        else if(!moreData)
        {

            // An empty later page changes nothing on screen; only an empty first page hides the
            // list and shows the message.
            getView().hideUsers();
            getView().showNotAvailableMessage();
        }
    }

    void onListScrolled(int visibleItemCount,int position)
    {
        // Fires when the end is within five rows. With 20 items, a last visible position of 15
        // gives 20 <= 20 and loads; 14 gives 20 <= 19 and does not. Nothing loads while a request
        // is running or once loadedCount reaches totalRows.
        if(!loading && visibleItemCount <= position + 5 && loadedCount < totalRows)
        {
            requestLeaderboard();
        }
    }

    void onUserSelected(int position,Integer userId)
    {
        if(isViewAttached()) {

            getView().selectUser(position);
        }
        navigator.openProfile(getContext(),userId);
    }

    /***** Filters  ******/

    void toggleFilters()
    {
        filtersVisible = !filtersVisible;

        if(isViewAttached())
        {
            getView().setFiltersVisible(filtersVisible);
        }
    }

    void setLeaderboardType(int type)
    {
        // Choosing the current type again does nothing. A new type resets loadedCount, so its
        // first result replaces the list.
        if(type != leaderboardType)
        {
            leaderboardType = type;
            loadedCount = 0;

            if(isViewAttached())
            {
                getView().highlightSelectedType(leaderboardType);
            }

            requestLeaderboard();
        }
    }

}
