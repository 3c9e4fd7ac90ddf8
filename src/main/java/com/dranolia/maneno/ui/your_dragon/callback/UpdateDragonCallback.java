/*
 * A subscriber that forwards one update result to YourDragonPresenter. It keeps its own typed
 * reference so it can call the dragon-specific methods that the base subscriber does not know.
 */
package com.dranolia.maneno.ui.your_dragon.callback;

import com.dranolia.maneno.domain.dragon.UpdateDragon;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.your_dragon.YourDragonPresenter;

/**
 * Hands a successful dragon update (new level and color) to the presenter. A failed update or an
 * error only ends the loading state, so the dragon keeps its old name and color.
 */
public class UpdateDragonCallback extends BaseSubscriber<UpdateDragon.UpdateDragonResult> {

    private final YourDragonPresenter yourDragonPresenter;

    public UpdateDragonCallback(YourDragonPresenter presenter) {
        super(presenter);
        this.yourDragonPresenter = presenter;
    }

    @Override
    public void onNext(UpdateDragon.UpdateDragonResult result) {
        // The base handler runs first in both paths, so its work happens before the presenter is
        // told.
        super.onNext(result);
        // A null result counts as a failure, the same as isSuccess returning false.
        if (result != null && result.isSuccess()) {
            yourDragonPresenter.onDragonUpdated(result.getLevel(), result.getDragonColor());
        } else {
            yourDragonPresenter.onRefreshDone();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        yourDragonPresenter.onRefreshDone();
    }
}
