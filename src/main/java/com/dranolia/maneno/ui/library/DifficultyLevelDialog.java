/*
 * Shows a list of difficulty levels, lets the user toggle them, and reports the chosen ones when
 * the dialog closes. The Builder stores the offered levels in the fragment arguments.
 * setupRecyclerView reads them back and gives them to the adapter both as the items and as the
 * starting selection, so every offered level starts selected. On dismissal the adapter's current
 * selection goes to the listener set through setOnLevelsSelectedListener.
 */
package com.dranolia.maneno.ui.library;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Prompts the user to choose difficulty levels.
 */
public class DifficultyLevelDialog extends DialogFragment {

    private static final String ARG_KEY_LEVELS = "ARG_KEY_LEVELS";

    private DifficultyLevelsAdapter adapter;
    /**
     * This is a plain field that is not kept in the arguments, so a recreated dialog reports
     * nothing until a listener is set again.
     */
    private OnLevelsSelectedListener listener;

    @BindView(R.id.levelsRecyclerView)
    RecyclerView levelsRecyclerView;

    public void setOnLevelsSelectedListener(OnLevelsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_difficulty_level, container, false);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Drops the dialog's title area so that only the inflated layout is shown.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            // Set transparent background for window of that dialog
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The selection is reported on every dismissal, with no separate confirm step, as the
        // ascending list built by the adapter's TreeSet.
        if (listener != null)
            listener.onLevelsSelected(adapter.getSelectedLevels());
        super.onDismiss(dialogInterface);
    }

    //region Private Methods

    private void setupRecyclerView() {
        adapter = new DifficultyLevelsAdapter();
        adapter.replaceItems(getLevelsArgument());
        adapter.setSelectedLevels(getLevelsArgument());
        levelsRecyclerView.setAdapter(adapter);
    }

    private List<Integer> getLevelsArgument() {
        Bundle args = getArguments();
        // Returns null when there are no arguments or no list under the key, for example when the
        // Builder was given null.
        return args != null ? args.getIntegerArrayList(ARG_KEY_LEVELS) : null;
    }

    //endregion

    public interface OnLevelsSelectedListener {
        void onLevelsSelected(List<Integer> difficultyLevels);
    }

    //region Builder Class

    public static class Builder {
        private final List<Integer> levels;

        public Builder(List<Integer> levels) {
            this.levels = levels;
        }

        public DifficultyLevelDialog build() {
            Bundle bundle = new Bundle();
            // A Bundle takes only an ArrayList, so any other list is copied into one; an
            // ArrayList, or null, is stored as given.
            if (levels != null && !(levels instanceof ArrayList))
                bundle.putIntegerArrayList(ARG_KEY_LEVELS, new ArrayList<>(levels));
            else
                bundle.putIntegerArrayList(ARG_KEY_LEVELS, (ArrayList<Integer>) levels);

            DifficultyLevelDialog dialog = new DifficultyLevelDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    //endregion
}
