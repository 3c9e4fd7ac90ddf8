/*
 * Loads a book's narration. buildObservable casts the raw argument to an Integer book id and looks
 * the book up in the session. It builds the narration and metadata paths from the book's unique
 * folder name, fetches both files from fileStorage and reads the clips through loadClips. An
 * unknown book id gives null.
 */
package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.narration.NarrationClip;
import com.dranolia.maneno.domain.usecase.ObservableHelper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NarrationLoader extends BaseNarrationLoader {

    @Override
    protected Observable buildObservable(Object bookId) {
        // Any argument that is not an Integer throws ClassCastException here, before the deferred
        // call is built.
        return this.loadNarration((Integer)bookId);
    }

    protected Observable<NarrationLoadResult>  loadNarration(final Integer bookId) {
       return ObservableHelper.fromCallable(() -> {
                BookInfo bookInfo = session.getBook(bookId);
                if(bookInfo!=null) {
                    // For example, folder "b7" and file "n.mp3" give "b7/n.mp3" where
                    // File.separator is "/".
                    File narrationFile = fileStorage.getFile(bookInfo.getUniqueFolderName()+File.separator+bookInfo.getNarrationFileName());
                    File narrationMetadataFile = fileStorage.getFile(bookInfo.getUniqueFolderName()+File.separator+bookInfo.getNarrationMetadataFileName());
                    List<NarrationClip> clips = loadClips(narrationMetadataFile);
                    return new NarrationLoadResult(narrationFile, clips);
                }
                return null;
        });
    }

    @Inject
    NarrationLoader() {
    }
}
