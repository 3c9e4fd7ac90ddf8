/*
 * Records one stretch of listened audio against the reading statistics of the current session.
 * buildObservable wraps the work in ObservableHelper.fromCallable. The callable reads the session
 * from the injected store, builds an AudioStatistics from the statistics UUID and the caller's
 * AudioListenParams, and appends it with addListenedAudio. The observable carries Void, so the
 * callable returns null whether the audio was recorded or skipped.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.dranolia.maneno.domain.model.AudioSourceType;
import com.dranolia.maneno.domain.model.AudioStatistics;
import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class AddListenedAudioUseCase extends UseCase<AddListenedAudioUseCase.AudioListenParams, Void> {

    @Inject
    AddListenedAudioUseCase() {}

    @Override protected Observable<Void> buildObservable(AudioListenParams params) {
      return ObservableHelper.fromCallable(() -> {
        ReadingSession readingSession = session.getSession();
        // With no active session nothing is stored and no error is raised, so that listen is
        // dropped.
        if (readingSession != null) {
          ReadingStatistics currentStatistics = readingSession.getCurrentReadingStatistics();
          AudioStatistics audioStatistics = createAudioStatistics(currentStatistics, params);
          currentStatistics.addListenedAudio(audioStatistics);
        }
        return null;
      });
    }

    private AudioStatistics createAudioStatistics(ReadingStatistics currentStatistics, AudioListenParams params) {
        // Ties the entry to the current statistics through their UUID. Positions, duration and
        // source type are passed on exactly as the params hold them, nulls included.
        return new AudioStatistics(currentStatistics.getUuid(),
                params.startPosition,
                params.endPosition,
                params.durationSeconds,
                params.sourceType);
    }

    /**
     * Carrier for one listen. Its private fields are read directly by createAudioStatistics, which
     * Java's nested-class access allows.
     */
    public static class AudioListenParams {

        private Integer startPosition;
        private Integer endPosition;
        private Integer durationSeconds;
        private AudioSourceType sourceType;

        public AudioListenParams(Integer startPosition, Integer endPosition, Integer durationSeconds, AudioSourceType sourceType) {
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            this.durationSeconds = durationSeconds;
            this.sourceType = sourceType;
        }


    }
}
