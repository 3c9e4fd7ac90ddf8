/*
 * Gson model of a rating histogram that holds one count per star value from one to five, read from
 * the keys ratingOne through ratingFive.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many ratings a book has of each number of stars.
 */
public class BookRatings {

    /**
     * The counts are boxed, so a missing key leaves null rather than zero. Nothing in this class
     * totals or averages them, so code that combines the five counts has to handle null for each
     * one.
     */
    @Expose
    @SerializedName("ratingOne")
    private Integer ratingOne;

    @Expose
    @SerializedName("ratingTwo")
    private Integer ratingTwo;

    @Expose
    @SerializedName("ratingThree")
    private Integer ratingThree;

    @Expose
    @SerializedName("ratingFour")
    private Integer ratingFour;

    @Expose
    @SerializedName("ratingFive")
    private Integer ratingFive;

    public Integer getRatingOne() {
        return ratingOne;
    }

    public void setRatingOne(Integer ratingOne) {
        this.ratingOne = ratingOne;
    }

    public Integer getRatingTwo() {
        return ratingTwo;
    }

    public void setRatingTwo(Integer ratingTwo) {
        this.ratingTwo = ratingTwo;
    }

    public Integer getRatingThree() {
        return ratingThree;
    }

    public void setRatingThree(Integer ratingThree) {
        this.ratingThree = ratingThree;
    }

    public Integer getRatingFour() {
        return ratingFour;
    }

    public void setRatingFour(Integer ratingFour) {
        this.ratingFour = ratingFour;
    }

    public Integer getRatingFive() {
        return ratingFive;
    }

    public void setRatingFive(Integer ratingFive) {
        this.ratingFive = ratingFive;
    }
}
