/*
 * Shows the splash layout and, 1500 ms later, starts the main menu and finishes itself.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.whatscan.velrabex.whatsscanweb.app.R;

import statussaver.statussaverforwhatsapp.StatusSaverMainMenuActivity;

/**
 * Shows the app's name for a moment, then opens the main menu and leaves the back stack.
 */
public class VelraBexSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The no-argument Handler posts to the looper of the thread running onCreate, the main
        // thread, so the delayed start runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(VelraBexSplashActivity.this, StatusSaverMainMenuActivity.class));
                // Finishing the splash means Back from the main menu does not come back here.
                finish();
            }
        }, 1500);
    }
}
