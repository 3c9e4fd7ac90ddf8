/*
 * Wraps RemoteApi.getCountries as an untyped ThrowingCallable for the countries step of
 * ReferenceDataCacheTask, where its result is paired with ListResultMapper.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.util.ThrowingSupplier;

import java.io.IOException;

final class CountriesFetcher implements ThrowingSupplier.ThrowingCallable {
    private final RemoteApi api;

    private CountriesFetcher(RemoteApi api) {
        this.api = api;
    }

    static ThrowingSupplier.ThrowingCallable create(RemoteApi api) {
        return new CountriesFetcher(api);
    }

    @Override
    public Object call() throws IOException {
        return api.getCountries();
    }
}
