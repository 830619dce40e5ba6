// Forward declaration (../shared/DESIGN.md "Build"): the real RadioInfoActivity comes with its screen's issue.
package com.cylerex.skradio.activities;

import androidx.appcompat.app.AppCompatActivity;

public class RadioInfoActivity extends AppCompatActivity {
}
