/*
 * Gson model of one answer option of a task question. Each field is read from and written to JSON
 * under its @SerializedName key, which equals the field name. Question holds these in its answers
 * list.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer {

    @Expose
    @SerializedName("answerId")
    private Integer answerId;

    @Expose
    @SerializedName("order")
    private Integer order;

    /**
     * This is a primitive, so a JSON object without this key leaves it false rather than null,
     * unlike the Integer fields.
     */
    @Expose
    @SerializedName("answer")
    private boolean answer;

    @Expose
    @SerializedName("answerText")
    private String answerText;

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public boolean getAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
