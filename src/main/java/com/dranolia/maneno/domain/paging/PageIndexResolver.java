/*
 * Takes a chapter's pages and the current page index, places the pages, and returns the index that
 * should now be current.
 */
package com.dranolia.maneno.domain.paging;

import com.dranolia.maneno.domain.model.epub.EpubBasePage;

import java.util.List;

@FunctionalInterface
public interface PageIndexResolver {

    int resolveIndex(List<EpubBasePage> pages, int chapterIndex);
}
