/*
 * Posts a form to the mauth/ path of the base URL set on its Retrofit instance, and returns the
 * parsed authentication result.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.UniloginAuthenticationResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UniloginAuthenticationEndpoint {

    @FormUrlEncoded
    @POST("mauth/")
    Call<UniloginAuthenticationResult> authenticate(@Field("wsBrugerid") String wsBrugerId,
                                                    @Field("UTCtime") String utcTime,
                                                    @Field("kontekst") String context,
                                                    @Field("projekt") String project,
                                                    @Field("BrugerId") String userId,
                                                    @Field("Auth") String auth);
}
