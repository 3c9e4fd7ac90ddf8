/*
 * Records narration audio while collecting clips: touch clips carry a time, page and point, text
 * clips a time and text span, and trackLine also takes word ids. Afterwards getClips and
 * getOutputFile hand back the result, or discard drops it; one listener hears input level and
 * completion.
 */
package com.dranolia.maneno.ui.reading;

import com.dranolia.maneno.domain.model.narration.NarrationClip;

import java.io.File;
import java.util.List;

public interface NarrationRecorder {
    void setListener(RecorderListener listener);
    void startRecording();
    void pauseRecording();
    void resumeRecording();
    void stopRecording();
    boolean isRecording();
    void addTouchClip(long time, int page, float x, float y);
    void trackLine(long time, int textLocation, int textLength, String[] wordIds);
    void addTextClip(long time, int textLocation, int textLength);
    List<NarrationClip> getClips();
    File getOutputFile();
    void discard();

    interface RecorderListener {
        void onFinished();
        void onLevel(int level);
    }
}
