/*
 * Records listening progress for one audio file as an immutable value tied to a reading statistics
 * record through its uuid. The five-argument constructor starts a new record with a fresh random
 * uuid and an enum source type. The six-argument constructor rebuilds an existing record from
 * stored values and converts the numeric source type id through AudioSourceType.valueOf. The two
 * uuids have no @Expose, unlike the four progress fields.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class AudioStatistics {

    private final String uuid;

    // Linked to a reading statistics
    private final String readingStatisticsUuid;

    @Expose
    @SerializedName("AudioFileId")
    private final Integer audioFileId;

    @Expose
    @SerializedName("TotalListenedInSec")
    private final Integer totalListenedInSec;

    @Expose
    @SerializedName("LastPlayingPositionInSec")
    private final Integer lastPlayingPositionInSec;

    @Expose
    @SerializedName("AudioSourceType")
    private final AudioSourceType audioSourceType;

    // Create a new statistics
    public AudioStatistics(
        String statisticsUuid,
        Integer audioFileId,
        Integer totalListenedInSec,
        Integer lastPlayingPositionInSec,
        AudioSourceType audioSourceType
    ) {
        this.uuid = UUID.randomUUID().toString();
        this.readingStatisticsUuid = statisticsUuid;
        this.audioFileId = audioFileId;
        this.totalListenedInSec = totalListenedInSec;
        this.lastPlayingPositionInSec = lastPlayingPositionInSec;
        this.audioSourceType = audioSourceType;
    }

    public AudioStatistics(
            String uuid,
            String readingStatisticsUuid,
            Integer audioFileId,
            Integer totalListenedInSec,
            Integer lastPlayingPositionInSec,
            Integer audioSourceTypeId
    ) {
        this.uuid = uuid;
        this.readingStatisticsUuid = readingStatisticsUuid;
        this.audioFileId = audioFileId;
        this.totalListenedInSec = totalListenedInSec;
        this.lastPlayingPositionInSec = lastPlayingPositionInSec;
        // A null or unknown id becomes UNKNOWN here, so a record rebuilt this way always has a
        // non-null source type.
        this.audioSourceType = AudioSourceType.valueOf(audioSourceTypeId);
    }

    public String getUuid() {
        return uuid;
    }

    public String getReadingStatisticsUuid() {
        return readingStatisticsUuid;
    }

    public Integer getAudioFileId() {
        return audioFileId;
    }

    public Integer getTotalListenedInSec() {
        return totalListenedInSec;
    }

    public Integer getLastPlayingPositionInSec() {
        return lastPlayingPositionInSec;
    }

    public AudioSourceType getAudioSourceType() {
        return audioSourceType;
    }

    /**
     * Returns null only when the five-argument constructor was given a null source type; otherwise
     * it returns the enum's id, such as 3 for EPUB_AUDIO.
     */
    public Integer getAudioSourceTypeId() {
        return audioSourceType != null ? audioSourceType.getId() : null;
    }
}
