/*
 * Binds the FriendsFragment's views to its fields and routes search button clicks to
 * onSearchButtonClick. The constructor looks up every view in the given source view and writes it
 * into the target; unbind reverses this once, clearing the fields and the click listener so
 * neither object keeps the other's views. The target and the button view are kept only so unbind
 * can reach them.
 */
package com.dranolia.maneno.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.common.MNNCheckBox;

public class FriendsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private FriendsFragment target;

  private View searchButtonView;

  public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from source or the
    // view has another type, so a layout change that drops or retypes any of these views breaks
    // construction.
    target.suggestedFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestedFriendsRecyclerView, "field 'suggestedFriendsRecyclerView'", RecyclerView.class);
    target.noFriendsVideoPlayer = Utils.findRequiredViewAsType(source, R.id.noFriendsVideoPlayer, "field 'noFriendsVideoPlayer'", VideoPlayer.class);
    target.emVideoView = Utils.findRequiredViewAsType(source, R.id.emVideoView, "field 'emVideoView'", EMVideoView.class);
    target.searchFriendsEditText = Utils.findRequiredViewAsType(source, R.id.searchFriendsEditText, "field 'searchFriendsEditText'", EditText.class);
    target.searchBySchoolCheckBox = Utils.findRequiredViewAsType(source, R.id.searchBySchoolCheckBox, "field 'searchBySchoolCheckBox'", MNNCheckBox.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchResultRecyclerView, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.noUsersFoundTextView = Utils.findRequiredViewAsType(source, R.id.noUsersFoundTextView, "field 'noUsersFoundTextView'", TextView.class);
    target.pendingInvitesRecyclerView = Utils.findRequiredViewAsType(source, R.id.pendingInvitesRecyclerView, "field 'pendingInvitesRecyclerView'", RecyclerView.class);
    target.noPendingInvitesTextView = Utils.findRequiredViewAsType(source, R.id.noPendingInvitesTextView, "field 'noPendingInvitesTextView'", TextView.class);
    target.friendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.friendsRecyclerView, "field 'friendsRecyclerView'", RecyclerView.class);
    target.noFriendsTextView = Utils.findRequiredViewAsType(source, R.id.noFriendsTextView, "field 'noFriendsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchButtonClick'");
    searchButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap calls onSearchButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    // Copying the target to a local and nulling the field first makes a second unbind throw
    // instead of clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedFriendsRecyclerView = null;
    target.noFriendsVideoPlayer = null;
    target.emVideoView = null;
    target.searchFriendsEditText = null;
    target.searchBySchoolCheckBox = null;
    target.searchResultRecyclerView = null;
    target.noUsersFoundTextView = null;
    target.pendingInvitesRecyclerView = null;
    target.noPendingInvitesTextView = null;
    target.friendsRecyclerView = null;
    target.noFriendsTextView = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
