/*
 * Retrofit interface to page through narrations, fetch a narration file and upload a new one. Each
 * call sends the Authorization header.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.ResultList;
import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.domain.model.narration.NarrationUploadResult;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NarrationsEndpoint {

    /**
     * Paged by offset and limit. bookId and userId are optional filters that are dropped from the
     * query when null.
     */
    @GET("narrations")
    Call<ResultList<Narration>> getNarrations(
            @Query("bookId") Integer bookId,
            @Query("userId") Integer userId,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Header("Authorization") String authorization);

    @GET("narration")
    Call<ResponseBody> getNarrationFile(@Query("encr") String encr,
                                        @Query("hash") String hash,
                                        @Query("encrypt") Boolean encrypt,
                                        @Header("Authorization") String authorization);

    @Multipart
    @POST("narrations")
    Call<NarrationUploadResult> uploadNarration(@Part MultipartBody.Part audio,
                                                @Part MultipartBody.Part articles,
                                                @Part MultipartBody.Part details,
                                                @Header("Authorization") String authorization);
}
