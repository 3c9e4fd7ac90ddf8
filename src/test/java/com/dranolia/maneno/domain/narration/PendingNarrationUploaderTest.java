/*
 * The local fake serves one pending record with status 1. Each updateNarrationUpload call appends
 * that record's status at the time of the call to saved. The remote fake returns the same
 * NarrationUploadResult object on every upload, so flipping its checksum flag between the two
 * buildObservable runs changes only the outcome of the second pass.
 */
package com.dranolia.maneno.domain.narration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;
import com.dranolia.maneno.domain.model.narration.NarrationUploadResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The upload-retry rule. RxJava reads android.os.Build, hence Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PendingNarrationUploaderTest {

    @Test
    public void anUnconfirmedChecksumKeepsTheRecordForTheNextPassAndAConfirmedOneEndsIt() {
        NarrationToUpload record = new NarrationToUpload();
        record.setStatus(1);
        List<Integer> saved = new ArrayList<>();
        Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class)
                .returns("getNarrationUploads", Collections.singletonList(record))
                .on("updateNarrationUpload", args -> saved.add(((NarrationToUpload) args[0]).getStatus()));
        NarrationUploadResult result = new NarrationUploadResult();
        result.setChecksumValid(false);
        PendingNarrationUploader uploader = new PendingNarrationUploader();
        Fakes.inject(uploader, Fakes.of(RemoteApi.class).returns("uploadNarration", result).instance, local.instance,
                Fakes.of(Logger.class).instance);

        uploader.buildObservable(null).toBlocking().single();
        // In the first pass the record is saved with status 2 before the upload, then back at 1
        // when the checksum is not confirmed, and it is kept.
        assertEquals(Arrays.asList(2, 1), saved);
        assertFalse(local.calls.contains("deleteNarrationUpload"));

        result.setChecksumValid(true);
        uploader.buildObservable(null).toBlocking().single();
        assertTrue(local.calls.contains("deleteNarrationUpload"));
        // The second pass saves status 2 and then deletes the record instead of resetting it, so
        // only one entry is added.
        assertEquals(Arrays.asList(2, 1, 2), saved);
    }
}
