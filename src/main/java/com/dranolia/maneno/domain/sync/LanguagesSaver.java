/*
 * Adapts LocalDataStore.saveLanguages to an untyped Functions.Function: run casts the fetched
 * value to List and returns the store's answer, which ReferenceDataCacheTask treats as the save's
 * success flag.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.util.Functions;

import java.util.List;

final class LanguagesSaver implements Functions.Function {
    private final LocalDataStore repository;

    private LanguagesSaver(LocalDataStore repository) {
        this.repository = repository;
    }

    static Functions.Function create(LocalDataStore repository) {
        return new LanguagesSaver(repository);
    }

    @Override
    public Object run(Object callResult) {
        return repository.saveLanguages((List) callResult);
    }
}
