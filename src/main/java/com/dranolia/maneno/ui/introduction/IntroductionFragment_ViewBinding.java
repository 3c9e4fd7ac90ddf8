/*
 * Connects an IntroductionFragment to the views of an inflated layout and later lets go of them.
 * The constructor looks up each view by resource id under the source view and assigns it, cast to
 * the expected widget type, to the matching fragment field. unbind sets every one of those fields
 * back to null and drops the target. The two are used as a pair: bind once, then unbind once,
 * because a second unbind throws.
 */
package com.dranolia.maneno.ui.introduction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.MNNProgress;

public class IntroductionFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, and a null value is what
   * marks the bindings as cleared.
   */
  private IntroductionFragment target;

  /**
   * source is the root whose hierarchy is searched. Utils.findRequiredViewAsType throws if an id
   * is absent there or the view found is not of the requested class, and it names the field in the
   * message. A layout change that removes or retypes any of these views therefore shows up here
   * rather than as a null field later.
   */
  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    // Assignments run in order and stop at the first failure, so fields before it stay set on the
    // fragment while no binding object is returned that could unbind them.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    target.progressHintLabel = Utils.findRequiredViewAsType(source, R.id.progressHintLabel, "field 'progressHintLabel'", TextView.class);
    target.mainLevelProgress = Utils.findRequiredViewAsType(source, R.id.mainLevelProgress, "field 'mainLevelProgress'", MNNProgress.class);
    target.newBooksArrivalsTabHeader = Utils.findRequiredViewAsType(source, R.id.newBooksArrivalsTabHeader, "field 'newBooksArrivalsTabHeader'", TextView.class);
    target.suggestedFriendsTabHeader = Utils.findRequiredViewAsType(source, R.id.suggestedFriendsTabHeader, "field 'suggestedFriendsTabHeader'", TextView.class);
    target.readingTabHeader = Utils.findRequiredViewAsType(source, R.id.readingTabHeader, "field 'readingTabHeader'", TextView.class);
    target.newBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.newBooksRecyclerView, "field 'newBooksRecyclerView'", RecyclerView.class);
    target.suggestedFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestedFriendsRecyclerView, "field 'suggestedFriendsRecyclerView'", RecyclerView.class);
    target.readingRecyclerView = Utils.findRequiredViewAsType(source, R.id.readingRecyclerView, "field 'readingRecyclerView'", RecyclerView.class);
    target.tabsInfoTextView = Utils.findRequiredViewAsType(source, R.id.tabsInfoTextView, "field 'tabsInfoTextView'", TextView.class);
    target.tabsActivityIndicator = Utils.findRequiredViewAsType(source, R.id.tabsActivityIndicator, "field 'tabsActivityIndicator'", ProgressBar.class);
    // Video widgets are bound the same way as plain views, so the requested class must be
    // compatible with the one declared in the layout.
    target.dragonIntroPortraitVideo = Utils.findRequiredViewAsType(source, R.id.dragonIntroPortraitVideo, "field 'dragonIntroPortraitVideo'", VideoPlayer.class);
    target.levelUpButton = Utils.findRequiredViewAsType(source, R.id.levelUpButton, "field 'levelUpButton'", MNNButton.class);
    target.dragonStagesButton = Utils.findRequiredViewAsType(source, R.id.dragonStagesButton, "field 'dragonStagesButton'", MNNButton.class);
    target.levelUpLayout = Utils.findRequiredViewAsType(source, R.id.levelUpLayout, "field 'levelUpLayout'", ViewGroup.class);
    target.dragonPortraitLevelUpVideo = Utils.findRequiredViewAsType(source, R.id.dragonPortraitLevelUpVideo, "field 'dragonPortraitLevelUpVideo'", VideoPlayer.class);
    target.levelInfoTextView = Utils.findRequiredViewAsType(source, R.id.levelInfoTextView, "field 'levelInfoTextView'", TextView.class);
    target.levelUpLevelProgress = Utils.findRequiredViewAsType(source, R.id.levelUpLevelProgress, "field 'levelUpLevelProgress'", MNNProgress.class);
    target.nextLevelImageView = Utils.findRequiredViewAsType(source, R.id.nextLevelImageView, "field 'nextLevelImageView'", ImageView.class);
    target.streakTextView = Utils.findRequiredViewAsType(source, R.id.streakTextView, "field 'streakTextView'", TextView.class);
    target.dailyReadingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.dailyReadingsRecyclerView, "field 'dailyReadingsRecyclerView'", RecyclerView.class);
    target.dailyReadingsArrowLeft = Utils.findRequiredViewAsType(source, R.id.dailyReadingsArrowLeft, "field 'dailyReadingsArrowLeft'", ImageView.class);
    target.dailyReadingsArrowRight = Utils.findRequiredViewAsType(source, R.id.dailyReadingsArrowRight, "field 'dailyReadingsArrowRight'", ImageView.class);
    target.dragonStagesLayout = Utils.findRequiredViewAsType(source, R.id.dragonStagesLayout, "field 'dragonStagesLayout'", ViewGroup.class);
    target.dragonStagesTextView = Utils.findRequiredViewAsType(source, R.id.dragonStagesTextView, "field 'dragonStagesTextView'", TextView.class);
    target.dragonStagesViewGroup = Utils.findRequiredViewAsType(source, R.id.dragonStagesViewGroup, "field 'dragonStagesViewGroup'", ViewGroup.class);
    target.emVideoView = Utils.findRequiredViewAsType(source, R.id.emVideoView, "field 'emVideoView'", EMVideoView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the binding be marked cleared before the view fields are nulled.
    IntroductionFragment target = this.target;
    // After the first unbind the target is null, so a second call raises an error instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the fragment no longer reaches the old views through these
    // references once its view is gone. This list mirrors the constructor field for field, so a
    // field bound there needs a matching line here.
    target.mainScrollView = null;
    target.progressHintLabel = null;
    target.mainLevelProgress = null;
    target.newBooksArrivalsTabHeader = null;
    target.suggestedFriendsTabHeader = null;
    target.readingTabHeader = null;
    target.newBooksRecyclerView = null;
    target.suggestedFriendsRecyclerView = null;
    target.readingRecyclerView = null;
    target.tabsInfoTextView = null;
    target.tabsActivityIndicator = null;
    target.dragonIntroPortraitVideo = null;
    target.levelUpButton = null;
    target.dragonStagesButton = null;
    target.levelUpLayout = null;
    target.dragonPortraitLevelUpVideo = null;
    target.levelInfoTextView = null;
    target.levelUpLevelProgress = null;
    target.nextLevelImageView = null;
    target.streakTextView = null;
    target.dailyReadingsRecyclerView = null;
    target.dailyReadingsArrowLeft = null;
    target.dailyReadingsArrowRight = null;
    target.dragonStagesLayout = null;
    target.dragonStagesTextView = null;
    target.dragonStagesViewGroup = null;
    target.emVideoView = null;
  }
}
