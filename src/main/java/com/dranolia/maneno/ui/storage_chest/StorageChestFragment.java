/*
 * Screen that shows the dragon with its worn equipment next to the chest of unworn items, and lets
 * the user move items between them by dragging. An EquipmentDragController over dragonLayout
 * handles the dragging, and its drop and remove callbacks go to the presenter's equipItem and
 * unequipItem. The presenter then drives the chest and the dragon back through the
 * StorageChestView methods. The views must be bound and the controller built before the presenter
 * loads anything, since the presenter's results use both.
 */
package com.dranolia.maneno.ui.storage_chest;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.EquipmentDragController;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;

import java.util.List;

import javax.inject.Inject;

public class StorageChestFragment extends BaseFragment implements EquipmentDragController.EquipmentListener, StorageChestView {
    @Inject
    StorageChestPresenter presenter;

    private EquipmentDragController dragonHelper;

    @BindView(R.id.equipment_chest)
    EquipmentChest equipmentChest;

    @BindView(R.id.dragon_layout)
    PercentRelativeLayout dragonLayout;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storage_chest, container, false);
        // Order matters here. Fields are bound first because setupDragonLayout needs dragonLayout.
        // The view is attached before loadStorage so that the presenter's loading call reaches
        // this fragment.
        unbinder = ButterKnife.bind(this, view);
        setupDragonLayout();
        presenter.attachView(this);
        presenter.loadStorage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller's pending targets are cleared and the controller is released together
        // with the view it was built on.
        if (dragonHelper != null) {
            dragonHelper.clearPendingTargets();
            dragonHelper = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupDragonLayout() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideAppBar();
        }

        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Portrait and every other
        // orientation each pass their own set of layout fractions to the controller.
        if (getResources().getConfiguration().orientation == 1) {
            dragonHelper = new EquipmentDragController(this.dragonLayout, 0.51f, 0.41f, 0.33f, 0.48f, this);
        } else {
            dragonHelper = new EquipmentDragController(this.dragonLayout, 0.34f, 0.5f, 0.24f, 0.42f, this);
        }
    }

    @Override
    protected void injectDependencies() {
        // Adds a StorageChestModule for this fragment to the component through plus, and injects
        // the presenter and the base fields.
        getComponent().plus(new com.dranolia.maneno.ui.storage_chest.injection.StorageChestModule(this)).inject(this);
    }

    @OnClick({R.id.back})
    void onBackClick() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.go_to_shop})
    void onGoToShopClick() {
        EquipmentShopFragment fragment = new EquipmentShopFragment();
        // Added to the back stack so that pressing back returns from the shop to this screen.
        getFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public void onEquipmentDropped(Equipment equipment) {
        presenter.equipItem(equipment);
    }

    @Override
    public void onEquipmentRemoved(Equipment equipment) {
        presenter.unequipItem(equipment);
    }

    @Override
    public String getTitle() {
        return getString(R.string.storage_chest);
    }

    @Override
    public String getScreenName() {
        return "Dragon Storage Screen";
    }

    @Override
    public void showEquipmentList(List<Equipment> equipmentList) {
        equipmentChest.clearEquipment();
        for (Equipment equipment : equipmentList) {
            // Skips items whose dressed flag is true; items with null or false go into the chest.
            // For example, flags true, null and false add only the last two items.
            if (!(equipment.getDressed() == null || !equipment.getDressed())) {
                continue;
            }

            // Items are handed to the chest one by one, and the chest places each by its type id.
            equipmentChest.addEquipment(equipment);
        }
    }

    @Override
    public void showDragonEquipment(DragonColor dragon, List<Equipment> loadedEquipment) {
        // Relies on dragonHelper having been created in onCreateView.
        dragonHelper.setDragonAndEquipment(dragon, loadedEquipment);
    }

    @Override
    public void dressEquipment(Equipment equipment) {
        dragonHelper.addEquipment(equipment);
    }

    @Override
    public void undressEquipment(Equipment equipment) {
        dragonHelper.removeEquipment(equipment);
    }

    @Override
    public void showEquipmentAdded(Equipment equipment) {
        equipmentChest.addEquipment(equipment);
    }

    @Override
    public void showEquipmentRemoved(Equipment equipment) {
        equipmentChest.removeEquipment(equipment);
    }

    @Override
    public void updateTitle() {
        getBaseActivity().showMessage(R.string.general_request_error_message);
    }

    @Override
    public void showRemoveError() {
        getBaseActivity().showMessage(R.string.general_request_error_message);
    }
}
