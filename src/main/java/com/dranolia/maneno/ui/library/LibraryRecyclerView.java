/*
 * Adds a library adapter's own state to the list's saved instance state, and hands that state back
 * when a library adapter is set after a restore. On save, the adapter's bundle and the superclass
 * state are wrapped in one Bundle. On restore, the bundle is unwrapped and the adapter part is
 * held until setAdapter. The restore must therefore come before the adapter is set for the state
 * to apply.
 */
package com.dranolia.maneno.ui.library;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dranolia.maneno.ui.common.NestedRecyclerView;

public class LibraryRecyclerView extends NestedRecyclerView {
    private Bundle savedLibraryAdapterState;

    public LibraryRecyclerView(Context context) {
        super(context);
    }

    public LibraryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibraryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // With any other adapter, or none, the superclass state is returned unwrapped.
        if (getAdapter() instanceof LibraryAdapter) {
            LibraryAdapter adapter = ((LibraryAdapter) getAdapter());
            Bundle libraryAdapterState = adapter.saveState();

            Bundle bundle = new Bundle();
            bundle.putParcelable("SUPER_STATE_KEY", superState);
            bundle.putBundle("LIBRARY_ADAPTER_STATE_KEY", libraryAdapterState);

            return  bundle;
        } else {
            return superState;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the wrapped form is a Bundle; any other state passes straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            savedLibraryAdapterState = bundle.getBundle("LIBRARY_ADAPTER_STATE_KEY");
            state = bundle.getParcelable("SUPER_STATE_KEY");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The held state is applied before the adapter is attached and is not cleared here, so
        // each later LibraryAdapter set on this view receives it too.
        if (adapter instanceof LibraryAdapter && savedLibraryAdapterState != null) {
            ((LibraryAdapter) adapter).restoreState(savedLibraryAdapterState);
        }

        super.setAdapter(adapter);
    }
}
