/*
 * Shows the equipment shop screen: type and tier filters, an equipment list, a dragon preview with
 * the selected item, the diamond count and a purchase button. It is a passive view for
 * EquipmentShopPresenter. Choices made in the three adapters, and the purchase click, go to the
 * presenter, which then calls the show and set methods to fill the widgets. Views are bound and
 * wired in onCreateView before the presenter is attached and started, and unbound in
 * onDestroyView. The presenter writes its state into the saved-instance bundle and gets it back
 * through start().
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.DropDownFilterView;
import com.dranolia.maneno.ui.common.EquipmentDragController;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.TipPopup;
import com.dranolia.maneno.ui.common.AndroidUtils;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopModule;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EquipmentShopFragment extends BaseFragment implements EquipmentShopView {

    /**
     * Filled by injectDependencies() through a component extended with this screen's module.
     */
    @Inject EquipmentShopPresenter presenter;

    /**
     * Created once per fragment and attached to the new RecyclerViews each time the view is built.
     */
    private final EquipmentTypeAdapter typeAdapter = new EquipmentTypeAdapter();
    private final EquipmentTierAdapter tierAdapter = new EquipmentTierAdapter();
    private final EquipmentListAdapter equipmentAdapter = new EquipmentListAdapter();

    @BindView(R.id.filter) DropDownFilterView tierFilter;
    @BindView(R.id.diamonds) TextView diamondsTextView;
    @BindView(R.id.equipment_types) RecyclerView typeRecyclerView;
    @BindView(R.id.equipments) RecyclerView equipmentsRecyclerView;
    @BindView(R.id.purchase_layout) View purchaseLayout;
    @BindView(R.id.equipment_name) TextView equipmentNameTextView;
    @BindView(R.id.equipment_price) TextView equipmentPriceTextView;
    @BindView(R.id.purchase) MNNButton purchaseMNNButton;
    @BindView(R.id.dragon_layout) PercentRelativeLayout dragonLayout;

    /**
     * Built in setupViews() on the bound dragon layout; cleared in onDestroyView() so it does not
     * hold the old layout.
     */
    private EquipmentDragController dragonPreview;
    private Unbinder unbinder;
    private TipPopup tipPopup;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Narrow screens get a taller layout. Both layouts must contain every bound id, because
        // the generated binding throws when a view is missing.
        final View rootView = layoutInflater.inflate(AndroidUtils.isNarrowScreen()? R.layout.fragment_equipment_shop_long : R.layout.fragment_equipment_shop, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Widgets and listeners are set up before the presenter attaches, so anything start()
        // shows finds them ready.
        setupViews();
        presenter.attachView(this);
        // savedInstanceState is null on a first launch; on recreation it holds what saveState()
        // wrote.
        presenter.start(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before teardown so the popup does not outlive its anchor view.
        tipPopup.dismiss();
        super.onDestroyView();
        if (dragonPreview != null) {
            dragonPreview.clearPendingTargets();
            dragonPreview = null;
        }
        if (unbinder != null) {
            // Clears the bound fields and click listeners; the view fields stay null until the
            // next onCreateView.
            unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the presenter store its selections in the bundle that start() receives later.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void injectDependencies() {
        // Extends the parent component with a module built from this fragment, which then fills
        // the @Inject fields.
        getComponent().plus(new EquipmentShopModule(this)).inject(this);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.diamonds_layout)
    void onDiamondsClick() {
        // Anchored to the diamond count; the popup was built with Gravity.BOTTOM in setupViews().
        tipPopup.showWithIconRes(diamondsTextView, R.drawable.ic_tip_blue, R.string.diamonds_tip);
    }

    @OnClick(R.id.purchase)
    void purchase() {
        // Only notifies the presenter; setButtonState() disables the button when a purchase is not
        // allowed.
        presenter.loadSelectedEquipment();
    }

    @Override
    public void showFilters(List<EquipmentType> types, List<EquipmentTier> tiers, EquipmentType selectedType, List<EquipmentTier> selectedTiers) {
        // Selections are applied after the item lists are replaced, so they refer to the items now
        // shown.
        typeAdapter.replaceItems(types);
        tierAdapter.replaceItems(tiers);

        typeAdapter.setSelectedType(selectedType, false);
        tierAdapter.setTiers(selectedTiers, false);
    }

    @Override
    public void showGold(Integer gold) {
        // String.valueOf prints "null" for a null count rather than throwing; the same holds for
        // price below.
        diamondsTextView.setText(String.valueOf(gold));
    }

    @Override
    public void showEquipment(DragonColor dragonColor, Equipment equipment) {
        // A null equipment shows the dragon alone; otherwise the dragon wears that one item.
        if (equipment == null) {
            dragonPreview.setDragon(dragonColor);
        } else {
            dragonPreview.setDragonAndEquipment(dragonColor, Collections.singletonList(equipment));
        }
    }

    @Override
    public void showEquipments(List<Equipment> equipmentList, Equipment selectedEquipment) {
        equipmentAdapter.replaceItems(equipmentList);
        equipmentAdapter.setSelectedEquipment(selectedEquipment, false);
    }

    @Override
    public void showEquipmentName(String name, Integer price) {
        // The purchase area becomes visible when an item's details arrive and is not hidden again
        // in this class.
        purchaseLayout.setVisibility(View.VISIBLE);
        equipmentNameTextView.setText(name);
        equipmentPriceTextView.setText(String.valueOf(price));
    }

    @Override
    public void setButtonState(boolean purchased, boolean canPurchase) {
        // Label and enabled state are set separately: a purchased item shows the purchased label,
        // and the button is enabled only when canPurchase is true.
        purchaseMNNButton.setText(purchased? R.string.already_purchased : R.string.purchase);
        purchaseMNNButton.setEnabled(canPurchase);
    }

    @Override
    public void updateTitle() {
        // Shows a success dialog; this dialog and the error dialog both use the tag "dialog".
        new PurchaseDialog.PurchaseDialogBuilder().setTitle(getString(R.string.success)).setMessage(getString(R.string.successful_purchase_message)).build().show(getFragmentManager(), "dialog");
    }

    @Override
    public void showEmptyState() {
        // Reports a general error in the same dialog class used for success.
        new PurchaseDialog.PurchaseDialogBuilder().setTitle(getString(R.string.error)).setMessage(getString(R.string.general_error_popup_message)).build().show(getFragmentManager(), "dialog");
    }

    private void setupViews() {
        // The app bar is hidden only when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideAppBar();
        }
        dragonPreview = new EquipmentDragController(dragonLayout, 0.250f, 0.772f, 0.380f, 0.200f);

        tipPopup = new TipPopup(getContext(), R.layout.popup_tip, Gravity.BOTTOM);

        typeRecyclerView.setAdapter(typeAdapter);
        equipmentsRecyclerView.setAdapter(equipmentAdapter);
        tierFilter.setAdapter(tierAdapter);

        // Every filter change sends the full pair, the new type with the current tiers or the
        // current type with the new tiers, so the presenter always gets both.
        typeAdapter.setOnTypeSelectedListener(type -> {
            presenter.onTypeAndTiersSelected(type, tierAdapter.getTiers());
        });

        tierAdapter.setOnTiersChangedListener(tiers -> {
            presenter.onTypeAndTiersSelected(typeAdapter.getSelectedType(), tiers);
        });

        equipmentAdapter.setOnEquipmentSelectedListener(equipment -> {
            presenter.onEquipmentSelected(equipment);
        });
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.equipment_shop);
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "Dragon Shop Screen";
    }
}
