/*
 * Pairs a narration audio file with its clip list. It is built only within this package and has no
 * setters. Either part may be null, since NarrationLoader passes the loadClips output through
 * unchanged.
 */
package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.model.narration.NarrationClip;

import java.io.File;
import java.util.List;

public class NarrationLoadResult {

    private File file;
    private List<NarrationClip> clips;

    NarrationLoadResult(File file, List<NarrationClip> clips) {
        this.file = file;
        this.clips = clips;
    }

    public File getFile() {
        return file;
    }

    public List<NarrationClip> getClips() {
        return clips;
    }

}
