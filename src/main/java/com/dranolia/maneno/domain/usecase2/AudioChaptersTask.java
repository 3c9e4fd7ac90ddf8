/*
 * Fetches the list of audio chapters for a page id from the remote source and exposes it as an
 * observable. buildObservable only forwards to loadAudioChapters, which is protected and
 * non-final, so a subclass can replace the loading step.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.AudioChapter;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AudioChaptersTask extends UseCase<Integer, List<AudioChapter>> {

    @Override
    protected Observable<List<AudioChapter>> buildObservable(Integer pageId) {
        return loadAudioChapters(pageId);
    }

    @Inject
    AudioChaptersTask() {
    }

    protected Observable<List<AudioChapter>> loadAudioChapters(Integer pageId) {
        // The list from remoteSource is returned from the callable unchanged, whether it is null
        // or empty.
        return ObservableHelper.fromCallable(() -> {
            List<AudioChapter> chapters = remoteSource.getAudioChapters(pageId);
            return chapters;
        });
    }

}
