/*
 * Shared clip loading for narration use cases that emit NarrationLoadResult. loadClips first reads
 * the metadata file as a NarrationMeta JSON object. When that yields no clips, it reads the file
 * again as a bare JSON array of NarrationClip and marks every clip from that second format with
 * setOldAlgorithm(true). Both readers use the inherited gson and catch and print every exception,
 * so a missing, unreadable or malformed file shows up only as a null list.
 */
package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.model.narration.NarrationClip;
import com.dranolia.maneno.domain.model.narration.NarrationMeta;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

abstract class BaseNarrationLoader<Q> extends UseCase<Q, NarrationLoadResult> {

    List<NarrationClip> loadClips(File narrationMetadataFile) {
        List<NarrationClip> clips = null;
        // A null file skips both readers and returns null.
        if(narrationMetadataFile!=null) {
            clips = readMetadataClips(narrationMetadataFile); //new read meta data
            // A legacy file holds a top-level array, which Gson cannot bind to NarrationMeta. The
            // first read then throws and returns null, which sends control here.
            if(clips == null) {
                clips = readLegacyClips(narrationMetadataFile); //read legacy clips
            }
        }
        return clips;
    }

    private List<NarrationClip> readMetadataClips(File metadataFile){
        List<NarrationClip> clips = null;
        // try-with-resources closes the reader on success and on exception alike.
        try (FileReader reader = new FileReader(metadataFile)) {
            NarrationMeta metadata = gson.fromJson(reader, NarrationMeta.class);
            if(metadata!=null) {
                clips = metadata.getClips();
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return clips;
    }


    private List<NarrationClip> readLegacyClips(File metadataFile){
        List<NarrationClip> clips = null;
        try (FileReader reader = new FileReader(metadataFile)) {
            NarrationClip[] clipsArray = gson.fromJson(reader, NarrationClip[].class);
            if(clipsArray!=null) {
                for(NarrationClip clip : clipsArray) {
                    // Only clips from the array format are flagged; clips read through
                    // NarrationMeta keep whatever Gson set.
                    clip.setOldAlgorithm(true);
                }
                // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
                // or remove clips.
                clips = Arrays.asList(clipsArray);
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return clips;
    }
}
