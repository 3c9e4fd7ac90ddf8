/*
 * Gson model of a user's submission for a task: a status code and an array of UserAnswer,
 * serialized as a JSON array under answers. The setter and getter store and return the same array
 * object.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTaskAnswer {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("answers")
    private UserAnswer[] answers;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public UserAnswer[] getAnswers() {
        return answers;
    }

    public void setAnswers(UserAnswer[] answers) {
        this.answers = answers;
    }
}
