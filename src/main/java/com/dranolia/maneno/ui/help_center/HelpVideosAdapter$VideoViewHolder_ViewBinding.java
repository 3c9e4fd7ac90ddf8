/*
 * ButterKnife binding for a video row: the constructor stores the row's checkable root layout,
 * thumbnail and title views in the holder, and unbind clears all three.
 */
package com.dranolia.maneno.ui.help_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CheckableLinearLayout;

public class HelpVideosAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private HelpVideosAdapter.VideoViewHolder target;

    public HelpVideosAdapter$VideoViewHolder_ViewBinding(HelpVideosAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is absent or belongs to a
        // different view type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.videoRootLayout, "field 'rootLayout'", CheckableLinearLayout.class);
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.videoThumbnailImageView, "field 'thumbnailImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.videoTitleTextView, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpVideosAdapter.VideoViewHolder target = this.target;
        if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind throw instead of clearing again.
        this.target = null;

        target.rootLayout = null;
        target.thumbnailImageView = null;
        target.titleTextView = null;
    }
}
