/*
 * Connects a YourDragonFragment to its layout. Six views are looked up by id and stored in the
 * fragment's fields, and five views get debouncing click listeners that call the fragment's
 * handlers. The mood icon is both a field and a click target, so it is found once and then cast.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.dranolia.maneno.ui.your_dragon;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class YourDragonFragment_ViewBinding implements Unbinder {
  private YourDragonFragment target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners, which
   * hold the fragment.
   */
  private View moodIconView;

  private View coinsLayoutView;

  private View diamondsLayoutView;

  private View equipmentShopView;

  private View storageChestView;

  public YourDragonFragment_ViewBinding(final YourDragonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names both the field and
    // the method that need this view.
    view = Utils.findRequiredView(source, R.id.mood_icon, "field 'moodIconImageView' and method 'onMoodIconClick'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.moodIconImageView = Utils.castView(view, R.id.mood_icon, "field 'moodIconImageView'", ImageView.class);
    moodIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onMoodIconClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoodIconClick();
      }
    });
    // These views are only read and never clicked, so one call both finds and casts each of them.
    target.coinsTextView = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coinsTextView'", TextView.class);
    target.diamondsTextView = Utils.findRequiredViewAsType(source, R.id.diamonds, "field 'diamondsTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelTextView'", TextView.class);
    target.dragonflyImageView = Utils.findRequiredViewAsType(source, R.id.dragonfly, "field 'dragonflyImageView'", ImageView.class);
    target.dragonLayout = Utils.findRequiredViewAsType(source, R.id.dragon_layout, "field 'dragonLayout'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.coins_layout, "method 'onCoinsClick'");
    coinsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinsClick();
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
    view = Utils.findRequiredView(source, R.id.storage_chest, "method 'onStorageChestClick'");
    storageChestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStorageChestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_shop, "method 'onEquipmentShopClick'");
    equipmentShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEquipmentShopClick();
      }
    });
  }

  @Override
  public void unbind() {
    YourDragonFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment throws NullPointerException, so view
    // code must not run past onDestroyView.
    target.moodIconImageView = null;
    target.coinsTextView = null;
    target.diamondsTextView = null;
    target.levelTextView = null;
    target.dragonflyImageView = null;
    target.dragonLayout = null;

    // Removing each listener breaks the link from the view back to the fragment before the
    // reference is dropped.
    moodIconView.setOnClickListener(null);
    moodIconView = null;
    coinsLayoutView.setOnClickListener(null);
    coinsLayoutView = null;
    diamondsLayoutView.setOnClickListener(null);
    diamondsLayoutView = null;
    storageChestView.setOnClickListener(null);
    storageChestView = null;
    equipmentShopView.setOnClickListener(null);
    equipmentShopView = null;
  }
}
