/*
 * Binds the reading screen's views to the fields of a BaseReadingActivity, and clears those fields
 * again. The constructor first lets the parent binding resolve its own views. It then looks up
 * each id under the source view and stores the view on the target. unbind undoes this: it nulls
 * the same fields and then hands over to the parent. One binding object serves a single
 * bind/unbind cycle, because after unbind its target reference is null and a second unbind throws.
 */
package com.dranolia.maneno.ui.reading.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.common.MNNSelectionList;

public class BaseReadingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private BaseReadingActivity target;

  public BaseReadingActivity_ViewBinding(BaseReadingActivity target, View source) {
    // The parent binding runs first, so the views it resolves are set before the ones below.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception that names the quoted field if the id is
    // missing from the source hierarchy or the view there is not of the given class. The layout
    // must therefore contain every id listed here.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    target.downloadProgressLayout = Utils.findRequiredViewAsType(source, R.id.downloadProgressLayout, "field 'downloadProgressLayout'", ViewGroup.class);
    target.downloadProgressContentLayout = Utils.findRequiredViewAsType(source, R.id.downloadProgressContentLayout, "field 'downloadProgressContentLayout'", ViewGroup.class);
    target.bookLoadingBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.bookLoadingBackgroundImageView, "field 'bookLoadingBackgroundImageView'", ImageView.class);
    target.closeBookDownloadingButton = Utils.findRequiredViewAsType(source, R.id.closeBookDownloadingButton, "field 'closeBookDownloadingButton'", MNNImageButton.class);
    target.starEffectImageView = Utils.findRequiredViewAsType(source, R.id.starEffectImageView, "field 'starEffectImageView'", ImageView.class);
    target.bookFullClipImageView = Utils.findRequiredViewAsType(source, R.id.bookFullClipImageView, "field 'bookFullClipImageView'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ViewGroup.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", MNNImageButton.class);
    target.lockRotationButton = Utils.findRequiredViewAsType(source, R.id.lockRotationButton, "field 'lockRotationButton'", MNNImageButton.class);
    target.helpButton = Utils.findRequiredViewAsType(source, R.id.helpButton, "field 'helpButton'", MNNImageButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.chapterTitleLayout = Utils.findRequiredViewAsType(source, R.id.chapterTitleLayout, "field 'chapterTitleLayout'", ViewGroup.class);
    target.chapterTitleTextView = Utils.findRequiredViewAsType(source, R.id.chapterTitleTextView, "field 'chapterTitleTextView'", TextView.class);
    target.showChaptersMenuImageView = Utils.findRequiredViewAsType(source, R.id.showChaptersMenuImageView, "field 'showChaptersMenuImageView'", ImageView.class);
    target.chaptersSelectionList = Utils.findRequiredViewAsType(source, R.id.chaptersSelectionList, "field 'chaptersSelectionList'", MNNSelectionList.class);
    // These two edge views are bound as plain View, so any view type with the id is accepted.
    target.leftEdgeView = Utils.findRequiredView(source, R.id.leftEdgeView, "field 'leftEdgeView'");
    target.rightEdgeView = Utils.findRequiredView(source, R.id.rightEdgeView, "field 'rightEdgeView'");
    target.pageNumberLayout = Utils.findRequiredViewAsType(source, R.id.pageNumberLayout, "field 'pageNumberLayout'", ViewGroup.class);
    target.pageNumberTextView = Utils.findRequiredViewAsType(source, R.id.pageNumberTextView, "field 'pageNumberTextView'", TextView.class);
    target.pageNumberProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pageNumberProgressIndicator, "field 'pageNumberProgressIndicator'", ProgressBar.class);
    // Here the field names differ from the ids they read: prevPageImageView reads prevPageButton,
    // nextPageImageView reads nextPageButton, and showHideReadingBarButton reads
    // showHideReadingBar. Renaming either side means changing both.
    target.prevPageImageView = Utils.findRequiredViewAsType(source, R.id.prevPageButton, "field 'prevPageImageView'", MNNImageButton.class);
    target.nextPageImageView = Utils.findRequiredViewAsType(source, R.id.nextPageButton, "field 'nextPageImageView'", MNNImageButton.class);
    target.showHideReadingBarButton = Utils.findRequiredViewAsType(source, R.id.showHideReadingBar, "field 'showHideReadingBarButton'", MNNImageButton.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so any later call
    // finds null and throws.
    BaseReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.downloadProgressLayout = null;
    target.downloadProgressContentLayout = null;
    target.bookLoadingBackgroundImageView = null;
    target.closeBookDownloadingButton = null;
    target.starEffectImageView = null;
    target.bookFullClipImageView = null;
    target.titleBar = null;
    target.backButton = null;
    target.lockRotationButton = null;
    target.helpButton = null;
    target.titleTextView = null;
    target.chapterTitleLayout = null;
    target.chapterTitleTextView = null;
    target.showChaptersMenuImageView = null;
    target.chaptersSelectionList = null;
    target.leftEdgeView = null;
    target.rightEdgeView = null;
    target.pageNumberLayout = null;
    target.pageNumberTextView = null;
    target.pageNumberProgressIndicator = null;
    target.prevPageImageView = null;
    target.nextPageImageView = null;
    target.showHideReadingBarButton = null;

    // The parent's cleanup runs last, the reverse of the constructor, where the parent ran first.
    super.unbind();
  }
}
