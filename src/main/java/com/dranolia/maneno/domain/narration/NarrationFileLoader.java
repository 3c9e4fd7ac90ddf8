/*
 * Resolves a narration's archive and metadata files from local storage and emits them as a
 * NarrationLoadResult, with clips read from the metadata by loadClips. When either file is absent,
 * openNarrationStream fetches a zip from remoteSource. The zip is written to storage and unpacked,
 * both files are looked up again, and the zip is deleted.
 */
package com.dranolia.maneno.domain.narration;

import com.google.common.io.BaseEncoding;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.narration.Narration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

public class NarrationFileLoader extends BaseNarrationLoader<Narration> {

    @Inject
    NarrationFileLoader() {
    }

    @Override
    protected Observable<NarrationLoadResult> buildObservable(Narration narration) {

        return ObservableHelper.fromCallable(() -> {

            File archive = fileStorage.getFileFor(narration.getNarrationFileName());

            File meta = fileStorage.getFileFor(narration.getNarrationMetadataFileName());

            // Download and unpack the archive when either file is missing locally
            if (archive == null || meta == null) {

                // The temporary zip is named from the current epoch milliseconds, as
                // narration_<millis>.zip, so it does not reuse the narration's own file names.
                String name = "narration_" + new Date().getTime();
                String fileName = name + ".zip";

                // The request is keyed by the narration id plus the value of localDataSource.getSelectedId().
                // See openNarrationStream for how both parts are built.
                InputStream inputStream = openNarrationStream(narration.getId(), localDataSource.getSelectedId());

                File f = fileStorage.writeFile(fileName, inputStream);
                fileStorage.unzipNarration(f);

                // Both lookups are repeated after unpacking, and a file the archive did not
                // contain stays null and is passed on as such.
                archive = fileStorage.getFileFor(narration.getNarrationFileName());
                meta = fileStorage.getFileFor(narration.getNarrationMetadataFileName());

                fileStorage.deleteFile(f);
            }
            return new NarrationLoadResult(archive, loadClips(meta));
        });
    }


    /**
     * Example: id "42" and userId 7 give idUser "42|7". The Base64 of its bytes is sent as the
     * identifier, and the key is the upper-case hex SHA-256 of "42|7|" followed by the fixed
     * suffix. A null userId is written as the text null.
     */
    private InputStream openNarrationStream(String id, Integer userId) throws IOException {
        String idUser = id +"|"+ userId;
        String concat = idUser + "|" + "SALT_PLACEHOLDER";

        String base64 = BaseEncoding.base64().encode(idUser.getBytes());
        String key = ManenoUtils.sha256Hex(concat).toUpperCase();

        return remoteSource.downloadNarration(base64, key, false);
    }

}
