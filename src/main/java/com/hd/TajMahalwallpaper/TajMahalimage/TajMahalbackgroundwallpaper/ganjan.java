/*
 * Runs an offer screen each time it is created. It increments the stored launch counter and uses
 * that counter, together with the stored count of review requests, to pick one offer: an in-app
 * review, a URL, or the bauer links screen. It also calls pollution.mehdi with three placement
 * strings and three fields of the handling object parsed from "pururava". The done button calls
 * pollution.baked and closes the screen when that returns false. After the review branch has run,
 * the done button instead closes the screen directly. "intends" serves as a shared marker: this
 * screen writes the "china" value on create and destroy and the "isdn" value before leaving for a
 * URL or review, then on later resumes closes itself if the marker holds one of three known
 * values, or otherwise calls pollution.mehdi again.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.Objects;

public class ganjan extends AppCompatActivity {

    SharedPreferences prefs;
    /**
     * Read once in onCreate; onResume compares "intends" against savedState, expectedState and
     * reviewState to decide whether to close.
     */
    String savedState, adPlacement2, initialState, allAdsKey, adPlacement3, adPlacement1, expectedState, reviewState;
    /**
     * resumeCount restarts at 0 in each onCreate. reviewRequests keeps the value "nearly" had at
     * creation and is not refreshed after the click handler increments the stored count.
     */
    long launchCount, resumeCount, reviewRequests;
    Activity activity;
    /**
     * finished becomes true once the review branch has run, and from then on a done tap closes the
     * screen without calling pollution.baked.
     */
    boolean showReview, showUrl, showLinks, finished;
    {finished = false;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        resumeCount = 0;
        prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
        adPlacement2 = prefs.getString("saws", "");
        savedState = prefs.getString("suvan", "");
        adPlacement1 = prefs.getString("nano", "");
        reviewState = prefs.getString("isdn", "");
        expectedState = prefs.getString("designing", "");
        initialState = prefs.getString("china", "");
        reviewRequests = prefs.getLong("nearly",0L);
        launchCount = prefs.getLong("set_or_save_count", 0L);
        allAdsKey = prefs.getString("ibraheem", "");
        adPlacement3 = prefs.getString("hipaa", "");
        // Incremented before it is used, so the first creation sees 1 and the stored count grows
        // by one per creation.
        launchCount ++;
        prefs.edit().putLong("set_or_save_count", launchCount).apply();

        // Marks the screen as freshly created; onDestroy writes the same value back.
        getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putString("intends", initialState).apply();
        setContentView(R.layout.sheets);

        final Button doneButton = findViewById(R.id.seems);
        final RatingBar ratingBar = findViewById(R.id.prescribed);
        ratingBar.setVisibility(View.GONE);
        TextView textView = findViewById(R.id.jagachandra);
        textView.setText(prefs.getString("exhibitor", ""));
        textView = findViewById(R.id.ping);
        textView.setText(prefs.getString("generates", ""));

        showLinks = false;
        showUrl = false;
        showReview = false;
        // When showCount is below 4 and no review is pending, launchCount % 3 picks the offer: 1
        // review, 2 URL, 0 links. For example, launches 4, 5, 6 give review, URL, links. Otherwise
        // odd counts give URL and even counts give links.
        if (pollution.showCount(this, allAdsKey)<4 &&
                reviewRequests == 0){
            if (launchCount % 3 == 1)
                showReview = true;
            if (launchCount % 3 == 2)
                showUrl = true;
            if (launchCount % 3 == 0)
                showLinks = true;
        }
        else {
            // Review is never chosen in this branch: for example, launch 7 gives the URL and
            // launch 8 gives links, though the next block can still force the review.
            if (launchCount % 2 == 1)
                showUrl = true;
            else
                showLinks = true;
        }

        // When adsEnabled is false and no review has been requested, the review replaces the rotation
        // and the done button is hidden.
        if (!pollution.adsEnabled && reviewRequests == 0){
            showReview = true;
            showLinks = false;
            showUrl = false;
            doneButton.setVisibility(View.GONE);
        }

        // Launch 1 picks the review (1 % 3 == 1) and keeps the done button, while launch 4 also
        // picks it but hides the button because 4 > 3.
        if (showReview){
            ratingBar.setVisibility(View.VISIBLE);
            if (launchCount > 3)
                doneButton.setVisibility(View.GONE);
        }

        final TextView offerText = findViewById(R.id.renal);

        // The selection above leaves exactly one flag set, so only one of these texts is applied.
        if (showUrl)
            offerText.setText(prefs.getString("continuity", ""));
        if (showLinks)
            offerText.setText(prefs.getString("sudoku", ""));
        if (showReview)
            offerText.setText(prefs.getString("frogs", ""));
        Gson gson = new Gson();
        // An empty stored string makes Gson return null, so the field reads on the next line throw
        // NullPointerException; "pururava" must hold a JSON object.
        handling rcObj = gson.fromJson(prefs.getString("pururava", ""), handling.class);
        pollution.mehdi(activity, adPlacement1, rcObj.bylaws21, adPlacement2, rcObj.bylaws22, adPlacement3, rcObj.bylaws23, false);

        Button back = findViewById(R.id.desserts);
        back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        doneButton.setText(prefs.getString("rushabh", ""));
        final Button openUrl = findViewById(R.id.mechanical);
        openUrl.setText(prefs.getString("annotation", ""));


        doneButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (finished){
                    activity.finish();
                    return;
                }
                // Re-reads the preferences and re-parses the JSON at tap time, so the latest
                // stored "pururava" value is used.
                SharedPreferences prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
                Gson gson = new Gson();
                handling rcObj = gson.fromJson(prefs.getString("pururava", ""), handling.class);
                // The screen closes here only when baked returns false; when it returns true, this
                // handler does nothing more.
                if (!pollution.baked(activity, adPlacement1, rcObj.bylaws21, adPlacement2, rcObj.bylaws22,
                        adPlacement3, rcObj.bylaws23)){
                    activity.finish();
                }
            }
        });

        openUrl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Writes reviewState before leaving, so when the user comes back, onResume finds a
                // known marker and closes the screen.
                if (showUrl) {
                    getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putString("intends", reviewState).apply();
                    String key = prefs.getString("pesticides", "");
                    openDestination(key);
                }
                // Leaves "intends" untouched; bauer writes its "suvan" value, which equals
                // savedState here, so this screen closes when the user returns.
                if (showLinks)
                    activity.startActivity(new Intent(activity, bauer.class));
                if (showReview) {
                    getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putString("intends", reviewState).apply();
                    // Only the stored count is incremented; the field still holds the
                    // creation-time value, so the offer choice changes only on the next creation.
                    getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putLong("nearly",reviewRequests+1L).apply();
                    String key = getPackageName();
                    // The in-app review flow is used on Lollipop and newer. Older versions open
                    // the package link through openLink.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        requestReview(key);
                    else
                        openLink(activity, key);
                    // After the review request, the screen becomes a single back button: the offer
                    // views are hidden and finished is set, so the next done tap just closes the
                    // screen.
                    doneButton.setVisibility(View.VISIBLE);

                    // Setting text to the button
                    doneButton.setText("BACK");

                    // Setting background of the button
                    doneButton.setBackgroundResource(R.drawable.unlimited);
                    ratingBar.setVisibility(View.GONE);
                    offerText.setVisibility(View.GONE);
                    openUrl.setVisibility(View.GONE);
                    finished = true;
                }
            }
        });
    }

    // Opens the link in the configured app if installed, otherwise through the web prefix
    public void openLink(Context c, String key) {
        // Reads the target package and both prefixes fresh on each call instead of from fields,
        // and otherwise follows the same app-then-web steps as bauer.openLink.
        SharedPreferences pref = getSharedPreferences("trophyheroes", MODE_PRIVATE);
        String targetPackage = pref.getString("nominees", "");
        String webUrlPrefix = pref.getString("enters", "");
        String appUrlPrefix = pref.getString("depot", "");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( appUrlPrefix+ key));

        PackageManager pm = c.getPackageManager();
        boolean launched = false;
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {

                final ComponentName name = new ComponentName(
                        info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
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
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix  + key)));
        }
    }

    private void requestReview(final String key){
        // If the review flow cannot be obtained, the error message is shown and openLink opens the
        // link instead.
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        // Both steps are asynchronous: the listener runs after this method returns, and only a
        // successful request leads to launchReviewFlow.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // launchReviewFlow needs the activity to host the dialog, and its completion
                    // result carries no data.
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                        }
                    });
                } else {
                    // There was some problem, log or handle the error code.
                    Exception exception = Objects.requireNonNull(task.getException());
                    // If a failed task carries no exception, requireNonNull throws before the
                    // message is shown and before the fallback link opens.
                    Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    openLink(activity, key);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Restores the creation marker so that a stored URL or review state does not outlive this
        // screen.
        getSharedPreferences("trophyheroes", MODE_PRIVATE).edit().putString("intends", initialState).apply();
        super.onDestroy();
    }

    private void openDestination(String key){
        SharedPreferences prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
        String prefix = "";
        // Picks the prefix by the key's form: a key such as "12345" uses the "motivation" prefix,
        // while a key such as "abc1" uses the "stains" prefix.
        if (TextUtils.isDigitsOnly(key))
            prefix = prefs.getString("motivation", "");
        else
            prefix = prefs.getString("stains", "");
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(prefix+key));
        // No handler check or fallback is made; if nothing can handle the URI, startActivity
        // throws ActivityNotFoundException.
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate directly and is skipped, so the check below runs only
        // when the user returns from another screen or app.
        resumeCount++;
        if (resumeCount >1){
            // Close when the stored state is one of the known ones, otherwise refresh
            boolean shouldClose = true;
            SharedPreferences prefs = getSharedPreferences("trophyheroes", MODE_PRIVATE);
            String appState = prefs.getString("intends", "");
            // After the URL offer, "intends" holds reviewState, so the screen finishes on return;
            // an unrecognised value keeps the screen open and calls mehdi again.
            if (!appState.equals(savedState) && !appState.equals(expectedState) && !appState.equals(reviewState)){
                shouldClose = false;
            }
            if (!shouldClose){
                Gson gson = new Gson();
                handling rcObj = gson.fromJson(prefs.getString("pururava", ""), handling.class);
                pollution.mehdi(activity, adPlacement1, rcObj.bylaws21, adPlacement2, rcObj.bylaws22, adPlacement3, rcObj.bylaws23, false);
            }
            else
                finish();
        }
    }
}
