/*
 * Gson model of what comes back after a task is submitted: a result flag and two point counts,
 * each nullable.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskResult {

    /**
     * A Boolean wrapper, so an absent key gives null, which is distinct from false; unboxing it
     * without a check would throw.
     */
    @Expose
    @SerializedName("result")
    private Boolean result;

    @Expose
    @SerializedName("statPoints")
    private Integer statPoints;

    @Expose
    @SerializedName("equipPoints")
    private Integer equipPoints;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public Integer getStatPoints() {
        return statPoints;
    }

    public void setStatPoints(Integer statPoints) {
        this.statPoints = statPoints;
    }

    public Integer getEquipPoints() {
        return equipPoints;
    }

    public void setEquipPoints(Integer equipPoints) {
        this.equipPoints = equipPoints;
    }
}
