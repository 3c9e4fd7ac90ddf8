/*
 * Request body that turns one notification type on or off: the constructor pairs a type id with
 * the wanted state, and Gson writes them under the keys notificationTypeId and active.
 */
package com.dranolia.maneno.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettingParam {

    @Expose
    @SerializedName("notificationTypeId")
    private Integer notificationTypeId;

    /**
     * Boxed, so a null state is left out of the JSON under Gson's default of not writing nulls.
     */
    @Expose
    @SerializedName("active")
    private Boolean active;

    public NotificationSettingParam(Integer notificationTypeId, Boolean active) {
        this.notificationTypeId = notificationTypeId;
        this.active = active;
    }

    public Integer getNotificationTypeId() {
        return notificationTypeId;
    }

    public void setNotificationTypeId(Integer notificationTypeId) {
        this.notificationTypeId = notificationTypeId;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
