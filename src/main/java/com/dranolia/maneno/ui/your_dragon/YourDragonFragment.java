/*
 * Runs the dragon screen, which shows mood, coins, diamonds, level, dragon colours and equipment,
 * an animated dragonfly and tip popups, and routes user actions to YourDragonPresenter.
 * onCreateView binds the views, builds the view-scoped helpers, then attaches the presenter and
 * asks it to load data. The presenter answers through the YourDragonView methods. Tapping the mood
 * icon opens the level dialog, and when that dialog is dismissed, its dragon key and colour id go
 * back to the presenter to allocate stat points. onDestroyView stops and releases the helpers and
 * then unbinds the views.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.EquipmentDragController;
import com.dranolia.maneno.ui.common.TipPopup;
import com.dranolia.maneno.ui.common.animation.FrameAnimator;
import com.dranolia.maneno.ui.common.animation.ResourceFrameAnimator;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;
import com.dranolia.maneno.ui.storage_chest.StorageChestFragment;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonModule;

import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

public class YourDragonFragment extends BaseFragment implements MeetYourDragonDialog.Callback, YourDragonView {

    /**
     * Filled by injectDependencies, and it must be set before onCreateView, which uses it without
     * a null check.
     */
    @Inject
    YourDragonPresenter presenter;
    @BindView(R.id.mood_icon)
    ImageView moodIconImageView;
    @BindView(R.id.coins)
    TextView coinsTextView;
    @BindView(R.id.diamonds)
    TextView diamondsTextView;
    @BindView(R.id.level)
    TextView levelTextView;
    @BindView(R.id.dragonfly)
    ImageView dragonflyImageView;
    @BindView(R.id.dragon_layout)
    PercentRelativeLayout dragonLayout;
    /**
     * The view-scoped helpers below are created in updateTitle and released in onDestroyView, and
     * they are null outside that window.
     */
    private FrameAnimator dragonflyAnimation;
    private Unbinder unbinder;
    private EquipmentDragController dragonHelper;
    private TipPopup tipPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_your_dragon, container, false);
        // Binding has to come first, because updateTitle reads dragonflyImageView and
        // dragonLayout.
        unbinder = ButterKnife.bind(this, view);

        updateTitle();

        // Attaching before loadData lets loadData's isViewAttached check pass, so showLoading and
        // later results reach this view.
        presenter.attachView(this);
        presenter.loadData();
        return view;
    }

    /**
     * Besides showing the app bar when the host is a BaseActivity, this starts the dragonfly
     * animation and creates the drag controller and the tip popup; it runs once per created view.
     */
    private void updateTitle() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showAppBar();
        }

        dragonflyAnimation = new ResourceFrameAnimator(getContext(), R.array.dragonfly_anim_frames, 50);
        dragonflyAnimation.start(dragonflyImageView);
        // Each orientation gets its own four fractions for the controller, and any orientation
        // other than portrait takes the second set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            dragonHelper = new EquipmentDragController(dragonLayout, 0.23f, 0.41f, 0.24f, 0.55f);
        } else {
            dragonHelper = new EquipmentDragController(dragonLayout, 0.17f, 0.41f, 0.15f, 0.50f);
        }

        tipPopup = new TipPopup(getContext(), R.layout.popup_tip, Gravity.BOTTOM);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each helper is null-checked so teardown does not fail when a helper was never created.
        if (dragonflyAnimation != null) {
            dragonflyAnimation.stopAndNotify();
        }

        if (tipPopup != null) {
            tipPopup.dismiss();
        }

        if (dragonHelper != null) {
            // Pending targets are cleared before the reference is dropped, so this fragment keeps
            // nothing built around the old dragonLayout.
            dragonHelper.clearPendingTargets();
            dragonHelper = null;
        }

        // Unbinding comes last, after the helpers that use the bound views have been stopped;
        // afterwards the bound fields are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent with a YourDragonModule tied to this fragment and injects this
        // fragment's fields from it.
        getComponent()
                .plus(new YourDragonModule(this)).inject(this);
    }

    @OnClick(R.id.mood_icon)
    void onMoodIconClick() {
        presenter.onMoodClick();
    }

    @OnClick(R.id.coins_layout)
    void onCoinsClick() {
        // The popup is anchored to the count text rather than to the tapped layout, and tipPopup
        // exists only while the view does.
        tipPopup.showWithIconRes(coinsTextView, R.drawable.ic_tip_blue, R.string.coins_tip);
    }

    @OnClick(R.id.diamonds_layout)
    void onDiamondsClick() {
        tipPopup.showWithIconRes(diamondsTextView, R.drawable.ic_tip_blue, R.string.diamonds_tip);
    }

    @OnClick(R.id.storage_chest)
    void onStorageChestClick() {
        StorageChestFragment fragment = new StorageChestFragment();
        // Replaces the content of contentLayout and adds the transaction to the back stack, so
        // Back returns to this screen.
        getFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, fragment)
                .addToBackStack(null).commit();
    }

    @OnClick(R.id.equipment_shop)
    void onEquipmentShopClick() {
        EquipmentShopFragment fragment = new EquipmentShopFragment();
        getFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void showStats(Integer mood, Integer coins, Integer diamonds, Integer level) {
        // coins and diamonds come from the level's free stat and equip points, as the presenter
        // passes them in. A null Integer shows as the text "null", because String.valueOf(Object)
        // is used.
        moodIconImageView.setImageResource(getMoodIcon(mood));
        coinsTextView.setText(String.valueOf(coins));
        diamondsTextView.setText(String.valueOf(diamonds));
        levelTextView.setText(String.valueOf(level));
    }

    @Override
    public void showColors(DragonColor color, List<Equipment> equipment) {
        // Relies on dragonHelper, which exists only between onCreateView and onDestroyView.
        dragonHelper.setDragonAndEquipment(color, equipment);
    }

    @Override
    public void showLevelDialog(Level level, TreeMap<Integer, String> colorMap) {
        // level stays null until the presenter receives one, so a tap before loading finishes
        // opens nothing.
        if (level != null) {
            MeetYourDragonDialog dialog = new MeetYourDragonDialog.Builder()
                    .setName(level.getDragonName())
                    .setIconRes(getMoodIcon(level.getMood()))
                    .setMood(level.getMood())
                    .setMoodScore(level.getMoodScore())
                    .setColorId(level.getDragonColor())
                    .setColorMap(colorMap)
                    .build();
            dialog.show(getChildFragmentManager(), "dialog");
        }
    }

    @Override
    public void onDialogDismissed(String dragonKey, Integer dragonColorId) {
        // Forwards the dialog's values unchanged, and the presenter then shows loading and starts
        // the update.
        presenter.allocateStatPoints(dragonKey, dragonColorId);
    }

    //region HELPER METHODS

    private int getMoodIcon(Integer mood) {
        // Mood 1 gives the happy icon and 3 the sad one; null, 2 or any other value keeps the
        // medium icon. For example, getMoodIcon(3) returns ic_dragon_sad.
        int resId = R.drawable.ic_dragon_medium;

        if (mood != null) {
            switch (mood) {
                case 1:
                    resId = R.drawable.ic_dragon_happy;
                    break;
                case 3:
                    resId = R.drawable.ic_dragon_sad;
                    break;
            }
        }

        return resId;
    }

    //endregion

    @Override
    public String getTitle() {
        return getString(R.string.your_dragon);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Dragon Den Screen";
    }
}
