/*
 * Runs the home screen of a dictionary app. A search field in the toolbar queries the local
 * dictionary database on each edit and swaps the home content for a result list. Buttons, cards
 * and a bottom navigation bar open the scan, favourites, quote, conversation, word-of-day and
 * online translator screens. onCreate binds the views, starts ad loading, prepares and opens the
 * database, then wires the search list, the navigation, a random quote, the reusable exit dialog
 * and the launch counter for the rate prompt, in that order. Voice input comes back through
 * onActivityResult and is written into the same search field, so it reaches the database through
 * the text watcher. Paths that need a permission show a toast and open the system app-details
 * settings instead of asking in place.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.adapter.WordAdapter;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.AppLinkHelper;
import com.eltefen.englishtoburmesetranslator.utils.RateCounter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as the shared click listener for the quote and online-translate buttons and the word-of-day
 * and conversation cards, dispatching on view id; every other clickable view gets its own
 * anonymous listener.
 */
public class DualBurMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the speech recognizer started from the voice icon. onActivityResult
     * compares against this field, which is separate from the codes handled in
     * onRequestPermissionsResult even though one of those has the same value.
     */
    private final int requestCode = 100;
    DictionaryDatabaseHelper wordDatabase;
    EditText searchEdit;
    ImageView clearImage, voiceImage;
    BottomNavigationView bottomNavigation;
    /**
     * Replaced by a new instance on every search, so the item click handler always reads from the
     * adapter currently attached to the list.
     */
    WordAdapter wordAdapter;
    ListView wordListView;
    /**
     * Raw list of DictionaryEntry objects from the latest search. It is reassigned rather than
     * refilled on each edit, and it is the same list the current wordAdapter was built with, so a
     * list-view position indexes both.
     */
    List searchResults;
    RelativeLayout mainLayout, favouritesLayout, wordDayLayout, conversionLayout,onlineTranslateLayout;
    ScrollView scrollView;
    /**
     * Lines of the random.txt asset, one quote per line. loadRandomQuotes replaces this list
     * before any quote is picked.
     */
    List quotes = new ArrayList<>();
    FrameLayout bannerAdContainer, nativeAdContainer;
    ActivityHelper appHelper;

    LinearLayout cameraScanLayout, galleryScanLayout;
    /**
     * Permission name chosen by API level at each scan tap: image-media read access from API 33
     * (TIRAMISU) on, and external-storage read below it.
     */
    private String storagePermission;

    private int notificationPermissionState;

    TextView shareView, rateView, moreView, policyView, quoteText;
    /**
     * exitDialog is built once by buildExitDialog and reused on every back press, while
     * notifyDialog is created anew each time showNotificationDialog runs.
     */
    public Dialog exitDialog, notifyDialog;
    Button quoteButton, favouriteButton, onlineTranslateButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is enabled only from API 35 (VANILLA_ICE_CREAM); lower levels keep
        // the default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        setContentView(LayoutIds.activity_main_new);
        // appHelper has to exist and be initialized before the ad calls further down. It is also
        // needed before any handler calls showAdOnNavigation on it.
        appHelper = new ActivityHelper(this);
        appHelper.initialize();

        mainLayout = findViewById(ViewIds.relative);
        voiceImage = findViewById(ViewIds.image_voice);
        bottomNavigation = findViewById(ViewIds.bottom_navigation);
        scrollView = findViewById(ViewIds._scroll_view);
        clearImage = findViewById(ViewIds.image_clear);
        bannerAdContainer = findViewById(ViewIds.bannerAds);
        quoteText = findViewById(ViewIds.txtQuote);
        cameraScanLayout = findViewById(ViewIds.llcamera_scan);
        galleryScanLayout = findViewById(ViewIds.llgallery_scan);
        onlineTranslateLayout = findViewById(ViewIds.llOnlineTranslate);
        onlineTranslateButton = findViewById(ViewIds.btnOnlineTranslate);

        favouritesLayout = findViewById(ViewIds.llFav);
        shareView = findViewById(ViewIds.llShare);
        rateView = findViewById(ViewIds.llRate);
        moreView = findViewById(ViewIds.llMore);
        policyView = findViewById(ViewIds.llPolicy);
        quoteButton = findViewById(ViewIds.btnQuote);
        wordDayLayout = findViewById(ViewIds.llWordDay);
        conversionLayout = findViewById(ViewIds.llConversion);
        favouriteButton = findViewById(ViewIds.btnFav);

        // These four views share the activity's own onClick, which tells them apart by id.
        wordDayLayout.setOnClickListener(this);
        conversionLayout.setOnClickListener(this);
        onlineTranslateButton.setOnClickListener(this);
        quoteButton.setOnClickListener(this);

        CustomAdUtility.checkVersionCode(this);
        nativeAdContainer = findViewById(ViewIds.fl_adplaceholder_main);
        bannerAdContainer = findViewById(ViewIds.bannerAds);
        appHelper.loadAdInto(bannerAdContainer);
        appHelper.loadAdInto(nativeAdContainer);

        appHelper.loadAds();
        appHelper.preloadAds();
        appHelper.requestAds();

        cameraScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraScan();
            }
        });

        galleryScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryScan();
            }
        });

        // The phrase start button opens the sentences screen without asking for an ad, unlike the
        // navigation paths that call showAdOnNavigation afterwards.
        findViewById(ViewIds.btnPharseStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DualBurMainActivity.this, DualSentencesActivity.class));
            }
        });
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DualBurMainActivity.this, DualBurFavouritListActivity.class));
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinkHelper appLinkHelper = new AppLinkHelper(DualBurMainActivity.this);
                appLinkHelper.shareApp();
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinkHelper appLinkHelper = new AppLinkHelper(DualBurMainActivity.this);
                appLinkHelper.moreApps();
            }
        });
        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinkHelper appLinkHelper = new AppLinkHelper(DualBurMainActivity.this);
                appLinkHelper.rateApp();
            }
        });
        policyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy page in whatever app handles ACTION_VIEW for that web
                // address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-host.example/privacy-policy.html?m=1")));
            }
        });

        // The helper gets the application context rather than this activity. prepareDatabase runs
        // before openDatabase, and openDatabase's return value is only logged. An IOException from
        // either call is printed, and onCreate goes on with the helper in whatever state it
        // reached.
        wordDatabase = new DictionaryDatabaseHelper(getApplicationContext());
        try {
            wordDatabase.prepareDatabase();
            Log.d("db", "=>" + wordDatabase.openDatabase());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The order matters here. setupWordList uses wordDatabase in its text watcher, and it uses
        // the clear, voice, main layout and scroll views found above. loadRandomQuotes needs
        // quoteText. buildExitDialog must run before any back press can reach showExitDialog.
        setupWordList();
        setupBottomNavigation();
        loadRandomQuotes();
        buildExitDialog();
        // Counts this creation of the activity toward the rate prompt.
        handleRateCounter(this);

        // Subscribes to two messaging topics. Each completion toasts its own outcome, so two
        // toasts can appear, in whichever order the tasks finish.
        FirebaseMessaging.getInstance().subscribeToTopic("scdualburmese")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = task.isSuccessful() ? "Subscribed" : "Subscribe failed";
                        Toast.makeText(DualBurMainActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
        FirebaseMessaging.getInstance().subscribeToTopic("allscapps1")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = task.isSuccessful() ? "Subscribed" : "Subscribe failed";
                        Toast.makeText(DualBurMainActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

        // Any state other than granted shows the dialog. The dialog sends the user to app settings
        // instead of requesting the permission directly.
        notificationPermissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS);
        if (notificationPermissionState != PackageManager.PERMISSION_GRANTED) {
            showNotificationDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are only reported with a toast. Code 100 is labelled camera, code 10 is labelled
        // storage, and any other code is ignored. No scan is started from here.
        switch (requestCode) {
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted

                    Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
                }
                break;

            case 10:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted

                    Toast.makeText(this, "STORAGE permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "STORAGE permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Starts the scanner in camera mode only when both the camera and the storage permission are
     * granted, passing "camera" under the "data" extra for the scan screen to read. If either is
     * missing, it toasts and opens this app's details page in system settings, and the user has to
     * tap the card again after granting.
     */
    public void openCameraScan() {
        int cameraPermissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            storagePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        int storagePermissionState = ContextCompat.checkSelfPermission(this,
                storagePermission);

        if ((storagePermissionState == PackageManager.PERMISSION_GRANTED) && (cameraPermissionState == PackageManager.PERMISSION_GRANTED)) {
            Intent inCamera = new Intent(this, DualBurScanActivity.class);
            inCamera.putExtra("data", "camera");
            startActivity(inCamera);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75",
                    Toast.LENGTH_SHORT).show();
            // The settings intent is launched from the application context, which is not an
            // activity, so FLAG_ACTIVITY_NEW_TASK is needed for the platform to accept the launch.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" scheme URI holding this app's package name tells the app-details screen
            // which app to show.
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }

    }

    /**
     * Follows the same flow as openCameraScan, but checks only the storage permission and passes
     * "gallery" as the mode under the "data" extra.
     */
    public void openGalleryScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = android.Manifest.permission.READ_MEDIA_IMAGES;

        } else {
            storagePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        int storagePermissionState = ContextCompat.checkSelfPermission(this,
                storagePermission);

        if ((storagePermissionState == PackageManager.PERMISSION_GRANTED)) {
            Intent galleryIntent = new Intent(this, DualBurScanActivity.class);
            galleryIntent.putExtra("data", "gallery");
            startActivity(galleryIntent);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75",
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }

    }


    /**
     * Increments a persisted launch count and saves it. When the stored count equals the
     * rate_counter string resource, which must parse as an int, it shows the rate dialog and saves
     * 0. With a resource value of 5, a stored 4 becomes 5, the dialog shows and 0 is saved, so the
     * next prompt comes after five more creations.
     */
    public void handleRateCounter(Activity activity) {
        RateCounter.rateCount = RateCounter.getCount(RateCounter.rateKey) + 1;
        Log.e("Rate Counter : ", RateCounter.rateCount + "");
        RateCounter.saveCount(RateCounter.rateKey, RateCounter.rateCount);
        if (RateCounter.getCount(RateCounter.rateKey)
                == Integer.parseInt(getResources().getString(StringIds.rate_counter))) {
            showRateDialog(activity);
            RateCounter.saveCount(RateCounter.rateKey,0);
        }

    }

    /**
     * Handles three menu ids. Favourites and the online translator each open their screen and then
     * ask the helper for a navigation ad, while the settings item starts the rate-app flow.
     * Returning true for every item, matched or not, marks the tapped item as selected.
     */
    public void setupBottomNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        if (item.getItemId() == ViewIds.action_favorites) {
                            startActivity(new Intent(DualBurMainActivity.this, DualBurFavouritListActivity.class));
                            appHelper.showAdOnNavigation();
                        }
                        if (item.getItemId() == ViewIds.action_online) {
                            startActivity(new Intent(DualBurMainActivity.this, DualBurOnlineTranslatorActivity.class));
                            appHelper.showAdOnNavigation();
                        }
                        if (item.getItemId() == ViewIds.action_setting) {
                            AppLinkHelper appLinkHelper = new AppLinkHelper(DualBurMainActivity.this);
                            appLinkHelper.rateApp();
                        }
                        return true;
                    }
                });

    }

    /**
     * Makes the toolbar the action bar and hides the result list until text is typed. It then
     * wires the search field, which is looked up inside the toolbar, along with result taps and
     * the clear and voice icons.
     */
    private void setupWordList() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        wordListView = findViewById(ViewIds.wordList);
        wordListView.setVisibility(View.GONE);
        searchResults = new ArrayList<>();
        wordAdapter = new WordAdapter(searchResults, getApplicationContext());
        wordListView.setAdapter(wordAdapter);
        wordListView.setTextFilterEnabled(true);

        searchEdit = toolbar.findViewById(ViewIds.searchEdt);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text hides the home layout and scroll view and shows the list.
                // Each change runs a fresh database search on the full text and installs a new
                // adapter over the returned list. Empty text, including text cleared by the clear
                // icon or by back, restores the home views and hides the list and clear icon.
                if (editable.length() > 0) {
                    clearImage.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    wordListView.setVisibility(View.VISIBLE);
                    searchResults = wordDatabase.searchDictionaryByEnglish(editable.toString());
                    wordAdapter = new WordAdapter(searchResults, getApplicationContext());
                    wordListView.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();
                } else {
                    wordListView.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    clearImage.setVisibility(View.GONE);
                }
            }
        });

        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                // The entry is sent to the detail screen as the "word" extra, so DictionaryEntry
                // has to be one of the types putExtra accepts, such as Serializable or Parcelable.
                final DictionaryEntry selected = (DictionaryEntry) wordAdapter.getItem(i);
                Intent detailsIntent = new Intent(DualBurMainActivity.this, DualBurDetailActivity.class);
                detailsIntent.putExtra("word", selected);
                startActivity(detailsIntent);
                Log.i("selectedItem", "=>" + ((DictionaryEntry) searchResults.get(i)).english);
            }
        });


        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, whose empty branch brings the home
                // layout back.
                searchEdit.setText("");
            }
        });

        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeechRecognition();
            }

            // Asks the system recognizer for free-form speech in the device's default locale,
            // showing the speech_prompt text. If no app can handle the request, a
            // speech_not_supported toast is shown instead of the ActivityNotFoundException
            // escaping.
            private void startSpeechRecognition() {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringIds.speech_prompt));
                try {
                    startActivityForResult(intent, requestCode);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getApplicationContext(), getString(StringIds.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the voice request with RESULT_OK and non-null data is handled. The first,
        // highest-ranked result replaces the search text, which runs the search through the text
        // watcher, and the cursor is then moved to the end.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEdit.setText(result.get(0));
            searchEdit.setSelection(searchEdit.getText().length());
        }
    }

    /**
     * Shows a cancelable, untitled dialog whose notify text toasts and opens this app's details
     * page in system settings. A BadTokenException, raised when the window cannot be added, is
     * printed and the dialog is skipped.
     */
    private void showNotificationDialog ()
    {
        try {
            notifyDialog = new Dialog(this);
            // The transparent background lets the custom layout's own shape show through. The
            // title feature is removed before setContentView, because the platform only accepts
            // window features before content is added.
            notifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Custom Dialog Layout Code Started
            notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            notifyDialog.setCancelable(true);
            notifyDialog.setContentView(LayoutIds.notifydialog);
            notifyDialog
                    .findViewById(ViewIds.txtnotify)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(getApplicationContext(),
                                            "Please Provide Notification permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75",
                                            Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                    intent.setData(uri);
                                    getApplicationContext().startActivity(intent);
                                }
                            });

            // Custom Dialog Layout Code Ended
            notifyDialog.show();
        }
        catch (WindowManager.BadTokenException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first clears a non-empty search, which returns to the home layout. With an empty
        // search it closes the exit dialog if that is showing, and otherwise shows it. Back alone
        // never finishes the activity, so leaving goes through the dialog's exit button.
        if (searchEdit.getText().toString().length() > 0){
            searchEdit.setText("");
        }else {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }else{
                showExitDialog();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each id is tested with a separate if rather than else-if, but a view has one id, so at
        // most one branch runs per click.
        if (view.getId() == ViewIds.btnQuote) {
            startActivity(new Intent(DualBurMainActivity.this, DualQuoteActivity.class));
            appHelper.showAdOnNavigation();
        }
        if (view.getId() == ViewIds.btnOnlineTranslate) {
            openOnlineTranslator();
        }

        if (view.getId() == ViewIds.llConversion) {
            startActivity(new Intent(this, ConversationActivity.class));
            appHelper.showAdOnNavigation();
        }
        if (view.getId() == ViewIds.llWordDay) {
            openWordOfDay();
        }
    }

    /**
     * Passes the current search text, which may be empty, as the "headtranslation" extra so the
     * translator screen can start from it.
     */
    private void openOnlineTranslator() {
        Intent intent = new Intent(DualBurMainActivity.this, DualBurOnlineTranslatorActivity.class);
        intent.putExtra("headtranslation", searchEdit.getText().toString());
        startActivity(intent);
        appHelper.showAdOnNavigation();
    }

    /**
     * Reads the random.txt asset as UTF-8 into a new list, one entry per line including blank
     * lines, and then shows one quote. Try-with-resources closes the reader whether reading
     * succeeds or fails. A missing or unreadable asset is only printed, and no quote is shown.
     */
    private void loadRandomQuotes() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            String line;
            quotes = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                quotes.add(line);
            }
            showRandomQuote();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a uniformly random index below the list size: with three quotes, nextInt(3) returns 0,
     * 1 or 2. The chosen line is shown wrapped in double quotes and passed to AdTracker.logRequest
     * under the "randomString" label.
     */
    public void showRandomQuote() {
        Random quoteRandom = new Random();
        String randomString = (String) this.quotes.get(quoteRandom.nextInt(this.quotes.size()));
        quoteText.setText("\"" + randomString + "\"");
        AdTracker.logRequest("randomString", randomString);
    }

    /**
     * Shows the prebuilt exit dialog unless the activity is already finishing. A BadTokenException
     * from a window that can no longer host it is dropped without any output.
     */
    public void showExitDialog() {
        try {
            if (!isFinishing()) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException badTokenException) {
        }
    }

    /**
     * Builds a fresh dialog on each call and makes it non-cancelable, so back presses and outside
     * taps do not close it; only the rate-now and no-way buttons dismiss it. Rate now opens the
     * Play Store listing for this app's package name through ACTION_VIEW.
     */
    public void showRateDialog(Activity activity) {
        final Dialog rateDialog = new Dialog(activity);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(false);
        rateDialog.setContentView(LayoutIds.rate_dialog);

        rateDialog.findViewById(ViewIds.iv_rate_now).setOnClickListener(new View.OnClickListener() {
                                                                 public void onClick(View view) {
                                                                     rateDialog.dismiss();
                                                                     final String appPackageName = getPackageName(); // package name of the app
                                                                     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                                 }
                                                             }
        );

        rateDialog.findViewById(ViewIds.iv_noway).setOnClickListener(new View.OnClickListener() {
                                                                 public void onClick(View view) {
                                                                     rateDialog.dismiss();
                                                                 }
                                                             }
        );
        rateDialog.show();
    }

    /**
     * Builds the exit dialog once for reuse. The exit button calls finishAffinity, which finishes
     * this activity and the activities below it in the task that share its affinity. The close
     * button only dismisses the dialog, and the third button dismisses it and opens this app's
     * store listing.
     */
    public void buildExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(LayoutIds.dialog_layout);
        exitDialog.findViewById(ViewIds.iv_exit).setOnClickListener(new View.OnClickListener() {
                                                                  public void onClick(View view) {
                                                                      exitDialog.dismiss();
                                                                      finishAffinity();
                                                                  }
                                                              }
        );
        exitDialog.findViewById(ViewIds.iv_close).setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       exitDialog.dismiss();
                                                                   }
                                                               }
        );

        exitDialog.findViewById(ViewIds.fit).
        setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        final String appPackageName = getPackageName(); // package name of the app
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                    }
                }
           );
    }

    /**
     * Takes a random entry from the database and opens the detail screen with the entry under
     * "word", its english field under "worddemo" and "wod" set to true, then asks for a navigation
     * ad. The english field is read directly, so getRandomEntry has to return an entry here.
     */
    public void openWordOfDay() {

        DictionaryEntry selectedItem = wordDatabase.getRandomEntry();
        Intent detailWordIntent = new Intent(this, DualBurDetailActivity.class);
        detailWordIntent.putExtra("word", selectedItem);
        detailWordIntent.putExtra("worddemo", selectedItem.english);
        detailWordIntent.putExtra("wod", true);
        startActivity(detailWordIntent);
        appHelper.showAdOnNavigation();
    }

}
