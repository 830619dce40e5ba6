// Forward declaration (../shared/DESIGN.md "Build"): the real AboutActivity comes with its screen's issue.
package com.cylerex.skradio.activities;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
}
