/*
 * Step where the user sets a priority from 0 to 3 on category buttons floating in a physics
 * layout. Taps arrive through onItemClick, which advances the tapped category's priority, restyles
 * the button and writes the result into the map obtained from the SignupUserData. onLayout
 * reapplies the stored priorities to each recognised button after every layout pass, and submit
 * hands that same map to the listener.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.signup.CenterGravityPhysicsRelativeLayout;

import java.util.Map;

public class CategoriesSelectionStepView extends BaseStepView implements CenterGravityPhysicsRelativeLayout.OnItemClickListener {

    /**
     * Keys are the category ids from getPriorityForButton and values are priorities; a missing key
     * is styled as priority 0.
     */
    private Map<Integer, Integer> categoriesPriorities;

    @BindView(R.id.physicsRelativeLayout)
    CenterGravityPhysicsRelativeLayout physicsRelativeLayout;

    private CategoriesSelectedListener listener;

    public interface CategoriesSelectedListener {
        void onCategoriesSelected(Map<Integer, Integer> categoriesPriorities);
    }

    public CategoriesSelectionStepView(Context context, String videoUrl, SignupUserData user, CategoriesSelectedListener listener) {
        super(context, videoUrl);
        this.categoriesPriorities = user.getCategoriesPriorities();
        this.listener = listener;

        // physicsRelativeLayout is already bound here because the superclass constructor inflated
        // and bound the layout.
        physicsRelativeLayout.setOnItemClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Styling needs the buttons' measured width and height, so it runs after layout; ids that
        // map to -1 are left as laid out.
        for (int i = 0; i < physicsRelativeLayout.getChildCount(); i++) {
            View child = physicsRelativeLayout.getChildAt(i);
            if (child instanceof MNNImageButton) {
                MNNImageButton categoryButton = (MNNImageButton) child;
                int categoryId = getPriorityForButton(categoryButton);
                if (categoryId >= 0) {
                    applyCategoryState(categoryButton, categoriesPriorities.get(categoryId));
                }
            }
        }
    }

    @Override
    public void submit() {
        if (listener != null) {
            listener.onCategoriesSelected(categoriesPriorities);
        }
    }

    @Override
    public void onItemClick(View view, org.jbox2d.dynamics.Body body) {
        if (view == null || !(view instanceof MNNImageButton)) { return; }
        if (body == null) { return; }

        MNNImageButton button = (MNNImageButton) view;
        int categoryId = getPriorityForButton(button);

        if (categoryId < 0) { return; }

        Integer currentPriority = categoriesPriorities.get(categoryId);
        Integer priority;

        // cycles the priority 1 -> 2 -> 3 -> 0 -> 1
        if (currentPriority == null || currentPriority < 0) {
            priority = 1;
        } else if (currentPriority == 3) {
            priority = 0;
        } else {
            priority = currentPriority + 1;
        }

        // The map is written even if applyCategoryState returned early for a button without a body
        // tag. For example, a stored 2 becomes 3 and the button grows to 1.44 scale.
        applyCategoryState(button, priority);
        categoriesPriorities.put(categoryId, priority);
    }

    private void applyCategoryState(MNNImageButton button, Integer priority) {
        // Without a physics body stored in the button's tag nothing changes, not even the checked
        // state.
        org.jbox2d.dynamics.Body body = (org.jbox2d.dynamics.Body) button.getTag(R.id.physics_layout_body_tag);
        if(body == null) { return; }

        // Clamps to 0..3, treating null or a negative value as 0.
        if (priority == null || priority < 0) {
            priority = 0;
        } else if (priority > 3) {
            priority = 3;
        }

        button.setChecked(priority != 0);
        // Scale is 1 for priorities 0 and 1 and 1.2 raised to priority minus 1 above that, so 2
        // gives 1.2 and 3 gives 1.44. The body radius then follows as the larger scaled half-side,
        // for example 72 pixels for a 100-pixel-wide button at priority 3, converted to meters.
        button.setScaleX(priority == 0 || priority == 1 ? 1 : (float) Math.pow(1.2, priority - 1));
        button.setScaleY(priority == 0 || priority == 1 ? 1 : (float) Math.pow(1.2, priority - 1));

        // setting body object size manually according to new button view size
        body.getFixtureList().m_shape.m_radius = physicsRelativeLayout.getPhysics()
                .pixelsToMeters(Math.max(button.getScaleX() * button.getWidth() / 2, button.getScaleY() * button.getHeight() / 2));
    }

    /**
     * Returns the fixed category id used as the map key for each known button id, or -1 for any
     * other view, which both callers skip.
     */
    private int getPriorityForButton(MNNImageButton button) {
        switch (button.getId()) {
            case R.id.fairytaleCategory: {
                return 1;
            }
            case R.id.findWaldoCategory: {
                return 5;
            }
            case R.id.loveCategory: {
                return 6;
            }
            case R.id.mysteryCategory: {
                return 7;
            }
            case R.id.nonFictionCategory: {
                return 8;
            }
            case R.id.sportsCategory: {
                return 9;
            }
            case R.id.sciFiCategory: {
                return 10;
            }
            case R.id.scaryCategory: {
                return 12;
            }
            case R.id.popularCharactersCategory: {
                return 13;
            }
            case R.id.natureCategory: {
                return 14;
            }
            case R.id.familyCategory: {
                return 15;
            }
            case R.id.animalsCategory: {
                return 16;
            }
            case R.id.adventureCategory: {
                return 17;
            }
            case R.id.creativeCategory: {
                return 18;
            }
            case R.id.superheroesCategory: {
                return 19;
            }
            case R.id.fantasyCategory: {
                return 24;
            }
            default: {
                return -1;
            }
        }
    }

    @Override
    public String getCode() {
        return "Signup Categories Screen";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_categories_selection;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_categories_selection_step_title;
    }

    @Override
    protected int getVideoRawRes() {
        // 0 tells BaseStepView.startPlayback that this step has no bundled clip, so only a video
        // URL can play.
        return 0;
    }
}
