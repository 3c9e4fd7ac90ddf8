/*
 * Indexed sequence of EpubBasePage that PageLoader fills and searches. Both index lookups take a
 * predicate, which PageLoader uses to find a chapter's placeholder and to find a page again by
 * identity after insertions.
 */
package com.dranolia.maneno.domain.paging;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;
import com.dranolia.maneno.domain.util.Functions;

import java.util.List;

public interface PageStore {

    int size();

    int indexOfPage(Functions.Function<Boolean, EpubBasePage> predicate);

    EpubBasePage getPage(int pageIndex);

    void insertPages(int pageIndex, List<EpubBasePage> pages);

    void appendPages(List<EpubBasePage> pages);

    int lastIndexOfPage(Functions.Function<Boolean, EpubBasePage> predicate);

    void addPagesAt(int pageIndex, List<EpubBasePage> pages);

    void prependPages(List<EpubBasePage> pages);
}
