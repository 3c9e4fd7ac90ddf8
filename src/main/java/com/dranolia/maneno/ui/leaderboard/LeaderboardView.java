/*
 * Lists the calls LeaderboardPresenter makes to update the leaderboard screen: showing ranked
 * users or appending pages, hiding the list, showing messages, selecting a row, setting filter
 * visibility, and highlighting the chosen type.
 */
package com.dranolia.maneno.ui.leaderboard;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface LeaderboardView extends FragmentView {

    void updateTitle();

    void showNotAvailableMessage();

    void appendUsers(List<BaseUser> users);

    void hideUsers();

    void selectUser(int selectedPosition);

    void setFiltersVisible(boolean visible);

    void showRankedUsers(Integer rank,List<BaseUser> users);

    void highlightSelectedType(Integer type);
}
