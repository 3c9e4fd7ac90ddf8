/*
 * Gson model of one answer a user gives to a question: either a chosen option by id or free text.
 * These are collected in UserTaskAnswer's array.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAnswer {

    @Expose
    @SerializedName("questionId")
    private Integer questionId;

    @Expose
    @SerializedName("answerId")
    private Integer answerId;

    @Expose
    @SerializedName("answerText")
    private String answerText;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public UserAnswer() {
    }

    /**
     * Free-text form, so answerId stays null.
     */
    public UserAnswer(Integer questionId, String answerText) {
        this.questionId = questionId;
        this.answerText = answerText;
    }

    /**
     * Chosen-option form, so answerText stays null. A call with a literal null as the second
     * argument matches both two-argument constructors and will not compile without a cast.
     */
    public UserAnswer(Integer questionId, Integer answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
