/*
 * Declares the screen operations IntroductionPresenter calls on its view, on top of FragmentView.
 * The presenter checks isViewAttached before each call, and the two boolean methods report whether
 * a panel was shown, which the presenter keeps as its visibility flags.
 */
package com.dranolia.maneno.ui.introduction;

import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;

public interface IntroductionView extends FragmentView {
    void showUser(User user);

    void showSuggestedFriends(List<BaseUser> users);

    void showRecommendedBooks(List<BookInfo> books, List<ColorCode> colorCodes, Integer totalCount);

    /**
     * Takes a string resource id; the presenter passes R.string constants.
     */
    void showEmptyMessage(int messageCode);

    void showReadingBooks(List<BookInfo> books, List<ColorCode> colorCodes, Integer totalCount);

    void showLevelUpLayout(User user);

    /**
     * The returned value becomes levelUpVisible, so returning false stops the panel from being
     * reopened after state is restored.
     */
    boolean showLevelUpButton(User user);

    void updateTitle();

    void showDragonStages(User user);

    void hideDragonStages();

    boolean showDragonStagesButton(User user);

    void showLoading2();

    void hideLoading();

    void showTab(int tabId);

    void setRecommendedColor(int color);

    void setReadingColor(int color);

    /**
     * The presenter passes 1, so each arrow click moves the strip by one record.
     */
    void scrollDailyReadingsBack(int readingRecordNumber);

    void scrollDailyReadingsForward(int readingRecordNumber);
}
