/*
 * Carries four objects handed in by the EPUB screen and returns each one through a package-private
 * getter that the provide factories call. Field names differ from their types: settings holds the
 * NarrationPlayer, presenter holds the NarrationRecorder and documentLoader holds the
 * ReadingListener.
 */
package com.dranolia.maneno.ui.reading.di;

import com.dranolia.maneno.ui.reading.NarrationPlayer;
import com.dranolia.maneno.ui.reading.NarrationRecorder;
import com.dranolia.maneno.ui.reading.epub.EpubReaderView;
import com.dranolia.maneno.ui.reading.epub.ReadingListener;

public class EpubReadingModule {

    private final EpubReaderView epubReader;

    private final NarrationPlayer settings;

    private final NarrationRecorder presenter;

    private final ReadingListener documentLoader;

    /**
     * No argument is checked here; a null only fails when the matching factory's get runs.
     */
    public EpubReadingModule (
            EpubReaderView epubReader,
            NarrationPlayer settings,
            NarrationRecorder presenter,
            ReadingListener documentLoader) {
        this.epubReader = epubReader;
        this.settings = settings;
        this.presenter = presenter;
        this.documentLoader = documentLoader;
    }

    EpubReaderView getEpubReader () {
        return epubReader;
    }

    NarrationPlayer getSettings () {
        return settings;
    }

    NarrationRecorder getPresenter() {
        return presenter;
    }

    ReadingListener getDocumentLoader () {
        return documentLoader;
    }
}
