/*
 * Builds a Retrofit implementation of Apiservices that points at baseUrl and converts JSON with
 * Gson.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {
    public static String baseUrl = "http://203.0.113.10:3004/";


    /**
     * A new Retrofit instance is built on every call, so a change to baseUrl applies to services
     * created afterwards.
     */
    public static Apiservices createService() {
        // The logger is configured but not attached to the Retrofit instance
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl);

        Retrofit retrofit = builder.build();
        return retrofit.create(Apiservices.class);
    }
}
