/*
 * Gson model of one task question with its text, order, type code and answer options, where the
 * options are parsed as a list of Answer. The JSON keys equal the field names, so renaming a field
 * alone keeps the wire format, but changing an annotation changes it.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {

    @Expose
    @SerializedName("questionId")
    private Integer questionId;

    @Expose
    @SerializedName("order")
    private Integer order;

    @Expose
    @SerializedName("questionText")
    private String questionText;

    @Expose
    @SerializedName("type")
    private Integer type;

    /**
     * Null when the JSON has no answers key; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("answers")
    private List<Answer> answers;

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
