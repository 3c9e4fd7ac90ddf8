/*
 * Sends a list of bookmark ids for a page index to the remote source through setBookIds. The
 * result is a Void observable whose callable yields null in every case.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RemoveBookmarksTask extends UseCase<RemoveBookmarksTask.Params, Void> {

    @Inject
    RemoveBookmarksTask() {
    }

    @Override
    protected Observable<Void> buildObservable(Params params) {
        return ObservableHelper.fromCallable(() -> {
            // The remote call is skipped if params is null, if ManenoUtils.isNotEmpty rejects the
            // id list, or if the page index is null. In those cases the task finishes quietly
            // instead of failing.
            if (params != null && ManenoUtils.isNotEmpty((Object) params.bookmarkIds) && params.pageIndex != null) {
                remoteSource.setBookIds(params.pageIndex, params.bookmarkIds);
            }
            return null;
        });
    }

    /**
     * Both fields are package-private, so the task reads them directly without getters.
     */
    public static class Params {
        Integer pageIndex;
        List<Integer> bookmarkIds;

        public Params(Integer pageIndex, List<Integer> bookmarkIds) {
            this.pageIndex = pageIndex;
            this.bookmarkIds = bookmarkIds;
        }
    }
}
