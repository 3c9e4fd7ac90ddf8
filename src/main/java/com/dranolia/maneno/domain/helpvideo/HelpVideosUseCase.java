/*
 * Returns help videos from the local store, filtered by type id or search text. It fills the store
 * from the remote source only when the first local read is null or empty. After a refresh the same
 * local query runs again, so the caller always gets the filtered result rather than the raw remote
 * list.
 */
package com.dranolia.maneno.domain.helpvideo;

import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HelpVideosUseCase extends UseCase<HelpVideosUseCase.HelpVideosParams, List<HelpVideo>> {

    @Inject
    HelpVideosUseCase(){}

    @Override
    protected Observable<List<HelpVideo>> buildObservable( HelpVideosParams params ) {
        return ObservableHelper.fromCallable( () -> {
            List<HelpVideo> cachedList = loadVideos( params );
            if ( cachedList != null && cachedList.size() > 0 )
                return cachedList;
            refreshCache();
            return loadVideos( params );
        } );
    }

    private void refreshCache() {
        List<HelpVideo> videos = runSafely( () -> remoteSource.getHelpVideos() );
        if ( videos != null && videos.size() > 0 ) {
            // Clears the local session data and then saves, only when the remote call produced
            // videos, so a null or empty fetch leaves the store untouched.
            localDataSource.clearSession();
            localDataSource.saveHelpVideos( videos );
        }
    }

    private List<HelpVideo> loadVideos( HelpVideosParams params ) {
        if ( params != null ) {
            // typeId wins over searchText. Each constructor sets only one of them, so a null
            // typeId with null or empty search text loads all videos.
            if ( params.typeId != null )
                return localDataSource.getHelpVideosFor( params.typeId );
            if ( ManenoUtils.isNotEmpty( (Object) params.searchText ) )
                return localDataSource.getHelpVideos( params.searchText );
        }
        return localDataSource.getAllHelpVideos();
    }

    public static class HelpVideosParams {

        private Integer typeId;
        private String searchText;

        public HelpVideosParams( Integer typeId ) {
            this.typeId = typeId;
        }

        public HelpVideosParams( String searchText ) {
            this.searchText = searchText;
        }

    }

}
