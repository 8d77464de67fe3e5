/*
 * Entry screen with two paths. A launch that carries an "open_activity" extra, such as one from
 * the push notification, is routed to a target screen. Any other launch first runs the app-open ad
 * flow and then goes to the main screen through NavigateToMainTask after a 2000 ms delay. Routing
 * builds a back stack with FirstMainActivity beneath the target, and WAP_MenuActivity in between
 * for two of the keys. It forwards all extras to the target, then finishes the splash.
 */
package com.dorraro.changing.life.bangla;

import android.annotation.SuppressLint;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ads.NavigateToMainTask;

import com.dorraro.changing.life.bangla.qrcodegenrate.GenrateQRActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MyApplication;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;
import com.dorraro.changing.life.bangla.social.MainActivity;
import com.dorraro.changing.life.bangla.styletext.StylishFontActivity;

import java.util.Arrays;
import java.util.List;

@SuppressLint("CustomSplashScreen")
public class SplashScreen_Main extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_main);
        if (getIntent().getExtras() != null && getIntent().hasExtra("open_activity")) {
            String targetActivityName = getIntent().getStringExtra("open_activity");
            // If the key is present but getStringExtra gives null, the splash returns here without
            // navigating or finishing.
            if (targetActivityName == null) return;
            Intent parentIntent = new Intent(this, FirstMainActivity.class);
            // Every switch branch reassigns the target; keys that are not listed reach the default
            // branch and go to MainActivity.
            Intent targetIntent = new Intent(this, FirstMainActivity.class);
            switch (targetActivityName) {
                case "social":
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
                case "quotes_main":
                    targetIntent = new Intent(this, SplashActivity.class);
                    break;
                case "styletext":
                    targetIntent = new Intent(this, StylishFontActivity.class);
                    break;
                case "makequote":
                    targetIntent = new Intent(this, MakeQuotesActivity.class);
                    break;
                case "wap_menu":
                    targetIntent = new Intent(this, WAP_MenuActivity.class);
                    break;
                case "wadirect":
                    targetIntent = new Intent(this, WaDirectActivity.class);
                    break;
                case "qrcode":
                    targetIntent = new Intent(this, GenrateQRActivity.class);
                    break;
                case "URLHandler":
                    // "internal" opens the URL in OebViewActivity, and "external" hands it to
                    // another app. Any other browserType leaves the target as FirstMainActivity.
                    String urlToLoad = getIntent().getStringExtra("url");
                    String browserType = getIntent().getStringExtra("browserType");
                    try {
                        if ("internal".equals(browserType)) {
                            targetIntent = new Intent(this, OebViewActivity.class);
                            targetIntent.putExtra("url", urlToLoad);
                        } else if ("external".equals(browserType)) {
                            targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad));
                            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(targetIntent, 0);
                            // If no installed app can view the URL, the route falls back to
                            // MainActivity instead of starting an intent that nothing handles.
                            if (activities == null || activities.isEmpty()) {
                                targetIntent = new Intent(this, MainActivity.class);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while building the URL intent also falls back to
                        // MainActivity.
                        e.printStackTrace();
                        targetIntent = new Intent(this, MainActivity.class);
                    }
                    break;
                default:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
            }
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // All extras, including open_activity and url, are copied onto the target, and
                // this includes an external ACTION_VIEW intent.
                targetIntent.putExtras(bundle);
            }
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // Adds FirstMainActivity together with any parent chain declared for it, so back from
            // the target ends on the home screen.
            stackBuilder.addNextIntentWithParentStack(parentIntent);
            List<String> checkList = Arrays.asList("wadirect", "qrcode");
            // For example, "qrcode" produces the stack FirstMainActivity, WAP_MenuActivity,
            // GenrateQRActivity.
            if (checkList.contains(targetActivityName)) {
                Intent waMenuIntent = new Intent(this, WAP_MenuActivity.class);
                stackBuilder.addNextIntent(waMenuIntent);
            }
            stackBuilder.addNextIntent(targetIntent);
            stackBuilder.startActivities();
            // The splash finishes after the stack is launched, so back never returns to it.
            finish();
        } else {
            MyApplication myApplication = (MyApplication) getApplication();
            if (myApplication == null) {
                Log.e("SplashScreen_Main", "Failed to cast application to MyApplication.");
                // Without the application object the ad is skipped, and navigation still happens
                // after the same 2000 ms delay.
                new Handler().postDelayed(new NavigateToMainTask(this), 2000);
                return;
            }
            myApplication.appOpenManager.showAdIfAvailable(this, new MyApplication.AdFlowListener() {
                @Override
                public void onFlowFinished() {
                    // Navigation waits for the ad flow to report that it has finished and then
                    // another 2000 ms; Handler() posts to this thread's looper.
                    new Handler().postDelayed(new NavigateToMainTask(SplashScreen_Main.this), 2000);
                }
            });
        }
    }
}
