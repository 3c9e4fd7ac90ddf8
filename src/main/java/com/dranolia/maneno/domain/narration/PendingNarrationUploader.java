package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;
import com.dranolia.maneno.domain.model.narration.NarrationUploadResult;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends every stored record whose status is 1, one at a time. A record is at status 2 while its
 * upload is running.
 */
public class PendingNarrationUploader extends UseCase<Void, Void> {

    @Inject
    PendingNarrationUploader() {
    }

    @Override
    protected Observable<Void> buildObservable(Void params) {

        return ObservableHelper.fromCallable(() -> {
            List<NarrationToUpload> pending = localDataSource.getNarrationUploads();
            if (pending != null) {
                for (NarrationToUpload toUpload : pending) {
                    // if pending then in db status will be 1
                    // in case there will problem during uploading status will be 1 again
                    if (1 == toUpload.getStatus().intValue()) {

                        File narrationFile = fileStorage.getFileFor(toUpload.getNarrationFileName());
                        File metaFile = fileStorage.getFileFor(toUpload.getNarrationMetaFileName());
                        String key = gson.toJson(toUpload);
                        NarrationUploadResult result = null;
                        try {
                            // Status 2 is saved before the network call. A concurrent pass, which
                            // takes only status 1, then skips this record.
                            toUpload.setStatus(2);
                            localDataSource.updateNarrationUpload(toUpload);
                            result = remoteSource.uploadNarration(key, narrationFile, metaFile);
                        } catch (Exception e) {
                            // A failed call is passed to the logger and falls through to
                            // the reset below. The loop keeps going.
                            logger.logException(e);
                        }
                        // Anything short of an explicit true checksum flag puts the record back to
                        // status 1 for a later pass.
                        if (result == null || result.getChecksumValid() == null || !result.getChecksumValid()) {
                            toUpload.setStatus(1);
                            localDataSource.updateNarrationUpload(toUpload);
                        } else {
                            // Only a confirmed upload gets here. The returned narration id is
                            // handed on, and the record goes to localDataSource.deleteNarrationUpload instead of being
                            // saved again.
                            viewCallbacks.setSource(result.getNarrationId());
                            localDataSource.deleteNarrationUpload(toUpload);
                        }
                    }
                }
            }
            return null;
        });
    }
}
