/*
 * Shows a searchable list of translation languages and stores the one the user taps in static
 * fields that other screens can read after this activity closes. onCreate builds the list from
 * getLanguageMap, sets up the banner ad, and reads from the launching intent whether the pick is
 * for the target or the source side. Typing in the search box rebuilds the list adapter through
 * filterLanguages. Tapping a row looks up the language's codes by its display name and then
 * finishes the activity. The back button finishes it without changing any stored selection.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.eltefen.englishtoburmesetranslator.Fonts;
import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The static selection fields outlive any single instance, so a value written here stays until the
 * next pick overwrites it. The instance fields hold the list, its current adapter and the full
 * name array used for filtering.
 */
public class ChooseSelectActivity extends AppCompatActivity {
    ListView langList;
    ArrayAdapter adapter ;
    String[] languageNames;
    /**
     * Default target pair, kept until the user picks a language while direction is "to".
     */
    public static String targetLangCode="my";
    public static String targetLangName="Burmese";
    /**
     * Default source pair, kept until the user picks a language while direction is anything other
     * than "to". The default name and code differ ("auto" versus "en").
     */
    public static String sourceLangCode="en";
    public static String sourceLangName="auto";
    /**
     * Overwritten in onCreate from the launching intent, so this default only matters before the
     * activity is first created.
     */
    public static String direction="translate";
    FrameLayout bannerAdContainer;
    ActivityHelper adsHelper;


