/*
 * Connects a LeaderboardFragment's view fields to the views inside an inflated layout, and later
 * disconnects them. The constructor looks up each view by id and type and assigns it straight into
 * the fragment's package-private fields. unbind sets the same fields back to null. One instance
 * handles one binding, and unbind may run only once.
 */
package com.dranolia.maneno.ui.leaderboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNButton;

public class LeaderboardFragment_ViewBinding implements Unbinder {
    private LeaderboardFragment target;

    public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if source lacks the id or the view has another type,
        // so the layout must contain all ten views.
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
        target.leaderboardUsersRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboardUsersRecyclerView, "field 'leaderboardUsersRecyclerView'", RecyclerView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
        target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.filtersLayout, "field 'filtersLayout'", ViewGroup.class);
        target.allUsersButton = Utils.findRequiredViewAsType(source, R.id.allUsersButton, "field 'allUsersButton'", MNNButton.class);
        target.topOfSchoolButton = Utils.findRequiredViewAsType(source, R.id.topOfSchoolButton, "field 'topOfSchoolButton'", MNNButton.class);
        target.topOfClassButton = Utils.findRequiredViewAsType(source, R.id.topOfClassButton, "field 'topOfClassButton'", MNNButton.class);
        target.topOfAgeGroupButton = Utils.findRequiredViewAsType(source, R.id.topOfAgeGroupButton, "field 'topOfAgeGroupButton'", MNNButton.class);
        target.topOfYourCityButton = Utils.findRequiredViewAsType(source, R.id.topOfYourCityButton, "field 'topOfYourCityButton'", MNNButton.class);
        target.friendsButton = Utils.findRequiredViewAsType(source, R.id.friendsButton, "field 'friendsButton'", MNNButton.class);
    }

    @Override
    public void unbind() {
        LeaderboardFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment methods that touch these fields would hit null, so view updates
        // must stop at onDestroyView.
        target.headerTextView = null;
        target.leaderboardUsersRecyclerView = null;
        target.messageTextView = null;
        target.filtersLayout = null;
        target.allUsersButton = null;
        target.topOfSchoolButton = null;
        target.topOfClassButton = null;
        target.topOfAgeGroupButton = null;
        target.topOfYourCityButton = null;
        target.friendsButton = null;
    }
}
