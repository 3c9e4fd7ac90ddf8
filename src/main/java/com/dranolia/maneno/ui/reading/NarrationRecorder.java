package com.dranolia.maneno.ui.reading;

import com.dranolia.maneno.domain.model.narration.NarrationClip;

import java.io.File;
import java.util.List;

/**
 * Records narration while taking timestamped samples, word lists and marks. getClips and
 * getOutputFile expose what was recorded.
 */
public interface NarrationRecorder {
    void setListener(RecorderListener listener);
    void startRecording();
    void stopRecording();
    void pauseRecording();
    void resumeRecording();
    boolean isRecording();
    void addSample(long time, int sampleRate, float amp1, float amp2);
    void addWords(long time, int chapterId, int startPage, String[] words);
    void addMark(long time, int chapterId, int index);
    List<NarrationClip> getClips();
    File getOutputFile();
    void discard();

    interface RecorderListener {
        void onFinished();
        void onLevel(int level);
    }
}
