/*
 * Screen for creating an alarm. It reuses the shared edit layout and calls the view model's init
 * instead of loading an alarm by id. It hides the delete button and, on save, stores the alarm and
 * returns result code 1 to the list screen.
 */
package com.cylerex.skradio.activities.alarm;

import app.core.ResourceStrings;
import app.core.ThemeManager;

import databinding.ActivityAlarmEditBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class AlarmAddActivity extends BaseAlarmEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated, so the inflated views pick it up.
        ThemeManager.INSTANCE.applyTheme(this);
        setBinding(ActivityAlarmEditBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        ResourceStrings.INSTANCE.setupSystemBars(getWindow(), getApplicationContext());
        getAlarmViewModel().init();
        observeViewModel();
        // A new alarm has nothing to delete, so the shared layout's delete button is hidden.
        getBinding().deleteBar.deleteButton.setVisibility(View.GONE);
        bindClickListeners();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        getBinding().saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        saveAndFinish(view);
    }

    private void saveAndFinish(View view) {
        // Clearing the listener first keeps a second quick tap from saving the same alarm twice
        // before finish takes effect.
        view.setOnClickListener(null);
        getAlarmViewModel().save();
        // AlarmSettingsActivity maps code 1 to the "added" toast and a list reload.
        setResult(1, new Intent());
        finish();
    }
}
