/*
 * Builds a screen of eight linked entries whose texts, link keys and URL prefixes all come from
 * the "trophyheroes" shared preferences. Each image's click handler reads its own key and passes
 * it to openLink. openLink builds an ACTION_VIEW intent from the stored app prefix plus that key.
 * It starts the intent in the stored target package if that package can handle it, and otherwise
 * opens the stored web prefix plus the same key. The value stored under "suvan" is written to
 * "intends" both when the screen is created and when it is destroyed.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class bauer extends AppCompatActivity {

    SharedPreferences prefs;
    /**
     * Filled only in onCreate; openLink reads targetPackage, webUrlPrefix and appUrlPrefix from
     * here, so it must not run before onCreate has stored them.
     */
    String emptyString, targetPackage, webUrlPrefix, savedState, appUrlPrefix;

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the configured app if installed, otherwise through the web prefix
    public void openLink(Context c, String key){
        // The key is appended directly to the prefix with no separator, so the stored prefix must
        // already end with any slash or query marker the link needs.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( appUrlPrefix+ key));

        PackageManager pm = c.getPackageManager();
        boolean launched = false;
        // queryIntentActivities lists every activity able to handle the intent; the loop takes the
        // first one belonging to targetPackage and ignores the rest.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {

                // Pinning the component sends the intent straight to that activity, so no chooser
                // appears even when other apps could handle the link.
                final ComponentName name = new ComponentName(
                        info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                // NEW_TASK is needed because c may be a non-Activity context; CLEAR_TOP and
                // RESET_TASK_IF_NEEDED bring an already running instance of the target forward
                // instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                c.startActivity(intent);
                launched = true;
                break;
            }
        }
        if (!launched) {
            // No component is set here, so the system picks the handler; if nothing can handle the
            // URI, startActivity throws ActivityNotFoundException.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix  + key)));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epstein);
        Button back = findViewById(R.id.anbu);
        back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);

        emptyString = "";
        targetPackage = prefs.getString("nominees", emptyString);
        webUrlPrefix = prefs.getString("enters", emptyString);
        savedState = prefs.getString("suvan", emptyString);
        appUrlPrefix = prefs.getString("depot", emptyString);
        // Records this screen's state marker on creation; ganjan reads "suvan" into savedState, so
        // on returning it finds a known value in "intends" and closes.
        getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putString("intends", savedState).apply();

        TextView textView;
        ImageView mImage;

        textView = findViewById(R.id.hush);
        // Every entry pairs its own title key with the shared "spends" text, so all eight entries
        // show the same second line.
        textView.setText(prefs.getString("thread", emptyString));
        textView = findViewById(R.id.apology);
        textView.setText(prefs.getString("reversal", emptyString));
        textView = findViewById(R.id.instrument);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.kart);
        // The key is read when the image is clicked, not when the handler is created, so a
        // preference changed in the meantime is the one that gets opened.
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("resonance", emptyString));

            }
        });

        textView = findViewById(R.id.followup);
        textView.setText(prefs.getString("nope", emptyString));
        textView = findViewById(R.id.beech);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.scientific);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("aftabaftaab", emptyString));

            }
        });
        textView = findViewById(R.id.urology);
        textView.setText(prefs.getString("masks", emptyString));
        textView = findViewById(R.id.framing);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.friendly);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("monophonic", emptyString));

            }
        });
        textView = findViewById(R.id.shire);
        textView.setText(prefs.getString("kitten", emptyString));
        textView = findViewById(R.id.nudist);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.tune);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("store", emptyString));

            }
        });
        textView = findViewById(R.id.hemp);
        textView.setText(prefs.getString("procedure", emptyString));
        textView = findViewById(R.id.sudhan);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.legal);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("health", emptyString));

            }
        });
        textView = findViewById(R.id.zinc);
        textView.setText(prefs.getString("owls", emptyString));
        textView = findViewById(R.id.bowen);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.auditor);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("prepares", emptyString));

            }
        });
        textView = findViewById(R.id.nishikanta);
        textView.setText(prefs.getString("mohin", emptyString));
        textView = findViewById(R.id.gossip);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.pearls);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("visually", emptyString));

            }
        });
        textView = findViewById(R.id.jira);
        textView.setText(prefs.getString("saquib", emptyString));
        textView = findViewById(R.id.palanikumar);
        textView.setText(prefs.getString("spends", emptyString));
        mImage = findViewById(R.id.ventures);
        mImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                openLink(bauer.this, prefs.getString("linksys", emptyString));

            }
        });

        RelativeLayout rLayout = findViewById(R.id.aruba);
        rLayout.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onDestroy() {
        // Writes the marker again on destroy, replacing any value another screen stored in
        // "intends" while this one was open.
        getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putString("intends", savedState).apply();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Takes a View and returns void, the signature an android:onClick layout attribute requires;
     * it closes the screen just as the back button does.
     */
    public void exits(View view) {
        finish();
    }
}
