/*
 * Android host that embeds the libGDX PuzzleGame under a banner and serves as its PlatformBridge
 * for ads, promos, image picking and the store page. startGame builds the whole content view, and
 * it runs again when a picked image arrives through onActivityResult, giving a new game built
 * around that image. Ad and dialog work is posted with runOnUiThread as small task objects that
 * read this activity's package-private fields. showInterstitial stores a callback that
 * AdCloseListener answers later, while showPromo answers false at once when no dialog opens.
 */
package com.garvadex.games.slidingpuzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.TimeUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

public class MainActivity extends AndroidApplication implements PlatformBridge {

    /**
     * Tags the gallery request from pickImage so onActivityResult can tell its result from others.
     */
    private static int pickImageRequestCode = 1111;
    /**
     * Kept for PromoDialogTask, which builds its dialog from it.
     */
    Context context;
    /**
     * Set by showInterstitial and answered by AdCloseListener when the ad closes or fails to load.
     */
    ResultCallback pendingCallback;
    View gameView;
    PuzzleGame game;
    protected AdView adView;
    protected InterstitialAd interstitialAd;

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics sessions follow the visible lifetime: started here and stopped in onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Window features must be requested before any content is set, and startGame sets the
        // content below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        startGame(null);
    }

    /**
     * Replaces the whole content view with a fresh game, banner and interstitial; runs once from
     * onCreate with null and again for each picked image.
     */
    private void startGame(ByteArrayOutputStream pickedImage) {
        // The banner of the content view being replaced is released first.
        if (adView != null) {
            adView.destroy();
        }
        setContentView(R.layout.main);
        adView = (AdView) this.findViewById(R.id.adView);
        LinearLayout layout = (LinearLayout) findViewById(R.id.gameView);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        // The game keeps the stream; closing a ByteArrayOutputStream has no effect, so its bytes
        // stay readable through getPickedImage.
        if (pickedImage != null) {
            game = new PuzzleGame(this, pickedImage);
            try {
                pickedImage.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            game = new PuzzleGame(this);
        }
        gameView = initializeForView(game, cfg);

        layout.addView(gameView);
        // Each start makes a new interstitial wired to AdCloseListener before the first load is
        // queued.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(GameConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdCloseListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadInterstitial();
    }

    /**
     * Posts LoadAdTask to the UI thread; AdCloseListener calls this again after each close.
     */
    final void loadInterstitial() {
        try {
            runOnUiThread(new LoadAdTask(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void showInterstitial(ResultCallback callback) {
        // Stored before the task is posted so the listener finds it whenever the ad ends.
        pendingCallback = callback;
        try {
            runOnUiThread(new ShowAdTask(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void setAdVisible(boolean visible) {
        // Posted to the UI thread because Android views may only be changed there.
        runOnUiThread(new AdVisibilityTask(this, visible));
    }

    @Override
    public final void openMarketPage() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(
                "market://details?id=com.garvadex.games.slidingpuzzle"));
        startActivity(browserIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from pickImage with returned data is handled; cancels and other
        // requests keep the current game.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && null != data) {
            long startTime = TimeUtils.millis();

            Uri selectedImage = data.getData();
            // Turns the picked content URI into a file path through the DATA column so
            // BitmapFactory can decode it; without a cursor, a row or a path the current game stays.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            String selectedImagePath = null;
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    selectedImagePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            // decodeFile returns null when the file cannot be decoded, which also leaves the
            // current game running.
            Bitmap bitmap = selectedImagePath == null ? null : BitmapFactory.decodeFile(selectedImagePath);
            if (bitmap != null) {

                // The buffer starts at one byte per pixel, e.g. 1000 by 800 gives 800,000 bytes,
                // and grows as compression needs.
                ByteArrayOutputStream blob = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
                boolean compressed = false;

                // The suffix test is case-sensitive: only a lowercase .jpg path is re-encoded as
                // JPEG; .JPG, .jpeg and all others become PNG, where the quality value is ignored.
                if (selectedImagePath.endsWith(".jpg")) {
                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
                } else {
                    compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
                }
                // The pixels are no longer needed once they are compressed into the buffer.
                bitmap.recycle();
                Gdx.app.log("TIME_USE", "Decode Time: " + String.valueOf(TimeUtils.millis() - startTime));
                if (compressed) {
                    startGame(blob);
                }
            }
        }
    }

    @Override
    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, pickImageRequestCode);
    }

    @Override
    protected void onDestroy() {
        if (game != null) {
            game.dispose();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void showPromo(ResultCallback callback) {

        // A coin flip picks which of the two apps to promote; the other one is not tried.
        Random random = new Random();
        boolean piano = random.nextBoolean();

        // Example: if the flip picks the first app and it is installed, the callback gets false
        // even when the second app is missing.
        if ((piano && !isPackageInstalled("com.garvadex.tappianotiles")) || (!piano && !isPackageInstalled("com.gad.lego"))) {
            runOnUiThread(new PromoDialogTask(this, piano, callback));
        } else {
            // Answered at once on the calling thread, unlike the dialog path, which answers true
            // after a button press.
            callback.onResult(false);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * read as false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
