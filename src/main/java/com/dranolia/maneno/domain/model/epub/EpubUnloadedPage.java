package com.dranolia.maneno.domain.model.epub;

import com.dranolia.maneno.domain.model.Chapter;

/**
 * Placeholder page at index 0 and the chapter's offset.
 */
public class EpubUnloadedPage extends EpubBasePage {

    public EpubUnloadedPage(Chapter chapter) {
        super(chapter);
    }

}
