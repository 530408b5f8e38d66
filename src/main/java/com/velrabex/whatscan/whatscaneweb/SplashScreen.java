/*
 * Launch step that forwards straight to VelraBexSplashActivity and removes itself.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, VelraBexSplashActivity.class);
        startActivity(intent);
        // Finishing here means Back from the next screen does not return to this empty activity.
        finish();
    }
}
