/*
 * Retrofit interface for reading notifications, marking them read, changing per-user notification
 * settings and registering a push token. Every call sends the per-user Authorization header. The
 * state-changing calls answer with a Boolean.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.NotificationSettingParam;
import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.domain.model.NotificationsToken;
import com.dranolia.maneno.domain.model.ResultList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationsEndpoint {

    /**
     * Paged by offset and limit. A null returnReaded is dropped from the query string.
     */
    @GET("notifications")
    Call<ResultList<Notification>> getNotifications(@Query("returnReaded") Boolean returnReaded,
                                                    @Query("offset") Integer offset,
                                                    @Query("limit") Integer limit,
                                                    @Header("Authorization") String authorization);

    /**
     * Marks a single notification by its id in the path, while the call below marks all of them at
     * once.
     */
    @POST("notifications/{id}/markreaded")
    Call<Boolean> markNotificationAsRead(@Path("id") Integer notificationId,
                                         @Header("Authorization") String authorization);

    @POST("notifications/markreadedall")
    Call<Boolean> markAllNotificationsAsRead(@Header("Authorization") String authorization);

    @GET("notificationTypes")
    Call<List<NotificationType>> getNotificationTypes(@Header("Authorization") String authorization);

    /**
     * Sends all the settings for one user together as a JSON array body.
     */
    @POST("users/{userId}/notificationSettings")
    Call<Boolean> updateNotificationSettings(@Path("userId") Integer userId,
                                             @Body List<NotificationSettingParam> notificationSettingParams,
                                             @Header("Authorization") String authorization);

    /**
     * Posts the token object as JSON, with the fixed Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST("notifications/register")
    Call<Boolean> registerToken(@Body NotificationsToken notificationsToken,
                                @Header("Authorization") String authorization);
}
