/*
 * Splash screen that subscribes the device to the "SOCIAL" Firebase messaging topic, shows a
 * square GIF sized from the screen, and finishes itself after 1.3 seconds. Exceptions thrown while
 * starting the subscription are only printed, and the outcome of the subscription goes to
 * TopicSubscriptionListener. Status and navigation bars are coloured white and any action bar is
 * hidden.
 */
package com.dorraro.changing.life.social;

import app.web.view.main.support.AppConfig;
import app.web.view.main.support.TopicSubscriptionListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dorraro.changing.life.bangla.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class Social_SplashScreen extends AppCompatActivity {
    public GifImageView gifImageView;
    /**
     * Static reference to the most recently created splash activity, set in onCreate; nothing here
     * clears it after the activity finishes.
     */
    public static Social_SplashScreen instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.social_splash_screen);
        gifImageView = findViewById(R.id.splash);

        try {
            Log.e("Splash_Screen","Subscribing to topic");
            FirebaseMessaging hometopic = FirebaseMessaging.getInstance();
            hometopic.subscribeToTopic("SOCIAL").addOnCompleteListener(new TopicSubscriptionListener(this));
        }
        catch (Exception e){
            try{
                e.printStackTrace();
            }
            catch (Exception e2){
                e2.printStackTrace();
            }
        }



        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;





        ViewGroup.LayoutParams params = gifImageView.getLayoutParams();

        // The GIF takes a quarter of the shorter screen side: on a 1080x2340 portrait screen that
        // is 1080 * 25 / 100 = 270 px, and the height copies the width to keep it square.
        if(width<height){
            params.width = (int)(width*25.0/100.0);
        }
        else {
            params.width = (int)(height*25.0/100.0);
        }

        params.height = params.width;
        gifImageView.setLayoutParams(params);

        final Handler h = new Handler();
        // The Handler is created on the main thread, so after 1300 ms the runnable finishes the
        // activity there; it starts no other screen itself.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        }, 1300);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }



        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorWhite));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
