/*
 * Declares two JSON POST endpoints, one for ad settings and one for counting app clicks, each
 * sending a raw body and returning untyped JSON.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface Apiservices {
    @Headers({"Content-Type: application/json"})
    @POST("Application/getAdsSettings")
    Call<JsonElement> setAdsSetting(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("AP/incrementAppClick")
    Call<JsonElement> setHitApp(@Body RequestBody body);
}
