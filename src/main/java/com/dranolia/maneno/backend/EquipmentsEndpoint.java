/*
 * Retrofit interface for the equipment catalogue, a user's owned items and dragon settings. The
 * catalogue lookups take optional filters, and a null filter is omitted from the query. Buying,
 * wearing, removing and updating change server state and report the outcome as a Boolean. Every
 * call sends the per-user Authorization header.
 */
package com.dranolia.maneno.backend;

import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.domain.model.EquipmentTier;
import com.dranolia.maneno.domain.model.EquipmentType;
import com.dranolia.maneno.domain.model.UpdateDragonParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EquipmentsEndpoint {

    /**
     * typeId and tierId are sent as the type and tier queries. A null value for either leaves that
     * filter out of the query string.
     */
    @GET("equipments")
    Call<List<Equipment>> getEquipments(@Query("type") Integer typeId,
                                               @Query("tier") Integer tierId,
                                               @Query("languageId") Integer languageId,
                                               @Header("Authorization") String authorization);

    @GET("equipmenttiers")
    Call<List<EquipmentTier>> getEquipmentTiers(@Query("languageId") Integer languageId,
                                                       @Header("Authorization") String authorization);

    @GET("equipmenttypes")
    Call<List<EquipmentType>> getEquipmentTypes(@Query("languageId") Integer languageId,
                                                       @Header("Authorization") String authorization);

    @GET("dragoncolors")
    Call<List<DragonColor>> getDragonColors(@Query("languageId") Integer languageId,
                                                   @Header("Authorization") String authorization);

    /**
     * dressed is a nullable Boolean, so null omits it, while true or false is sent as the dressed
     * query.
     */
    @GET("users/{userId}/equipments")
    Call<List<Equipment>> getUserEquipments(@Path("userId") Integer userId,
                                            @Query("dressed") Boolean dressed,
                                            @Query("type") Integer type,
                                            @Query("tier") Integer tier,
                                            @Query("languageId") Integer languageId,
                                            @Header("Authorization") String authorization);

    /**
     * Several items are bought in one request, with their ids sent as a JSON array body.
     */
    @POST("buyequipments")
    Call<Boolean> purchaseEquipment(@Body List<Integer> equipmentsIdsList,
                                           @Header("Authorization") String authorization);

    /**
     * Wearing and removing share one path and differ only in POST versus DELETE.
     */
    @POST("equipments/{equipmentId}/wear")
    Call<Boolean> dressEquipment(@Path("equipmentId") Integer equipmentId,
                                        @Header("Authorization") String authorization);

    @DELETE("equipments/{equipmentId}/wear")
    Call<Boolean> undressEquipment(@Path("equipmentId") Integer equipmentId,
                                          @Header("Authorization") String authorization);

    /**
     * The UpdateDragonParam is serialized as JSON, with the fixed Content-Type header added.
     */
    @Headers("Content-Type: application/json")
    @POST("dragon")
    Call<Boolean> updateDragon(@Body UpdateDragonParam updateDragonParam,
                                      @Header("Authorization") String authorization);
}
