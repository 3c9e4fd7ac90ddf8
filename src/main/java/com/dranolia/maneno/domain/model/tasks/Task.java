/*
 * Holds a task's equip points, stat points and questions, on top of what CommonTask holds. Gson
 * fills each field from the JSON key named in its SerializedName, and Expose includes the field
 * when Gson is set to honor only exposed fields.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Task extends CommonTask {

    @SerializedName("equipPoints")
    @Expose
    private Integer equipPoints;
    @SerializedName("statPoints")
    @Expose
    private Integer statPoints;
    /**
     * Stays null when the JSON has no "questions" key, so getQuestions() can return null.
     */
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public Integer getEquipPoints() {
        return equipPoints;
    }

    public void setEquipPoints(Integer equipPoints) {
        this.equipPoints = equipPoints;
    }

    public Integer getStatPoints() {
        return statPoints;
    }

    public void setStatPoints(Integer statPoints) {
        this.statPoints = statPoints;
    }

}
