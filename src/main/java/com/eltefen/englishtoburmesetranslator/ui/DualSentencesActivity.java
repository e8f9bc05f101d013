/*
 * Shows the entries returned by the database's getWordKeys in a grid and, when one is tapped,
 * shows a CategorySearchSheet for that entry's category. onCreate sets up the toolbar, loads a
 * native ad, then prepares and opens the database before reading the keys that feed the
 * GridAdapter. The selected category reaches the sheet as the "category" string argument. The
 * options menu routes to AppLinkHelper actions.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.adapter.GridAdapter;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.fragment.CategorySearchSheet;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.AppLinkHelper;

import java.io.IOException;
import java.util.List;

public class DualSentencesActivity extends AppCompatActivity {

    GridView gridView;

    DictionaryDatabaseHelper database;
    CategorySearchSheet detailDialog;
    List wordKeys;
    GridAdapter adapter;
    Toolbar toolbar;
    /**
     * Clears the action bar's own title and writes the label into the layout's toolbar_title view
     * instead; the navigation icon acts like Back.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Sentence List");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this); // Enable edge-to-edge
        }
        setContentView(R.layout.activity_sentense_list);
        setupToolbar();
        database = new DictionaryDatabaseHelper(getApplicationContext());
        gridView = findViewById(R.id.gridwordLayout);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        ActivityHelper bannerAdLoader = new ActivityHelper(this);
        bannerAdLoader.loadNativeAd(adContainer);

        // prepareDatabase runs before openDatabase. An IOException is only printed, and
        // getWordKeys is called below either way. The result of openDatabase is only logged.
        try {
            this.database.prepareDatabase();
            boolean res = database.openDatabase();
            Log.d("db","=>" + res);
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.wordKeys = this.database.getWordKeys();
        Log.e("size",""+wordKeys.size());
        // The adapter holds the list returned by getWordKeys, and clicks read items back from the
        // adapter, so a grid position maps straight to an entry of that list.
        this.adapter = new GridAdapter(this.wordKeys, this.getApplicationContext());
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // A new sheet is built on every tap, replacing the earlier reference held in
                // detailDialog.
                DualSentencesActivity.this.detailDialog = new CategorySearchSheet();
                Bundle args = new Bundle();
                String selectedCategory = adapter.getItem(position).getCategory();
                args.putString("category", selectedCategory);
                // show() only schedules the fragment transaction, so the arguments set on the next
                // line are in place before the sheet is created. The tag passed is the new sheet's
                // own getTag(), which is still null because it has not been added yet.
                DualSentencesActivity.this.detailDialog.show(DualSentencesActivity.this.getSupportFragmentManager(), DualSentencesActivity.this.detailDialog.getTag());
                DualSentencesActivity.this.detailDialog.setArguments(args);

            }

        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLinkHelper appLinkHelper = new AppLinkHelper(this);

        // Separate ifs: each id triggers at most one helper action, and the call always falls
        // through to super.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();

        }
        if (id == R.id.rate) {
            appLinkHelper.rateApp();
        }
        if (id == R.id.EduApp) {
            appLinkHelper.openEducationApps();

        }

        if (id == R.id.EntApp) {
            appLinkHelper.openEntertainmentApps();

        }
        if (id == R.id.share) {
            appLinkHelper.shareApp();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
