package com.dranolia.maneno.ui.reading.base;

/**
 * Extends ReadingView, so a view implementing this also meets the ReadingView bound that
 * BaseReadingPresenter places on its view.
 */
public interface ReadingViewActions extends ReadingView {
  void showLoading();

  void hideLoading();

  void setProgress(Integer progress);

  void setFullscreen(boolean visible);

  void setBookmarked(boolean bookmarked);

  void setNightMode(boolean nightMode);

  void showPageRange(int start, int end);

  void showFontSize(int fontSize);

  void showLineSpacing(int lineSpacing);

  void setZoomProgress(int zoomProgress);

  void showPageNumber(int pageIndex);

  void disableOriginalNarrationButton();

  void showDeleteNarrationDialog();

  void hideMenus();

  void showNarrationMenu();

  void closeNarrationMenu();

  void dismissNarrationsDialog();

  void showTtsIndicator();

  void hideTtsIndicator();
}
