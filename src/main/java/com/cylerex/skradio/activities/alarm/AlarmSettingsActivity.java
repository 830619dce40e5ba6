package com.cylerex.skradio.activities.alarm;

import core.AlarmListAdapter;
import app.core.ListItem;
import app.core.ResourceStrings;
import app.core.ThemeManager;

import alarm.Alarm;

import A7.h_2;
import A7.i_2;
import A7.x_2;

import B7.s_2;

import ads.NativeAdLoader;
import ads.NativeAdLoaderFactory;

import O7.H_2;

import databinding.AlarmSettingsBinding;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.cylerex.skradio.viewModel.PurchaseViewModel;
import com.cylerex.skradio.viewModel.StationsViewModel;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists alarms with ads mixed in, and starts the add and edit screens through a result launcher so
 * it can refresh when they return.
 */
public final class AlarmSettingsActivity extends AppCompatActivity {

    public static final int MAX_ITEMS = 8;
    public static final Companion Companion = new Companion(null);

    private AlarmSettingsBinding binding;
    private AlarmListAdapter adapter;
    private f.c_2 launcher;

    /**
     * Both view models are created lazily on first getValue, so they must not be read before the
     * activity is attached.
     */
    private final h_2 alarmViewModel = new ViewModelLazy(H_2.b(StationsViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelStoreGetter(this),
            new ViewModelCreationExtrasGetter(null, this));

    private final h_2 adViewModel = new ViewModelLazy(H_2.b(PurchaseViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityViewModelStoreGetter(this),
            new ActivityCreationExtrasGetter(null, this));

    /**
     * The ad loader is built on first use, which means it is only created when non-billing ads are
     * actually loaded.
     */
    private final h_2 adLoader = i_2.b(() -> createAdLoader(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.INSTANCE.applyTheme(this);
        binding = AlarmSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ResourceStrings.INSTANCE.applyWindowStyle(getWindow(), getApplicationContext());
        setupAlarmList();
        setupClickListeners();
        registerResultLauncher();
        loadAds();
    }

    private StationsViewModel getAlarmViewModel() {
        return (StationsViewModel) alarmViewModel.getValue();
    }

    private PurchaseViewModel getAdViewModel() {
        return (PurchaseViewModel) adViewModel.getValue();
    }

    public final NativeAdLoader getAdLoader() {
        return (NativeAdLoader) adLoader.getValue();
    }

    public final void openEditAlarm(Alarm alarm) {
        Intent intent = new Intent(this, AlarmEditActivity.class);
        intent.putExtra("idAlarm", alarm.getId());
        // The launcher is set in onCreate; if it is still null the tap is silently ignored.
        if (launcher != null) {
            launcher.a(intent);
        }
    }

    private void setupAlarmList() {
        // The empty view appears only in portrait, so an empty list in landscape shows nothing.
        binding.emptyView.setVisibility(getAlarmViewModel().getStations().isEmpty() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                        View.VISIBLE : View.GONE);

        Iterable stations = getAlarmViewModel().getStations();
        // Capacity is sized from the station list, with 10 as the fallback when the size is
        // unknown.
        Collection collection = new ArrayList<>(s_2.v(stations, 10));
        for (Alarm alarm : (Iterable<Alarm>) stations) {
            collection.add(new ListItem.AlarmItem(alarm));
        }
        List items = s_2.r0(collection);

        // The ad count comes from the alarm count, 7 and the ad flag; the same call in loadAds
        // passes true for the flag.
        int adsCount = ResourceStrings.INSTANCE.calculateAdCount(getAlarmViewModel().getStations().size(), 7, getAdViewModel().getShouldShowAds());
        adapter = new AlarmListAdapter(this, items, adsCount);
        binding.alarmList.setAdapter(adapter);
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.addButton.setOnClickListener(this::onAddClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        openAddAlarm();
    }

    private void openAddAlarm() {
        Intent intent = new Intent(this, AlarmAddActivity.class);
        // Id 0 matches the default AlarmEditActivity uses when the extra is missing.
        intent.putExtra("idAlarm", 0);
        if (launcher != null) {
            launcher.a(intent);
        }
    }

    /**
     * Must run during onCreate, because result launchers have to be registered before the activity
     * is started.
     */
    private void registerResultLauncher() {
        // Result codes come from AlarmAddActivity (1) and AlarmEditActivity (2, 3)
        launcher = Y(new g.e_2(), it -> {
            // Any other result code, including cancel, does nothing and leaves the list unchanged.
            switch (it.b()) {
                case 1: {
                    String successMessage = getString(2131951666);
                    onAlarmActionCompleted(successMessage);
                    break;
                }
                case 2: {
                    String successMessage = getString(2131951667);
                    onAlarmActionCompleted(successMessage);
                    break;
                }
                case 3: {
                    String successMessage = getString(2131951668);
                    onAlarmActionCompleted(successMessage);
                    break;
                }
            }
        });
    }

    private void onAlarmActionCompleted(String successMessage) {
        // Reload first so that setupAlarmList and the ad count read the updated alarms.
        getAlarmViewModel().reloadStations();
        setupAlarmList();
        loadAds();
        showMessage(successMessage);
    }

    private void loadAds() {
        // When ads are off, the adapter keeps no ad populator at all.
        if (!getAdViewModel().getShouldShowAds()) {
            return;
        }

        getAdViewModel().checkBillingAvailability(this);

        // When billing is available, ads are filled through the populator instead of through the
        // native ad loader.
        if (getAdViewModel().getBillingAvailable()) {
            adapter.setAdPopulator((adLayout, fakeLayout) -> {
                ResourceStrings.populateAd$default(ResourceStrings.INSTANCE, this, getAdViewModel(), adLayout, fakeLayout, null, null, 48, null);
                return x_2.a;
            });
            return;
        }

        getAdLoader().loadAds(this,
                ResourceStrings.INSTANCE.calculateAdCount(getAlarmViewModel().getStations().size(), 7, true),
                ad -> updateAdInAdapter(ad),
                () -> setupFakeAdLayout(this));
    }

    private x_2 updateAdInAdapter(NativeAd ad) {
        // The destroyed flag is passed along so the adapter can deal with an ad that arrives after
        // the screen has closed.
        adapter.updateNativeAd(ad, isDestroyed());
        return x_2.a;
    }

    private static x_2 setupFakeAdLayout(AlarmSettingsActivity activity) {
        activity.adapter.setAdPopulator((adLayout, fakeLayout) -> {
            ResourceStrings.populateAd$default(ResourceStrings.INSTANCE, activity, activity.getAdViewModel(), adLayout, fakeLayout, null, null, 48, null);
            return x_2.a;
        });
        return x_2.a;
    }

    private static NativeAdLoader createAdLoader(AlarmSettingsActivity activity) {
        return new NativeAdLoaderFactory()
                .create(activity);
    }

    private void showMessage(String message) {
        y7.e_2.h(this, message).show();
    }

    public static final class Companion {
        public Companion(O7.h_2 marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    protected void onDestroy() {
        // adapter is assigned in onCreate, so this assumes onCreate ran far enough to call
        // setupAlarmList.
        adapter.release();
        super.onDestroy();
    }
}
