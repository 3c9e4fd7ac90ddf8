/*
 * Connects a BookDetailsFragment to its inflated view tree. The constructor finds each view by
 * resource ID, stores it in the matching fragment field, and attaches debounced click listeners
 * that call the fragment's handler methods. Views that carry a listener are also kept in this
 * object's own fields, because unbind needs them to detach those listeners after the fragment
 * fields have been cleared. Construct it once per inflated view and unbind it once afterwards; a
 * second unbind throws.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontTextView;

public class BookDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is also the marker that the bindings
   * are already gone.
   */
  private BookDetailsFragment target;

  /**
   * This and the following view fields exist only so unbind can remove their click listeners. Each
   * is assigned once in the constructor and never read anywhere else.
   */
  private View viewTasksImage;

  private View viewRateBookImage;

  private View viewNarrationImage;

  private View viewDownloadBookImage;

  private View viewFavouriteImage;

  private View viewGoToReadingButton;

  private View viewFriendsReadingLeftArrow;

  private View viewFriendsReadingRightArrow;

  private View viewPlaySummaryAudioImage;

  private View viewCloseSidePanel;

  private View viewUpSimilarBooks;

  private View viewDownSimilarBooks;

  /**
   * The layout must contain every required ID with the expected widget type. Otherwise
   * findRequiredView, findRequiredViewAsType and castView throw IllegalStateException, naming the
   * field or method from the description string. A layout change that drops or retypes one of
   * these views therefore fails here, at bind time, not later in the fragment.
   */
  public BookDetailsFragment_ViewBinding(final BookDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // for the field, and then kept for attaching the listener.
    View view;
    // This is the only optional lookup. If the layout has no fullScreenRootLayout, the field is
    // left null instead of throwing, so fragment code must null-check it.
    target.fullScreenRootLayout = Utils.findOptionalViewAsType(source, R.id.fullScreenRootLayout, "field 'fullScreenRootLayout'", ViewGroup.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
    target.activityIndicator = Utils.findRequiredViewAsType(source, R.id.activityIndicator, "field 'activityIndicator'", ProgressBar.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.ratingBarLayout = Utils.findRequiredViewAsType(source, R.id.ratingBarLayout, "field 'ratingBarLayout'", ViewGroup.class);
    target.ratingLoveImageView = Utils.findRequiredViewAsType(source, R.id.ratingLoveImageView, "field 'ratingLoveImageView'", ImageView.class);
    target.ratingLoveTextView = Utils.findRequiredViewAsType(source, R.id.ratingLoveTextView, "field 'ratingLoveTextView'", TextView.class);
    target.ratingOkImageView = Utils.findRequiredViewAsType(source, R.id.ratingOkImageView, "field 'ratingOkImageView'", ImageView.class);
    target.ratingOkTextView = Utils.findRequiredViewAsType(source, R.id.ratingOkTextView, "field 'ratingOkTextView'", TextView.class);
    target.ratingMediumImageView = Utils.findRequiredViewAsType(source, R.id.ratingMediumImageView, "field 'ratingMediumImageView'", ImageView.class);
    target.ratingMediumTextView = Utils.findRequiredViewAsType(source, R.id.ratingMediumTextView, "field 'ratingMediumTextView'", TextView.class);
    target.ratingBadImageView = Utils.findRequiredViewAsType(source, R.id.ratingBadImageView, "field 'ratingBadImageView'", ImageView.class);
    target.ratingBadTextView = Utils.findRequiredViewAsType(source, R.id.ratingBadTextView, "field 'ratingBadTextView'", TextView.class);
    target.ratingPoopImageView = Utils.findRequiredViewAsType(source, R.id.ratingPoopImageView, "field 'ratingPoopImageView'", ImageView.class);
    target.ratingPoopTextView = Utils.findRequiredViewAsType(source, R.id.ratingPoopTextView, "field 'ratingPoopTextView'", TextView.class);
    // Found untyped first because the same view serves both the field and the click handler;
    // castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.tasksImageView, "field 'tasksImageView' and method 'onTasksImageClicked'");
    target.tasksImageView = Utils.castView(view, R.id.tasksImageView, "field 'tasksImageView'", ImageView.class);
    viewTasksImage = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onTasksImageClicked once. The
    // anonymous listener captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTasksImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateBookImageView, "field 'rateBookImageView' and method 'onRateBookImageClicked'");
    target.rateBookImageView = Utils.castView(view, R.id.rateBookImageView, "field 'rateBookImageView'", ImageView.class);
    viewRateBookImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateBookImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.narrationImageView, "field 'narrationImageView' and method 'onNarrationImageClicked'");
    target.narrationImageView = Utils.castView(view, R.id.narrationImageView, "field 'narrationImageView'", ImageView.class);
    viewNarrationImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNarrationImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadBookImageView, "field 'downloadBookImageView' and method 'onDownloadBookImageClicked'");
    target.downloadBookImageView = Utils.castView(view, R.id.downloadBookImageView, "field 'downloadBookImageView'", ImageView.class);
    viewDownloadBookImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadBookImageClicked();
      }
    });
    // Same find, cast, store and listen sequence as the images above. Renaming
    // onFavouriteImageClicked in the fragment means changing the call inside doClick here.
    view = Utils.findRequiredView(source, R.id.favouriteImageView, "field 'favouriteImageView' and method 'onFavouriteImageClicked'");
    target.favouriteImageView = Utils.castView(view, R.id.favouriteImageView, "field 'favouriteImageView'", ImageView.class);
    viewFavouriteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavouriteImageClicked();
      }
    });
    // These text fields, through seriesName, must be CustomFontTextView, not a plain TextView. If
    // the layout element is swapped for a plain TextView, the cast fails at bind time.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", CustomFontTextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'authorTextView'", CustomFontTextView.class);
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tagsRecyclerView, "field 'tagsRecyclerView'", RecyclerView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.summaryTextView, "field 'summaryTextView'", CustomFontTextView.class);
    target.seriesName = Utils.findRequiredViewAsType(source, R.id.seriesName, "field 'seriesName'", CustomFontTextView.class);
    // The only Button in this binding; the cast fails if the layout uses any other widget for this
    // ID.
    view = Utils.findRequiredView(source, R.id.goToReadingButton, "field 'goToReadingButton' and method 'onGoToReadingButtonClick'");
    target.goToReadingButton = Utils.castView(view, R.id.goToReadingButton, "field 'goToReadingButton'", Button.class);
    viewGoToReadingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToReadingButtonClick();
      }
    });
    // The friends list and its empty-state text are bound without listeners. Only the two arrows
    // below drive the fragment's left and right handlers.
    target.friendsReadingRecyclerView = Utils.findRequiredViewAsType(source, R.id.friendsReadingRecyclerView, "field 'friendsReadingRecyclerView'", RecyclerView.class);
    target.nobodyIsReadingTextView = Utils.findRequiredViewAsType(source, R.id.nobodyIsReadingTextView, "field 'nobodyIsReadingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friendsReadingLeftArrow, "field 'friendsReadingLeftArrow' and method 'onFriendsReadingLeftArrowClick'");
    target.friendsReadingLeftArrow = Utils.castView(view, R.id.friendsReadingLeftArrow, "field 'friendsReadingLeftArrow'", ImageView.class);
    viewFriendsReadingLeftArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendsReadingLeftArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.friendsReadingRightArrow, "field 'friendsReadingRightArrow' and method 'onFriendsReadingRightArrowClick'");
    target.friendsReadingRightArrow = Utils.castView(view, R.id.friendsReadingRightArrow, "field 'friendsReadingRightArrow'", ImageView.class);
    viewFriendsReadingRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendsReadingRightArrowClick();
      }
    });
    // The handler name ends in ImageView, unlike the other click methods; it must match the
    // fragment method exactly.
    view = Utils.findRequiredView(source, R.id.playSummaryAudioImageView, "field 'playSummaryAudioImageView' and method 'onPlaySummaryAudioImageView'");
    target.playSummaryAudioImageView = Utils.castView(view, R.id.playSummaryAudioImageView, "field 'playSummaryAudioImageView'", ImageView.class);
    viewPlaySummaryAudioImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaySummaryAudioImageView();
      }
    });
    target.sidePanel = Utils.findRequiredViewAsType(source, R.id.sidePanel, "field 'sidePanel'", ViewGroup.class);
    target.sidePanelActivityIndicator = Utils.findRequiredViewAsType(source, R.id.sidePanelActivityIndicator, "field 'sidePanelActivityIndicator'", ProgressBar.class);
    // The field and the resource ID differ here: the RecyclerView has ID similarBooks but is
    // stored in similarBooksRecyclerView.
    target.similarBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.similarBooks, "field 'similarBooksRecyclerView'", RecyclerView.class);
    // The last three views get no fragment field, only a listener. The fragment cannot reach these
    // views through this binding; they are kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.closeSidePanel, "method 'onCloseSidePanelClick'");
    viewCloseSidePanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseSidePanelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upSimilarBooks, "method 'onUpSimilarBooksClick'");
    viewUpSimilarBooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpSimilarBooksClick();
      }
    });
    // The handler called for downSimilarBooks is downUpSimilarBooksClick. Renaming either the ID
    // or the fragment method requires changing this line.
    view = Utils.findRequiredView(source, R.id.downSimilarBooks, "method 'downUpSimilarBooksClick'");
    viewDownSimilarBooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downUpSimilarBooksClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a repeated call throws instead of
    // running twice. Nothing after that is null-checked, because the constructor assigned every
    // field.
    BookDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view tree be collected while the fragment
    // instance lives on. Fragment code that touches these fields after unbind sees null.
    target.fullScreenRootLayout = null;
    target.mainLayout = null;
    target.contentLayout = null;
    target.activityIndicator = null;
    target.coverImageView = null;
    target.ratingBarLayout = null;
    target.ratingLoveImageView = null;
    target.ratingLoveTextView = null;
    target.ratingOkImageView = null;
    target.ratingOkTextView = null;
    target.ratingMediumImageView = null;
    target.ratingMediumTextView = null;
    target.ratingBadImageView = null;
    target.ratingBadTextView = null;
    target.ratingPoopImageView = null;
    target.ratingPoopTextView = null;
    target.tasksImageView = null;
    target.rateBookImageView = null;
    target.narrationImageView = null;
    target.downloadBookImageView = null;
    target.favouriteImageView = null;
    target.titleTextView = null;
    target.authorTextView = null;
    target.tagsRecyclerView = null;
    target.summaryTextView = null;
    target.seriesName = null;
    target.goToReadingButton = null;
    target.friendsReadingRecyclerView = null;
    target.nobodyIsReadingTextView = null;
    target.friendsReadingLeftArrow = null;
    target.friendsReadingRightArrow = null;
    target.playSummaryAudioImageView = null;
    target.sidePanel = null;
    target.sidePanelActivityIndicator = null;
    target.similarBooksRecyclerView = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds target. A view that outlives this binding would otherwise keep the fragment reachable
    // and keep calling its handlers.
    viewTasksImage.setOnClickListener(null);
    viewTasksImage = null;
    viewRateBookImage.setOnClickListener(null);
    viewRateBookImage = null;
    viewNarrationImage.setOnClickListener(null);
    viewNarrationImage = null;
    viewDownloadBookImage.setOnClickListener(null);
    viewDownloadBookImage = null;
    viewFavouriteImage.setOnClickListener(null);
    viewFavouriteImage = null;
    viewGoToReadingButton.setOnClickListener(null);
    viewGoToReadingButton = null;
    viewFriendsReadingLeftArrow.setOnClickListener(null);
    viewFriendsReadingLeftArrow = null;
    viewFriendsReadingRightArrow.setOnClickListener(null);
    viewFriendsReadingRightArrow = null;
    viewPlaySummaryAudioImage.setOnClickListener(null);
    viewPlaySummaryAudioImage = null;
    viewCloseSidePanel.setOnClickListener(null);
    viewCloseSidePanel = null;
    viewUpSimilarBooks.setOnClickListener(null);
    viewUpSimilarBooks = null;
    viewDownSimilarBooks.setOnClickListener(null);
    viewDownSimilarBooks = null;
  }
}
