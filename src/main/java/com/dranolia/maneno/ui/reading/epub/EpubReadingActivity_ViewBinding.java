/*
 * Looks up the EPUB layout's views and assigns them to the activity's fields after the base
 * binding has bound its own. unbind clears these fields first and then runs the base unbind.
 */
package com.dranolia.maneno.ui.reading.epub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.reading.base.BaseTextReadingActivity_ViewBinding;

public class EpubReadingActivity_ViewBinding extends BaseTextReadingActivity_ViewBinding {
    private EpubReadingActivity target;

    public EpubReadingActivity_ViewBinding(EpubReadingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type,
        // so a layout change must keep these ids and types.
        target.bookContentLayout = Utils.findRequiredViewAsType(source, R.id.bookContentLayout, "field 'bookContentLayout'", ViewGroup.class);
        target.epubViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.epubViewPagerContainer, "field 'epubViewPagerContainer'", EpubViewPagerContainer.class);
        target.epubView = Utils.findRequiredViewAsType(source, R.id.epubView, "field 'epubView'", EpubView.class);
        target.dragonMagicImageView = Utils.findRequiredViewAsType(source, R.id.dragonMagicImageView, "field 'dragonMagicImageView'", ImageView.class);
        target.magicEffectImageView = Utils.findRequiredViewAsType(source, R.id.magicEffectImageView, "field 'magicEffectImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EpubReadingActivity target = this.target;
        // A second unbind fails here, because the target is cleared before any field is nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bookContentLayout = null;
        target.epubViewPagerContainer = null;
        target.epubView = null;
        target.dragonMagicImageView = null;
        target.magicEffectImageView = null;

        super.unbind();
    }
}
