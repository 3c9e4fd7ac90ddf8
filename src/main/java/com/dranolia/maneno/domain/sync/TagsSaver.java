/*
 * Adapts LocalDataStore.saveTags to an untyped Functions.Function for the tags step, whose data
 * comes from ReferenceDataCacheTask.fetchTags; the store's answer serves as the success flag.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.util.Functions;

import java.util.List;

final class TagsSaver implements Functions.Function {
    private final LocalDataStore repository;

    private TagsSaver(LocalDataStore repository) {
        this.repository = repository;
    }

    static Functions.Function create(LocalDataStore repository) {
        return new TagsSaver(repository);
    }

    @Override
    public Object run(Object callResult) {
        return repository.saveTags((List) callResult);
    }
}
