/*
 * Fills EquipmentItemAdapter.ViewHolder's icon and name fields from the item view and clears them
 * again in unbind. The icon view is required, so a layout without R.id.icon fails as the holder
 * binds, while the name view is optional and may stay null.
 */
package com.dranolia.maneno.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class EquipmentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EquipmentItemAdapter.ViewHolder target;

    public EquipmentItemAdapter$ViewHolder_ViewBinding(EquipmentItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
        // An absent name view leaves nameTextView null, which bindItem checks before setting text.
        target.nameTextView = Utils.findOptionalViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        EquipmentItemAdapter.ViewHolder target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.nameTextView = null;
    }
}
