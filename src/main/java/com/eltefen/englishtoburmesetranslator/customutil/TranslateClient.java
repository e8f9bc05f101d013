/*
 * Sends one text to the translation service and reports the result through a two-method callback.
 * translate builds a Retrofit client with a Gson converter against the current baseUrl and queues
 * a GET through TranslateService. Its callback executor posts every result onto the main looper,
 * so onTranslated and onFailed can touch views directly. Each call builds its own client, and
 * baseUrl is the only state shared between calls.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

// Client of the translation service used by the online translator and the conversation screen:
// GET translate?sl=&tl=&q= answers {"translatedText": "..."}; callbacks come on the main thread.
public abstract class TranslateClient {
    /**
     * Read at every translate call, so reassigning it (as the launcher test does) redirects the
     * next request. Retrofit rejects a base URL whose path does not end in a slash.
     */
    public static String baseUrl = "https://translate.example.com/";

    public interface TranslateCallback {
        void onTranslated(String translatedText);

        void onFailed(String message);
    }

    interface TranslateService {
        @GET("translate")
        Call<JsonObject> translate(@Query("sl") String sourceLang, @Query("tl") String targetLang, @Query("q") String text);
    }

    public static void translate(String sourceLang, String targetLang, String text, final TranslateCallback callback) {
        // Created per call on the main looper; the executor below hands every Retrofit callback to
        // it rather than running it on the calling thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .baseUrl(baseUrl)
                .build();
        retrofit.create(TranslateService.class).translate(sourceLang, targetLang, text).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success needs all three: a 2xx status, a parsed body and the translatedText key.
                // For example, a 200 with {} goes to onFailed as "Translation failed: 200".
                if (response.isSuccessful() && response.body() != null && response.body().has("translatedText")) {
                    callback.onTranslated(response.body().get("translatedText").getAsString());
                } else {
                    callback.onFailed("Translation failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and bodies that cannot be parsed land here with the throwable's
                // message; a null message reads "Translation failed: null".
                callback.onFailed("Translation failed: " + t.getLocalizedMessage());
            }
        });
    }
}
