/*
 * Lets the user pick book categories by tapping buttons inside a physics layout, keeping a
 * priority from 0 to 3 per category in a map keyed by category id. The caller supplies the map
 * through setCategoriesPriorities, and taps update that same map in place. After every layout
 * pass, each MNNImageButton is mapped to its category id and styled from its priority: checked
 * when nonzero, enlarged for 2 and 3, with its physics body's radius resized to match. While no
 * map is set, layout leaves the buttons alone and taps are ignored.
 */
package com.dranolia.maneno.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.signup.CenterGravityPhysicsRelativeLayout;

import java.util.Map;

public class CategoriesSelectionView extends LinearLayout implements CenterGravityPhysicsRelativeLayout.OnItemClickListener{
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Integer> categoriesPriorities;
    @BindView(R.id.physicsRelativeLayout)
    CenterGravityPhysicsRelativeLayout physicsRelativeLayout;

    public CategoriesSelectionView(Context context) {
        this(context, null);
    }

    public CategoriesSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoriesSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view first so ButterKnife can find
        // physicsRelativeLayout. Binding must come before the listener registration, which would
        // otherwise dereference a null field.
        inflate(getContext(), R.layout.categories_selection, this);
        ButterKnife.bind(this);
        physicsRelativeLayout.setOnItemClickListener(this);
    }

    public Map<Integer, Integer> getCategoriesPriorities() {
        return categoriesPriorities;
    }

    public void setCategoriesPriorities(Map<Integer, Integer> categoriesPriorities) {
        this.categoriesPriorities = categoriesPriorities;
        // Requests a layout so onLayout reapplies the new priorities to the buttons.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (categoriesPriorities != null) {
            for (int i = 0; i < physicsRelativeLayout.getChildCount(); i++) {
                View view = physicsRelativeLayout.getChildAt(i);
                if (view instanceof MNNImageButton) {
                    MNNImageButton button = (MNNImageButton) view;
                    final int categoryId = categoryIdOf(button);
                    if (categoryId >= 0) {
                        applyCategoryState(button, categoriesPriorities.get(categoryId));
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, org.jbox2d.dynamics.Body body) {
        if (categoriesPriorities != null) {
            if (view != null && view instanceof MNNImageButton) {
                if (body != null) {
                    MNNImageButton button = (MNNImageButton) view;
                    final int categoryId = categoryIdOf(button);
                    if (categoryId >= 0) {
                        // Cycles the priority 1 -> 2 -> 3 -> 0 (unselected) -> 1
                        Integer priority = categoriesPriorities.get(categoryId);
                        if (priority == null || priority < 0) {
                            priority = 1;
                        } else if (priority == 3) {
                            priority = 0;
                        } else {
                            // Priorities 0, 1 and 2 step up by one here. applyCategoryState clamps
                            // any value above 3 for display, but the map stores the value as
                            // computed.
                            priority++;
                        }
                        applyCategoryState(button, priority);
                        // The priority is written back to the map because the next layout pass
                        // restyles every button from the map.
                        categoriesPriorities.put(categoryId, priority);
                    }
                }
            }
        }
    }

    private void applyCategoryState(MNNImageButton button, Integer priority) {
        org.jbox2d.dynamics.Body b = (org.jbox2d.dynamics.Body) button.getTag(R.id.physics_layout_body_tag);
        // With no physics body in the tag, the method returns before touching the checked state or
        // the scale.
        if (b == null) {
            return;
        }
        if (priority == null || priority < 0) {
            priority = 0;
        }
        if (priority > 3) {
            priority = 3;
        }
        button.setChecked(priority != 0);
        // The scale is 1.2 raised to (priority − 1), except that priorities 0 and 1 both give 1.
        // So 2 gives 1.2 and 3 gives 1.44.
        button.setScaleX(priority == 0 || priority == 1 ? 1f : (float) Math.pow(1.2, priority - 1));
        button.setScaleY(priority == 0 || priority == 1 ? 1f : (float) Math.pow(1.2, priority - 1));
        // Sets the radius of the body's first fixture to the larger scaled half-dimension,
        // converted to physics meters. A 100-pixel square button at priority 3 gives 1.44 × 100 /
        // 2 = 72 pixels before conversion.
        b.getFixtureList().m_shape.m_radius = physicsRelativeLayout.getPhysics().pixelsToMeters(Math.max(button.getScaleX()*button.getWidth()/2, button.getScaleY()*button.getHeight()/2));
    }

    private int categoryIdOf(final MNNImageButton button) {
        // Maps layout ids to the category ids used as map keys. Any other id returns -1, and that
        // button is skipped.
        switch (button.getId()) {
            case R.id.fairytaleCategory:
                return 1;
            case R.id.findWaldoCategory:
                return 5;
            case R.id.loveCategory:
                return 6;
            case R.id.mysteryCategory:
                return 7;
            case R.id.nonFictionCategory:
                return 8;
            case R.id.sciFiCategory:
                return 10;
            case R.id.sportsCategory:
                return 9;
            case R.id.scaryCategory:
                return 12;
            case R.id.popularCharactersCategory:
                return 13;
            case R.id.natureCategory:
                return 14;
            case R.id.familyCategory:
                return 15;
            case R.id.animalsCategory:
                return 16;
            case R.id.adventureCategory:
                return 17;
            case R.id.creativeCategory:
                return 18;
            case R.id.superheroesCategory:
                return 19;
            case R.id.fantasyCategory:
                return 24;
            default:
                return -1;
        }
    }
}
