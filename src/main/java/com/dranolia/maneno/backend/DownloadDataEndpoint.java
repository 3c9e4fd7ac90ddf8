/*
 * Fetches arbitrary URLs, either as an RxJava Observable of the full Response, keeping the status
 * and headers, or as a plain Call of the body.
 */
package com.dranolia.maneno.backend;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadDataEndpoint {

    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    @GET
    Call<ResponseBody> getFileContent(@Url String url);
}
