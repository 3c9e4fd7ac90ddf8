/*
 * Maps one vocabulary entry to and from JSON through Gson, turning snake_case keys into camelCase
 * fields. Every field is an exposed String with a plain getter and setter, so a missing key leaves
 * its field null, and nothing is checked or derived here.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Word {

    @Expose
    @SerializedName(value = "word_id")
    private String wordId;

    @Expose
    @SerializedName(value = "word")
    private String word;

    @Expose
    @SerializedName(value = "example_text")
    private String exampleText;

    /**
     * The URL is kept only as text, and nothing here checks or fetches it.
     */
    @Expose
    @SerializedName(value = "example_audio_url")
    private String exampleAudioUrl;

    @Expose
    @SerializedName(value = "word_syllable")
    private String wordSyllable;

    @Expose
    @SerializedName(value = "word_morpheme")
    private String wordMorpheme;

    /**
     * The syllable, morpheme and phoneme values are opaque strings here, with no splitting or
     * format enforced.
     */
    @Expose
    @SerializedName(value = "word_phoneme")
    private String wordPhoneme;


    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getExampleText() {
        return exampleText;
    }

    public void setExampleText(String exampleText) {
        this.exampleText = exampleText;
    }

    public String getExampleAudioUrl() {
        return exampleAudioUrl;
    }

    public void setExampleAudioUrl(String exampleAudioUrl) {
        this.exampleAudioUrl = exampleAudioUrl;
    }

    public String getWordSyllable() {
        return wordSyllable;
    }

    public void setWordSyllable(String wordSyllable) {
        this.wordSyllable = wordSyllable;
    }

    public String getWordMorpheme() {
        return wordMorpheme;
    }

    public void setWordMorpheme(String wordMorpheme) {
        this.wordMorpheme = wordMorpheme;
    }

    public String getWordPhoneme() {
        return wordPhoneme;
    }

    public void setWordPhoneme(String wordPhoneme) {
        this.wordPhoneme = wordPhoneme;
    }
}
