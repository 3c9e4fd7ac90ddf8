/*
 * Attaches a list of user ids to a stored pending narration upload, then starts
 * PendingNarrationUploader, emitting true only when the record was found and saved.
 */
package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.narration.NarrationToUpload;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NarrationUserAssigner extends UseCase<NarrationUserAssigner.AssignUsersParams, Boolean> {

    @Inject
    PendingNarrationUploader uploader;

    @Inject
    NarrationUserAssigner() {
    }

    @Override
    protected Observable<Boolean> buildObservable(AssignUsersParams params) {

        return ObservableHelper.fromCallable(() -> {

            // False is emitted without touching storage when the narration id is null, the record
            // is not found, or the user list is null. An empty list still passes and stores an
            // empty array.
            if (params.narrationId == null) {
                return false;
            }

            NarrationToUpload toUpload = localDataSource.getNarrationUpload(params.narrationId);

            if (toUpload == null || params.userIds == null) {
                return false;
            }

            toUpload.setUsers(params.userIds.toArray(new Integer[params.userIds.size()]));
            localDataSource.updateNarrationUpload(toUpload);
            // Subscribing starts the pending-upload pass with a subscriber given the logger, and
            // the true emitted below reports the local save, not the upload result.
            uploader.subscribe(new ErrorCallbackSubscriber(logger));
            return true;
        });
    }

    public static class AssignUsersParams {
        private List<Integer> userIds;
        private Long narrationId;

        public AssignUsersParams(List<Integer> userIds, Long narrationId) {
            this.userIds = userIds;
            this.narrationId = narrationId;
        }
    }
}
