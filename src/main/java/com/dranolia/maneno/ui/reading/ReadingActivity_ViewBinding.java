/*
 * Binds the reading screen's layout views to fields of a ReadingActivity and clears them again.
 * The constructor lets the base binding bind its own views first, then looks up each view by id in
 * source. unbind nulls these fields before delegating to the base unbind, so it can run only once
 * per binding.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.reading.base.BaseTextReadingActivity_ViewBinding;

public class ReadingActivity_ViewBinding extends BaseTextReadingActivity_ViewBinding {
    /**
     * Kept so unbind can reach the same activity; it becomes null once unbound, which marks the
     * binding as spent.
     */
    private ReadingActivity target;

    /**
     * @param target The target to bind *to*.
     */
    public ReadingActivity_ViewBinding(ReadingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent from
        // source or the view has another type, so a layout missing any of these views stops
        // construction.
        target.readingLayout = Utils.findRequiredViewAsType(source, R.id.readingLayout,
                "field 'readingLayout'", ViewGroup.class);
        target.bookPageLayout = Utils.findRequiredViewAsType(source, R.id.bookPageLayout,
                "field 'bookPageLayout'", ViewGroup.class);
        target.pagesViewPager = Utils.findRequiredViewAsType(source, R.id.pagesViewPager,
                "field 'pagesViewPager'", ReadingViewPager.class);

        // Bound as a plain View, so a view of any type with this id is accepted.
        target.readingBackgroundView = Utils.findRequiredView(source, R.id.readingBackgroundView,
                "field 'readingBackgroundView'");

        target.fullPageContentTextView = Utils.findRequiredViewAsType(source, R.id.fullPageContentTextView,
                "field 'fullPageContentTextView'", CustomFontTextView.class);
        target.withImagePageContentTextView = Utils.findRequiredViewAsType(source, R.id.withImagePageContentTextView,
                "field 'withImagePageContentTextView'", CustomFontTextView.class);

        target.dragonMagicImageView = Utils.findRequiredViewAsType(source, R.id.dragonMagicImageView,
                "field 'dragonMagicImageView'", ImageView.class);
        target.magicEffectImageView = Utils.findRequiredViewAsType(source, R.id.magicEffectImageView,
                "field 'magicEffectImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        final ReadingActivity target = this.target;

        // A second unbind call lands here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.readingLayout = null;
        target.bookPageLayout = null;
        target.pagesViewPager = null;

        target.readingBackgroundView = null;

        target.fullPageContentTextView = null;
        target.withImagePageContentTextView = null;

        target.dragonMagicImageView = null;
        target.magicEffectImageView = null;

        // Base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
