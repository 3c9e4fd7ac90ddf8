package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.narration.NarrationClip;
import com.dranolia.maneno.domain.model.narration.NarrationMeta;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Stores a finished recording and its clip metadata under one generated base name, then writes an
 * upload record with status 1. It emits the value returned by localDataSource.insertNarrationUpload(toUpload).
 */
public class RecordingUploadCreator extends UseCase<RecordingUploadCreator.RecordingParams, Long> {

    @Inject
    RecordingUploadCreator() {
    }

    @Override
    protected Observable<Long> buildObservable(RecordingParams params) {

        return ObservableHelper.fromCallable(() -> {

            // Nothing is written and null is emitted if localDataSource.getSelectedId() returns null, or if
            // params, the file or the book id is null. Clips may still be null.
            if (localDataSource.getSelectedId() == null
                    || params == null
                    || params.file == null
                    || params.bookId == null) {

                return null;
            }

            Date time = new Date();
            // Example: value 7 at 1500000000000 ms gives the base name
            // "recording_7_1500000000000". The two files become "recording_7_1500000000000.aac"
            // and "recording_7_1500000000000.json".
            String baseName = "recording_" + localDataSource.getSelectedId() + "_" + time.getTime();
            String narration = baseName + ".aac";
            String meta = baseName + ".json";

            NarrationMeta plainMeta = new NarrationMeta(params.clips);
            File resultNarration = fileStorage.renameFile(params.file, narration);
            File resultMeta = fileStorage.getNarrationFile(plainMeta, meta);

            NarrationToUpload toUpload = new NarrationToUpload();
            // Status 1 is the only status PendingNarrationUploader picks up.
            toUpload.setStatus(1); // ready to upload
            toUpload.setName(baseName);
            toUpload.setBookId(params.bookId);
            toUpload.setDate(ManenoUtils.formatDate(time, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
            // Both checksum fields are read from the files written above. They must come after
            // those writes.
            toUpload.setNarrationMd5(ManenoUtils.md5Hex(resultNarration));
            toUpload.setNarrationMetadataMd5(ManenoUtils.md5Hex(resultMeta));
            toUpload.setNarrationFileName(narration);
            toUpload.setNarrationMetaFileName(meta);
            return localDataSource.insertNarrationUpload(toUpload);
        });
    }

    public static class RecordingParams {
        private File file;
        private List<NarrationClip> clips;
        private Integer bookId;


        public RecordingParams(File file, List<NarrationClip> clips, Integer bookId) {
            this.file = file;
            this.clips = clips;
            this.bookId = bookId;
        }
    }
}
