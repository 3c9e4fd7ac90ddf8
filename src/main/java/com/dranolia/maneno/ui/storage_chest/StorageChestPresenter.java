/*
 * Drives the storage chest screen. loadStorage fetches the stored equipment through shelfUseCase,
 * and onEquipmentLoaded then chains the dragon load through DragonSubscriber, whose onDragon and
 * onDragonLoadFinished callbacks fill in the dragon view. equipItem and unequipItem change the
 * screen before their use case answers, and undo that change unless the answer is a cached
 * LoadResult. Every view call is guarded by isViewAttached because results arrive later and the
 * view may be detached by then.
 */
package com.dranolia.maneno.ui.storage_chest;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.domain.dragon.CheckDragonCache;
import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.dragon.LevelLoader;
import com.dranolia.maneno.domain.dragon.LoadResult;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.common.callback.DragonSubscriber;
import com.dranolia.maneno.ui.storage_chest.subscriber.StorageChestSubscriber;

import java.util.List;

import javax.inject.Inject;

public class StorageChestPresenter extends BasePresenter<StorageChestView> implements DragonSubscriber.DragonCallback {
    @Inject
    DragonLoader loadEquipmentUseCase;

    @Inject
    CacheEquipmentImages shelfUseCase;

    @Inject
    LevelLoader equipUseCase;

    @Inject
    CheckDragonCache unequipUseCase;

    @Inject
    StorageChestPresenter(StorageChestView view) {
        super(view);
    }

    public void loadStorage() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The request carries Boolean true, and the StorageChestSubscriber receives the result on
        // this presenter's behalf.
        this.shelfUseCase.subscribe(new StorageChestSubscriber(this), new CacheEquipmentImages.Request(Boolean.valueOf(true)));
    }

    public void onEquipmentLoaded(List<Equipment> loadedEquipment) {
        // A null list skips the chest update, but the dragon load below still starts.
        if (loadedEquipment != null && isViewAttached()) {
            getView().showEquipmentList(loadedEquipment);
        }
        this.loadEquipmentUseCase.subscribe(new DragonSubscriber(this, this));
    }

    @Override
    public void onDragon(Level dragon, DragonColor dragonColor, List<Equipment> unlockedLevels, List<DragonColor> dragonColors) {
        if (dragonColor != null && isViewAttached()) {
            // Only the color and the equipment list reach the view; the Level and the list of
            // colors are not used here.
            getView().showDragonEquipment(dragonColor, unlockedLevels);
        }
    }

    @Override
    public void onDragonLoadFinished() {
        if (isViewAttached()) {
            getView().getSession();
        }
    }

    void equipItem(Equipment equipment) {
        if (isViewAttached()) {
            getView().showLoading();
            // The item leaves the chest before the request is sent.
            getView().showEquipmentRemoved(equipment);
        }

        this.equipUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object obj) {
                handleResult((LoadResult) obj);
            }

            public void handleResult(LoadResult result) {
                super.onNext(result);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView().getSession();

                    // Only a non-null cached result counts as success and puts the item on the
                    // dragon. A null result, a non-cached result or onError puts the item back in
                    // the chest and shows the error message through updateTitle.
                    if (result != null && result.isCached()) {
                        StorageChestPresenter.this.getView().dressEquipment(equipment);
                        return;
                    }

                    StorageChestPresenter.this.getView().showEquipmentAdded(equipment);
                    StorageChestPresenter.this.getView().updateTitle();
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView().getSession();
                    StorageChestPresenter.this.getView().showEquipmentAdded(equipment);
                    StorageChestPresenter.this.getView().updateTitle();
                }
            }
        }, equipment.getId());
    }

    void unequipItem(Equipment equipment) {
        if (isViewAttached()) {
            getView().showLoading();
            // The item comes off the dragon before the request is sent.
            getView().undressEquipment(equipment);
        }

        this.unequipUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object obj) {
                handleResult((LoadResult) obj);
            }

            public void handleResult(LoadResult result) {
                super.onNext(result);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView().getSession();

                    // Mirrors equipItem. A cached result moves the item into the chest; anything
                    // else, including onError, dresses the dragon again and calls showRemoveError.
                    if (result != null && result.isCached()) {
                        StorageChestPresenter.this.getView().showEquipmentAdded(equipment);
                        return;
                    }

                    StorageChestPresenter.this.getView().dressEquipment(equipment);
                    StorageChestPresenter.this.getView().showRemoveError();
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView().getSession();
                    StorageChestPresenter.this.getView().dressEquipment(equipment);
                    StorageChestPresenter.this.getView().showRemoveError();
                }
            }
        }, equipment.getId());
    }
}
