/*
 * Binds a list of sponsored app entries into RecyclerView cards showing a name, description, icon
 * and action label, and opens or links to the app when a card is tapped. On binding, the entry's
 * type and whether its package is installed together decide the label. The click handler then
 * branches on that label's text. After each tap the static appId and the tapped entry's id are
 * posted to the click-count endpoint through ApiClient, so setAppId should be called before any
 * click is reported.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.AdSettingsResponce;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.CustomAdUtility;
import com.google.gson.JsonElement;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdAdapter extends RecyclerView.Adapter {
    private List<AdSettingsResponce.CustomAdsAppListItem> apps;
    private Context context;
    /**
     * Static, so it is shared by all adapters; reportAppClick sends the value set last, and while
     * it is null org.json's put leaves the app_id key out.
     */
    public static String appId;


    public AdAdapter(List apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    /**
     * True only when the package exists and is enabled; an unknown package raises
     * NameNotFoundException, which maps to false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void reportAppClick(String requestId) {
        try {


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", appId);
            jsonObject.put("request_id", requestId);


            // The charset in the media type makes the JSON text go out UTF-8 encoded.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            Call<JsonElement> call = ApiClient.createService().setHitApp(requestBody);
            AdTracker.logRequest("request", jsonObject.toString());
            // enqueue runs the call off the calling thread; both outcomes are only logged, so a
            // failed report is not retried.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    Log.d("response", ""+response.body());
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    Log.d("response", ""+t.getMessage());
                }
            });

        } catch (JSONException e) {
            // Only errors in building the JSON land here; network errors arrive in onFailure
            // instead.
            e.printStackTrace();
        }

    }

    public static void setAppId(String appId) {
        AdAdapter.appId = appId;
    }

    @Override
    public AdAdapter.AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        return new AdViewHolder(LayoutInflater.from(context).inflate(LayoutIds.custom_item_sponser_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAd((AdViewHolder) holder, position);
    }

    public void bindAd(final AdViewHolder holder, final int position) {

        holder.moreText.setText(apps.get(position).getAppName());
        holder.description.setText(apps.get(position).getAppDescription());
        holder.moreText.setSelected(true);
        holder.moreText.hasFocusable();
        holder.moreText.setSelected(true);

        // The entry's icon path is appended to the base URL, so it must be relative to it.
        String imgUrl = ApiClient.baseUrl + apps.get(position).getAppIcon();
        Glide.with(context).load(imgUrl).into(holder.icon);

        AdTracker.logEvent("app_type","::"+apps.get(position).getApp_type().toLowerCase());

        // The type check ignores case, so "Web" or "WEB" gets the WEB label and any other value
        // the ANDROID label.
        if (apps.get(position).getApp_type().toLowerCase().equals("web")){
            holder.installText.setText(CustomAdUtility.WEB);
        } else {
            holder.installText.setText(CustomAdUtility.ANDROID);
        }

        // An installed package overrides either label with ANDROID_ENGAGAUGE, the text the click
        // handler tests later.
        try {
            if (isAppInstalled(context, apps.get(position).getAppPackage())) {
                holder.installText.setText(CustomAdUtility.ANDROID_ENGAGAUGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the label rather than checking the package again, so it
                // reflects install state at bind time; an installed app with no launch intent
                // opens nothing.
                if (holder.installText.getText().toString().equals(CustomAdUtility.ANDROID_ENGAGAUGE)){
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(apps.get(position).getAppPackage());
                    if (launchIntent != null) context.startActivity(launchIntent);
                } else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getAppLink()));
                    context.startActivity(browserIntent);
                }

                try {
                    // The click is reported whichever branch ran, including when no launch intent
                    // was found.
                    reportAppClick("" + apps.get(position).getAppId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the card's views once so bindAd can fill them without further searches.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        TextView moreText, description, installText;
        ImageView icon;

        public AdViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(ViewIds.more_txt);
            description = itemView.findViewById(ViewIds.sponser_desc);
            icon = itemView.findViewById(ViewIds.sponser_image);
            installText = itemView.findViewById(ViewIds.install_txt);
        }
    }
}
