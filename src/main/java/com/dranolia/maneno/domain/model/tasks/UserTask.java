/*
 * Gson model that pairs a task id with the user's current status code for it. Both are nullable
 * Integers, null when the JSON key is missing. These are the items of UserTasksList's rows.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTask {

    @Expose
    @SerializedName("taskId")
    private Integer taskId;

    @Expose
    @SerializedName("currentStatus")
    private Integer currentStatus;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Integer currentStatus) {
        this.currentStatus = currentStatus;
    }
}
