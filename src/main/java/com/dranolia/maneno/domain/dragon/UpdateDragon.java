/*
 * Sends a dragon key and colour change to the server. If a result comes back, it refreshes the
 * locally stored level for the selected id and returns the outcome together with the colour record
 * looked up locally.
 */
package com.dranolia.maneno.domain.dragon;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.UpdateDragonParam;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class UpdateDragon extends UseCase<UpdateDragon.UpdateDragonParams, UpdateDragon.UpdateDragonResult> {

    @Inject
    UpdateDragon() {

    }

    @Override
    protected Observable<UpdateDragonResult> buildObservable(final UpdateDragonParams updateDragonParams) {
        return ObservableHelper.fromCallable(() -> {
            // Only a null result selects the failure branch; a non-null false from the server
            // still takes the other branch, refreshes the level and is passed on as false.
            final Boolean success = runSafely(() -> {
                UpdateDragonParam updateDragonParam = new UpdateDragonParam(updateDragonParams.dragonKey, updateDragonParams.dragonColorId);
                return remoteSource.updateDragon(updateDragonParam);
            });
            Level level = null;
            if (success != null) {
                // Without a selected id no level is fetched, and the result carries a null level.
                if (localDataSource.getSelectedId() != null) {
                    // Refresh the locally cached level copy
                    level = runSafely(() -> remoteSource.getLevel(localDataSource.getSelectedId()));
                    if (level != null) {
                        // The cached level is overwritten only when the fetch returned one; a null
                        // fetch keeps the old copy and puts a null level in the result.
                        localDataSource.setLevel(localDataSource.getSelectedId(), level);
                    }
                }
                return new UpdateDragonResult(success, localDataSource.getDragonColor(updateDragonParams.dragonColorId), level);
            } else {
                return new UpdateDragonResult(false,null, null);
            }
        });

    }

    /**
     * Both values go into UpdateDragonParam unchanged; dragonColorId is also used for the local
     * colour lookup.
     */
    public static class UpdateDragonParams {
        private String dragonKey;
        private Integer dragonColorId;

        public UpdateDragonParams(String dragonKey, Integer dragonColorId) {
            this.dragonKey = dragonKey;
            this.dragonColorId = dragonColorId;
        }
    }

    public static class UpdateDragonResult {
        private boolean success;
        private DragonColor dragonColor;
        private Level level;

        public UpdateDragonResult(boolean success, DragonColor dragonColor, Level level) {
            this.success = success;
            this.dragonColor = dragonColor;
            this.level = level;
        }

        public boolean isSuccess() {
            return success;
        }

        public DragonColor getDragonColor() {
            return dragonColor;
        }

        public Level getLevel() {
            return level;
        }
    }
}
