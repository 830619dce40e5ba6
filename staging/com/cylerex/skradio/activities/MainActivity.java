// Forward declaration (../shared/DESIGN.md "Build"): the real MainActivity.kt is still on the staged list.
package com.cylerex.skradio.activities;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public final void hideAds() {
    }

    public final void showAds() {
    }
}
