/*
 * Drives the EPUB reading screen. It loads a book with the user's reading settings and builds a
 * page list, either directly as one page per chapter for fixed-layout books that carry per-page
 * data, or chapter by chapter through a PageLoader. Page turns, chapter picks, narration clips and
 * swiped lines all end in applyPageIndex, which shows the page, copies its chapter index and
 * progress into bookInfo and can push page data to narrationSync. In landscape, pages are shown in
 * pairs, so indexes are kept even and moves go in steps of two. The flags initialLoading,
 * pendingLoad and layoutReady decide when saved positions load, when labels update and what Back
 * does. The position is saved on unsubscribe, before a reflow, on Back and past the last page.
 */
package com.dranolia.maneno.ui.reading.epub;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Bundle;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.paging.PageIndexResolver;
import com.dranolia.maneno.domain.paging.PageLoader;
import com.dranolia.maneno.domain.paging.PageStore;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.narration.EpubAudioClipsUseCase;
import com.dranolia.maneno.domain.usecase.reading.AddUnknownWordUseCase;
import com.dranolia.maneno.domain.usecase.reading.ReadingDurationUseCase;
import com.dranolia.maneno.domain.usecase.reading.ResumeSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.SaveReadingProgressUseCase;
import com.dranolia.maneno.domain.usecase.reading.StartReadingSessionUseCase;
import com.dranolia.maneno.domain.usecase.reading.UpdatePagesUseCase;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Word;
import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.model.epub.EpubPage;
import com.dranolia.maneno.domain.model.narration.EpubAudioClip;
import com.dranolia.maneno.domain.model.narration.NarrationClip;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.reading.ReadingBar;
import com.dranolia.maneno.ui.reading.base.ReadingPresenter;
import com.dranolia.maneno.ui.reading.subscriber.ReadingPagePresenter;
import com.dranolia.maneno.ui.reading.model.TextRangeKey;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EpubReadingPresenter extends ReadingPresenter<EpubReaderView>
		implements ReadingBar.ReadAndLearnMenuListener, ReadingBar.ReadingModeMenuListener,
		EpubView.ErrorListener, EpubView.GesturePerformedListener, EpubViewPagerContainer.ContainerListener, ReadingListener.NarrationListener {

	@Inject LocalDataStore userProvider;
	@Inject TodayProgressUseCase pageIndexLoader;
	@Inject StartReadingSessionUseCase readingStateSaver;
	@Inject ResumeSessionUseCase readingStateLoader;
	@Inject SaveReadingProgressUseCase readingPositionSaver;
	@Inject AddUnknownWordUseCase wordLookup;
	@Inject UpdatePagesUseCase narrationSync;
	@Inject BookLoadUseCase bookSettingsLoader;
	@Inject ReadingDurationUseCase timeTracker;
	@Inject ReadingSessionStore progressUpdater;
	@Inject EpubAudioClipsUseCase audioClipLoader;
	/**
	 * Receives page lists and audio clips from this presenter; the presenter registers itself as
	 * its narration listener in subscribe and clears it in unsubscribe.
	 */
	@Inject ReadingListener narrationPlayer2;

	/**
	 * Set in onBookInfoLoaded; its chapter index and chapter progress are rewritten on every page
	 * change and are what savePosition sends and applyBookLayout starts from.
	 */
	private BookInfo bookInfo;

	/**
	 * Keyed by lowercase text, because findWord lowercases the tapped string; it stays null until
	 * a book is loaded, and lookups then return null.
	 */
	private Map<String, Word> wordMap;
	/**
	 * Replaced on every applyBookLayout; entries that are not EpubPage are skipped by every offset
	 * and narration lookup.
	 */
	private PageStore pageList;
	/**
	 * Kept so the next layout can cancel it; loadChapterPages drops results from a cancelled
	 * loader.
	 */
	private PageLoader pageLoader;

	/**
	 * Minus one means no page is shown yet; loadChapterPages then shows the first inserted page
	 * instead of only re-pointing the index, and reflowPages resets it.
	 */
	private int currentPageIndex = -1;
	/**
	 * Base value that timeTracker counts are added to for the clock and the session id; it
	 * survives recreation through the saved Bundle.
	 */
	private int startReadingProgress;

	/**
	 * Kept between 1 and 5 by onZoom; onFontSizeChanged sets it directly for fixed-layout books.
	 */
	private float zoomLevel = 1;

	/**
	 * True only after a Bundle restore; loadReadingState then goes through loadSavedPosition
	 * instead of restoreSavedProgress.
	 */
	private boolean restoring;
	/**
	 * While set, subscribe does not load the saved position; resetNarrationPosition clears it, or
	 * showPageAt does in read-and-learn mode.
	 */
	private boolean pendingLoad;
	/**
	 * Read once in restoreAndLoad; when true, two pages are shown side by side.
	 */
	private boolean landscape;
	/**
	 * True on a fresh start until the first pages arrive; while set, Back closes the view without
	 * saving and onError2 reports errors.
	 */
	private boolean initialLoading;
	/**
	 * Set once page positions are final; it gates page labels, chapter titles, chapter selection,
	 * seeking and page hand-off to narrationPlayer2.
	 */
	private boolean layoutReady;
	/**
	 * Read-and-learn mode: the saved position is not restored while it is on.
	 */
	private boolean readAndLearn;

	@Inject EpubReadingPresenter(EpubReaderView view) {
		super(view);
	}

	@Override protected BookInfo getBookInfo() {
		return bookInfo;
	}

	/**
	 * With a Bundle, state is restored; without one, the screen counts as initial loading and the
	 * start progress is fetched. The book is hidden behind a download indicator on a first load,
	 * or a plain loading indicator otherwise.
	 */
	void restoreAndLoad(Integer userId, Bundle sis) {
		if (sis != null) {
			restoreState(sis);
		} else {
			initialLoading = true;
			loadStartProgress();
		}

		if (isViewAttached()) {
			if (initialLoading)
				getView().showDownloadProgress();
			else
				getView().showLoading();
			getView().hideBookContent();
		}
		pendingLoad = true;

		// With no context the orientation is taken as portrait, so landscape stays false.
		landscape = (getContext() == null ? Configuration.ORIENTATION_PORTRAIT : getContext().getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE;

		loadUserTask(userId);
	}

	/**
	 * Cancels only the book load; the other use cases keep their subscriptions.
	 */
	void stopLoading() {
		bookSettingsLoader.unsubscribe();
	}
	
	/**
	 * The keys must match those read in restoreState.
	 */
	@Override protected void saveState(Bundle sis) {
		super.saveState(sis);
		sis.putInt("STATE_START_READING_PROGRESS", startReadingProgress);
		sis.putBoolean("STATE_IS_INITIAL_LOADING", initialLoading);
	}

	private void restoreState(Bundle sis) {
		restoring = true;
		startReadingProgress = sis.getInt("STATE_START_READING_PROGRESS");
		initialLoading = sis.getBoolean("STATE_IS_INITIAL_LOADING");
	}
	
	private void loadStartProgress() {
		pageIndexLoader.subscribe(new BaseSubscriber<Integer>(this) {
			@Override public void onNext(Integer progress) {
				super.onNext(progress);
				// A null progress counts as zero, so the clock starts from the timer value alone.
				startReadingProgress = progress == null ? 0 : progress;
				if (isViewAttached()) {
					final User user = userProvider.getCurrentUser();
					getView().updateClock(user, startReadingProgress);
				}
			}
		});
	}
	
	/**
	 * Each emission may carry only some fields; a null field keeps the current value, so earlier
	 * settings stay in effect until a later emission overrides them.
	 */
	private void loadUserTask(Integer taskId) {
		bookSettingsLoader.subscribe(new BaseSubscriber<BookLoadUseCase.LoadResult>(this) {
			@Override public void onNext(BookLoadUseCase.LoadResult result) {
				super.onNext(result);
				if (!isViewAttached())
					return;

				if (result.getProgress() != null) {
					getView().setDownloadProgress(result.getProgress());
				}
				
				if (result.getReadingMode() != null) {
					fontFamilyIndex = result.getReadingMode();
				}
				// Runs on every emission, whether or not the mode changed.
				getView().applyReadingMode(fontFamilyIndex, false);

				if (result.getAdjustment() != null) {
					marginSize = result.getAdjustment();
				}

				if (result.getFontSize() != null) {
					fontSize = result.getFontSize();
				}

				if (result.getLineSpacing() != null) {
					lineSpacing = result.getLineSpacing();
				}

				if (result.getUppercaseMode() != null) {
					// The uppercase-mode value is kept in fixedLayout, which onUppercaseChanged
					// also toggles.
					fixedLayout = result.getUppercaseMode();
				}

				if (result.getTtsSpeechRate() != null) {
					setPlaybackSpeed(result.getTtsSpeechRate());
				}

				if (result.getBookInfo() != null) {
					// A book with no chapters gets the general error instead of a layout, because
					// the layout code indexes chapters directly.
					if (ManenoUtils.isNotEmpty((Object) result.getBookInfo().getChapters()))
						onBookInfoLoaded(result.getBookInfo(), result.getWordMap());
					else
						getView().showGeneralError();
				}
			}

			@Override public void onError(Throwable exception) {
				super.onError(exception);

				if (isViewAttached())
					getView().showGeneralError();
			}
		}, new BookLoadUseCase.LoadParams(taskId));
	}
	
	@Override public void onBookInfoLoaded(BookInfo bookInfo, Map<String, Word> wordMap) {
		super.onBookInfoLoaded(bookInfo, wordMap);

		this.bookInfo = bookInfo;
		this.wordMap = wordMap;

		runWithView(view -> {
			view.setTitle2(bookInfo.getName());
			view.showChapterList(bookInfo.getChapters(), fontFamilyIndex);
			view.setFullscreen(bookInfo.getHasFixedLayout());

			applyBookLayout(view);
		});
	}

	/**
	 * The old loader is cancelled first so its late chapter callbacks cannot insert pages into the
	 * new pageList.
	 */
	private void applyBookLayout(EpubReaderView view) {
		if (pageLoader != null)
			pageLoader.cancel();

		pageList = view.setupPages(bookInfo.getHasFixedLayout(), fontSize, lineSpacing, fixedLayout, marginSize, fontFamilyIndex);

		final List<Chapter> chapters = bookInfo.getChapters();
		int chapterIndex = bookInfo.getChapterIndex();
		float chapterProgress = bookInfo.getChapterProgress();
		final float bookProgress = bookInfo.getReadingProgress() / 100f;

		// A saved chapter position at the very start with a positive book percentage is treated as
		// having only the percentage, so the chapter is derived from it; for example, 50 becomes
		// 0.5.
		if (chapterIndex == 0 && chapterProgress == 0 && bookProgress > 0) {
			final Map.Entry<Integer, Float> progress = findChapterAtProgress(chapters, bookProgress);
			chapterIndex = progress.getKey();
			chapterProgress = progress.getValue();
		}

		// Fixed-layout books with per-page word counts get one page per chapter from element zero
		// of each per-page array, all inserted at once, so the layout is ready without a
		// PageLoader.
		if (bookInfo.getHasFixedLayout() && chapters.get(0).getWordCountPerPage() != null) {
			final List<EpubBasePage> pages = new ArrayList<>();
			for (final Chapter chapter : chapters) {
				final EpubPage page = new EpubPage(chapter, 0, chapter.getOffsetInBook());
				page.setOffsetInBookOld(chapter.getOffsetInBookOld());
				page.setTextLength(chapter.getTextLengthPerPage()[0]);
				page.setTextLengthOld(chapter.getTextLengthPerPageOld()[0]);
				page.setWordCount(chapter.getWordCountPerPage()[0]);
				page.setIds(chapter.getPerPageIds()[0]);
				pages.add(page);
			}
			pageList.insertPages(chapterIndex, pages);
			// In landscape this adds one, and applyPageIndex rounds odd indexes down: chapter 4
			// becomes 5, then 4, and chapter 3 becomes 4.
			int currentPage = landscape ? chapterIndex + 1 : chapterIndex;
			initialLoading = false;
			layoutReady = true;
			showPageAt(currentPage);
			refreshPages();
		} else {
			// refreshPages is the second callback; on this path it is what sets layoutReady.
			pageLoader = new PageLoader(pageList, chapters, chapterIndex, chapterProgress,
					this::loadChapterPages, this::refreshPages);
			pageLoader.start();
		}
	}

	/**
	 * Maps a book fraction to a chapter index and a fraction within it. For lengths 1000 and 3000
	 * at offsets 0 and 1000, 0.5 gives target 2000, which falls in the second chapter at (2000 -
	 * 1000) / 3000 = 0.333. The key is chapter.getIndex(), not the list position.
	 */
	private Map.Entry<Integer, Float> findChapterAtProgress(List<Chapter> chapters, float progress) {
		int totalLength = 0;
		for (final Chapter chapter : chapters)
			totalLength += chapter.getTextLength();

		final int targetOffset = (int) (progress * totalLength);

		for (final Chapter chapter : chapters) {
			final int offset = chapter.getOffsetInBook();
			final int length = chapter.getTextLength();
			if (offset <= targetOffset && targetOffset < offset + length) {
				final float chapterProgress = (float) (targetOffset - offset) / length;
				return new AbstractMap.SimpleEntry<>(chapter.getIndex(), chapterProgress);
			}
		}
		// Reached when no half-open chapter range holds the target; for example, 1.0 gives target
		// equal to the total length when offsets are contiguous from zero.
		return new AbstractMap.SimpleEntry<>(0, 0f);
	}

	private void loadChapterPages(Chapter chapter, PageIndexResolver indexResolver) {
		// Captured now so that a cancel by a later reflow is still seen when this callback fires.
		final PageLoader loader = pageLoader;
		runWithView(view -> view.loadChapter(chapter, bookInfo.getHasFixedLayout(),
				fontSize, lineSpacing, fixedLayout, marginSize, fontFamilyIndex,
				(pages, insertIndex) -> {
					// Cleared before the cancel check, so even a stale result ends initial
					// loading.
					initialLoading = false;

					if (loader != null && loader.isCancelled())
						return;

					// Neighbours are read before and after resolveIndex so the code can tell
					// whether the pages next to the current one have just become real EpubPages.
					final EpubBasePage oldPrev = pageList.getPage(insertIndex);
					final EpubBasePage oldNext = pageList.getPage(insertIndex + 1);

					final int targetIndex = indexResolver.resolveIndex(pages, insertIndex);

					final EpubBasePage newPrev = pageList.getPage(targetIndex);
					final EpubBasePage newNext = pageList.getPage(targetIndex + 1);

					if (currentPageIndex < 0) {
						showPageAt(targetIndex);
					} else {
						final boolean prevChanged = !(oldPrev instanceof EpubPage) && newPrev instanceof EpubPage;
						final boolean nextChanged = !(oldNext instanceof EpubPage) && newNext instanceof EpubPage;
						// Later inserts only move the index to follow the shifted page. Narration
						// is synced only when the previous page, or in landscape the next one, has
						// just turned into an EpubPage.
						setCurrentPage(targetIndex, prevChanged || (landscape && nextChanged));
					}
				}));
	}

	/**
	 * Shows the page without a narration sync, clears the loading indicators, and then loads the
	 * reading state, unless read-and-learn mode is on.
	 */
	private void showPageAt(int index) {
		runWithView(view -> {
			applyPageIndex(index, false);

			view.hideLoading();
			view.showChapterAndPageNumbers();
			view.showChapterTitle();
			view.hideDownloadProgress();
			view.showPageNumberText();

			if (!readAndLearn)
				loadReadingState(restoring);
			else
				pendingLoad = false;
		});
	}

	/**
	 * Updates the index without redrawing. With a sync, the chapter progress becomes page within
	 * chapter over chapter page count; for example, 3 / 12 = 0.25.
	 */
	private void setCurrentPage(int index, boolean syncNarration) {
		runWithView(view -> {
			currentPageIndex = index;

			if (syncNarration) {
				final EpubBasePage page = pageList.getPage(index);
				bookInfo.setChapterIndex(page.getChapterIndex());

				final Chapter chapter = bookInfo.getChapters().get(page.getChapterIndex());
				bookInfo.setChapterProgress((float) page.getChapterPageIndex() / chapter.getPageCount());

				syncNarration(index);
			}

			updatePageLabel(view, index);
		});
	}

	private void refreshPages() {
		layoutReady = true;

		// Old chapter offsets are running sums of the old text lengths; for example, lengths 500
		// and 800 give offsets 0 and 500.
		int offset = 0;
		for (final Chapter chapter : bookInfo.getChapters()) {
			chapter.setOffsetInBookOld(offset);
			offset += chapter.getTextLengthOld();
		}

		int idx = -1;
		for (int i = 0; i < pageList.size(); i++) {
			final EpubBasePage page = pageList.getPage(i);
			// Records the first page of each run of pages that share a chapter index as that
			// chapter's first page.
			if (page instanceof EpubPage && idx != page.getChapterIndex()) {
				idx = page.getChapterIndex();
				page.getChapter().setFirstPageIndex(i);
			}
		}

		// For reflowable books, each page's old offset is its chapter's old offset plus the
		// per-page old offset at the same position.
		if (!bookInfo.getHasFixedLayout()) {
			for (final Chapter chapter : bookInfo.getChapters()) {
				final int start = chapter.getFirstPageIndex();
				final int count = chapter.getPageCount();
				for (int i = 0; i < count; i++) {
					final EpubBasePage page = pageList.getPage(start + i);
					if (page instanceof EpubPage)
						((EpubPage) page).setOffsetInBookOld(chapter.getOffsetInBookOld() + chapter.getPagesTextOffsetsOld()[i]);
				}
			}
		}

		runWithView(view -> {
			// Needs currentPageIndex to point at a page with a chapter, which the earlier
			// first-page display provides.
			final EpubBasePage page = pageList.getPage(currentPageIndex);
			final Chapter chapter = bookInfo.getChapters().get(page.getChapterIndex());
			view.setChapterTitle(chapter.getTitle());
			view.setCurrentChapter(chapter.getIndex());

			view.showPageNumberText();
			updatePageLabel(view, currentPageIndex);
			view.showChapterTitle();
		});
	}

	/**
	 * Page numbers are 1-based; in landscape, index 4 shows as 5 and 6 of the total.
	 */
	private void updatePageLabel(EpubReaderView view, int pageIndex) {
		if (landscape)
			view.showDoublePageNumber(pageIndex + 1, pageIndex + 2, pageList.size());
		else
			view.showPageNumber(pageIndex + 1, pageList.size());
	}

	/**
	 * Unlike showPageAt, this path also syncs narration.
	 */
	private void navigateToPage(int index) {
		applyPageIndex(index, true);
	}

	private void applyPageIndex(int index, boolean syncNarration) {
		// In landscape an odd index is rounded down to the left page of its pair; for example, 7
		// becomes 6.
		final int currentIndex = landscape && index % 2 != 0 ? index - 1 : index;

		runWithView(view -> {
			if (pageList == null)
				return;

			final EpubBasePage currentPage = pageList.getPage(currentIndex);
			// Nothing happens for the page already shown or for a missing page, so repeated calls
			// do not redraw.
			if (currentPageIndex == currentIndex || currentPage == null)
				return;

			currentPageIndex = currentIndex;
			view.refreshPage(currentIndex);
			view.showPage(currentIndex);

			if (layoutReady)
				updatePageLabel(view, currentIndex);

			// Only real EpubPages update the chapter state; other entries leave bookInfo
			// unchanged.
			if (currentPage instanceof EpubPage) {
				bookInfo.setChapterIndex(currentPage.getChapterIndex());

				final Chapter chapter = bookInfo.getChapters().get(currentPage.getChapterIndex());
				bookInfo.setChapterProgress((float) currentPage.getChapterPageIndex() / chapter.getPageCount());

				if (layoutReady) {
					view.setChapterTitle(chapter.getTitle());
					view.setCurrentChapter(chapter.getIndex());
				}
			}

			if (syncNarration)
				syncNarration(currentIndex);
		});
	}

	/**
	 * In landscape both pages of the pair must be EpubPages; otherwise a null update is sent.
	 */
	private void syncNarration(Integer index) {
		UpdatePagesUseCase.SinglePageUpdate p1 = buildPageInfo(index);

		UpdatePagesUseCase.PageUpdate pageUpdate = p1;
		if (landscape) {
			final UpdatePagesUseCase.SinglePageUpdate p2 = buildPageInfo(index + 1);
			pageUpdate = p1 == null || p2 == null ? null : new UpdatePagesUseCase.DualPageUpdate(p1, p2);
		}

		narrationSync.subscribe(new ErrorCallbackSubscriber(logger), pageUpdate);
	}

	/**
	 * Returns null for entries that are not EpubPage. Chapter index 2 with page 4 gives number
	 * 3005; the book length is the last chapter's offset plus its text length.
	 */
	private UpdatePagesUseCase.SinglePageUpdate buildPageInfo(Integer index) {
		final EpubBasePage pageInfo = pageList.getPage(index);
		if (pageInfo instanceof EpubPage) {
			final Chapter lastChapter = ManenoUtils.last(bookInfo.getChapters());
			final int bookLength = lastChapter.getOffsetInBook() + lastChapter.getTextLength();
			final EpubPage p = (EpubPage) pageInfo;
			// page number: chapter number * 1000 + page number within the chapter
			return new UpdatePagesUseCase.SinglePageUpdate(
					(p.getChapterIndex() + 1) * 1000 + p.getChapterPageIndex() + 1,
					p.getOffsetInBook(), bookLength, p.getTextLength(), p.getWordCount());
		}
		return null;
	}

	/**
	 * Errors are shown only during initial loading; later ones fall through without action here.
	 */
	@Override public void onError2(String errorMessage) {
		if (initialLoading) {
			timeTracker.unsubscribe();
			logger.logWarning(errorMessage);

			if (isViewAttached())
				getView().showGeneralError();
		}
	}

	// READING STATE
	// =============

	private void loadReadingState(boolean loadFromStart) {
		// Both branches end in resetNarrationPosition once their use case emits.
		if (loadFromStart)
			loadSavedPosition();
		else
			restoreSavedProgress();
	}

	private void restoreSavedProgress() {
		readingStateSaver.subscribe(new BaseSubscriber<Void>(this) {
			@Override public void onNext(Void aVoid) {
				super.onNext(aVoid);
				resetNarrationPosition();
			}
		}, bookInfo.getId());
	}

	private void loadSavedPosition() {
		readingStateLoader.subscribe(new BaseSubscriber<Void>(this) {
			@Override public void onNext(Void aVoid) {
				super.onNext(aVoid);
				resetNarrationPosition();
			}
		}, bookInfo.getId());
	}

	/**
	 * Clears pendingLoad, then starts timeTracker. Each count is added to startReadingProgress for
	 * the clock and the session id; for example, 120 plus 5 gives 125.
	 */
	@Override public void resetNarrationPosition() {
		super.resetNarrationPosition();

		syncNarration(currentPageIndex);
		pendingLoad = false;

		// A paused, non-narrating player is told to show page -1 once the layout is ready.
		if (layoutReady && narrationPlayer2.isPaused() && !narrationPlayer2.isNarrating())
			narrationPlayer2.showPage(-1);

		timeTracker.subscribe(new BaseSubscriber<Integer>(this) {
			@Override public void onNext(Integer number) {
				super.onNext(number);
				if (number != null) {
					if (isViewAttached()) {
						final User user = userProvider.getCurrentUser();
						getView().updateClock(user, startReadingProgress + number);
					}

					progressUpdater.setSessionId(startReadingProgress + number);
				}
			}
		});
	}

	@Override protected void subscribe() {
		super.subscribe();
		narrationPlayer2.setNarrationListener(this);

		// The first load reaches the saved position through showPageAt, so it is skipped here
		// while that load is pending.
		if (!pendingLoad && !readAndLearn)
			loadSavedPosition();
	}

	@Override protected void unsubscribe() {
		super.unsubscribe();
		narrationPlayer2.setNarrationListener(null);

		// Saved as not finished; savePosition also stops the timer.
		savePosition(false);
	}

	/**
	 * The timer always stops, but a save is sent only once a book is loaded.
	 */
	private void savePosition(boolean finished) {
		timeTracker.unsubscribe();

		if (bookInfo != null) {
			final SaveReadingProgressUseCase.SessionUpdateParams sessionUpdateParams = new SaveReadingProgressUseCase.SessionUpdateParams(bookInfo.getChapterIndex(), bookInfo.getChapterProgress(), finished);
			readingPositionSaver.subscribe(new ReadingPagePresenter(this), sessionUpdateParams);
		}
	}

	@Override public void onResume() {
		super.onResume();

		// Narration running on resume is paused.
		if (narrationPlayer2.isNarrating())
			narrationPlayer2.pause();
	}

	@Override protected void onChapterSelected(int pos) {
		// First page indexes are only set by refreshPages or the fixed-layout path, so earlier
		// picks are ignored.
		if (!layoutReady)
			return;

		// pos is used both as a list index and as a chapter index; picking the current chapter
		// only closes the list.
		if (bookInfo.getChapterIndex() != pos) {
			int pageIndex = bookInfo.getChapters().get(pos).getFirstPageIndex();
			jumpToPage(pageIndex);
		}

		if (isViewAttached())
			getView().slideOutChapterList();
	}

	// PAGE TURNING
	// ============

	@Override protected void onPreviousPage() {
		int step = landscape ? 2 : 1;
		// At indexes below the step nothing happens, so 0, or 1 in landscape, stays put.
		if (currentPageIndex >= step)
			jumpToPage(currentPageIndex - step);
	}

	@Override protected void onNextPage() {
		int step = landscape ? 2 : 1;
		// Once the layout is ready, stepping past the last page saves the position as finished
		// instead of moving.
		if (layoutReady && currentPageIndex + step >= pageList.size())
			savePosition(true);
		else
			jumpToPage(currentPageIndex + step);
	}

	private void jumpToPage(int index) {
		// When the player is paused, it gets the full page list and the new index, with the same
		// 1000 argument that onPlayOriginalNarration passes.
		if (layoutReady && narrationPlayer2.isPaused()) {
			narrationPlayer2.pause();
			navigateToPage(index);
			final List<EpubBasePage> pageInfos = buildPageList();
			narrationPlayer2.showPages(pageInfos, index, 1000);
		} else {
			navigateToPage(index);
		}
	}

	/**
	 * Builds a new list, so later changes to pageList do not alter what the player was given.
	 */
	private List<EpubBasePage> buildPageList() {
		final List<EpubBasePage> pageInfos = new ArrayList<>();
		for (int i = 0; i < pageList.size(); i++)
			pageInfos.add(pageList.getPage(i));
		return pageInfos;
	}

	@Override public void onPageSwipe(boolean next) {
		if (next)
			onNextPage();
		else
			onPreviousPage();
	}

	// GESTURE LISTENERS
	// =================

	@Override public void onZoom(float scaleFactor, float rotation, float pivot) {
		// Only fixed-layout books zoom. The level maps 1 to 5 onto 0 to 100; for example, zoom 3
		// gives (2 * 100) / 4 = 50.
		if (bookInfo.getHasFixedLayout()) {
			zoomLevel = Math.max(1, Math.min(zoomLevel * scaleFactor, 5));

			if (isViewAttached()) {
				getView().zoom(zoomLevel, rotation, pivot);
				final int level = (int) ((zoomLevel - 1) * 100 / 4);
				getView().setZoomProgress(level);
			}
		}
	}

	@Override protected void onBackPressed() {
		// While still loading, the view is closed without saving; otherwise the position is saved
		// with finished set to true.
		if (initialLoading) {
			if (isViewAttached())
				getView().finish();
		} else {
			savePosition(true);
		}
	}

	@Override protected void onTaskIdChanged(Integer taskId) {
		// The new id is not used; only the saved position is reloaded.
		if (!readAndLearn)
			loadSavedPosition();
	}

	// SETTINGS LISTENERS
	// ==================

	@Override public void onFontSizeChanged(int progress) {
		// For fixed layout, progress becomes zoom without a save or reflow; for example, 5 gives 1
		// + 0.5 * 4 = 3. Reflowable text uses 14 plus progress, so 6 gives 20.
		if (bookInfo.getHasFixedLayout()) {
			zoomLevel = 1 + progress / 10f * 4f;

			if (isViewAttached())
				getView().zoom(zoomLevel, -1, -1);
		} else {
			fontSize = 14 + progress * 1f;
			saveReadingSettings();
			reflowPages();
		}
	}

	@Override public void onLeadingChanged(int progress) {
		// For example, progress 3 gives 1.2 + 0.3 = 1.5.
		lineSpacing = 1.2f + progress * 0.1f;
		saveReadingSettings();
		reflowPages();
	}

	@Override public void onUppercaseChanged(boolean fixed) {
		// An unchanged value returns early to avoid a full reflow.
		if (fixedLayout == fixed)
			return;

		fixedLayout = fixed;
		saveReadingSettings();
		reflowPages();
	}

	// READING MODE LISTENERS
	// ======================

	@Override public void onReadingModeSelected(int readingMode) {
		if (readingMode == fontFamilyIndex)
			return;

		// Pages are rebuilt only when isCategoryCode differs between the old and the new mode;
		// otherwise the mode is applied in place.
		boolean layoutChanged = ManenoUtils.isCategoryCode(readingMode) != ManenoUtils.isCategoryCode(fontFamilyIndex);
		fontFamilyIndex = readingMode;

		saveReadingSettings();

		if (layoutChanged)
			reflowPages();
		else if (isViewAttached())
			getView().applyReadingMode(fontFamilyIndex, true);
	}

	/**
	 * The position is saved first, and applyBookLayout restarts from bookInfo's chapter index and
	 * progress, so the reader stays near the same place. Resetting the index makes
	 * loadChapterPages show a page again.
	 */
	private void reflowPages() {
		savePosition(false);
		currentPageIndex = -1;
		pendingLoad = true;

		runWithView(view -> {
			view.showLoading();

			view.isBusy();
			view.applyReadingMode(fontFamilyIndex, false);
			applyBookLayout(view);
		});
	}

	// READ AND LEARN
	// ==============

	@Override public void onReadAndLearnOpened() {
		if (isViewAttached())
			getView().showReadingHelp();
	}

	@Override public void onWordTapped(PointF center, float lineHeight, boolean longPress, String value) {
		Word word = findWord(value);
		// Only words found in wordMap open a popup; longPress arrives as shouldSave.
		if (word != null) {
			showWordPopup(center, lineHeight, longPress, word);
		}
	}

	private Word findWord(String str) {
		return wordMap != null ? wordMap.get(str.toLowerCase()) : null;
	}
	
	/**
	 * The chapter-relative offset is turned into a book offset to find the page; a line not on any
	 * page is ignored.
	 */
	@Override public void onSwipeLine(Chapter chapter, int chapterOffset, int textLength, String text, String[] ids) {
		int bookOffset = chapter.getOffsetInBook() + chapterOffset;
		int index = findPageForOffset(bookOffset);

		if (index < 0)
			return;

		runWithView(view -> {
			int lastPageIndex = pageList.size() - 1;

			if (currentPageIndex > 0)
				view.refreshPage(currentPageIndex - 1);

			if (currentPageIndex < lastPageIndex)
				view.refreshPage(currentPageIndex + 1);
			
			if (playbackController.isRecording())
				playbackController.trackLine(System.currentTimeMillis(), bookOffset, textLength, ids);

			if (ttsEnabled)
				addHighlight(new TextRangeKey(text, index, chapterOffset, chapterOffset + textLength - 1), 1);

			logReadingProgress();
		});
	}

	/**
	 * Linear scan over half-open page ranges, returning -1 when no EpubPage holds the offset.
	 */
	private int findPageForOffset(int bookOffset) {
		for (int i = 0; i < pageList.size(); i++) {
			EpubBasePage pageInfo = pageList.getPage(i);
			if (pageInfo instanceof EpubPage) {
				EpubPage page = (EpubPage) pageInfo;
				int pageStart = page.getOffsetInBook();
				int pageEnd = pageStart + page.getTextLength();

				if (pageStart <= bookOffset && bookOffset < pageEnd)
					return i;
			}
		}

		return -1;
	}
	
	private void addHighlight(TextRangeKey key, int source) {
		speakSegment(key, source, bookInfo.getLanguageId());
	}

	protected void clearTextHighlight() {
		if (isViewAttached())
			getView().refreshPages();
	}

	/**
	 * Nothing happens while the view is busy. Otherwise the word goes to wordLookup, and the
	 * returned id is passed to setUnknownWords; a long press opens the dictionary, and a short tap
	 * shows a selection with syllables.
	 */
	private void showWordPopup(PointF center, float lineHeight, boolean shouldSave, Word word) {
		if (!isViewAttached())
			return;

		if (getView().isBusy())
			return;

		wordLookup.subscribe(new BaseSubscriber<String>(this) {
			@Override public void onNext(String id) {
				super.onNext(id);
				if (isViewAttached())
					getView().setUnknownWords(id);
			}
		}, word.getWord());

		if (isViewAttached()) {
			if (shouldSave)
				getView().showDictionaryWord(fontFamilyIndex, word, bookInfo.getLanguageId());
			else
				getView().showSelection(center, lineHeight, word.getWordSyllable());
		}
	}

	// NARRATION LISTENERS
	// ===================

	@Override public void onTtsToggled(boolean ttsEnabled) {
		super.onTtsToggled(ttsEnabled);
		updateNarrationControls();
	}

	/**
	 * Word highlighting is on only when TTS is off, narrationPlayer is not playing and
	 * narrationPlayer2 is not paused.
	 */
	private void updateNarrationControls() {
		if (isViewAttached())
			getView().setWordHighlighting(!ttsEnabled && !narrationPlayer.isPlaying() && !narrationPlayer2.isPaused());
	}

	@Override public void onPlayOriginalNarration() {
		if (!layoutReady)
			return;

		// Taken before the async clip load, so the player gets the pages as they were when
		// playback was asked for.
		final List<EpubBasePage> pageInfos = buildPageList();

		if (bookInfo.getType() == BookType.EPUB_AUDIO) {
			audioClipLoader.subscribe(new BaseSubscriber<List<EpubAudioClip>>(this) {
				@Override public void onNext(List<EpubAudioClip> clips) {
					super.onNext(clips);
					if (isViewAttached()) {
						narrationPlayer2.showAudioClips(clips);
						narrationPlayer2.showPages(pageInfos, currentPageIndex, 1000);
						getView().hideLoading();
					}
				}
			}, bookInfo);
		} else {
			// Books that are not EPUB_AUDIO use the superclass narration.
			super.onPlayOriginalNarration();
		}
	}

	@Override public void onPauseNarration() {
		super.onPauseNarration();
		narrationPlayer2.pause();
	}

	@Override public void onNarrationSeek(int pos) {
		if (!layoutReady)
			return;

		super.onNarrationSeek(pos);
		narrationPlayer2.showPage(pos);
	}

	@Override public void onPlayNarrationMenuClosed() {
		super.onPlayNarrationMenuClosed();
		narrationPlayer2.stop();
	}

	/**
	 * A non-null clip is also passed to onClipEnd, so the page and highlight follow the clip from
	 * its start.
	 */
	@Override public void onClipStart(NarrationClip clip) {
		updateNarrationControls();

		if (clip != null)
			onClipEnd(clip);
	}

	@Override public void onClipEnd(NarrationClip clip) {
		int clipOffset = clip.getTextLocation();
		int pageIndex = findPageForNarrationOffset(clipOffset, clip.isOldAlgorithm());

		if (pageIndex < 0)
			return;

		navigateToPage(pageIndex);
		Chapter chapter = bookInfo.getChapters().get(pageList.getPage(pageIndex).getChapterIndex());
		// The chapter offset uses the same old or new offsets as the page search; for example,
		// location 1500 minus chapter offset 1200 gives 300.
		int chapterOffset = clipOffset - (clip.isOldAlgorithm() ? chapter.getOffsetInBookOld() : chapter.getOffsetInBook());

		if (isViewAttached()) {
			getView().refreshPages();
			getView().highlightRange(pageIndex, chapterOffset, clip.getTextLength(), clip.isOldAlgorithm());
		}
	}

	/**
	 * Same half-open search as findPageForOffset, but against old offsets and lengths when asked.
	 */
	private int findPageForNarrationOffset(int clipOffset, boolean useOldOffset) {
		for (int i = 0; i < pageList.size(); i++) {
			EpubBasePage pageInfo = pageList.getPage(i);
			if (pageInfo instanceof EpubPage) {
				EpubPage page = (EpubPage) pageInfo;

				final int pageOffset = useOldOffset ? page.getOffsetInBookOld() : page.getOffsetInBook();
				final int pageLength = useOldOffset ? page.getTextLengthOld() : page.getTextLength();

				if (pageOffset <= clipOffset && clipOffset < pageOffset + pageLength)
					return i;
			}
		}

		return -1;
	}

	@Override public void onStart2() {
		if (isViewAttached())
			getView().refreshPages();

		updateNarrationControls();
	}

	@Override public void onNarrationStart() {
		updateNarrationControls();
	}

	@Override public void onRangeChanged(int startId, int endId) {
		if (isViewAttached())
			getView().showPageRange(startId, endId);
	}

	/**
	 * Finds the chapter whose index equals the clip's, then the first per-page id string that
	 * contains the element id in braces. For example, "{a}{b}" and "{c}" with id c give page 1 of
	 * the chapter, and no match gives 0.
	 */
	@Override public void onClipChanged(EpubAudioClip clip) {
		if (isViewAttached()) {
			Integer chapterSerialNumber = clip.getChapterIndex();
			if (chapterSerialNumber == null)
				return;

			Chapter chapter = null;

			if (bookInfo != null && bookInfo.getChapters() != null) {
				for (Chapter chap : bookInfo.getChapters()) {
					if (ManenoUtils.isEqual(chapterSerialNumber, chap.getIndex())) {
						chapter = chap;
						break;
					}
				}

				if (chapter == null)
					return;

				int pageOffset = 0;
				for (int i = 0; i < chapter.getPerPageIds().length; i++)
					if (chapter.getPerPageIds()[i].contains("{" + clip.getElementId() + "}")) {
						pageOffset = i;
						break;
					}

				int pageIndex = chapter.getFirstPageIndex() + pageOffset;
				// Navigation, and with it the narration sync, happens only when the clip moves to
				// another page.
				if (pageIndex != currentPageIndex)
					navigateToPage(pageIndex);

				getView().refreshPages();
				getView().highlightWord(clip.getElementId());
			}
		}
	}

	@Override public void onFinished() {
		// Do nothing
	}

	@Override public void onNarrationEnd() {
		if (isViewAttached())
			getView().refreshPages();

		updateNarrationControls();
	}

	@Override public void onSpeechStarted(String requestId) {
		super.onSpeechStarted(requestId);
		if (pendingSegments.get(requestId) != null) {
			TextRangeKey pendingSegment = pendingSegments.get(requestId);
			Integer pageIndex = pendingSegment.getIndex();
			// Segment ends are inclusive, so start 100 and end 119 give length 20.
			int length = pendingSegment.getEnd() - pendingSegment.getStart() + 1;
			runWithView(view -> view.highlightRange(pageIndex, pendingSegment.getStart(), length, false));
		}
	}

	@Override public void onSpeechFinished(String requestId) {
		// Redrawing first clears the spoken segment's highlight before the superclass handles the
		// finish.
		if (isViewAttached())
			getView().refreshPages();

		super.onSpeechFinished(requestId);
	}

	@Override public void onOutsideTextTapped() {
		// Do nothing
	}
}
