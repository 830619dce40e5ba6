/*
 * Screen for changing or deleting an alarm chosen from the list. It loads the alarm named by the
 * "idAlarm" extra into the shared edit layout and shows the delete button. Save calls update and
 * returns result code 2. Delete first asks for confirmation, then deletes and returns code 3.
 * AlarmSettingsActivity turns these codes into a reload and a toast.
 */
package com.cylerex.skradio.activities.alarm;

import app.core.ResourceStrings;
import app.core.ThemeManager;

import kotlin.Unit;

import ui.DialogFactory;

import databinding.ActivityAlarmEditBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cylerex.skradio.R;

public final class AlarmEditActivity extends BaseAlarmEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.INSTANCE.applyTheme(this);
        setBinding(ActivityAlarmEditBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        ResourceStrings.INSTANCE.setupSystemBars(getWindow(), getApplicationContext());
        // A missing extra falls back to id 0, the same id AlarmSettingsActivity sends when opening
        // the add screen.
        getAlarmViewModel().loadAlarm(getIntent().getIntExtra("idAlarm", 0));
        observeViewModel();
        // The shared layout is also used for adding, where this button is hidden, so it is made
        // visible explicitly here.
        getBinding().deleteBar.deleteButton.setVisibility(View.VISIBLE);
        bindClickListeners();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        getBinding().saveButton.setOnClickListener(this::onSaveClick);
        getBinding().deleteBar.deleteButton.setOnClickListener(this::onDeleteClick);
    }

    private void onSaveClick(View view) {
        updateAndFinish();
    }

    private void onDeleteClick(View view) {
        showConfirmDialog();
    }

    private void deleteAndFinish(View view) {
        // The listener is cleared before deleting so repeated taps cannot run delete again while
        // the activity finishes.
        view.setOnClickListener(null);
        getAlarmViewModel().delete();
        setResult(3, new Intent());
        finish();
    }

    private void updateAndFinish() {
        getAlarmViewModel().update();
        // Code 2 makes the list screen reload and show the "updated" toast.
        setResult(2, new Intent());
        finish();
    }

    private void showConfirmDialog() {
        // The callback ignores the response value and always runs deleteAndFinish.
        DialogFactory.INSTANCE.showConfirmDialog(this, R.string.delete_alarm_title, R.string.delete_alarm_message, response -> {
            // The delete button is passed as the view, so its listener is the one cleared in
            // deleteAndFinish.
            deleteAndFinish(getBinding().deleteBar.deleteButton);
            return Unit.INSTANCE;
        });
    }
}
