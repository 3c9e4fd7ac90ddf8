/*
 * Shows a dictionary entry in a speech-bubble dialog: the word, an example sentence, and three
 * buttons that switch the word between its syllable, phoneme and morpheme breakdowns, while the
 * word is played aloud. All content comes from fragment arguments written by the nested Builder
 * and read back by private getters. onCreateView sizes the window, binds views and calls
 * setupViews, which styles the bubble by reading mode and starts playWord. Playback tries the
 * audio URL through an asynchronously prepared MediaPlayer and falls back to the activity's speech
 * synthesizer, or to a TTS error dialog.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.MNNSpeechBubbleTailView;
import com.dranolia.maneno.ui.common.TtsErrorDialogs;

import java.util.List;

public class DictionaryWordDialog extends DialogFragment implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * The Builder stores each value under these keys and the private getters read them back, so
     * renaming a key on one side alone loses that value.
     */
    private static final String ARG_KEY_READING_MODE = "ARG_KEY_READING_MODE";
    private static final String ARG_KEY_WORD         = "ARG_KEY_WORD";
    private static final String ARG_KEY_SYLLABLES    = "ARG_KEY_SYLLABLES";
    private static final String ARG_KEY_PHONEMES     = "ARG_KEY_PHONEMES";
    private static final String ARG_KEY_MORPHEMES    = "ARG_KEY_MORPHEMES";
    private static final String ARG_KEY_EXAMPLE      = "ARG_KEY_EXAMPLE";
    private static final String ARG_KEY_AUDIO_URL    = "ARG_KEY_AUDIO_URL";
    private static final String ARG_KEY_LANGUAGE_ID  = "ARG_KEY_LANGUAGE_ID";

    @BindView(R.id.rootLayout)
    View rootLayout;

    @BindView(R.id.bubbleLayout)
    View bubbleLayout;

    @BindView(R.id.bubbleTail)
    MNNSpeechBubbleTailView bubbleTail;

    @BindView(R.id.word)
    TextView wordTextView;

    @BindView(R.id.example)
    TextView exampleTextView;

    @BindView(R.id.playWord)
    ImageView playWord;

    @BindViews({R.id.syllables, R.id.phonemes, R.id.morphemes})
    List<MNNButton> wordButtons;

    /**
     * Computed once in onCreateView and applied to the window in onResume.
     */
    private int dialogWidth;
    private int dialogHeight;

    private Unbinder unbinder;

    private MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared; playWord uses it to tell a ready player from one that is still
     * preparing or has failed.
     */
    private boolean prepared = false;
    /**
     * Non-null while a TTS error dialog is showing, so a repeated failure does not stack a second
     * dialog.
     */
    private MNNDialogFragment errorDialog;

    private SpeechSynthesizer audioPlayer;

    private Point screenSize = new Point();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_dictionary_word, container, false);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own bubble backgrounds show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring without limits gives the layout's natural size before it is attached to
        // anything.
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        // Each side is the smaller of the screen size less the _8sdp margin and the natural size;
        // for example, a 1080 px screen, a 24 px margin and a measured 1200 px give 1056 px, while
        // a measured 700 px stays 700.
        dialogWidth = (int) Math.min(screenSize.x - getResources().getDimension(R.dimen._8sdp),
                v.getMeasuredWidth());
        dialogHeight = (int) Math.min(screenSize.y - getResources().getDimension(R.dimen._8sdp),
                v.getMeasuredHeight());

        unbinder = ButterKnife.bind(this, v);

        // The host activity must be a BaseActivity, or this cast throws.
        audioPlayer = ((BaseActivity) getActivity()).getSpeechSynthesizer();

        // Views are bound by this point, and setupViews also starts playback.
        setupViews();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Applies the size computed in onCreateView each time the dialog resumes.
            window.setLayout(dialogWidth, dialogHeight);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            // Stops any speech in progress; recorded audio is released only in onDestroyView.
            audioPlayer.stop();
        }
    }

    @OnClick(R.id.syllables)
    void onSyllablesClick(MNNButton button) {
        // Each breakdown button puts its form of the word in the main text view and marks itself
        // selected.
        wordTextView.setText(getSyllables());
        selectButton(button);
    }

    @OnClick(R.id.phonemes)
    void onPhonemesClick(MNNButton button) {
        wordTextView.setText(getPhonemes());
        selectButton(button);
    }

    @OnClick(R.id.morphemes)
    void onMorphemesClick(MNNButton button) {
        wordTextView.setText(getMorphemes());
        selectButton(button);
    }

    private void selectButton(MNNButton button) {
        for (MNNButton button1 : wordButtons) {
            // The tapped button gets type "5" and every other button in the list gets "6".
            button1.setType(button1 == button ? "5" : "6");
        }
    }

    private void setupViews() {
        // The play button stays hidden until audio starts or speech is spoken; onPrepared and
        // playOrShowError make it visible.
        playWord.setVisibility(View.INVISIBLE);
        playWord.setClickable(true);
        // Mode 1 gets the white bubble; any other value gets the magenta, dyslexic-styled one.
        if (getReadingMode() == 1) {
            rootLayout.setBackgroundResource(R.drawable.background_dialog_word);
            bubbleLayout.setBackgroundResource(R.drawable.background_rect_white_radius_15spd);
            bubbleTail.setColor(Color.WHITE);
        } else {
            rootLayout.setBackgroundResource(R.drawable.background_dialog_word_dyslexic);
            bubbleLayout.setBackgroundResource(R.drawable.background_rect_magenta_radius_15spd);
            bubbleTail.setColor(ContextCompat.getColor(getContext(), R.color.magentaBackground));
        }
        // The word first appears as syllables, although no button is marked selected until one is
        // tapped.
        wordTextView.setText(getSyllables());
        exampleTextView.setText(getExample());
        playWord();
    }

    @OnClick(R.id.playWord)
    void playWord() {
        // With a URL and no player yet, preparation starts and onPrepared plays it; with a
        // prepared player, a tap restarts playback from the beginning if it is playing, or starts
        // it otherwise. With no URL, or a player that is not prepared (still preparing, or
        // failed), speech synthesis is tried instead.
        if (getAudioUrl() != null) {
            if (mediaPlayer == null) {
                preparePlayer(getAudioUrl());
                return;
            } else if (prepared) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(0);
                    } else {
                        mediaPlayer.start();
                    }
                } catch (Exception ignorable) {}
                return;
            }
        }
        playOrShowError();
    }

    // Falls back to speech synthesis when no recorded audio can be played.
    private void playOrShowError() {
        // Speech needs both the activity's synthesizer and an available Google engine;
        // Constants.toLocale turns the language id into the locale to speak in.
        if (audioPlayer != null && audioPlayer.isGoogleEngineAvailable()) {
            audioPlayer.speak(getWord(), Constants.toLocale(getLanguageId()));
            playWord.setVisibility(View.VISIBLE);
        } else if (errorDialog == null) {
            errorDialog = TtsErrorDialogs.createTtsErrorDialog(getActivity(),
                    () -> errorDialog = null);
            errorDialog.show(getFragmentManager(), "ErrorDialog");
        }
    }

    private void preparePlayer(String url) {
        // Any earlier player is released first, so at most one exists at a time.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            // Preparation runs in the background and continues in onPrepared or onError. If
            // setDataSource or prepareAsync throws, the error is only printed and the player stays
            // unprepared, so later taps fall back to speech.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop can throw in states where stopping is not allowed, such as a player that
                // was never prepared, so that exception is ignored before reset and release.
                mediaPlayer.stop();
            } catch (Exception ignorable) {}
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            prepared = true;
            // Starting right away means the automatic play from setupViews, or the first tap, is
            // heard as soon as loading ends.
            this.mediaPlayer.start();
            playWord.setVisibility(View.VISIBLE);
        } catch (Exception ignorable) {}
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // A loading or playback error falls back to speech or the error dialog; the player is
        // kept, so later taps take the same path.
        playOrShowError();
        return false;
    }

    private int getReadingMode() {
        // Without arguments the mode defaults to 1, the same as the Builder's default.
        return getArguments() == null ? 1 :
                getArguments().getInt(ARG_KEY_READING_MODE);
    }

    private String getWord() {
        return getArguments() == null ? null : getArguments().getString(ARG_KEY_WORD);
    }

    private String getSyllables() {
        return getArguments() == null ? null : getArguments().getString(ARG_KEY_SYLLABLES);
    }

    private String getPhonemes() {
        return getArguments() == null ? null : getArguments().getString(ARG_KEY_PHONEMES);
    }

    private String getMorphemes() {
        return getArguments() == null ? null : getArguments().getString(ARG_KEY_MORPHEMES);
    }

    private String getExample() {
        return getArguments() == null ? null : getArguments().getString(ARG_KEY_EXAMPLE);
    }

    private String getAudioUrl() {
        return getArguments() == null ? null : getArguments().getString(ARG_KEY_AUDIO_URL);
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a language id left null in the Builder comes
     * back as 0, not null; null is returned only when there are no arguments at all.
     */
    private Integer getLanguageId() {
        return getArguments() == null ? null : getArguments().getInt(ARG_KEY_LANGUAGE_ID);
    }

    /**
     * Collects the dialog's values and packs them into its arguments Bundle, which the fragment
     * keeps when it is recreated.
     */
    public static class Builder {
        private int readingMode = 1;
        private String word;
        private String syllables;
        private String phonemes;
        private String morphemes;
        private String example;
        private String audioUrl;
        private Integer languageId;

        public Builder setReadingMode(int readingMode) {
            this.readingMode = readingMode;
            return Builder.this;
        }

        public Builder setWord(String word) {
            this.word = word;
            return Builder.this;
        }

        public Builder setSyllables(String syllables) {
            this.syllables = syllables;
            return Builder.this;
        }

        public Builder setPhonemes(String phonemes) {
            this.phonemes = phonemes;
            return Builder.this;
        }

        public Builder setMorphemes(String morphemes) {
            this.morphemes = morphemes;
            return Builder.this;
        }

        public Builder setExample(String example) {
            this.example = example;
            return Builder.this;
        }

        public Builder setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
            return Builder.this;
        }

        public Builder setLanguageId(Integer languageId) {
            this.languageId = languageId;
            return Builder.this;
        }

        public DictionaryWordDialog build() {
            Bundle args = new Bundle();
            args.putInt(ARG_KEY_READING_MODE, readingMode);
            args.putString(ARG_KEY_WORD, word);
            args.putString(ARG_KEY_SYLLABLES, syllables);
            args.putString(ARG_KEY_PHONEMES, phonemes);
            args.putString(ARG_KEY_MORPHEMES, morphemes);
            args.putString(ARG_KEY_EXAMPLE, example);
            args.putString(ARG_KEY_AUDIO_URL, audioUrl);
            // The language id is stored only when one is given, so this key may be absent; see
            // getLanguageId.
            if (languageId != null) {
                args.putInt(ARG_KEY_LANGUAGE_ID, languageId);
            }
            DictionaryWordDialog dialog = new DictionaryWordDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
