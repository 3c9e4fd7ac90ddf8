/*
 * Lists the audio source kinds, each with a fixed numeric id used to convert stored or transmitted
 * integers to and from the enum.
 */
package com.dranolia.maneno.domain.model;

public enum AudioSourceType {
    UNKNOWN(0),
    OFFICIAL_NARRATION(1),
    NATIVE_NARRATION(2),
    EPUB_AUDIO(3);

    private final int id;

    AudioSourceType(int id) {
        this.id = id;
    }

    /**
     * A null id is read as UNKNOWN's id 0, and an id with no constant, such as 9, also yields
     * UNKNOWN, so this never returns null.
     */
    public static AudioSourceType valueOf(Integer id) {
        AudioSourceType result = null;
        if (id == null) {
            id = AudioSourceType.UNKNOWN.getId();
        }

        for(AudioSourceType type : AudioSourceType.values()) {
            if (type.id == id) {
                result = type;
            }
        }
        if (result == null) {
            result = AudioSourceType.UNKNOWN;
        }
        return result;
    }

    public int getId() {
        return id;
    }
}
