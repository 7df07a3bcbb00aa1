/*
 * Shows a gallery of bundled wallpaper thumbnails beside a large preview of the selected image,
 * and lets the user share it, save it to Downloads, or apply it as home, lock or both wallpapers.
 * onCreate reads setting strings from the "trophyheroes" preferences, resolves thumbnail and
 * full-size resource ids by name into two lists indexed by gallery position, and wires the gallery
 * and three buttons. Selecting an item starts an ImageLoadTask that decodes the full image off the
 * UI thread and swaps it into the preview, while each button re-decodes the full-size resource at
 * the selected position itself. After a save or apply, counters and a "generates" string are
 * written to preferences and ganjan is started; the adapter and onResume also call into pollution,
 * paced by viewsSinceAd and resumeCount.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class aisle extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener
{
    /**
     * Bitmap currently shown in previewView; recycled when the next successful decode replaces it.
     */
    private Bitmap currentBitmap;
    private ImageView previewView;
    /**
     * Thumbnail resource ids, one per gallery item; its size is the adapter's item count.
     */
    private ArrayList<Integer> drawableIds;
    /**
     * Full-size resource ids looked up by gallery position, so entry i must match thumbnail i in
     * drawableIds.
     */
    private ArrayList<Integer> wallpaperIds;
    String vistaValue;
    /**
     * JPEG quality (0 to 100) passed to Bitmap.compress by both shareImage and saveImage.
     */
    int jpegQuality;
    /**
     * Decode task for the latest selection, or null once its result has been shown.
     */
    private ImageLoadTask loadTask;

    private Gallery gallery;
    /**
     * While true, new selections start no decode task.
     */
    boolean canceled;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Adapter getView calls since the last pollution.baked call; reset to 0 on each resume.
     */
    int viewsSinceAd;
    /**
     * Number of pollution.baked calls made by the adapter; selects which threshold applies.
     */
    long adShownCount;
    long resumeCount;
    String intendsValue;
    String designingValue;
    /**
     * Resource type name handed to getIdentifier; must be set before loadResourceIds runs.
     */
    String resourceType;
    String packagePrefix;
    String appName;
    AppCompatActivity context;
    String adPlacement1, adPlacement2, adPlacement3, adPlacementExtra;
    String empty;
    Activity activeActivity;

    /**
     * Resolves each name in the two string arrays to a resource id of type resourceType in the
     * given package, appending to wallpaperIds and drawableIds respectively. A name that does not
     * resolve (getIdentifier returns 0) is skipped, so both arrays must resolve fully for
     * positions in the two lists to stay aligned.
     */
    private void loadResourceIds(Resources resources, String packageName, int namesArrayId, int idsArrayId)
    {

        String[] resourceNames = resources.getStringArray(namesArrayId);
        for (String name : resourceNames)
        {
            int id = resources.getIdentifier(name, resourceType, packageName);
            if (id != 0) wallpaperIds.add(id);
        }

        String[] thumbnailNames = resources.getStringArray(idsArrayId);
        for (String name : thumbnailNames)
        {
            int id = resources.getIdentifier(name, resourceType, packageName);
            if (id != 0) drawableIds.add(id);
        }
    }

    //region Lifecycle Events
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        resumeCount = 0L;

        context = this;
        adShownCount = 0L;

        pollution.dane(this);
        pollution.algebraic(this);
        pollution.bananas(this, false);

        // Every setting read here comes from the private preferences file "trophyheroes"; a
        // missing key yields the empty string.
        prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
        editor = prefs.edit();

        empty = "";

        vistaValue = prefs.getString("vista", empty);
        // "merits" falls back to the value of "vista"; if neither holds a number, parseInt throws
        // NumberFormatException and onCreate fails.
        jpegQuality = Integer.parseInt(prefs.getString("merits", prefs.getString("vista", empty)));

        viewsSinceAd = 0;


        adPlacement2 = prefs.getString("localhost", empty);
        adPlacement3 = prefs.getString("degree", empty);
        adPlacementExtra = prefs.getString("china", empty);
        resourceType = prefs.getString("vajra", empty);
        appName = prefs.getString("floral", empty);
        // For example an app name of "Taj Mahal HD" gives the file name prefix "TajMahalHD".
        packagePrefix = appName.replace(" ", "");
        adPlacement1 = prefs.getString("chaitan", empty);
        intendsValue = prefs.getString("weight", empty);
        designingValue = prefs.getString("designing", empty);

        editor = prefs.edit();
        editor.putString("intends", intendsValue);
        // Counts activity creations in "boards"; apply() writes asynchronously.
        editor.putLong("boards", prefs.getLong("boards", 0)+1); editor.apply();
        prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
        String packageName = getApplication().getPackageName();
        setContentView(R.layout.harjeet);
        // Both lists must exist before loadResourceIds appends to them; 24 is only an initial
        // capacity.
        wallpaperIds = new ArrayList<>(24);
        Resources resources = getResources();
        drawableIds = new ArrayList<>(24);

        AdView mAdView = findViewById(R.id.sudhakar);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Runs before setAdapter because the adapter's count reads drawableIds.size().
        loadResourceIds(resources, packageName, R.array.mega, R.array.sensors);
        gallery = findViewById(R.id.filme);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, a fast swipe fires one selection when it settles
        // instead of one per item passed, so only one decode starts.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.rajanikanta).setOnClickListener(this);
        findViewById(R.id.exercised).setOnClickListener(this);
        findViewById(R.id.sassy).setOnClickListener(this);
        previewView = findViewById(R.id.bovine);
    }

    /**
     * Cancels any unfinished decode (interrupting BitmapFactory through requestCancelDecode)
     * before starting one for the new position, so only the latest selection reaches the preview.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            loadTask.cancelDecode();
        }
        if (!canceled)
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
    }

    public void onNothingSelected(AdapterView parent) { }

    /**
     * Inserts a new MediaStore image row, writes the bitmap into it as JPEG at jpegQuality, then
     * offers the row's content Uri to an ACTION_SEND chooser. On any exception it shows the
     * message as a toast and returns before the chooser opens.
     */
    private void shareImage(Bitmap bitmap)
    {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.TITLE, "title");
        // Each share adds another image row titled "title"; nothing here removes earlier rows.
        Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try
        {
            OutputStream outstream;
            outstream = getContentResolver().openOutputStream(imageUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
            outstream.close();
        }
        catch (Exception e)
        {
            System.err.println(e.toString());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        i.putExtra(Intent.EXTRA_STREAM, imageUri);

        startActivity(Intent.createChooser(i, "Share Image"));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling a pending decode means AsyncTask calls onCancelled instead of onPostExecute,
        // so the preview of a destroyed activity is not touched.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Decodes the full-size image at the selected position and sets it through WallpaperManager
     * for the target named by s: "home" uses FLAG_SYSTEM, "lock" FLAG_LOCK, "home_and_lock" both.
     * These flag overloads need API 24, which is why this is reached only from the dialog on N and
     * above. Each case then copies "meaning" into "generates", increments "aadidev" and "paris"
     * and starts ganjan; any other s sets nothing and stays here.
     */
    private void applyWallpaper(String s)
    {
        WallpaperManager wm = WallpaperManager.getInstance(this);
        int position = gallery.getSelectedItemPosition();
        InputStream in = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bmp = BitmapFactory.decodeStream(in);
        try {
            in.close();
            switch (s) {
                case "home_and_lock":
                    // Two separate calls, one per flag; if the second throws, the home wallpaper
                    // is already changed and the counters are not updated.
                    wm.setBitmap(bmp, null, false, WallpaperManager.FLAG_SYSTEM);
                    wm.setBitmap(bmp, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putString("generates", prefs.getString("meaning", empty));
                    editor.putLong("aadidev", prefs.getLong("aadidev", 0)+1);
                    editor.putLong("paris", prefs.getLong("paris", 0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
                    startActivity(new Intent(this, ganjan.class));
                    break;
                case "lock":
                    wm.setBitmap(bmp, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putString("generates", prefs.getString("meaning", empty));
                    editor.putLong("aadidev", prefs.getLong("aadidev", 0)+1);
                    editor.putLong("paris", prefs.getLong("paris", 0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
                    startActivity(new Intent(this, ganjan.class));
                    break;
                case "home":
                    wm.setBitmap(bmp, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = prefs.edit();
                    editor.putString("generates", prefs.getString("meaning", empty));
                    editor.putLong("aadidev", prefs.getLong("aadidev", 0)+1);
                    editor.putLong("paris", prefs.getLong("paris", 0)+1);
                    editor.apply();
                    prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
                    startActivity(new Intent(this, ganjan.class));
                    break;
            }
        }
        catch (IOException e) { Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show(); }
    }

    /**
     * Writes the bitmap as a JPEG named name into the public Downloads directory, or into a
     * subfolder of it when folderName is non-blank, creating the folder if needed. Returns true on
     * success; on any exception it shows a toast and returns false.
     */
    private boolean saveImage(Bitmap finalBitmap, String name, String folderName)
    {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String directory = path.getAbsolutePath();
        // Null, empty or whitespace-only folder names all save directly into Downloads.
        if (folderName != null && !folderName.equals("") && !folderName.trim().equals(""))
        {
            directory +="/" + folderName;
        }
        File mydir = new File(directory);
        try
        {
            if (!mydir.exists()) {
                mydir.mkdirs();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        try {
            File myFile = new File(mydir, name);
            // Deleting first means a save under an existing name replaces that file.
            if (myFile.exists())
                myFile.delete();
            FileOutputStream out = new FileOutputStream(myFile);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
                out.flush();
            } finally {
                out.close();
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onClick(View v)
    {

        // Dispatches by view id: exercised saves, rajanikanta shares, sassy sets the wallpaper.
        int id = v.getId();
        if(id==R.id.exercised)
        {
            // The image is decoded again from the resource on the UI thread, independent of what
            // the preview task has loaded.
            int position = gallery.getSelectedItemPosition();
            String namePrefix = prefs.getString("chances", empty);
            String nameSuffix = prefs.getString("peptides", empty);
            int wallpaperId = wallpaperIds.get(position);
            InputStream in = context.getResources().openRawResource(wallpaperId);
            Bitmap bmp = BitmapFactory.decodeStream(in);
            try { in.close(); } catch (IOException e) { e.printStackTrace(); }
            String[] imageNames = getResources().getStringArray(R.array.mega);
            // Uses the same mega array that built wallpaperIds, so position indexes both. With
            // packagePrefix "TajMahal", "chances" set to "_", name "img3" and "peptides" set to
            // ".jpg", the file is "TajMahal_img3.jpg".
            final String name = packagePrefix + namePrefix + imageNames[position] + nameSuffix;
            // Dexter asks for both storage permissions; the listener runs after the user answers,
            // or at once if already granted, and does nothing unless both are granted.
            Dexter.withContext(context)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {

                                // An empty folder saves straight into Downloads; on failure
                                // saveImage has already shown a toast, so this just stops.
                                if (!saveImage(bmp, name, "")) return;

                                context.getSharedPreferences("trophyheroes", MODE_PRIVATE).edit()
                                        .putString("generates", prefs.getString("bottle", empty)+name).apply();
                                context.startActivity(new Intent(context, ganjan.class));

                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Lets the system permission dialog continue without a custom
                            // rationale screen.
                            token.continuePermissionRequest();
                        }
                    }).check();

        }
        else if(id==R.id.rajanikanta)
        {
            int position = gallery.getSelectedItemPosition();
            int wallpaperId = wallpaperIds.get(position);
            InputStream in = context.getResources().openRawResource(wallpaperId);
            Bitmap bmp = BitmapFactory.decodeStream(in);
            try { in.close(); } catch (IOException e) { e.printStackTrace(); }
            Dexter.withContext(context)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {

                                shareImage(bmp);

                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();

        }
        else if(id==R.id.sassy)
        {
            // On API 24 and above the user picks the target in a dialog; older versions only set
            // the home wallpaper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                showChoiceDialog();
            }
            else
            {
                int position = gallery.getSelectedItemPosition();

                try
                {
                    InputStream in = getResources().openRawResource(wallpaperIds.get(position));
                    // Context.setWallpaper takes the raw resource stream directly, with no decode
                    // here.
                    setWallpaper(in);
                    in.close();
                    setResult(RESULT_OK);
                }
                catch (IOException e) { Log.e("kunjabihari", e.getMessage()); }
                // These counters and the ganjan start run even when the IOException branch above
                // was taken.
                editor = prefs.edit();
                editor.putLong("paris", prefs.getLong("paris", 0)+1);
                editor.putLong("aadidev", prefs.getLong("aadidev", 0)+1);
                editor.putString("generates", prefs.getString("meaning", empty)); editor.apply();
                prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
                startActivity(new Intent(this, ganjan.class));
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The first onResume follows onCreate directly, so a count above 1 means the user came
        // back to this activity.
        resumeCount += 1L;
        // Restarts the adapter's bind count on each resume.
        viewsSinceAd = 0;
        if(resumeCount>1)
        {
            SharedPreferences prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
            Gson gson = new Gson();
            String json = prefs.getString("pururava", "");
            // Requires "pururava" to hold JSON for handling; Gson returns null for an empty
            // string, and the field reads below would then throw NullPointerException.
            handling adSettings = gson.fromJson(json, handling.class);
            pollution.mehdi(context, adPlacement1, adSettings.bylaws11, adPlacement2, adSettings.bylaws12, adPlacement3, adSettings.bylaws13, false);
        }
    }
    //endregion

    private void showChoiceDialog()
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.janitorial);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button topLeftButton = dialog.findViewById(R.id.arvindaarabinda);
        Button topRightButton = dialog.findViewById(R.id.forward);
        Button bottomLeftButton = dialog.findViewById(R.id.angus);
        ImageView crossIV = dialog.findViewById(R.id.differ);
        bottomLeftButton.setOnClickListener((view)->
        {
            applyWallpaper("home");
            dialog.dismiss();
        });
        topRightButton.setOnClickListener((view)->
        {
            applyWallpaper("lock");
            dialog.dismiss();
        });
        topLeftButton.setOnClickListener((view)->
        {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });

        crossIV.setOnClickListener((view)->
        {
            dialog.dismiss();
        });
    }

    /**
     * Decodes one full-size wallpaper by gallery position on a background thread and shows it in
     * previewView if still wanted.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap>
    {
        BitmapFactory.Options decodeOptions;

        aisle context;

        ImageLoadTask(aisle activity)
        {
            context = activity;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 image takes 1080 x 1920 x 4 =
            // 8,294,400 bytes, about 8.3 MB.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to abort a decode running with these options;
         * cancel(true) also marks the task cancelled and interrupts its thread.
         */
        void cancelDecode()
        {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params)
        {
            // Skips decoding entirely when cancelled before the background work started.
            if (isCancelled()) return null;

            // Out of memory yields null, so the preview keeps showing the previous image.
            try { return BitmapFactory.decodeResource(context.getResources(),context.wallpaperIds.get(params[0]), decodeOptions); }
            catch (OutOfMemoryError e) { return null; }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            if (bitmap == null)
                return;

            // A bitmap from a cancelled decode is freed instead of shown.
            if (isCancelled() || decodeOptions.mCancel)
                bitmap.recycle();
            else
            {
                // The old bitmap is released only when a new one arrives, so currentBitmap stays
                // the image previewView displays.
                if (currentBitmap != null) currentBitmap.recycle();
                previewView.setImageBitmap(bitmap);
                currentBitmap = bitmap;

                Drawable draw = previewView.getDrawable();
                draw.setFilterBitmap(true);
                draw.setDither(true);
                previewView.postInvalidate();
                // Clearing loadTask marks that no decode is pending for onItemSelected.
                loadTask = null;
            }
        }
    }

    /**
     * Supplies gallery items from drawableIds; both the item and its id are just the position.
     */
    private class ImageAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;
        aisle context;

        ImageAdapter(aisle context)
        {
            this.context = context;
            inflater = context.getLayoutInflater();
        }

        @Override
        public int getCount() { return context.drawableIds.size(); }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Counts every bind, including recycled views and re-layouts. The first
            // pollution.baked call comes once the count exceeds 32, later ones once it exceeds 25:
            // the 33rd bind triggers, resets the count to 0 and sets adShownCount to 1, then the
            // 26th bind after that triggers again.
            viewsSinceAd++;
            if (adShownCount==0L && context.viewsSinceAd > 32 || adShownCount!=0L && context.viewsSinceAd > 25)
            {
                SharedPreferences prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
                Gson gson = new Gson();
                String json = prefs.getString("pururava", "");
                // Same "pururava" JSON as onResume, with the same need for it to be non-empty.
                handling adSettings = gson.fromJson(json, handling.class);

                pollution.baked(context.context, adPlacement1, adSettings.bylaws11, adPlacement2, adSettings.bylaws12, adPlacement3, adSettings.bylaws13);
                context.viewsSinceAd = 0;
                adShownCount++;
            }

            ImageView view;
            int drawableId = context.drawableIds.get(position);

            // Reuses the recycled view when given one; the yaalchelvan layout's root must be an
            // ImageView for this cast.
            if (convertView == null)
                view = (ImageView) inflater.inflate(R.layout.yaalchelvan, parent, false);
            else
                view = (ImageView) convertView;

            view.setImageResource(drawableId);
            Drawable image = view.getDrawable();
            if (image != null)
                image.setDither(true);
            else
                Log.e("novel", String.format("entries", drawableId, position));

            return view;
        }
    }
}
