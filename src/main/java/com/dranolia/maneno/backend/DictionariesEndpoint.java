/*
 * Retrofit interface for reference data such as documents, schools, tags, languages, countries,
 * colour codes and videos. Every call except getHelpVideos authenticates with the StaticToken
 * header; getHelpVideos uses the per-user Authorization header. Documents come back as raw
 * ResponseBody, while the other calls are converted into model objects or lists.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.StorageUrl;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.Video;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DictionariesEndpoint {

    /**
     * Terms and the privacy policy come back unconverted, and the caller must read and close the
     * body. A null LanguageId is left off the query.
     */
    @GET("documents/terms-of-use")
    Call<ResponseBody> getTerms(@Query("LanguageId") Integer languageId,
                                @Header("StaticToken") String authorization);

    @GET("documents/privacy-policy")
    Call<ResponseBody> getPrivacyPolicy(@Query("LanguageId") Integer languageId,
                                        @Header("StaticToken") String authorization);

    @GET("schools")
    Call<List<School>> getSchools(@Header("StaticToken") String authorization);

    /**
     * Returns a StorageUrl instead of the list itself, as tags/fromFile does for tags.
     */
    @GET("schoolsFromFile")
    Call<StorageUrl> getSchoolsStorageUrl(@Header("StaticToken") String authorization);

    /**
     * The parameter order here is header then query, the reverse of getVideos, so positional
     * callers must match it.
     */
    @GET("tags")
    Call<List<Tag>> getTags(@Header("StaticToken") String authorization,
                            @Query("LanguageId") Integer languageId);

    @GET("tags/fromFile")
    Call<StorageUrl> getTagsStorageUrl(@Header("StaticToken") String authorization,
                                       @Query("LanguageId") Integer languageId);

    @GET("NotificationVideos")
    Call<List<Video>> getVideos(@Query("LanguageId") Integer languageId,
                                @Header("StaticToken") String authorization);

    @GET("languages")
    Call<List<Language>> getLanguages(@Header("StaticToken") String authorization);

    @GET("countries")
    Call<List<Country>> getCountries(@Header("StaticToken") String authorization);

    @GET("colorcodes")
    Call<List<ColorCode>> getColorCodes(@Header("StaticToken") String authorization);

    @GET("videotypes")
    Call<List<HelpVideoType>> getHelpVideoTypes(@Header("StaticToken") String authorization);

    /**
     * The only call in this interface that sends the per-user Authorization header instead of
     * StaticToken.
     */
    @GET("videos")
    Call<List<HelpVideo>> getHelpVideos(@Header("Authorization") String authorization);
}
