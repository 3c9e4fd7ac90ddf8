/*
 * Retrofit interface for sign-in, token and account-creation calls against the backend. Most
 * methods pass a static credential in a StaticToken header. assignChildToParent sends a per-user
 * Authorization header instead, and getToken sends no header but posts form fields. Each method
 * only builds a Call, and nothing reaches the network until the caller executes or enqueues it.
 * Passing null for a header or query value makes Retrofit leave it out of the request.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.AuthenticationResult;
import com.dranolia.maneno.domain.model.SendSignupEmailBody;
import com.dranolia.maneno.domain.model.SendSignupEmailResult;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.UserWithParent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthenticationEndpoint {

    /**
     * Form-encoded POST, so the three fields go as an application/x-www-form-urlencoded body
     * rather than JSON, and a null field is left out of that body.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AuthenticationResult> getToken(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password);

    /**
     * The token travels in the query string, while the static credential goes in the StaticToken
     * header.
     */
    @GET("checkForUnilogin")
    Call<Boolean> checkForUnilogin(@Query("username") String username,
                                   @Query("token") String token,
                                   @Header("StaticToken") String authorization);

    @GET("obtaintoken")
    Call<AuthenticationResult> obtainToken(@Query("username") String username,
                                           @Query("token") String token,
                                           @Header("StaticToken") String authorization);

    @GET("getuserfromunilogin")
    Call<AuthenticationResult> getUserFromUnilogin(@Query("username") String username,
                                                   @Query("token") String token,
                                                   @Header("StaticToken") String authorization);

    /**
     * The fixed unilogin=true query is part of the relative path, so Retrofit appends the other
     * queries after it, e.g. obtaintoken?unilogin=true&username=a&token=b.
     */
    @GET("obtaintoken?unilogin=true")
    Call<AuthenticationResult> obtainTokenForUnilogin(@Query("username") String username,
                                                      @Query("token") String token,
                                                      @Header("StaticToken") String authorization);

    /**
     * parentId fills the path segment and must not be null, because Retrofit rejects a null path
     * value. childId goes in the userid query.
     */
    @POST("users/{parentId}/assignassubuser")
    Call<Boolean> assignChildToParent(@Path("parentId") Integer parentId,
                                      @Query("userid") Integer childId,
                                      @Header("Authorization") String authorization);

    /**
     * The User is serialized by the configured converter as the request body, and Retrofit rejects
     * a null body.
     */
    @POST("users")
    Call<AuthenticationResult> createUser(@Body User user,
                                          @Header("StaticToken") String authorization);

    /**
     * authorizeParent=false is fixed in the path, so callers cannot change it through this method.
     */
    @POST("users/createWithParent?authorizeParent=false")
    Call<AuthenticationResult> createUserWithParent(@Body UserWithParent userWithParent,
                                                    @Header("StaticToken") String authorization);

    @POST("users/sendSignupEmail")
    Call<SendSignupEmailResult> sendSignupEmail(@Body SendSignupEmailBody body,
                                                @Header("StaticToken") String authorization);

    @GET("validateemail")
    Call<Boolean> validateEmail(@Query("email") String email,
                                @Header("StaticToken") String authorization);

    @GET("validateusername")
    Call<Boolean> validateUsername(@Query("username") String username,
                                   @Header("StaticToken") String authorization);

    /**
     * Checks by username alone, with no token query, unlike the unilogin token calls above.
     */
    @GET("userexists")
    Call<Boolean> checkIfUniloginUserExists(@Query("username") String username,
                                            @Header("StaticToken") String authorization);

    /**
     * schoolId is a path segment, so a null id fails when Retrofit builds the request.
     */
    @GET("schools/{schoolId}/authorize")
    Call<Boolean> authorizeWithSchoolId(@Path("schoolId") Integer schoolId,
                                        @Header("StaticToken") String authorization);
}
