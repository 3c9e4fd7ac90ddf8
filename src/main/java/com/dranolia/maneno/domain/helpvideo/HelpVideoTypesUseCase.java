/*
 * Returns help video types, preferring the list cached in the local data source. It falls back to
 * the remote source through runSafely only when that list is null or empty, and returns the remote
 * result without saving it locally.
 */
package com.dranolia.maneno.domain.helpvideo;

import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HelpVideoTypesUseCase extends UseCase<Void, List<HelpVideoType>> {

    @Inject
    HelpVideoTypesUseCase(){}


    @Override
    protected Observable<List<HelpVideoType>> buildObservable( Void ignored ) {
        return ObservableHelper.fromCallable( () -> {
            List<HelpVideoType> cachedList = localDataSource.getHelpVideoTypes();
            if ( cachedList != null && cachedList.size() != 0 ) return cachedList;
            return runSafely( () -> remoteSource.getHelpVideoTypes() );
        } );
    }

}
