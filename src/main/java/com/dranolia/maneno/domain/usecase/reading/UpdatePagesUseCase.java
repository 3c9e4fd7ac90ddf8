/*
 * Replaces the set of pages currently shown in the session's reading statistics. First, any pages
 * already current are handed to recordReadPages with a single timestamp. Then one or two new
 * PageStatistics are built from a SinglePageUpdate or DualPageUpdate and stored with
 * setCurrentPages. Each entry spans from the update's start offset to an end offset derived from
 * its text or an explicit length, and carries a word count and a progress percentage. A session
 * must already exist, as its statistics are dereferenced without a check.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.PageStatistics;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UpdatePagesUseCase extends UseCase<UpdatePagesUseCase.PageUpdate, Void> {

    @Inject
    UpdatePagesUseCase() {}

    @Override
    protected Observable<Void> buildObservable(PageUpdate pageUpdate) {
      return ObservableHelper.fromCallable(() -> {
        // One instant stamps both the recorded old pages and the new ones.
        Date now = new Date(System.currentTimeMillis());
        ReadingStatistics statistics = session.getSession().getCurrentReadingStatistics();
        List<PageStatistics> currentPages = statistics.getCurrentPages();
        // When no pages were current, for example after an update that stored null, nothing is
        // recorded.
        if (ManenoUtils.isNotEmpty((Object) currentPages)) {
          recordReadPages(statistics, currentPages, now);
        }
        List<PageStatistics> newPages = new ArrayList<>();
        String bookUuid = statistics.getUuid();
        // A dual update adds its two halves in order, first then second. Any other PageUpdate
        // subtype, or a null update, adds nothing.
        if (pageUpdate instanceof SinglePageUpdate) {
          newPages.add(createPageStatistics(bookUuid, (SinglePageUpdate) pageUpdate, now));
        } else if (pageUpdate instanceof DualPageUpdate) {
          DualPageUpdate dualPageUpdate = (DualPageUpdate) pageUpdate;
          newPages.add(createPageStatistics(bookUuid, dualPageUpdate.first, now));
          newPages.add(createPageStatistics(bookUuid, dualPageUpdate.second, now));
        }
        // An empty list is stored as null rather than empty. That happens only when the update
        // matched neither subtype.
        if (ManenoUtils.isNotEmpty((Object) newPages)) {
          statistics.setCurrentPages(newPages);
        } else {
          statistics.setCurrentPages(null);
        }
        return null;
      });
    }

    private PageStatistics createPageStatistics(String bookUuid, SinglePageUpdate update, Date date) {
        Integer pageNumber = update.pageNumber;
        Integer startOffset = update.startOffset;
        int endOffset = startOffset;
        int wordCount = 0;
        // The constructor used decides the branch: the text constructor leaves extraLength and
        // wordCount null, and the other leaves text null. For example, text "Hello, world" at
        // offset 40 gives end offset 52 and two words.
        if (update.text != null) {
            endOffset += update.text.length();
            // Words are counted by splitting on runs of non-word characters
            wordCount = update.text.split("\\W+").length;
        } else if (update.extraLength != null && update.wordCount != null) {
            // Both extraLength and wordCount are needed. If either is null, the page keeps zero
            // width and zero words.
            endOffset += update.extraLength;
            wordCount = update.wordCount;
        }
        // Progress is the start offset as a rounded percentage of totalLength: offset 250 of 1000
        // gives 25, and 333 of 1000 gives 33. A totalLength of zero makes a float infinity that
        // Math.round turns into Integer.MAX_VALUE, or 0 when the offset is also zero.
        Integer progress = Math.round(((startOffset * 100f) / update.totalLength));
        return new PageStatistics(bookUuid, pageNumber, startOffset, endOffset, wordCount, date, progress);
    }

    /**
     * Marker base type; buildObservable picks the handling by testing the concrete subclass with
     * instanceof.
     */
    public static abstract class PageUpdate {}

    public static class SinglePageUpdate extends PageUpdate {

        private Integer pageNumber;
        private Integer startOffset;
        private Integer totalLength;
        private Integer extraLength;
        private Integer wordCount;
        private String text;

        /**
         * Text form: the end offset and word count are derived from the text itself.
         */
        public SinglePageUpdate(Integer pageNumber, Integer startOffset, Integer totalLength, String text) {
            this.pageNumber = pageNumber;
            this.startOffset = startOffset;
            this.totalLength = totalLength;
            this.text = text;
        }

        /**
         * Precounted form: extraLength is added to the start offset, and wordCount is used as
         * given.
         */
        public SinglePageUpdate(Integer pageNumber, Integer startOffset, Integer totalLength, Integer extraLength, Integer wordCount) {
            this.pageNumber = pageNumber;
            this.startOffset = startOffset;
            this.totalLength = totalLength;
            this.extraLength = extraLength;
            this.wordCount = wordCount;
        }
    }

    /**
     * Two pages shown together. Both halves must be non-null, since createPageStatistics reads
     * their fields directly.
     */
    public static class DualPageUpdate extends PageUpdate {

        private SinglePageUpdate first;
        private SinglePageUpdate second;

        public DualPageUpdate(SinglePageUpdate first, SinglePageUpdate second) {
            this.first = first;
            this.second = second;
        }
    }
}
