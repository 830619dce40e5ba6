// Forward declaration (../shared/DESIGN.md "Build"): the real SettingsActivity comes with its screen's issue.
package com.cylerex.skradio.activities;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
}
