/*
 * Filled with the default version when only clips are given, and the clips go to JSON under the
 * key metadata rather than clips.
 */
package com.dranolia.maneno.domain.model.narration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Container for the narration format version and its list of clips.
 */
public class NarrationMeta {
    /**
     * Only the one-argument constructor applies this value, and the no-argument constructor leaves
     * version null unless JSON or the setter fills it.
     */
    private static final String VERSION = "1.1";

    @Expose
    @SerializedName(value = "version")
    private String version;

    @Expose
    @SerializedName(value = "metadata")
    private List<NarrationClip> clips;

    public NarrationMeta() {
    }

    public NarrationMeta(List<NarrationClip> clips) {
        this(VERSION, clips);
    }

    public NarrationMeta(String version, List<NarrationClip> clips) {
        this.version = version;
        // The list is stored as given, so later changes made by the caller show up here.
        this.clips = clips;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<NarrationClip> getClips() {
        return clips;
    }

    public void setClips(List<NarrationClip> clips) {
        this.clips = clips;
    }
}
