/*
 * Unpacks each loaded dragon result into its level, color, equipment and color list and hands them
 * to a DragonCallback, with the superclass handler running first for every event.
 */
package com.dranolia.maneno.ui.common.callback;

import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import java.util.List;

/**
 * Reports a loaded dragon to the callback. onDragonLoadFinished is called on both completion and error, so a
 * successful load is also followed by onDragonLoadFinished when the stream completes.
 */
public class DragonSubscriber extends BaseSubscriber<DragonLoader.Result> {

    /**
     * Not null-checked; each event calls it directly.
     */
    private DragonCallback callback;

    public DragonSubscriber(BasePresenter presenter, DragonCallback callback) {
        super(presenter);
        this.callback = callback;
    }

    @Override
    public void onNext(DragonLoader.Result result) {
        super.onNext(result);
        // A null result is skipped, so onDragonLoadFinished can arrive with no onDragon call
        // before it.
        if (result != null) {
            callback.onDragon(result.getLevel(), result.getColor(), result.getEquipment(), result.getColors());
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        callback.onDragonLoadFinished();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors and normal completion both end in the same call, so the callback cannot tell them
        // apart.
        callback.onDragonLoadFinished();
    }

    public interface DragonCallback {
        /**
         * Called once for each non-null result the stream emits.
         */
        void onDragon(Level level,
                      DragonColor color,
                      List<Equipment> equipment,
                      List<DragonColor> colors);

        void onDragonLoadFinished();
    }
}
