/*
 * Builds a horizontal radio group of three mode buttons in code, and each button's view id doubles
 * as its mode number. It also slides the whole bar down or back through translationY. User picks
 * reach the listener through the group's checked-change callback, while setSelectedMode raises a
 * silent flag around its own check so that the same callback stays quiet.
 */
package com.dranolia.maneno.ui.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dranolia.maneno.R;

/**
 * The mode bar at the bottom of the library: 1 downloaded books, 2 all books, 3 books read in the
 * last days. A mode picked by the user is handed to the listener; setSelectedMode does not notify.
 */
public class LibraryBar extends LinearLayout {

    public interface LibraryBarListener {
        void onModeChanged(int mode);
    }

    /**
     * The order of the labels fixes the modes: the label at index i gets id and mode i + 1.
     */
    private static final int[] MODE_LABELS = {R.string.library_mode_downloaded, R.string.library_mode_all,
            R.string.library_mode_recent};

    private final RadioGroup modesGroup;
    private LibraryBarListener listener;
    /**
     * True only while setSelectedMode runs; RadioGroup.check calls the checked-change callback
     * synchronously, so the flag covers that callback.
     */
    private boolean silent;

    public LibraryBar(Context context) {
        this(context, null);
    }

    public LibraryBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        modesGroup = new RadioGroup(context);
        modesGroup.setOrientation(HORIZONTAL);
        for (int i = 0; i < MODE_LABELS.length; i++) {
            RadioButton button = new RadioButton(context);
            // The button id is its mode.
            button.setId(i + 1);
            button.setText(MODE_LABELS[i]);
            modesGroup.addView(button);
        }
        modesGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is -1 when the group is cleared, and that is not reported.
            if (!silent && listener != null && checkedId > 0) {
                listener.onModeChanged(checkedId);
            }
        });
        addView(modesGroup);
    }

    public void setListener(LibraryBarListener listener) {
        this.listener = listener;
    }

    public void setSelectedMode(int mode) {
        silent = true;
        // check(-1) clears the selection, and no callback reaches the listener.
        modesGroup.check(mode);
        silent = false;
    }

    /**
     * Without animation: a hidden bar is moved down by its height less the offset that stays
     * visible.
     */
    public void setHiddenState(int visibleOffset, boolean hidden) {
        // Posted so that getHeight is read after layout, since before the first layout it returns
        // 0. For example, height 150 and offset 50 move the bar 100 px down; an offset larger than
        // the height gives 0.
        post(() -> setTranslationY(hidden ? Math.max(0, getHeight() - visibleOffset) : 0));
    }

    public void animateHide(int visibleOffset) {
        // Same distance as setHiddenState, but animated from the current translation. getHeight is
        // read now, so the bar must already be laid out.
        animate().translationY(Math.max(0, getHeight() - visibleOffset)).start();
    }

    public void animateShow() {
        animate().translationY(0).start();
    }
}
