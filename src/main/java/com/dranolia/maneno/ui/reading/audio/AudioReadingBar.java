/*
 * Implements the audio playback bar: a chapter title, play and pause buttons, a seek bar and a
 * progress text. Button clicks and seek-bar drags go to the Listener. Progress set from outside
 * goes into the seek bar and into a ProgressState held in the base class's state, and
 * onStateChanged redraws the bar from that state.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.reading.base.BaseReadingBar;

public class AudioReadingBar extends BaseReadingBar {

    @BindView(R.id.chapterTitleTextView)
    TextView chapterTitleTextView;

    @BindView(R.id.playButton)
    MNNImageButton playButton;

    @BindView(R.id.pauseButton)
    MNNImageButton pauseButton;

    @BindView(R.id.progressSeekBar)
    SeekBar progressSeekBar;

    @BindView(R.id.progressTextView)
    TextView progressTextView;

    /**
     * Null until setListener; user actions before then are dropped.
     */
    private Listener listener;

    public AudioReadingBar(final Context context) {
        super(context);
    }

    public AudioReadingBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioReadingBar(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // Attaches the layout's views as children of this bar.
        inflate(getContext(), R.layout.reading_bar_audio_book, this);
    }

    @Override
    protected void setupListeners() {
        playButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlay();
            }
        });

        pauseButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPause();
            }
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(
                    final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Fires for user drags and for programmatic setProgress alike; it refreshes only
                // the text and the state, because the bar already shows this value.
                updateProgress(progress, seekBar.getMax(), false);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // Playback pauses while the thumb is dragged and the seek is sent only on release,
                // so one drag produces a single seek.
                if (listener != null) {
                    listener.onPause();
                }
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                if (listener != null) {
                    // The bar's max is the total duration passed to setProgress, so its progress
                    // is a position in that same unit.
                    listener.onSeek(seekBar.getProgress());
                }
            }
        });
    }

    public void setChapterTitle(String title) {
        chapterTitleTextView.setText(title);
    }

    public void setProgress(int currentPosition, int totalDuration) {
        updateProgress(currentPosition, totalDuration, true);
    }

    private void updateProgress(
            int currentPosition,
            int totalDuration,
            boolean updateSeekBar) {
        ((ProgressState) state).progress = currentPosition;
        ((ProgressState) state).max = totalDuration;
        if (updateSeekBar) {
            // Max is set before progress because SeekBar clamps progress to its current max: with
            // an old max of 100, setting 30000 first would be cut to 100.
            progressSeekBar.setMax(totalDuration);
            progressSeekBar.setProgress(currentPosition);
        }
        progressTextView.setText(formatProgress(currentPosition, totalDuration));
    }

    @Override
    protected ProgressState createState() {
        return new ProgressState();
    }

    @Override
    protected void onStateChanged() {
        // Goes through setProgress, so the seek bar is redrawn as well as the text.
        setProgress(((ProgressState) state).progress, ((ProgressState) state).max);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPlay();

        void onSeek(int targetMillis);

        void onPause();
    }

    /**
     * Holds the last position and total duration shown, kept in the base class's state field.
     */
    static class ProgressState extends ReadingBarState {
        private int progress;
        private int max;
    }
}
