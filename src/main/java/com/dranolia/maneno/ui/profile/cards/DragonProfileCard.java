/*
 * Draws the dragon and its equipment inside a percent layout and shows the dragon's name, level
 * and mood. initViews creates the equipment drag controller over the bound layout. setData fills
 * every view from a Level plus the dragon colour and the equipment list. unbind clears the
 * controller's pending targets and then releases it.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.ui.common.EquipmentDragController;
import com.dranolia.maneno.ui.common.MNNProgress;

import java.util.List;

public class DragonProfileCard extends ProfileCard {

    @BindView(R.id.dragonLayout)
    PercentRelativeLayout dragonLayout;
    @BindView(R.id.name)
    TextView nameTextView;
    @BindView(R.id.level)
    TextView levelTextView;
    @BindView(R.id.moodProgress)
    MNNProgress moodMNNProgress;
    /**
     * Created in initViews and set to null in unbind, so calling setData after unbind throws
     * NullPointerException.
     */
    private EquipmentDragController dragonRenderer;

    public DragonProfileCard(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.dragon);
    }

    @Override
    protected void initViews() {
        super.initViews();

        dragonRenderer = new EquipmentDragController(dragonLayout, .46f, .82f, .27f, .125f);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.profile_card_dragon_content;
    }

    @Override
    public void unbind() {
        if (dragonRenderer != null) {
            // Runs before super.unbind, so the controller is released while dragonLayout is still
            // bound.
            dragonRenderer.clearPendingTargets();
            dragonRenderer = null;
        }

        super.unbind();
    }

    public void setData(DragonColor dragon, List<Equipment> equipment, Level level) {
        dragonRenderer.setDragonAndEquipment(dragon, equipment);
        nameTextView.setText(level.getDragonName());
        // The level number is turned into a string and passed as the argument of the level_n
        // format resource.
        levelTextView.setText(getContext().getString(R.string.level_n, String.valueOf(level.getDragonLevel())));

        // Scores above 100 are capped (130 becomes 100); negative scores pass through unchanged.
        int mood = Math.min(100, level.getMoodScore());
        moodMNNProgress.setLevel(mood);
        String moodColorKey = moodColorKey(level.getMood());
        // A score of 0 or below, or a mood outside 1 to 3, leaves the bar's previous fill colour
        // in place.
        if (mood > 0 && moodColorKey != null)
            moodMNNProgress.setFillColor(moodColorKey);
    }

    // Maps a mood value to the fill colour key of the mood progress bar
    private String moodColorKey(int mood) {
        // Moods other than 1, 2 and 3 return null, which setData treats as no colour change.
        String k = null;
        switch (mood) {
            case 1:
                k = "3";
                break;
            case 2:
                k = "1";
                break;
            case 3:
                k = "2";
                break;
        }
        return k;
    }
}
