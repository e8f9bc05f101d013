/*
 * Lets the user pick a gallery image or take a camera photo, runs the Play services text
 * recognizer on the resulting bitmap, and puts the recognized lines into an editable field that
 * can be sent on for translation. onCreate builds the recognizer, asks for storage and camera
 * permissions and, on a fresh start, opens the picker named by the "data" extra. Both pickers
 * return through onActivityResult, under request code 10 for the camera and 11 for the gallery.
 * The gallery path decodes a downscaled copy of the chosen image, while the camera path uses the
 * bitmap carried in the result extras. The recognizer lives from onCreate until onDestroy releases
 * it.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.customutil.AdTracker;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;
import java.io.InputStream;

public class DualBurScanActivity extends AppCompatActivity {
    Button translateButton;
    ImageView previewImage;
    private TextRecognizer textRecognizer;
    private EditText resultText;
    /**
     * Set from the gallery result and restored from the "uri" key on re-creation; scanMediaFile
     * broadcasts it.
     */
    private Uri imageUri;
    ActivityHelper adHelper;
    LinearLayout photoLayout,cameraLayout;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

// Android 15 strict edge-to-edge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        setContentView(R.layout.activity_scan_image);
        // The helper is initialized before loadNativeAd uses it to fill the ad placeholder below.
        adHelper = new ActivityHelper(DualBurScanActivity.this);
        adHelper.init();


        setupToolbar();

        translateButton = findViewById(R.id.translate);
        resultText = findViewById(R.id.results);
        previewImage = findViewById(R.id.imageView);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholderscan);
        adHelper.loadNativeAd(frameLayout);
        // Uri.parse throws on a null string, so a bundle without "uri" raises the exception before
        // the saved result text is set; the catch only keeps onCreate running.
        if (savedInstanceState != null){
            try {
                imageUri = Uri.parse(savedInstanceState.getString("uri"));
                resultText.setText(savedInstanceState.getString("result"));
            }
            catch (NullPointerException npe){
                npe.printStackTrace();
            }
        }

        // Built once per activity instance and released in onDestroy; onActivityResult checks
        // isOperational before each detect call.
        textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DualBurScanActivity.this, DualBurOnlineTranslatorActivity.class);
                // Whatever is in the field, edited or not, is passed under the "snapTranslate"
                // key.
                intent.putExtra("snapTranslate",resultText.getText().toString());
                startActivity(intent);
            }
        });
        // Request code 20 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(DualBurScanActivity.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, 20);
        String path = getIntent().getStringExtra("data");
        // Pickers open automatically only on a fresh start, so a rotation does not relaunch the
        // camera or gallery over a restored result.
        if (savedInstanceState == null && path.equals("gallery")){
            openGallery();

        } else if (savedInstanceState == null && path.equals("camera")) {
            openCamera();
        }

        photoLayout = findViewById(R.id.photoTxt);
        cameraLayout = findViewById(R.id.cameraTxt);

        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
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

        // Only the toolbar's home item is handled here; anything else returns false so default
        // handling applies.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }

        return false;
    }


    private void openGallery() {
        Intent gallery = new Intent();
        gallery.setType("image/*");
        gallery.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(gallery, "Select Picture"), 11);

    }

    /**
     * With no output URI given, the camera returns only a small bitmap in the result's "data"
     * extra, which the request code 10 branch reads.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 10);

    }

    /**
     * Asks the media scanner to index the URI just chosen in the gallery.
     */
    private void scanMediaFile(){
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 20) {
            // Only the first entry, WRITE_EXTERNAL_STORAGE in the requested order, decides whether
            // the toast shows, so a camera denial alone shows nothing. An empty array, as when the
            // request is interrupted, also shows the toast.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the stream twice, once for dimensions only and once to decode with a sample size,
     * because the first pass consumes the stream.
     */
    private Bitmap decodeScaledBitmap(Context context, Uri uri) throws IOException {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: no pixel memory is allocated, only outWidth and outHeight are filled;
        // try-with-resources closes the stream.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }

        // Calculate inSampleSize
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Example: a 2400x1800 image gives min(4, 3) = 3, which BitmapFactory rounds down to a
        // power of two, so it decodes at 1200x900. An image under 600 pixels on either side gives
        // 0, which the decoder treats as 1, meaning full size.
        int scaleDown = Math.min(imageWidth / 600, imageHeight / 600);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleDown;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the recognizer built in onCreate before the activity goes away.
        textRecognizer.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String blockText = "";
        if ((requestCode == 10) && (resultCode == RESULT_OK)){

            // Error messages in the camera branch are posted to the main looper, so they are
            // applied after this callback returns and after any text set earlier in the branch.
            Handler handler = new Handler(getMainLooper());
            Bitmap image = null;
            try {
                // If reading the extras throws, image stays null, so the recognizer check below
                // also falls through to the posted error message.
                image = (Bitmap) data.getExtras().get("data");
                AdTracker.logRequest("camerapath",":::::"+image);
                previewImage.setImageBitmap(image);
            } catch (Exception e) {
                e.printStackTrace();
                resultText.setText("Could not set up the detector!");
            }

            try {

                if (textRecognizer.isOperational() && image != null) {
                    Frame frame = new Frame.Builder().setBitmap(image).build();
                    SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);
                    // Cleared first so that getText() below contributes nothing and the field ends
                    // up holding only the recognized lines.
                    resultText.setText("");
                    String lines = "";
                    String words = "";
                    // Walks blocks, then lines, then words; only the per-line string reaches the
                    // field. Example: one block with lines "Hello" and "World" builds
                    // "Hello\nWorld\n", which is shown as "Hello\nWorld\n\n".
                    for (int index = 0; index < textBlocks.size(); index++) {
                        //extract scanned text blocks here
                        TextBlock tBlock = textBlocks.valueAt(index);
                        blockText = blockText + tBlock.getValue() + "\n" + "\n";
                        for (Text line : tBlock.getComponents()) {
                            //extract scanned text lines here
                            lines = lines + line.getValue() + "\n";
                            for (Text element : line.getComponents()) {
                                //extract scanned text words here
                                words = words + element.getValue() + ", ";
                            }
                        }
                    }
                    try {
                        // Zero blocks means the image had no recognizable text, and that is
                        // reported instead of leaving an empty field.
                        if (textBlocks.size() == 0) {
                            resultText.setText("Scan Failed: Found nothing to scan");
                        } else {
                            resultText.setText(resultText.getText() + lines + "\n");
                        }
                    } catch (Exception e) {
                        resultText.setText("Scan Failed: Found nothing to scan");
                        e.printStackTrace();
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultText.setText("Could not set up the detector!");
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultText.setText("Could not set up the detector!");
                    }
                });
            }

        }else if ((requestCode == 11) && (resultCode == RESULT_OK)){


            // The content URI kept in imageUri is what scanMediaFile broadcasts and what
            // decodeScaledBitmap opens.
            imageUri = data.getData();
            Log.e("galleryPath",""+imageUri);

            scanMediaFile();

            try {
                // An unreadable URI or a decode failure lands in the catch below, which shows a
                // toast and leaves the result field unchanged.
                Bitmap image = decodeScaledBitmap(DualBurScanActivity.this, imageUri);
                previewImage.setImageBitmap(image);

                // decodeStream returns null for data it cannot decode, which routes to the
                // detector error message here.
                if (textRecognizer.isOperational() && image != null) {
                    Frame frame = new Frame.Builder().setBitmap(image).build();
                    SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);
                    resultText.setText("");
                    String lines = "";
                    String words = "";
                    for (int index = 0; index < textBlocks.size(); index++) {
                        //extract scanned text blocks here
                        TextBlock tBlock = textBlocks.valueAt(index);
                        blockText = blockText + tBlock.getValue() + "\n" + "\n";
                        for (Text line : tBlock.getComponents()) {
                            //extract scanned text lines here
                            lines = lines + line.getValue() + "\n";
                            for (Text element : line.getComponents()) {
                                //extract scanned text words here
                                words = words + element.getValue() + ", ";
                            }
                        }
                    }
                    if (textBlocks.size() == 0) {
                        resultText.setText("Scan Failed: Found nothing to scan");
                    } else {
                        resultText.setText(resultText.getText() + lines + "\n");


                    }
                } else {
                    resultText.setText("Could not set up the detector!");
                }
            } catch (Exception e) {
                Toast.makeText(this, "Failed to load Image" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Text API", e.toString());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Hides the action bar's own title in favor of the custom toolbar_title view; the navigation
     * icon finishes the activity directly.
     */
    private void setupToolbar() {
        // CUSTOM TOOLBAR
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        toolbarTitle.setText("Photo Scan Text");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

    }
}
