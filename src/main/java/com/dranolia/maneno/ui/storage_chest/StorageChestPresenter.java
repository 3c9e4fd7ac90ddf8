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
import com.dranolia.maneno.ui.common.callback.LoadCallbacks;
import com.dranolia.maneno.ui.storage_chest.subscriber.StorageChestSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the chest items and the dragon, and sends equip and unequip requests. The view is updated
 * before each request and reverted when it is not confirmed.
 */
public class StorageChestPresenter extends BasePresenter<StorageChestView> implements LoadCallbacks.LoadListener {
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
            getView2().showLoading();
        }
        this.shelfUseCase.subscribe(new StorageChestSubscriber(this), new CacheEquipmentImages.Request(Boolean.valueOf(true)));
    }

    public void onEquipmentLoaded(List<Equipment> loadedEquipment) {
        if (loadedEquipment != null && isViewAttached()) {
            getView2().showEquipmentList(loadedEquipment);
        }
        // Dragon loading starts whether or not a list was shown.
        this.loadEquipmentUseCase.subscribe(new LoadCallbacks(this, this));
    }

    @Override
    public void onDragonLoaded(Level dragon, DragonColor dragonColor, List<Equipment> unlockedLevels, List<DragonColor> dragonColors) {
        // Nothing is shown when no dragon color came back.
        if (dragonColor != null && isViewAttached()) {
            getView2().showDragonEquipment(dragonColor, unlockedLevels);
        }
    }

    @Override
    public void onLoadComplete() {
        if (isViewAttached()) {
            getView2().getSession();
        }
    }

    /**
     * The item leaves the chest before the request is sent. Only a cached result dresses the
     * dragon. Any other result or an error puts the item back and shows the error message.
     */
    void equipItem(Equipment equipment) {
        if (isViewAttached()) {
            getView2().showLoading();
            getView2().showEquipmentRemoved(equipment);
        }

        this.equipUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object obj) {
                handleResult((LoadResult) obj);
            }

            public void handleResult(LoadResult result) {
                super.onNext(result);

                if (StorageChestPresenter.this.isViewAttached()) {
                    // Runs on every outcome, success and error alike.
                    StorageChestPresenter.this.getView2().getSession();

                    if (result != null && result.isCached()) {
                        StorageChestPresenter.this.getView2().dressEquipment(equipment);
                        return;
                    }

                    StorageChestPresenter.this.getView2().showEquipmentAdded(equipment);
                    StorageChestPresenter.this.getView2().updateTitle();
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView2().getSession();
                    StorageChestPresenter.this.getView2().showEquipmentAdded(equipment);
                    StorageChestPresenter.this.getView2().updateTitle();
                }
            }
        }, equipment.getId());
    }

    /**
     * The dragon is undressed before the request is sent. A cached result moves the item into the
     * chest. Anything else dresses the dragon again and shows the remove error.
     */
    void unequipItem(Equipment equipment) {
        if (isViewAttached()) {
            getView2().showLoading();
            getView2().undressEquipment(equipment);
        }

        this.unequipUseCase.subscribe(new BaseSubscriber(this) {
            @Override
            public void onNext(Object obj) {
                handleResult((LoadResult) obj);
            }

            public void handleResult(LoadResult result) {
                super.onNext(result);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView2().getSession();

                    if (result != null && result.isCached()) {
                        StorageChestPresenter.this.getView2().showEquipmentAdded(equipment);
                        return;
                    }

                    StorageChestPresenter.this.getView2().dressEquipment(equipment);
                    StorageChestPresenter.this.getView2().showRemoveError();
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);

                if (StorageChestPresenter.this.isViewAttached()) {
                    StorageChestPresenter.this.getView2().getSession();
                    StorageChestPresenter.this.getView2().dressEquipment(equipment);
                    StorageChestPresenter.this.getView2().showRemoveError();
                }
            }
        }, equipment.getId());
    }
}
