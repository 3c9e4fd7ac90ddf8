/*
 * A page that holds only its chapter, at index 0 and the chapter's offset.
 */
package com.dranolia.maneno.domain.model.epub;

import com.dranolia.maneno.domain.model.Chapter;

public class EpubEmptyPage extends EpubBasePage {

    public EpubEmptyPage(Chapter chapter) {
        super(chapter);
    }

}
