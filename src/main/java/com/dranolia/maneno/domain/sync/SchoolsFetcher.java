/*
 * Wraps RemoteApi.getUploadUrl as an untyped ThrowingCallable; ReferenceDataCacheTask.fetchSchools
 * uses its result as the StorageUrl from which the schools JSON is downloaded.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.util.ThrowingSupplier;

import java.io.IOException;

final class SchoolsFetcher implements ThrowingSupplier.ThrowingCallable {
    private final RemoteApi api;

    private SchoolsFetcher(RemoteApi api) {
        this.api = api;
    }

    static ThrowingSupplier.ThrowingCallable create(RemoteApi api) {
        return new SchoolsFetcher(api);
    }

    @Override
    public Object call() throws IOException {
        return api.getUploadUrl();
    }
}
