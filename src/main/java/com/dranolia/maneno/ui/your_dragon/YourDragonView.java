/*
 * Lists what YourDragonPresenter can ask of its screen on top of FragmentView: show stats, show
 * the dragon colour with its equipment, and open the level dialog.
 */
package com.dranolia.maneno.ui.your_dragon;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.List;
import java.util.TreeMap;

public interface YourDragonView extends FragmentView {

    void showStats(Integer mood, Integer coins, Integer diamonds, Integer level);

    void showColors(DragonColor dragonColor, List<Equipment> equipment);

    /**
     * Either argument can be null: level before the first load, and colorMap before any colour
     * list arrives.
     */
    void showLevelDialog(Level level, TreeMap<Integer, String> colorMap);
}
