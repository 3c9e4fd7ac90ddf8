/*
 * Shows a category-priority editor seeded from an Integer-to-Integer map passed in the fragment
 * arguments. While the fragment is started, it plays a spoken instructions clip from a remote URL.
 * On save, it returns the same map object to the hosting activity as a result extra. The Builder
 * writes the arguments Bundle and getPrioritiesFromIntent reads the result back, all under one
 * shared extra key. The MediaPlayer lives from onStart to onStop, with playInstructions and
 * releasePlayer creating and tearing it down.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CategoriesSelectionView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Categories selection settings fragment. Allows selection of categories the user might be interested in.
 */
public class CategoriesSelectionSettingsFragment extends Fragment implements MediaPlayer.OnPreparedListener {

    @BindView(R.id.categoriesSelectionView)
    CategoriesSelectionView categoriesSelectionView;

    /**
     * The map handed to the selection view and later sent back on save; it stays null when no
     * arguments or no map were supplied.
     */
    private HashMap<Integer, Integer> categoriesPriorities;

    private Unbinder unbinder;

    private MediaPlayer mediaPlayer;

    /**
     * Reads the save result, returning null for a null intent or a missing extra and otherwise
     * casting the serialized extra back to the map type.
     */
    public static HashMap<Integer, Integer> getPrioritiesFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        Serializable serializableExtra = intent.getSerializableExtra("ARG_CATEGORIES_PRIORITIES");

        if (serializableExtra == null) {
            return null;
        }

        return (HashMap<Integer, Integer>) serializableExtra;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_category_selection, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Must run after binding, because it dereferences the bound selection view.
        applyCategoriesPriorities();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void applyCategoriesPriorities() {
        if (getArguments() != null) {
            categoriesPriorities = (HashMap<Integer, Integer>) getArguments().getSerializable("ARG_CATEGORIES_PRIORITIES");
        }

        categoriesSelectionView.setCategoriesPriorities(categoriesPriorities);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start creates a new player, and onStop releases it, so coming back to the screen
        // plays the clip again from the beginning.
        playInstructions("https://audio.example/instructions/step4.m4a");
    }

    @Override
    public void onStop() {
        if (mediaPlayer != null) {
            releasePlayer();
        }
        super.onStop();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only here, once asynchronous preparation has finished; any exception
        // from start is ignored.
        try {
            mp.start();
        } catch (Exception e) {
            // Do nothing
        }
    }

    private void playInstructions(String url) {
        // Releases any earlier player first, so at most one player exists at a time.
        if (mediaPlayer != null) {
            releasePlayer();
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            // prepareAsync returns at once. If setting the source fails, the error is printed and
            // the unprepared player is kept until onStop releases it.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
    }

    private void releasePlayer() {
        // stop can throw when the player never reached a prepared or started state; that failure
        // is ignored so that reset and release still run.
        try {
            mediaPlayer.stop();
        } catch (Exception ex) {
            // Do nothing
        }

        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.findOutMoreButton)
    void onFindOutMoreButtonClick() {
        // Replays the clip: if it is playing, it jumps back to the start, and otherwise start is
        // attempted, which may throw before preparation finishes and is then ignored.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(0);
                } else {
                    mediaPlayer.start();
                }
            } catch (Exception ex) {
                // Do nothing
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.saveButton)
    void onSaveButtonClick() {
        Intent intent = new Intent();
        intent.putExtra("ARG_CATEGORIES_PRIORITIES", categoriesPriorities);
        // Sets RESULT_OK and then leaves through the activity's back handling; a null map travels
        // as a null extra, which getPrioritiesFromIntent returns as null.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    public static class Builder {
        private HashMap<Integer, Integer> priorities;

        /**
         * Keeps a HashMap argument as the same object and copies any other Map into a new HashMap
         * so it can be stored as Serializable; null clears the priorities.
         */
        @SuppressLint("UseSparseArrays")
        public Builder setPriorities(Map<Integer, Integer> priorities) {
            if (priorities == null) {
                this.priorities = null;
            } else if (priorities instanceof HashMap) {
                this.priorities = (HashMap<Integer, Integer>) priorities;
            } else {
                this.priorities = new HashMap<>(priorities);
            }

            return this;
        }

        /**
         * Builds the fragment arguments; a null map is stored under the key as null, and
         * applyCategoriesPriorities then passes it to the view.
         */
        public Bundle build() {
            Bundle args = new Bundle();
            args.putSerializable("ARG_CATEGORIES_PRIORITIES", priorities);
            return args;
        }
    }
}
