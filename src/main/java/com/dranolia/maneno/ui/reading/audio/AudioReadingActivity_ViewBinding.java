/*
 * Binds the activity's cover image and reading bar by id after the base class has bound its own
 * views, and clears them again in unbind. findRequiredViewAsType fails when a view with that id is
 * missing or has another type.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.reading.base.BaseReadingActivity_ViewBinding;

public class AudioReadingActivity_ViewBinding extends BaseReadingActivity_ViewBinding {
    private AudioReadingActivity target;

    public AudioReadingActivity_ViewBinding(AudioReadingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
        target.readingBar = Utils.findRequiredViewAsType(source, R.id.readingBar, "field 'readingBar'", AudioReadingBar.class);
    }

    @Override
    public void unbind() {
        AudioReadingActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImageView = null;
        target.readingBar = null;

        // Base views are cleared last, after this class's own fields.
        super.unbind();
    }
}
