// Forward declaration (../shared/DESIGN.md "Build"): the real AlarmSettingsActivity comes with its screen's issue.
package com.cylerex.skradio.activities.alarm;

import androidx.appcompat.app.AppCompatActivity;

public class AlarmSettingsActivity extends AppCompatActivity {
}
