/*
 * Drives the dragon screen. It loads the dragon through DragonLoader, caches the latest level,
 * equipment and colour list it receives, and pushes stats and colours to the attached
 * YourDragonView. onMoodClick turns the cached colours into an id-to-name map for the level
 * dialog, and allocateStatPoints sends the dialog's choice to UpdateDragon. Every call to the view
 * is guarded by isViewAttached, so results that arrive while no view is attached only update the
 * cache.
 */
package com.dranolia.maneno.ui.your_dragon;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.dragon.UpdateDragon;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.callback.DragonSubscriber;
import com.dranolia.maneno.ui.your_dragon.callback.UpdateDragonCallback;

import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

public class YourDragonPresenter extends BasePresenter<YourDragonView> implements DragonSubscriber.DragonCallback {

    @Inject
    DragonLoader loadDragonUseCase;
    @Inject
    UpdateDragon allocatePointsUseCase;

    /**
     * These are cached only from non-null results, so they are null before the first load and
     * never reset to null afterwards.
     */
    private Level level;
    private List<Equipment> equipment;
    private List<DragonColor> dragonColors;

    @Inject
    YourDragonPresenter(YourDragonView view) {
        super(view);
    }

    public void loadData() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        loadDragonUseCase.subscribe(new DragonSubscriber(this, this));
    }

    void onMoodClick() {
        if (isViewAttached()) {
            // Passes the cached level even when it is null, and the view then opens nothing. The
            // map is null if no colour list has arrived.
            getView().showLevelDialog(level, buildColorMap(dragonColors));
        }
    }

    void allocateStatPoints(String dragonKey, Integer dragonColorId) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        allocatePointsUseCase.subscribe(new UpdateDragonCallback(this),
                new UpdateDragon.UpdateDragonParams(dragonKey, dragonColorId));
    }

    @Override
    public void onDragon(Level level, DragonColor dragonColor, List<Equipment> equipment, List<DragonColor> dragonColors) {
        if (level != null) {
            this.level = level;
            if (isViewAttached()) {
                getView().showStats(level.getMood(), level.getFreeStatPoints(), level.getFreeEquipPoints(), level.getDragonLevel());
            }
        }
        // Colours are shown with this call's own equipment list, which may be null, before that
        // list is cached.
        if (dragonColor != null && isViewAttached()) {
            getView().showColors(dragonColor, equipment);
        }
        if (equipment != null) {
            this.equipment = equipment;
        }
        if (dragonColors != null) {
            this.dragonColors = dragonColors;
        }
    }

    @Override
    public void onDragonLoadFinished() {
        if (isViewAttached()) {
            getView().getSession();
        }
    }

    /**
     * dragonColor reaches the view without a null check, and the equipment comes from the cache of
     * the last load.
     */
    public void onDragonUpdated(Level level, DragonColor dragonColor) {
        if (level != null) {
            this.level = level;
        }

        if (isViewAttached()) {
            getView().showColors(dragonColor, equipment);
            getView().getSession();
        }
    }

    public void onRefreshDone() {
        if (isViewAttached()) {
            getView().getSession();
        }
    }

    /**
     * TreeMap keeps the ids in ascending order, and a duplicate id keeps the last name. For
     * example, ids 2 then 1 give a map iterated as 1, 2. A null list gives null, and an empty list
     * gives an empty map.
     */
    private TreeMap<Integer, String> buildColorMap(List<DragonColor> dragonColors) {
        TreeMap<Integer, String> colorMap = null;

        if (dragonColors != null) {
            colorMap = new TreeMap<>();
            for (DragonColor color : dragonColors) {
                colorMap.put(color.getId(), color.getName());
            }
        }
        return colorMap;
    }
}
