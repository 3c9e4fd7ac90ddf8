/*
 * Adapts the local data store to a function that saves a list of countries and returns the store's
 * Boolean result, for use where a Functions.Function is expected.
 */
package com.dranolia.maneno.domain.sync;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.util.Functions;

import java.util.List;

final class ListResultMapper implements Functions.Function<Boolean, List<Country>> {

    private final LocalDataStore useCase;

    private ListResultMapper(
            LocalDataStore useCase) {
        this.useCase = useCase;
    }


    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static Functions.Function<Boolean, List<Country>> create(
            LocalDataStore useCase) {
        return new ListResultMapper(useCase);
    }

    @Override
    public Boolean run(List<Country> list) {
        return useCase.saveCountries(list);
    }
}
