/*
 * Contract between the book details presenter and the fragment that draws it. Every method is a
 * one-way display command, and nothing is returned to the presenter.
 */
package com.dranolia.maneno.ui.bookdetails;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

/**
 * What the book details presenter asks of its screen: the book, its ratings and tags, the like
 * heart, the download indicator and tips, and the side panel of similar books.
 */
public interface BookDetailsView extends FragmentView {
    void showBookInfo(BookInfo bookInfo);

    void showRatings(BookInfo bookInfo);

    void showTags(List<Tag> tags);

    /**
     * Takes a Boolean wrapper, so an implementation must decide what null means before unboxing
     * it.
     */
    void setFavourite(Boolean isFavourite);

    /** Shows the tags list. */
    void updateTitle();

    void hideTagsList();

    void showSummaryAudioButton();

    void hideSummaryAudioButton();

    void setSidePanelVisible(boolean expandSidePanel);

    void hideSidePanel();

    void showSidePanelLoading();

    void hideSidePanelLoading();

    void showSimilarBooks(List<BookInfo> items, int currentItemNumber);

    void hideSimilarBooks();

    void showDownloadIndicator();

    /**
     * progress is a plain int, and this interface fixes no range for it.
     */
    void updateDownloadProgress(int progress);

    void showDownloadButton();

    void showAlreadyDownloadedTip();

    void showDownloadSuccessTip();

    void showErrorDialog2();

    void showDownloadNotSupportedTip();

    void closeScreen();
}
