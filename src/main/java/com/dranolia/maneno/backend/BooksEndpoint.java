/*
 * Retrofit interface for the book catalogue, book content, audio, ratings, likes and per-book
 * tasks. Every method sends an Authorization header except the @Url overload of getBookContent,
 * which fetches from a given URL with a Range header instead. Methods returning ResponseBody hand
 * back the raw bytes unconverted, and the caller must read and close that body. Optional query
 * values passed as null are dropped from the URL.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.AudioChapter;
import com.dranolia.maneno.domain.model.BaseBook;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookInfoList;
import com.dranolia.maneno.domain.model.BookRatingsResponse;
import com.dranolia.maneno.domain.model.ReadBookHistoryParams;
import com.dranolia.maneno.domain.model.ReadingProgress;
import com.dranolia.maneno.domain.model.ReadingStatistics;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.model.tasks.TaskResult;
import com.dranolia.maneno.domain.model.tasks.UserTaskAnswer;
import com.dranolia.maneno.domain.model.tasks.UserTasksList;

import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BooksEndpoint {

    /**
     * Any filter passed as null is dropped from the query string. For example, getBooks(null,
     * null, null, null, true, 0, 20, auth) sends only liked=true&offset=0&limit=20. colorCodes,
     * tags and languages are single strings, so several values must be joined by the caller before
     * the call.
     */
    @GET("books")
    Call<BookInfoList> getBooks(
            @Query("authorId") Integer authorId,
            @Query("colorCodes") String colorCodes,
            @Query("tags") String tags,
            @Query("languages") String languages,
            @Query("liked") Boolean liked,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Header("Authorization") String authorization);

    @GET("books/{bookId}/info")
    Call<BookInfo> getBookInfo(@Path("bookId") Integer bookId,
                               @Header("Authorization") String authorization);

    /**
     * Here userId travels as a query parameter, not as a path segment.
     */
    @GET("books/GetBookAccessibleForUser")
    Call<List<BaseBook>> getAvailableBooks(@Query("userId") Integer userId,
                                           @Header("Authorization") String authorization);

    /**
     * The ids go in the JSON body as a Set, so duplicates are already collapsed before the
     * request. Retrofit rejects a null body.
     */
    @POST("books/metadata")
    Call<List<BookInfo>> getBooksMetadata(@Body Set<Integer> ids,
                                          @Header("Authorization") String authorization);

    @GET("books/{bookId}/audiobooks")
    Call<List<AudioChapter>> getAudioBookContent(@Path("bookId") Integer bookId,
                                                 @Header("Authorization") String authorization);

    @GET("books/audiofile/{fileId}")
    Call<ResponseBody> getAudioStream(@Path("fileId") Integer fileId,
                                      @Header("Authorization") String authorization);

    /**
     * Shares its name with the overload below, and Java tells the two apart by signature. A null
     * encrypt is left off the query, and a null ProgressId header is skipped.
     */
    @GET("book")
    Call<ResponseBody> getBookContent(@Query("encr") String encr,
                                      @Query("hash") String hash,
                                      @Query("encrypt") Boolean encrypt,
                                      @Header("Authorization") String authorization,
                                      @Header("ProgressId") String progressId);

    @Streaming
    @GET
    Call<ResponseBody> getBookContent(@Url String url,
                                      @Header("Range") String range,
                                      @Header("ProgressId") String progressId);

    /**
     * The fixed Content-Type header is sent alongside the converted JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("books/readbookhistory")
    Call<List<BookInfo>> getReadBookHistory(@Body ReadBookHistoryParams params,
                                            @Header("Authorization") String authorization);

    @GET("users/{userId}/booksliked")
    Call<BookInfoList> getLikedBooks(@Path("userId") Integer userId,
                                     @Header("Authorization") String authorization);

    @GET("books/recommendations")
    Call<List<Integer>> getRecommendations(@Query("userid") Integer userId,
                                           @Header("Authorization") String authorization);

    /**
     * The book goes in the path, and the users to recommend it to are sent as a JSON array body.
     */
    @POST("books/{bookId}/recommend")
    Call<Boolean> recommendBook(@Path("bookId") Integer bookId,
                                @Body List<Integer> userIds,
                                @Header("Authorization") String authorization);

    /**
     * Liking and unliking share one path and differ only in HTTP method: POST here, DELETE below.
     */
    @POST("books/{bookId}/like")
    Call<Boolean> likeBook(@Path("bookId") Integer bookId,
                           @Header("Authorization") String authorization);

    @DELETE("books/{bookId}/like")
    Call<Boolean> unlikeBook(@Path("bookId") Integer bookId,
                             @Header("Authorization") String authorization);

    @GET("books/{bookId}/rating")
    Call<BookRatingsResponse> getBookRatings(@Path("bookId") Integer bookId,
                                             @Header("Authorization") String authorization);

    /**
     * The rating goes as a query parameter, not in the body. Call<Void> means only the response
     * status matters and no body is converted.
     */
    @POST("books/{bookId}/rate")
    Call<Void> rateBook(@Path("bookId") Integer bookId,
                                  @Query("rating") Integer rating,
                                  @Header("Authorization") String authorization);

    /**
     * Posts the statistics as JSON and receives the resulting ReadingProgress in the same
     * response.
     */
    @Headers("Content-Type: application/json")
    @POST("books/{bookId}/readingorlisteningstatistics")
    Call<ReadingProgress> sendReadingStatistics(@Path("bookId") Integer bookId,
                                                @Body ReadingStatistics params,
                                                @Header("Authorization") String authorization);

    /**
     * Tasks are listed per book, while getTask and submitAnswers address a single task by its own
     * id in the path.
     */
    @GET("books/{bookId}/tasks")
    Call<UserTasksList> getTasksForBook(@Path("bookId") Integer bookId,
                                        @Header("Authorization") String authorization);

    @GET("tasks/{taskId}")
    Call<Task> getTask(@Path("taskId") Integer taskId,
                       @Header("Authorization") String authorization);

    @Headers("Content-Type: application/json")
    @POST("tasks/{taskId}/answers")
    Call<TaskResult> submitAnswers(@Path("taskId") Integer taskId,
                                   @Body UserTaskAnswer params,
                                   @Header("Authorization") String authorization);

    /**
     * The link comes back as a converted String, not as a streamed body.
     */
    @GET("books/DirectZipped")
    Call<String> getBookDownloadLink(@Query("bookId") Integer bookId,
                                     @Header("Authorization") String authorization);
}
