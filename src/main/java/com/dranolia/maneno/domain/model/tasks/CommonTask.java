/*
 * Gson model of a task as listed for all users: its ids, display name and icon URL. Every field is
 * a nullable wrapper or a String, so any key missing from the JSON leaves null, and callers must
 * check for null before unboxing.
 */
package com.dranolia.maneno.domain.model.tasks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonTask {

    @Expose
    @SerializedName("taskId")
    private Integer taskId;

    @Expose
    @SerializedName("typeId")
    private Integer typeId;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    /**
     * Held as the Integer sent in the JSON; the shown code gives its values no meaning.
     */
    @Expose
    @SerializedName("approvedId")
    private Integer approvedId;

    @Expose
    @SerializedName("name")
    private String name;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getApprovedId() {
        return approvedId;
    }

    public void setApprovedId(Integer approvedId) {
        this.approvedId = approvedId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
