/*
 * Shows one random line from the bundled random.txt asset as a quoted text over a randomly picked,
 * blurred background image, with a native ad loaded into a container. onCreate finds the views,
 * loads the quote list (which also shows the first quote) and sets the click handlers: one picks
 * another quote, one shares the quote as plain text, one turns the quote card into an image and
 * shares it, and one closes the screen. The quotes list is the state shared by loadQuotes and
 * showRandomQuote, and it must be filled before any quote can be shown. The options menu routes to
 * AppLinkHelper actions.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.customutil.BlurTransformation;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.AppLinkHelper;
import com.eltefen.englishtoburmesetranslator.utils.AdUnitIds;
import com.eltefen.englishtoburmesetranslator.utils.ShareHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DualQuoteActivity extends AppCompatActivity {
    ImageView ivBg,ivBackRandom,ivQuotesImg,ivBgImg;
    TextView txtQuotes,tvShare;
    CardView saveView;
    /**
     * Raw list of quote lines; loadQuotes replaces it with one String per line of random.txt, and
     * showRandomQuote casts each picked element back to String.
     */
    List quotes = new ArrayList<>();
    FrameLayout nativeBannerContainer;
    ActivityHelper bannerAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VANILLA_ICE_CREAM is API 35, so edge-to-edge drawing is switched on only from that level
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this); // Enable edge-to-edge
        }
        setContentView(R.layout.activity_quote);

        ivBg=findViewById(R.id.iv_bg);
        ivBackRandom=findViewById(R.id.iv_back_random);
        ivQuotesImg =findViewById(R.id.iv_quotes_img);
        ivBgImg =findViewById(R.id.iv_bg_img);
        tvShare=findViewById(R.id.tv_share);
        txtQuotes = findViewById(R.id.txt_qoutes);
        saveView =findViewById(R.id.save_view);

        nativeBannerContainer =  findViewById(R.id.nativeBannerAdsVer);
        bannerAdLoader = new ActivityHelper(this);
        bannerAdLoader.loadNativeAd(nativeBannerContainer);
        // Must run after txtQuotes is found, because a successful load immediately calls
        // showRandomQuote, which writes into it.
        loadQuotes();

        Random r = new Random();

        // nextInt(n) returns 0 to n-1, for example 0–4 for five URLs, so the index stays inside
        // the array; an empty array would make nextInt throw.
        int imageIndex = r.nextInt(AdUnitIds.backgroundImageUrls.length);

        String bgUrl=AdUnitIds.backgroundImageUrls[imageIndex];
        // Uses the application context, shows the appbg drawable until the download finishes, and
        // blurs the result before placing it in ivBg.
        Glide.with(getApplicationContext())
                .load(bgUrl)
                .placeholder(R.drawable.appbg)
                .transform(new BlurTransformation(getApplicationContext())) // Apply blur
                .into(ivBg);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new Handler() binds to the main thread's looper here, so the capture runs on the
                // UI thread about 50 ms after the click handler returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        shareQuoteImage(saveView);

                    }
                },50);

            }
        });
        ivBackRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivQuotesImg .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRandomQuote();
            }
        });
        ivBgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is the url_shortner string resource; the body is that URL, a
                // newline, then the quote as displayed, including its added quote marks.
                Uri dummyLink = Uri.parse(getString(R.string.url_shortner));
                String subject=dummyLink+"\n"+txtQuotes.getText().toString();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // setFlags replaces any flags with NEW_TASK|MULTIPLE_TASK; the addFlags call after
                // it adds NEW_TASK, which is already set.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, dummyLink.toString());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, subject);
                startActivity(Intent.createChooser(sharingIntent, "Share To.."));
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        AppLinkHelper appLinkHelper=new AppLinkHelper(this);

        // The checks are separate ifs rather than else-ifs; each id matches at most one, and
        // super.onOptionsItemSelected runs in every case.
        int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == android.R.id.home)
            {
                onBackPressed();

            }
        if (id == R.id.rate)
        {
            appLinkHelper.rateApp();
        }
        if (id == R.id.EduApp)
        {
            appLinkHelper.openEducationApps();

        }

        if (id == R.id.EntApp)
        {
            appLinkHelper.openEntertainmentApps();

        }
        if (id == R.id.share)
        {
            appLinkHelper.shareApp();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    private void loadQuotes() {
        // Reads the asset as UTF-8, line by line; try-with-resources closes the reader whether
        // reading succeeds or throws.
        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            quotes = new ArrayList();
            String mLine = reader.readLine();
            while (mLine != null) {
                quotes.add(mLine);
                mLine = reader.readLine();
            }
            // Reached only once the whole file has been read; on an IOException the error is only
            // printed and this method shows no quote.
            showRandomQuote();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showRandomQuote() {
        Random r = new Random();
        // Precondition: quotes must not be empty, since nextInt(0) throws
        // IllegalArgumentException. With 10 lines, nextInt(10) gives an index from 0 to 9.
        String randString = (String)quotes.get(r.nextInt(quotes.size()));
        // Wraps the line in double quote characters, so the line Be kind is displayed as "Be
        // kind".
        txtQuotes.setText("\"" + randString + "\"");
        AdTracker.logRequest("randomString", randString);
    }
    public void shareQuoteImage(ViewGroup rLayout) {
              // From API 30 (R) the storage permission is not checked; below that,
              // WRITE_EXTERNAL_STORAGE must already be granted, otherwise the user is sent to this
              // app's system settings page.
              if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                  // The captured result is passed to saveImage; only a true return leads to
                  // sharing, and ShareHelper.savedImagePath is read after that call returns.
                  if(  ShareHelper.saveImage(ShareHelper.captureView(rLayout), this)) {
                      // The authority packageName + ".fileprovider" must match a FileProvider
                      // declared for this app, and the file must lie under one of that provider's
                      // configured paths.
                      Uri   imageUri=FileProvider.getUriForFile(this,this.getPackageName() + ".fileprovider",  new File(ShareHelper.savedImagePath.toString()));
                      AdTracker.logEvent("imageshare","::"+imageUri);
                      AdTracker.logEvent("imageshare","::"+ShareHelper.savedImagePath.toString());
                      ShareHelper.shareImageUri( imageUri,this);
                  }
                  else{
                      Toast.makeText(this, "Some Issue", Toast.LENGTH_SHORT).show();
                  }
              }
              else{
                  Toast.makeText(getApplicationContext(), "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();
                  // Opens the system app-details screen for this package; NEW_TASK is needed
                  // because the start comes from the application context, not from an activity.
                  Intent intent = new Intent();
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                  intent.setData(uri);
                  getApplicationContext().startActivity(intent);

              }
    }

}
