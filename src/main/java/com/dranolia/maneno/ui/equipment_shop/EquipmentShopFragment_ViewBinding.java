/*
 * Connects the fragment's annotated fields and click handlers to views in its layout, and undoes
 * this in unbind(). The constructor looks up each view by id and fails if one is missing or of the
 * wrong type. It installs debouncing listeners that call purchase(), onBackClick() and
 * onDiamondsClick(), and keeps the clickable views so unbind() can remove those listeners.
 * unbind() works once; a second call throws IllegalStateException.
 */
package com.dranolia.maneno.ui.equipment_shop;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.DropDownFilterView;
import com.dranolia.maneno.ui.common.MNNButton;

public class EquipmentShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private EquipmentShopFragment target;

  private View purchaseView;

  private View backView;

  private View diamondsLayoutView;

  public EquipmentShopFragment_ViewBinding(final EquipmentShopFragment target, View source) {
    this.target = target;

    View view;
    target.tierFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'tierFilter'", DropDownFilterView.class);
    target.diamondsTextView = Utils.findRequiredViewAsType(source, R.id.diamonds, "field 'diamondsTextView'", TextView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_types, "field 'typeRecyclerView'", RecyclerView.class);
    target.equipmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipments, "field 'equipmentsRecyclerView'", RecyclerView.class);
    target.purchaseLayout = Utils.findRequiredView(source, R.id.purchase_layout, "field 'purchaseLayout'");
    target.equipmentNameTextView = Utils.findRequiredViewAsType(source, R.id.equipment_name, "field 'equipmentNameTextView'", TextView.class);
    target.equipmentPriceTextView = Utils.findRequiredViewAsType(source, R.id.equipment_price, "field 'equipmentPriceTextView'", TextView.class);
    // The purchase view is both a field and a click target, so it is looked up once and then cast
    // to the field's type.
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseMNNButton' and method 'purchase'");
    target.purchaseMNNButton = Utils.castView(view, R.id.purchase, "field 'purchaseMNNButton'", MNNButton.class);
    purchaseView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap sends one purchase request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchase();
      }
    });
    target.dragonLayout = Utils.findRequiredViewAsType(source, R.id.dragon_layout, "field 'dragonLayout'", PercentRelativeLayout.class);
    // The back and diamonds views are click targets only and have no matching field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.diamonds_layout, "method 'onDiamondsClick'");
    diamondsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiamondsClick();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old view hierarchy be collected while the fragment lives on.
    target.tierFilter = null;
    target.diamondsTextView = null;
    target.typeRecyclerView = null;
    target.equipmentsRecyclerView = null;
    target.purchaseLayout = null;
    target.equipmentNameTextView = null;
    target.equipmentPriceTextView = null;
    target.purchaseMNNButton = null;
    target.dragonLayout = null;

    // Each listener holds the fragment, so removing it drops the view's reference to the fragment.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    backView.setOnClickListener(null);
    backView = null;
    diamondsLayoutView.setOnClickListener(null);
    diamondsLayoutView = null;
  }
}
