/*
 * Connects SummaryDialogFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the matching fragment field, and attaches click listeners that forward to the
 * fragment's handler methods. It keeps the five clickable views in its own fields so that unbind
 * can detach their listeners. The fragment creates it through ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView. After unbind the fragment's view fields are null, which is why
 * the fragment checks them for null before drawing points.
 */
package com.dranolia.maneno.ui.reading;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CheckableImageView;
import com.dranolia.maneno.ui.common.CheckableLinearLayout;

public class SummaryDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SummaryDialogFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners and drop the references.
   */
  private View readStatsTitleLayout;

  private View problematicWordsTitleLayout;

  private View pointsStatsTitleLayout;

  private View multiplyPointsButton;

  private View recommendTextView;

  /**
   * source is the inflated root view; every lookup below searches inside it.
   */
  public SummaryDialogFragment_ViewBinding(final SummaryDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is absent or the view has another
    // class, and the quoted text names the field in that message.
    target.endReadingButton = Utils.findRequiredViewAsType(source, R.id.endReadingButton, "field 'endReadingButton'", Button.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
    target.readStatsArrowView = Utils.findRequiredViewAsType(source, R.id.readStatsArrowView, "field 'readStatsArrowView'", CheckableImageView.class);
    target.readStatsDetailsLayout = Utils.findRequiredViewAsType(source, R.id.readStatsDetailsLayout, "field 'readStatsDetailsLayout'", CheckableLinearLayout.class);
    target.readOrListenedTitleTextView = Utils.findRequiredViewAsType(source, R.id.readOrListenedTitleTextView, "field 'readOrListenedTitleTextView'", TextView.class);
    target.minutesValueTextView = Utils.findRequiredViewAsType(source, R.id.minutesValueTextView, "field 'minutesValueTextView'", TextView.class);
    target.pagesValueTextView = Utils.findRequiredViewAsType(source, R.id.pagesValueTextView, "field 'pagesValueTextView'", TextView.class);
    target.pagesTextView = Utils.findRequiredViewAsType(source, R.id.pagesTextView, "field 'pagesTextView'", TextView.class);
    target.wordsValueTextView = Utils.findRequiredViewAsType(source, R.id.wordsValueTextView, "field 'wordsValueTextView'", TextView.class);
    target.wordsTextView = Utils.findRequiredViewAsType(source, R.id.wordsTextView, "field 'wordsTextView'", TextView.class);
    target.problematicWordsArrowView = Utils.findRequiredViewAsType(source, R.id.problematicWordsArrowView, "field 'problematicWordsArrowView'", CheckableImageView.class);
    target.problematicWordsDetailsLayout = Utils.findRequiredViewAsType(source, R.id.problematicWordsDetailsLayout, "field 'problematicWordsDetailsLayout'", CheckableLinearLayout.class);
    target.pointsStatsArrowView = Utils.findRequiredViewAsType(source, R.id.pointsStatsArrowView, "field 'pointsStatsArrowView'", CheckableImageView.class);
    target.pointsStatsDetailsLayout = Utils.findRequiredViewAsType(source, R.id.pointsStatsDetailsLayout, "field 'pointsStatsDetailsLayout'", CheckableLinearLayout.class);
    target.earnedCoinsTensValue = Utils.findRequiredViewAsType(source, R.id.earnedCoinsTensValue, "field 'earnedCoinsTensValue'", TextView.class);
    target.earnedCoinsUnityValue = Utils.findRequiredViewAsType(source, R.id.earnedCoinsUnityValue, "field 'earnedCoinsUnityValue'", TextView.class);
    target.earnedDiamondsTensValue = Utils.findRequiredViewAsType(source, R.id.earnedDiamondsTensValue, "field 'earnedDiamondsTensValue'", TextView.class);
    target.earnedDiamondsUnityValue = Utils.findRequiredViewAsType(source, R.id.earnedDiamondsUnityValue, "field 'earnedDiamondsUnityValue'", TextView.class);
    target.multiplyPointsLayout = Utils.findRequiredViewAsType(source, R.id.multiplyPointsLayout, "field 'multiplyPointsLayout'", ViewGroup.class);
    target.rateBookLayout = Utils.findRequiredViewAsType(source, R.id.rateBookLayout, "field 'rateBookLayout'", ViewGroup.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", ViewGroup.class);
    target.activityIndicator = Utils.findRequiredViewAsType(source, R.id.activityIndicator, "field 'activityIndicator'", ProgressBar.class);
    target.problematicWordsLayout = Utils.findRequiredViewAsType(source, R.id.problematicWordsLayout, "field 'problematicWordsLayout'", ViewGroup.class);
    target.problematicWordsDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.problematicWordsDescriptionTextView, "field 'problematicWordsDescriptionTextView'", TextView.class);
    target.problematicWordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.problematicWordsRecyclerView, "field 'problematicWordsRecyclerView'", RecyclerView.class);
    // Views used only for clicks are fetched without a type cast; the quoted text names the
    // handler method for the error message.
    view = Utils.findRequiredView(source, R.id.readStatsTitleLayout, "method 'onReadStatsTitleLayoutClick'");
    readStatsTitleLayout = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-arms after
    // the previous one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadStatsTitleLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.problematicWordsTitleLayout, "method 'onProblematicWordsTitleLayoutClick'");
    problematicWordsTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProblematicWordsTitleLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pointsStatsTitleLayout, "method 'onPointsStatsTitleLayoutClick'");
    pointsStatsTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPointsStatsTitleLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.multiplyPointsButton, "method 'onMultiplyPointsButtonClick'");
    multiplyPointsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMultiplyPointsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendTextView, "method 'onRecommendTextViewClick'");
    recommendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, because the handler plays its pulse animation on that view.
        target.onRecommendTextViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw instead of running twice.
    SummaryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view hierarchy; the
    // fragment checks the point views for null later.
    target.endReadingButton = null;
    target.dialogTitle = null;
    target.contentLayout = null;
    target.readStatsArrowView = null;
    target.readStatsDetailsLayout = null;
    target.readOrListenedTitleTextView = null;
    target.minutesValueTextView = null;
    target.pagesValueTextView = null;
    target.pagesTextView = null;
    target.wordsValueTextView = null;
    target.wordsTextView = null;
    target.problematicWordsArrowView = null;
    target.problematicWordsDetailsLayout = null;
    target.pointsStatsArrowView = null;
    target.pointsStatsDetailsLayout = null;
    target.earnedCoinsTensValue = null;
    target.earnedCoinsUnityValue = null;
    target.earnedDiamondsTensValue = null;
    target.earnedDiamondsUnityValue = null;
    target.multiplyPointsLayout = null;
    target.rateBookLayout = null;
    target.recommendLayout = null;
    target.activityIndicator = null;
    target.problematicWordsLayout = null;
    target.problematicWordsDescriptionTextView = null;
    target.problematicWordsRecyclerView = null;

    // Removing each listener breaks the listener's reference back to the fragment before the
    // stored view is dropped.
    readStatsTitleLayout.setOnClickListener(null);
    readStatsTitleLayout = null;
    problematicWordsTitleLayout.setOnClickListener(null);
    problematicWordsTitleLayout = null;
    pointsStatsTitleLayout.setOnClickListener(null);
    pointsStatsTitleLayout = null;
    multiplyPointsButton.setOnClickListener(null);
    multiplyPointsButton = null;
    recommendTextView.setOnClickListener(null);
    recommendTextView = null;
  }
}
