/*
 * Binds the thumbnail and title fields of a BooksCompactAdapter.ViewHolder to their required views
 * with ButterKnife, and clears them again in unbind().
 */
package com.dranolia.maneno.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class BooksCompactAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BooksCompactAdapter.ViewHolder target;

    public BooksCompactAdapter$ViewHolder_ViewBinding(BooksCompactAdapter.ViewHolder target, View source) {
        this.target = target;
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BooksCompactAdapter.ViewHolder target = this.target;
        // unbind() may run only once: a second call finds target already null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields lets the holder let go of its references to the views.
            target.thumbnailImageView = null;
            target.titleTextView = null;
        }
    }
}
