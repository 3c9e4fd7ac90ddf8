/*
 * Retrofit interface for user accounts, profiles, friendships, leaderboards, achievements and
 * payment or signup calls. Most calls carry the per-user Authorization header; the two
 * password-reset calls and verifyNotaMembership use StaticToken instead. Friend calls put one id
 * in the path and the other in a userId query, e.g. inviteFriend(5, 9, auth) posts to
 * users/5/invitefriend?userId=9.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.model.ActivityLogsList;
import com.dranolia.maneno.domain.model.BaseUser;
import com.dranolia.maneno.domain.model.Leaderboard;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.model.PaymentUrl;
import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.UsersList;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UsersEndpoint {

    /**
     * The path and the query are both named userId but hold different values: the path takes
     * userId and the query takes invitedId.
     */
    @POST("users/{userId}/acceptfriend")
    Call<Boolean> acceptInvite(@Path("userId") Integer userId,
                               @Query("userId") Integer invitedId,
                               @Header("Authorization") String authorization);

    @POST("users/{userId}/declinefriend")
    Call<Boolean> declineInvite(@Path("userId") Integer userId,
                                @Query("userId") Integer invitedId,
                                @Header("Authorization") String authorization);

    @GET("users/{userId}")
    Call<User> getUser(@Path("userId") Integer userId,
                       @Header("Authorization") String authorization);

    @GET("users/{userId}/profile")
    Call<Profile> getProfile(@Path("userId") Integer userId,
                             @Header("Authorization") String authorization);

    /**
     * Sent with a capital U exactly as written, since Retrofit does not normalise paths.
     */
    @GET("Users/Children")
    Call<List<User>> getChildren(@Header("Authorization") String authorization);

    /**
     * Returns the result as a converted String rather than image bytes.
     */
    @GET("GetProfileImage/{userId}")
    Call<String> getProfileImage(@Path("userId") Integer userId,
                                 @Header("Authorization") String authorization);

    /**
     * The parameters come as limit then offset, the reverse of getActivityLogs, so positional
     * callers must keep this order.
     */
    @GET("users/{userId}/friends")
    Call<UsersList> getFriends(@Path("userId") Integer userId,
                                       @Query("limit") Integer limit,
                                       @Query("offset") Integer offset,
                               @Header("Authorization") String authorization);

    /**
     * Every filter is optional, and null ones are dropped. For example, searchUsers("ann", null,
     * null, null, auth) sends only search=ann.
     */
    @GET("users")
    Call<List<BaseUser>> searchUsers(@Query("search") String search,
                                     @Query("isFriend") Boolean isFriend,
                                     @Query("schoolId") Integer schoolId,
                                     @Query("schoolName") String schoolName,
                                     @Header("Authorization") String authorization);

    /**
     * A multipart POST whose single prebuilt part carries its own name and content headers.
     */
    @Multipart
    @POST("users/{userId}/profileimage")
    Call<Boolean> uploadProfilePicture(@Path("userId") Integer userId,
                                              @Part MultipartBody.Part profileImage,
                                              @Header("Authorization") String authorization);

    /**
     * The User goes as the PUT body, and ignorePasswordUpdate is a query flag beside it that is
     * dropped when null.
     */
    @PUT("users/{userId}")
    Call<Integer> updateUser(@Path("userId") Integer userId,
                             @Query("ignorePasswordUpdate") Boolean ignorePasswordUpdate,
                             @Body User user,
                             @Header("Authorization") String authorization);

    @POST("users/{userId}/invitefriend")
    Call<Boolean> inviteFriend(@Path("userId") Integer userId,
                               @Query("userId") Integer friendId,
                               @Header("Authorization") String authorization);

    @GET("users/{userId}/pendinginvites")
    Call<List<BaseUser>> getPendingInvites(@Path("userId") Integer userId,
                                           @Header("Authorization") String authorization);

    @GET("users/{userId}/invitations")
    Call<List<BaseUser>> getInvitations(@Path("userId") Integer userId,
                                        @Header("Authorization") String authorization);

    @GET("users/{userId}/suggestedfriends")
    Call<List<BaseUser>> getSuggestedFriends(@Path("userId") Integer userId,
                                             @Header("Authorization") String authorization);

    @POST("users/{userId}/removefriend")
    Call<Boolean> removeFriend(@Path("userId") Integer userId,
                               @Query("userId") Integer friendId,
                               @Header("Authorization") String authorization);

    /**
     * Like getFriends, this takes limit before offset.
     */
    @GET("leaderboard")
    Call<Leaderboard> getLeaderboard(@Query("type") Integer type,
                                     @Query("limit") Integer limit,
                                     @Query("offset") Integer offset,
                                     @Header("Authorization") String authorization);

    /**
     * The code travels in the query string, not in a body.
     */
    @POST("Users/ActivatePromocode")
    Call<Boolean> activatePromoCode(@Query("promocode") String code,
                                    @Header("Authorization") String authorization);

    /**
     * Paged by offset then limit, and any null filter is left out of the query.
     */
    @GET("activitylog")
    Call<ActivityLogsList> getActivityLogs(@Query("userId") Integer userId,
                                           @Query("offset") Integer offset,
                                           @Query("limit") Integer limit,
                                           @Query("type") Integer type,
                                           @Query("languageId") Integer languageId,
                                           @Header("Authorization") String authorization);

    @GET("users/{userId}/level")
    Call<Level> getUserLevel(@Path("userId") Integer userId,
                             @Header("Authorization") String authorization);

    /**
     * onlyAchieved is a primitive boolean, so it is always sent, unlike the nullable Boolean
     * queries elsewhere.
     */
    @GET("achievements")
    Call<List<Achievement>> getAchievements(@Query("onlyAchieved") boolean onlyAchieved,
                                            @Header("Authorization") String authorization);

    @GET("Parents/GetPaymentRegisterUrl")
    Call<PaymentUrl> getPaymentUrl(@Header("Authorization") String authorization);

    /**
     * With Call<Void>, only the response status matters.
     */
    @POST("Users/SendSignupEmailToParent")
    Call<Void> sendSignupEmailToParent(@Header("Authorization") String authorization);

    @GET("NotaMembership")
    Call<Boolean> saveNotaMembership(@Query("ssn") String ssn,
                                     @Header("Authorization") String authorization);

    /**
     * Both reset calls hit the same path and differ only in which query they send: email here,
     * username below.
     */
    @GET("users/forgotpassword")
    Call<Boolean> resetPasswordForEmail(@Query("email") String email,
                                        @Header("StaticToken") String authorization);

    @GET("users/forgotpassword")
    Call<Boolean> resetPasswordForUsername(@Query("username") String username,
                                           @Header("StaticToken") String authorization);

    @GET("verifyNotaMembership")
    Call<Boolean> verifyNotaMembership(@Query("ssn") String ssn,
                                       @Header("StaticToken") String authorization);
}
