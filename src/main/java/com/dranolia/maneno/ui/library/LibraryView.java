/*
 * Declares the calls LibraryPresenter makes on the library screen. These cover shelf content,
 * filter options and active filters, and whether the filters bar, filter panel and library bar are
 * shown or hidden.
 */
package com.dranolia.maneno.ui.library;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;
import java.util.Map;

public interface LibraryView extends FragmentView {
	void setSelectedMode(int selectedMode);

	void showContent();

	void showError();

	void updateTitle();

	/**
	 * LibraryPresenter passes its category tags as categoryFilters and its length tags as
	 * lengthFilters.
	 */
	void showFilterOptions(List<Tag> categoryFilters, List<Language> languageFilters,
						   List<ColorCode> colorCodeFilters, List<Tag> lengthFilters,
						   List<Difficulty> difficultyFilters, List<ReadStatus> readStatusFilters,
						   List<BookTypeFilter> bookTypeFilters);

	/**
	 * Arguments arrive by position from the shelf result, whose field names differ from these
	 * parameter names. legend receives the presenter's color code filters.
	 */
	void showBooks(List<BookInfo> featuredBooks, List<BookInfo> inProgressHighlights,
				   List<BookInfo> recentlyReadBooks, Map.Entry<String, List<BookInfo>> seriesGroup,
				   List<BookInfo> recentlyUpdatedBooks, List<Map.Entry<String, List<BookInfo>>> categoryGroups,
				   List<Map.Entry<String, List<BookInfo>>> difficultyGroups, List<BookInfo> unclassifiedBooks,
				   List<ColorCode> legend, Integer schemeId);

	void showFilteredBooks(List<BookInfo> books);

	void showBook(int bookType, int bookIndex);

	void setFiltersBarHidden(boolean hidden);

	void setLibraryBarHidden(boolean hidden);

	void setFiltersHidden(boolean hidden);

	void animateLibraryBarHidden(boolean hidden);

	/**
	 * The presenter passes scrollToFirst false only when restoring an open panel. selectedFilter
	 * may be null.
	 */
	void showFilterPanel(boolean scrollToFirst, LibraryFilter selectedFilter);

	/**
	 * Each inner list is one non-empty filter group. The outer list is empty when no filter is
	 * active.
	 */
	void showActiveFilters(List<List<LibraryFilter>> activeFilters);

	/**
	 * levels is the inclusive range from the difficulty's minimum level to its maximum.
	 */
	void showDifficultyLevels(List<Integer> levels, Difficulty difficulty, MNNLibraryFilterButton filterView);
}
