/*
 * PageLoader calls this once per chapter and passes one of its own methods as the resolver.
 */
package com.dranolia.maneno.domain.paging;

import com.dranolia.maneno.domain.model.Chapter;

@FunctionalInterface
public interface ChapterLoader {

    void loadChapter(Chapter chapter, PageIndexResolver pageIndexResolver);
}
