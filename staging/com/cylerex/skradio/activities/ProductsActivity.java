// Forward declaration (../shared/DESIGN.md "Build"): the real ProductsActivity.kt is still on the staged list.
package com.cylerex.skradio.activities;

import androidx.appcompat.app.AppCompatActivity;

public class ProductsActivity extends AppCompatActivity {
}
