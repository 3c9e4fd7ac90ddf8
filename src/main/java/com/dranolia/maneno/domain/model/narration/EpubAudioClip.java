/*
 * An immutable record that ties an element in a chapter to a span of an audio file, given by its
 * begin and end values.
 */
package com.dranolia.maneno.domain.model.narration;

import java.io.File;

public class EpubAudioClip {

    private final Integer chapterIndex;

    private final String elementId;

    private final File audioSrc;

    private final Float clipBegin;

    private final Float clipEnd;

    /**
     * The boxed types accept null for any part, and nothing checks that clipBegin is below clipEnd
     * or that audioSrc exists.
     */
    public EpubAudioClip(Integer chapterIndex, String elementId, File audioSrc,
                         Float clipBegin,
                         Float clipEnd) {
        this.chapterIndex = chapterIndex;
        this.elementId = elementId;
        this.audioSrc = audioSrc;
        this.clipBegin = clipBegin;
        this.clipEnd = clipEnd;
    }

    public Integer getChapterIndex() {
        return chapterIndex;
    }

    public String getElementId() {
        return elementId;
    }

    public File getAudioSrc() {
        return audioSrc;
    }

    public Float getClipBegin() {
        return clipBegin;
    }

    public Float getClipEnd() {
        return clipEnd;
    }
}
