package com.cylerex.skradio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: sets the app going into MainActivity.
 */
public final class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the launcher off the back stack, so Back in MainActivity does not return
        // here.
        finish();
    }
}
