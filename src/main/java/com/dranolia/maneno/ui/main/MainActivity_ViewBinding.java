/*
 * Looks up MainActivity's drawer, header and badge views by id and stores them in its fields,
 * after the base class has bound its own views. unbind reverses this. Each lookup with
 * findRequiredViewAsType throws at once, with a message naming the field, if the layout lacks the
 * id or holds a view of another type, so a layout change shows up when the screen opens. unbind
 * works only once: the target is forgotten before the fields are cleared, and a second call throws
 * IllegalStateException.
 */
package com.dranolia.maneno.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        // The base class binds its views first, so its fields are ready before this class's.
        super(target, source);

        // Kept only so unbind can reach the activity again; null marks the bindings as cleared.
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.userPhotoImageView = Utils.findRequiredViewAsType(source, R.id.userPhotoImageView, "field 'userPhotoImageView'", ImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
        target.dragonLevelTextView = Utils.findRequiredViewAsType(source, R.id.dragonLevelTextView, "field 'dragonLevelTextView'", TextView.class);
        target.weekStreakTextView = Utils.findRequiredViewAsType(source, R.id.weekStreakTextView, "field 'weekStreakTextView'", TextView.class);
        target.notificationCountTextView = Utils.findRequiredViewAsType(source, R.id.notificationCountTextView, "field 'notificationCountTextView'", TextView.class);
        target.messageCountTextView = Utils.findRequiredViewAsType(source, R.id.messageCountTextView, "field 'messageCountTextView'", TextView.class);
        target.dragonCountTextView = Utils.findRequiredViewAsType(source, R.id.dragonCountTextView, "field 'dragonCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a double unbind, which would otherwise null fields a second time without
        // notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.navigationView = null;
        target.userPhotoImageView = null;
        target.userNameTextView = null;
        target.dragonLevelTextView = null;
        target.weekStreakTextView = null;
        target.notificationCountTextView = null;
        target.messageCountTextView = null;
        target.dragonCountTextView = null;

        // The base bindings are cleared last, the reverse of the order in which they were made.
        super.unbind();
    }
}
