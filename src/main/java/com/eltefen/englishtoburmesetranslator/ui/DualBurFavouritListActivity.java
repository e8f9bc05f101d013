/*
 * Shows the user's favourite dictionary entries in a list, read once from DictionaryDatabaseHelper
 * and bound through a WordAdapter. onCreate must find the list and empty-label views before
 * loadFavouriteWords uses them, and set up the toolbar before it changes the action bar. Tapping
 * an entry opens one of two detail screens, chosen by the entry's favourite field. The toolbar's
 * back arrow and the options menu reuse shared helpers for navigation, rating, sharing and opening
 * app lists, and an ad is loaded into a placeholder frame.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtoburmesetranslator.MenuIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.adapter.WordAdapter;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.AppLinkHelper;

import java.util.List;

public class DualBurFavouritListActivity extends AppCompatActivity {

	 Toolbar toolbar;
	 ListView favouritesList;
	 TextView noTextLabel;

	private void loadFavouriteWords(){
	    DictionaryDatabaseHelper dbHelper = new DictionaryDatabaseHelper(getApplicationContext());
	    List<DictionaryEntry> favouriteWordList = dbHelper.getFavourites();
	    WordAdapter wordAdapter = new WordAdapter(favouriteWordList, getApplicationContext());

	    // to set the list view's adapter
	    favouritesList.setAdapter(wordAdapter);
	    favouritesList.setTextFilterEnabled(true);
	    // The empty-state label appears only when no favourites come back: 0 entries gives
	    // VISIBLE, 3 entries gives GONE.
	    noTextLabel.setVisibility(favouriteWordList.isEmpty() ? View.VISIBLE : View.GONE);
	    // to set the list item onclick listener.
	    favouritesList.setOnItemClickListener((parent, view, position, id) -> {

			// to get the favourit_word_object object acc to position.
			DictionaryEntry favourit_word_object = (DictionaryEntry) parent.getItemAtPosition(position);

			// An entry whose favourite field is exactly "1" opens DualBurDetailActivity, and any
			// other value opens DualBurOnlineDetailActivity; both get the whole entry under the
			// "word" extra.
			if(favourit_word_object.favourite.equals("1")){
				startActivity(new Intent(DualBurFavouritListActivity.this, DualBurDetailActivity.class).putExtra("word", favourit_word_object));
			}else{
				startActivity(new Intent(DualBurFavouritListActivity.this, DualBurOnlineDetailActivity.class).putExtra("word", favourit_word_object));
			}

		});
	}

	private void setupToolbar(){
		toolbar = findViewById(ViewIds.toolbar);
		// setSupportActionBar has to run before getSupportActionBar is used, so the title can be
		// cleared and only the custom toolbar_title text shows.
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		final TextView toolbar_title = toolbar.findViewById(ViewIds.toolbar_title);
		toolbar_title.setText("Favourite List");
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
		// Edge-to-edge drawing is switched on only from API level VANILLA_ICE_CREAM upward, before
		// the layout is set.
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.VANILLA_ICE_CREAM) EdgeToEdge.enable(this);
		setContentView(LayoutIds.activity_favourit_list);
		favouritesList = findViewById(ViewIds.favlist);
		noTextLabel = findViewById(ViewIds.notext);
		setupToolbar();
		// The favourites are read only here, so the list shows the database as it was when the
		// screen was created.
		loadFavouriteWords();
			FrameLayout fl_adplaceholder = findViewById(ViewIds.fl_adplaceholderFav); // FrameLayout where we will place the ad
			ActivityHelper activityHelper = new ActivityHelper(this);
			activityHelper.loadAd(fl_adplaceholder);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuIds.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// A new helper is made for each selection; the item id is checked against each action in
		// turn.
		final AppLinkHelper menuActionHelper = new AppLinkHelper(this);
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		if (item.getItemId() == ViewIds.rate) {
			menuActionHelper.rateApp();
		}

		if (item.getItemId() == ViewIds.EduApp) {
			menuActionHelper.openEducationApps();
		}

		if (item.getItemId() == ViewIds.EntApp) {
			menuActionHelper.openEntertainmentApps();
		}

		if(item.getItemId()==ViewIds.share){
			menuActionHelper.shareApp();
		}

		// The superclass handler still runs after any matched action and supplies the return
		// value.
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
