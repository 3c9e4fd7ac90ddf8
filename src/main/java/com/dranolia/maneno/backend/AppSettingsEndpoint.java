/*
 * Retrofit interface fetching the remote application settings with a GET that sends no token
 * header.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.RemoteAppSettings;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppSettingsEndpoint {

    @GET("ApplicationSettings")
    Call<RemoteAppSettings> getRemoteAppSettings();
}
