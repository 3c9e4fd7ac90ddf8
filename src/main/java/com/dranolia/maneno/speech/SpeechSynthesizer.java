/*
 * Wraps Android TextToSpeech, asking for the engine with package com.google.android.tts, and
 * speaks only while that engine is listed. The constructor creates the engine with this object as
 * its init listener. onInit then sets US English on success, or drops the engine on failure. Once
 * the engine is dropped, speak calls return -1 and stop and setUtteranceListener do nothing.
 * speakWithOptions changes the language only when it differs, applies the rate, and calls the
 * speak overload that matches the platform level. Exceptions caught in the constructor,
 * speakWithOptions, onInit and stop are logged rather than thrown.
 */
package com.dranolia.maneno.speech;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SpeechSynthesizer implements TextToSpeech.OnInitListener {
    /**
     * Null when construction threw or initialization failed; every use checks it first.
     */
    private TextToSpeech tts;
    /**
     * Set when the Google engine is listed right after construction, or once speakWithOptions has
     * selected it by package name, so that selection happens at most once.
     */
    private boolean engineReady;

    final Logger logger;

    public SpeechSynthesizer(Context context, Logger logger) {
        this.logger = logger;

        try {
            this.tts = new TextToSpeech(context, this, "com.google.android.tts");

            // Checked straight after construction, possibly before onInit has run.
            this.engineReady = isGoogleEngineAvailable();

        } catch (Exception e){
            if (logger != null){
                logger.logWarning(e);
            }
        }
    }

    /**
     * Returns false when there is no engine, when the engine list is null, or when no listed
     * engine has the Google package name.
     */
    public boolean isGoogleEngineAvailable(){
        if (tts != null){
            List<TextToSpeech.EngineInfo> engines = tts.getEngines();

            if (engines != null){
                for (TextToSpeech.EngineInfo next : engines) {
                    if ("com.google.android.tts".equals(next.name)) {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }

    public void setUtteranceListener(final UtteranceListener listener) {
        if (tts != null) {
            // A null listener clears the progress callback. Errors are reported as finished, so
            // the listener gets one finish callback whether the utterance completed or failed.
            tts.setOnUtteranceProgressListener(listener == null ? null : new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    listener.onSpeechStarted(utteranceId);
                }

                @Override
                public void onDone(String utteranceId) {
                    listener.onSpeechFinished(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    listener.onSpeechFinished(utteranceId);
                }
            });
        }
    }

    public int speak(String text, Locale locale) {
        // Flushes anything queued, uses no utterance id, and speaks at normal rate 1.
        return speakWithOptions(text, locale, TextToSpeech.QUEUE_FLUSH, null, 1);
    }

    /**
     * Returns the value from TextToSpeech.speak, or -1 when the Google engine is not listed, when
     * text is empty, or when an exception was caught.
     */
    public int speakWithOptions(String text, Locale locale, int queueMode, String utteranceId, float speed) {
        try {
            if (this.isGoogleEngineAvailable() && ManenoUtils.isNotEmpty((Object) text)) {
                if (!this.engineReady) {
                    this.tts.setEngineByPackageName("com.google.android.tts");
                    this.engineReady = true;
                }

                // The comparison avoids calling setLanguage again on every call in the same
                // locale.
                if (locale != null && !locale.equals(tts.getLanguage())) {
                    tts.setLanguage(locale);
                }

                this.tts.setSpeechRate(speed);

                int result;

                // From API 21 the utterance id is a direct argument. Older levels take it in a
                // params map under KEY_PARAM_UTTERANCE_ID, and pass null params when there is no
                // id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    result = tts.speak(text, queueMode, null, utteranceId);
                } else if (utteranceId != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
                    //noinspection deprecation
                    result = tts.speak(text, queueMode, params);
                } else {
                    //noinspection deprecation
                    result = tts.speak(text, queueMode, null);
                }

                return result;
            }
        } catch (Exception e){
            if (this.logger != null){
                this.logger.logWarning(e);
            }
        }

        return -1;
    }

    @Override
    public void onInit(int status) {
        try {
            if (tts != null && status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.US);
            } else {
                // Clearing the engine makes isGoogleEngineAvailable return false, so later speak
                // calls return -1.
                tts = null;

                this.logger.logWarning("TTS Initialization Failed!");
            }
        } catch (Exception e){
            if (logger != null){
                logger.logWarning(e);
            }
        }
    }

    public void stop() {
        try {
            if (tts != null) {
                tts.stop();
            }
        } catch (Exception e){
            if (logger != null){
                logger.logWarning(e);
            }
        }
    }

    /**
     * Callbacks arrive through UtteranceProgressListener, and onSpeechFinished fires both on
     * completion and on error.
     */
    public interface UtteranceListener {
        void onSpeechStarted(String utteranceId);

        void onSpeechFinished(String utteranceId);
    }
}
