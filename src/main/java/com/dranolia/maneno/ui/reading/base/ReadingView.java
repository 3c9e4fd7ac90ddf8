/*
 * Declares, with no logic of its own, the calls a reading presenter makes on its screen. Most
 * elements come as show/hide pairs that toggle one part of the screen, and the summary moves
 * through its stages (intro, questions, loading, result, finish) by separate calls. Because every
 * reading format shares this one contract, changing a signature here reaches every implementing
 * activity.
 */
package com.dranolia.maneno.ui.reading.base;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.model.BaseChapter;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.ui.base.ActivityView;

import java.util.List;

/**
 * What every reading screen (PDF, EPUB, audio) offers its presenter: the download overlay, the
 * title bar with chapter and page numbers, the chapter list, the summary with quiz and rating,
 * the friend picker and the dictionary card. BaseReadingActivity implements it.
 */
public interface ReadingView extends ActivityView {
    void showDownloadProgress();

    void setDownloadProgress(int progress);

    void hideDownloadProgress();

    void hideChapterAndPageNumbers();

    void showChapterAndPageNumbers();

    void hideChapterTitle();

    void showChapterTitle();

    void showPageNumberLoading();

    void showPageNumberText();

    void setTitle2(String title);

    void setChapterTitle(String title);

    /**
     * Index and count arrive as plain ints. showDoublePageNumber is the two-page variant: it takes
     * both visible indexes with one shared page count.
     */
    void showPageNumber(int index, int pageCount);

    void showDoublePageNumber(int indexLeft, int indexRight, int pageCount);

    void showChapterList(List<? extends BaseChapter> chapters, int fontType);

    void slideInChapterList();

    void setCurrentChapter(int index);

    void slideOutChapterList();

    /**
     * The counts are boxed Integers, so null is a legal argument here and the implementation
     * decides how it reads. The quiz outcome is passed in as two flags.
     */
    void showSummaryDialog(String username, Integer minutes, Integer pageCount, Integer wordCount, boolean hasQuiz,
                           boolean isQuizCorrect, String[] unknownWords);

    void updateSummary(Integer awardedCoins, Integer awardedDiamonds, List<Achievement> achievements,
                       Boolean isLastBook);

    void showSummaryLoading();

    void showSummaryResult();

    void updateSummaryScore(Integer coins, Integer diamonds);

    void showSummaryIntro();

    void showSummaryQuestions();

    void showSummaryFinish();

    void showSelectFriends(int type);

    void showReadingHelp();

    void showDictionaryWord(int readingMode, Word word, Integer languageId);

    void showQuiz(Task task, Integer languageId);

    void dismissQuiz();

    void onQuizCorrect();

    void onQuizWrong();

    void showSelectAnswerPrompt();
}
