/*
 * Binds ProfileFragment's view fields from a root view and wires its click handlers; unbind undoes
 * both. A missing required view makes binding fail immediately. carouselContainer, cards,
 * previousCard and nextCard may be absent, which leaves those fields null or those handlers unset.
 * The clicks go through DebouncingOnClickListener to the fragment's annotated methods, and the
 * clicked views are kept so unbind can detach their listeners.
 */
package com.dranolia.maneno.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View profilePictureView;

  private View nextCardView;

  private View previousCardView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.sceneContainer = Utils.findRequiredViewAsType(source, R.id.sceneContainer, "field 'sceneContainer'", ViewGroup.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.levelLabel, "field 'levelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profilePicture, "field 'profilePictureImageView' and method 'onProfilePictureClick'");
    target.profilePictureImageView = Utils.castView(view, R.id.profilePicture, "field 'profilePictureImageView'", ImageView.class);
    profilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePictureClick();
      }
    });
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", ViewGroup.class);
    // Optional lookups give null when the view is missing from the current layout, instead of
    // failing.
    target.carouselContainer = Utils.findOptionalViewAsType(source, R.id.carouselContainer, "field 'carouselContainer'", ViewGroup.class);
    target.cardsRecyclerView = Utils.findOptionalViewAsType(source, R.id.cards, "field 'cardsRecyclerView'", RecyclerView.class);
    view = source.findViewById(R.id.previousCard);
    if (view != null) {
      previousCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.previousCard();
        }
      });
    }
    view = source.findViewById(R.id.nextCard);
    if (view != null) {
      nextCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextCard();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneContainer = null;
    target.userNameTextView = null;
    target.levelTextView = null;
    target.profilePictureImageView = null;
    target.cardContainer = null;
    target.carouselContainer = null;
    target.cardsRecyclerView = null;

    // The profile picture view is always set because its binding is required; the previous and
    // next views were set only if found, hence the checks.
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    if (previousCardView != null) {
      previousCardView.setOnClickListener(null);
      previousCardView = null;
    }
    if (nextCardView != null) {
      nextCardView.setOnClickListener(null);
      nextCardView = null;
    }
  }
}