    /**
     * Builds a fresh map on each call, so callers can't affect one another's copy. A LinkedHashMap
     * keeps insertion order, so the list shows languages in the order they are written below. Each
     * value is a two-element array, and this activity only reads index 0 as the language code.
     */
    public static HashMap getLanguageMap() {
        HashMap<String, String[]> languageMap = new LinkedHashMap<>();
        languageMap.clear();

        // Map language names to their language codes
        languageMap.put("Afrikaans", new String[]{"af", "af"});
        languageMap.put("Albanian", new String[]{"sq", "sq"});
        languageMap.put("Amharic", new String[]{"am", "am"});
        languageMap.put("Arabic", new String[]{"ar", "ar"});
        languageMap.put("Armenian", new String[]{"hy", "hy"});
        languageMap.put("Azerbaijani", new String[]{"az", "az"});
        languageMap.put("Basque", new String[]{"eu", "eu"});
        languageMap.put("Belarusian", new String[]{"be", "be"});
        languageMap.put("Bengali", new String[]{"bn", "bn"});
        languageMap.put("Bosnian", new String[]{"bs", "bs"});
        languageMap.put("Bulgarian", new String[]{"bg", "bg"});
        languageMap.put("Catalan", new String[]{"ca", "ca"});
        languageMap.put("Cebuano", new String[]{"ceb", "ceb"});
        languageMap.put("Chinese (Simplified)", new String[]{"zh", "zh"});
        languageMap.put("Chinese (Traditional)", new String[]{"zh-TW", ""});
        languageMap.put("Corsican", new String[]{"co", ""});
        languageMap.put("Croatian", new String[]{"hr", "hr"});
        languageMap.put("Czech", new String[]{"cs", "cs"});
        languageMap.put("Danish", new String[]{"da", "da"});
        languageMap.put("Dutch", new String[]{"nl", "nl"});
        languageMap.put("English", new String[]{"en", "en"});
        languageMap.put("Esperanto", new String[]{"eo", "eo"});
        languageMap.put("Estonian", new String[]{"et", "et"});
        languageMap.put("Finnish", new String[]{"fi", "fi"});
        languageMap.put("French", new String[]{"fr", "fr"});
        languageMap.put("Frisian", new String[]{"fy", ""});
        languageMap.put("Galician", new String[]{"gl", "gl"});
        languageMap.put("Georgian", new String[]{"ka", "ka"});
        languageMap.put("German", new String[]{"de", "de"});
        languageMap.put("Greek", new String[]{"el", "el"});
        languageMap.put("Gujarati", new String[]{"gu", "gu"});
        languageMap.put("Haitian Creole", new String[]{"ht", "ht"});
        languageMap.put("Hausa", new String[]{"ha", ""});
        languageMap.put("Hawaiian", new String[]{"haw", ""});
        languageMap.put("Hebrew", new String[]{"he", "he"});
        languageMap.put("Hindi", new String[]{"hi", "hi"});
        languageMap.put("Hmong", new String[]{"hmn", ""});
        languageMap.put("Hungarian", new String[]{"hu", "hu"});
        languageMap.put("Icelandic", new String[]{"is", "is"});
        languageMap.put("Igbo", new String[]{"ig", ""});
        languageMap.put("Indonesian", new String[]{"id", "id"});
        languageMap.put("Irish", new String[]{"ga", "ga"});
        languageMap.put("Italian", new String[]{"it", "it"});
        languageMap.put("Japanese", new String[]{"ja", "ja"});
        languageMap.put("Javanese", new String[]{"jv", "jv"});
        languageMap.put("Kannada", new String[]{"kn", "kn"});
        languageMap.put("Kazakh", new String[]{"kk", "kk"});
        languageMap.put("Khmer", new String[]{"km", "km"});
        languageMap.put("Korean", new String[]{"ko", "ko"});
        languageMap.put("Kurdish", new String[]{"ku", ""});
        languageMap.put("Kyrgyz", new String[]{"ky", "ky"});
        languageMap.put("Lao", new String[]{"lo", "lo"});
        languageMap.put("Latin", new String[]{"la", "la"});
        languageMap.put("Latvian", new String[]{"lv", "lv"});
        languageMap.put("Lithuanian", new String[]{"lt", "lt"});
        languageMap.put("Luxembourgish", new String[]{"lb", "lb"});
        languageMap.put("Macedonian", new String[]{"mk", "mk"});
        languageMap.put("Malagasy", new String[]{"mg", "mg"});
        languageMap.put("Malay", new String[]{"ms", "ms"});
        languageMap.put("Malayalam", new String[]{"ml", "ml"});
        languageMap.put("Maltese", new String[]{"mt", "mt"});
        languageMap.put("Maori", new String[]{"mi", "mi"});
        languageMap.put("Marathi", new String[]{"mr", "mr"});
        languageMap.put("Mongolian", new String[]{"mn", "mn"});
        languageMap.put("Myanmar (Burmese)", new String[]{"my", "my"});
        languageMap.put("Nepali", new String[]{"ne", "ne"});
        languageMap.put("Norwegian", new String[]{"no", "no"});
        languageMap.put("Nyanja (Chichewa)", new String[]{"ny", ""});
        languageMap.put("Odia (Oriya)", new String[]{"or", ""});
        languageMap.put("Pashto", new String[]{"ps", ""});
        languageMap.put("Persian", new String[]{"fa", "fa"});
        languageMap.put("Polish", new String[]{"pl", "pl"});
        languageMap.put("Portuguese (Portugal, Brazil)", new String[]{"pt", "pt"});
        languageMap.put("Punjabi", new String[]{"pa", "pa"});
        languageMap.put("Romanian", new String[]{"ro", "ro"});
        languageMap.put("Russian", new String[]{"ru", "ru"});
        languageMap.put("Samoan", new String[]{"sm", ""});
        languageMap.put("Scots Gaelic", new String[]{"gd", "gd"});
        languageMap.put("Serbian", new String[]{"sr", "sr"});
        languageMap.put("Sesotho", new String[]{"st", ""});
        languageMap.put("Shona", new String[]{"sn", ""});
        languageMap.put("Sindhi", new String[]{"sd", ""});
        languageMap.put("Sinhala (Sinhalese)", new String[]{"si", "si"});
        languageMap.put("Slovak", new String[]{"sk", "sk"});
        languageMap.put("Slovenian", new String[]{"sl", "sl"});
        languageMap.put("Somali", new String[]{"so", ""});
        languageMap.put("Spanish", new String[]{"es", "es"});
        languageMap.put("Sundanese", new String[]{"su", "su"});
        languageMap.put("Swahili", new String[]{"sw", "sw"});
        languageMap.put("Swedish", new String[]{"sv", "sv"});
        languageMap.put("Tagalog (Filipino)", new String[]{"tl", "tl"});
        languageMap.put("Tajik", new String[]{"tg", "tg"});
        languageMap.put("Tamil", new String[]{"ta", "ta"});
        languageMap.put("Telugu", new String[]{"te", "te"});
        languageMap.put("Thai", new String[]{"th", "th"});
        languageMap.put("Turkish", new String[]{"tr", "tr"});
        languageMap.put("Ukrainian", new String[]{"uk", "uk"});
        languageMap.put("Urdu", new String[]{"ur", "ur"});
        languageMap.put("Uzbek", new String[]{"uz", "uz"});
        languageMap.put("Vietnamese", new String[]{"vi", "vi"});
        languageMap.put("Welsh", new String[]{"cy", "cy"});
        languageMap.put("Xhosa", new String[]{"xh", "xh"});
        languageMap.put("Yiddish", new String[]{"yi", "yi"});
        languageMap.put("Yoruba", new String[]{"yo", ""});
        languageMap.put("Zulu", new String[]{"zu", ""});

        return languageMap;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge display is turned on only on API levels at or above VANILLA_ICE_CREAM.
        // Older devices keep the default window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        setContentView(LayoutIds.activity_choose_langauge);
        // The helper is initialized before loadBannerAd is called on it further down.
        adsHelper=new ActivityHelper(this);
        adsHelper.initialize();
        // The intent extra named "translate" carries the direction. The click handler compares it
        // with "to" to decide which side the pick updates.
        direction=getIntent().getStringExtra("translate");

        HashMap languageMap=getLanguageMap();
        // The names come out in the map's insertion order. This array is the unfiltered source
        // that filterLanguages searches and restores.
        languageNames = (String[]) languageMap.keySet().toArray(new String[0]);

        // Wraps the stock single-line row so each row's text uses the medium font. The same
        // override is repeated for every adapter that filterLanguages creates, so filtered rows
        // look the same.
        adapter=new ArrayAdapter(this, android.R.layout.simple_list_item_1, languageNames) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text1 = view.findViewById(android.R.id.text1);
                text1.setTypeface(ResourcesCompat.getFont(getApplicationContext(), Fonts.epilogue_medium));
                return view;
            }
        };
        langList=findViewById(ViewIds.langList);
        bannerAdContainer=findViewById(ViewIds.bannerAdsLang);
        // The banner container is looked up before it is passed to the helper.
        adsHelper.loadBannerAd(bannerAdContainer);


        langList.setAdapter(adapter);

        langList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the name from the adapter currently attached to the list, which may be a
                // filtered one. Looking the codes up by name rather than by position keeps the
                // pick right after a search: for example, with "kor" typed only "Korean" is shown
                // at position 0, and the lookup still yields "ko".
                String selectedItem = (String) parent.getItemAtPosition(position);
                String[] codes= (String[]) languageMap.get(selectedItem);
                String selectedLang=codes[0];




                // Only the exact value "to" updates the target pair. Any other direction updates
                // the source pair.
                if (direction.equals("to")) {
                    targetLangCode=selectedLang;
                    targetLangName=selectedItem;
                } else {
                    sourceLangCode=selectedLang;
                    sourceLangName=selectedItem;
                }

                // Closing the activity is the only way the choice is handed back; the caller reads
                // the static fields when it resumes.
                finish();



            }
        });
        findViewById(ViewIds.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the static selection fields as they were.
                finish();
            }
        });

        EditText searchEdt=findViewById(ViewIds.searchEdt);
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed before text changes
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action needed while text changes
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter language list based on the input text
                String searchQuery = s.toString();
                filterLanguages(searchQuery);
            }
        });
    }



    /**
     * Replaces the list adapter each time it runs instead of filtering the existing one. An empty
     * query restores the full list; otherwise it keeps the names that contain the query as a
     * case-insensitive substring. Each call logs two search events: the raw query, then the number
     * of languages shown.
     */
    public void filterLanguages(String query) {

        AdTracker.logEvent("search","search :: "+query);

        // Clearing the search box goes through this branch, so the full list comes back in its
        // original order.
        if (query.length() == 0) {
            adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, languageNames) {
                @NonNull
                @Override
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView text1 = view.findViewById(android.R.id.text1);
                    text1.setTypeface(ResourcesCompat.getFont(getApplicationContext(), Fonts.epilogue_medium));
                    return view;
                }
            };
            langList.setAdapter(adapter);

            // Logs the total count, so an empty query reports the full number of languages.
            AdTracker.logEvent("search","search :: "+languageNames.length);

        } else {
            List<String> filteredList = new ArrayList<>();
            for (String language : languageNames) {
                // Both sides are lowercased, so "KOR", "kor" and "Kor" all match "Korean".
                // Matching is by substring anywhere in the name, so a query can match in the
                // middle, as "ese" does in "Japanese".
                if (language.toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(language);
                }
            }

            // A query that matches nothing logs 0 and shows an empty list rather than the full
            // one.
            AdTracker.logEvent("search","search :: "+filteredList.size());
            // Built over the filtered list, so list positions now index filteredList instead of
            // languageNames. This is why the click handler reads the name from the adapter and not
            // from the array.
            adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, filteredList) {
                @NonNull
                @Override
                public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView text1 = view.findViewById(android.R.id.text1);
                    text1.setTypeface(ResourcesCompat.getFont(getApplicationContext(), Fonts.epilogue_medium));
                    return view;
                }
            };
            langList.setAdapter(adapter);
            // Asks the list to refresh from the newly set adapter; only the filtered branch makes
            // this call.
            langList.deferNotifyDataSetChanged();
        }
    }

}
