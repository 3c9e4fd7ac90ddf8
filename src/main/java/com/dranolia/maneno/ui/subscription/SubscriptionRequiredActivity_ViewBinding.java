/*
 * Looks up the close image, title text and subscription button in the source view and assigns them
 * to the activity's fields, after BaseActivity_ViewBinding has bound the inherited ones. unbind
 * clears these fields again.
 */
package com.dranolia.maneno.ui.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;
import com.dranolia.maneno.ui.common.MNNButton;

public class SubscriptionRequiredActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubscriptionRequiredActivity target;

    public SubscriptionRequiredActivity_ViewBinding(SubscriptionRequiredActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time when an id is missing or the view has the
        // wrong type, so a bad layout does not leave a null field behind.
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.getSubscriptionButton = Utils.findRequiredViewAsType(source, R.id.getSubscriptionButton, "field 'getSubscriptionButton'", MNNButton.class);
    }

    @Override
    public void unbind() {
        SubscriptionRequiredActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImageView = null;
        target.titleTextView = null;
        target.getSubscriptionButton = null;

        super.unbind();
    }
}
