/*
 * Lists the user's alarms with native ad slots mixed in and starts the add and edit screens.
 * Alarms come from the alarm list view model and are wrapped as list items for AlarmListAdapter.
 * The purchase view model decides whether ads appear and whether slots are filled through
 * showNativeAd or through an AdManager. Both child screens go through one result launcher, and
 * each of their result codes triggers a reload, a rebuilt adapter, fresh ads and a success toast.
 * The old adapter is released before each replacement and on destroy.
 */
package com.cylerex.skradio.activities.alarm;

import core.AlarmListAdapter;
import app.core.ListItem;
import app.core.ResourceStrings;
import app.core.ThemeManager;

import alarm.Alarm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ads.AdManager;
import ads.AdManagerFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import databinding.AlarmSettingsBinding;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.cylerex.skradio.R;
import com.cylerex.skradio.viewModel.PurchaseViewModel;
import com.cylerex.skradio.viewModel.AlarmListViewModel;
import com.google.android.gms.ads.nativead.NativeAd;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AlarmSettingsActivity extends AppCompatActivity {

    public static final int MAX_ITEMS = 8;
    public static final Companion Companion = new Companion(null);

    private AlarmSettingsBinding binding;
    private AlarmListAdapter adapter;
    /**
     * The launcher is set in onCreate; the null checks in openEditAlarm and openAddAlarm skip
     * launching if either runs before that.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Built on first getValue from this activity's store, its default factory and its default
     * extras, because the extras producer is null.
     */
    private final Lazy alarmViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlarmListViewModel.class),
            new AlarmViewModelStoreProvider(this),
            new AlarmViewModelFactoryGetter(this),
            new AlarmCreationExtrasGetter(null, this));

    private final Lazy adViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
            new AdViewModelStoreProvider(this),
            new AdViewModelFactoryGetter(this),
            new AdCreationExtrasGetter(null, this));

    /**
     * The AdManager is created only on first use, which happens in loadAds only when ads are shown
     * and billing is unavailable.
     */
    private final Lazy adLoader = LazyKt.lazy(() -> createAdLoader(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.INSTANCE.applyTheme(this);
        binding = AlarmSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ResourceStrings.INSTANCE.setupSystemBars(getWindow(), getApplicationContext());
        // setupAlarmList must run before loadAds, which dereferences the adapter it creates.
        setupAlarmList();
        setupClickListeners();
        // registerForActivityResult must be called before the activity is started, so registration
        // stays in onCreate.
        registerResultLauncher();
        loadAds();
    }

    private AlarmListViewModel getAlarmViewModel() {
        return (AlarmListViewModel) alarmViewModel.getValue();
    }

    private PurchaseViewModel getAdViewModel() {
        return (PurchaseViewModel) adViewModel.getValue();
    }

    public final AdManager getAdLoader() {
        return (AdManager) adLoader.getValue();
    }

    public final void openEditAlarm(Alarm alarm) {
        Intent intent = new Intent(this, AlarmEditActivity.class);
        intent.putExtra("idAlarm", alarm.getId());
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    private void setupAlarmList() {
        // The empty view shows only when there are no alarms and the screen is in portrait; in
        // landscape it stays hidden even for an empty list.
        binding.emptyView.setVisibility(getAlarmViewModel().getAlarms().isEmpty() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                        View.VISIBLE : View.GONE);

        Iterable stations = getAlarmViewModel().getAlarms();
        // The list is presized to the alarm count when the source is a Collection, otherwise to
        // 10.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
        for (Alarm alarm : (Iterable<Alarm>) stations) {
            collection.add(new ListItem.AlarmItem(alarm));
        }
        List items = CollectionsKt.toList(collection);

        // The ad slot count comes from calculateAdCount, given the alarm count, 7 and whether ads
        // should show. loadAds repeats the call with true.
        int adsCount = ResourceStrings.INSTANCE.calculateAdCount(getAlarmViewModel().getAlarms().size(), 7, getAdViewModel().shouldShowAds());
        // The list being replaced releases its native ads first.
        if (adapter != null) {
            adapter.release();
        }
        // A fresh adapter starts with no ad populator or ads, so loadAds must run again
        // afterwards, as onAlarmActionCompleted does.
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
        // AlarmAddActivity never reads this id; it calls init instead of loading an alarm.
        intent.putExtra("idAlarm", 0);
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    private void registerResultLauncher() {
        // Result codes come from AlarmAddActivity (1) and AlarmEditActivity (2, 3)
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), it -> {
            // Any other code, such as RESULT_CANCELED (0) from a back press, is ignored, with no
            // reload and no toast.
            switch (it.getResultCode()) {
                case 1: {
                    String successMessage = getString(R.string.alarm_toast_added);
                    onAlarmActionCompleted(successMessage);
                    break;
                }
                case 2: {
                    String successMessage = getString(R.string.alarm_toast_updated);
                    onAlarmActionCompleted(successMessage);
                    break;
                }
                case 3: {
                    String successMessage = getString(R.string.alarm_toast_deleted);
                    onAlarmActionCompleted(successMessage);
                    break;
                }
            }
        });
    }

    private void onAlarmActionCompleted(String successMessage) {
        // The reload must come first because setupAlarmList reads getAlarms for both the items and
        // the ad count.
        getAlarmViewModel().reloadAlarms();
        setupAlarmList();
        loadAds();
        showMessage(successMessage);
    }

    private void loadAds() {
        // Without ads the adapter gets no populator and the AdManager is never created.
        if (!getAdViewModel().shouldShowAds()) {
            return;
        }

        getAdViewModel().checkBillingAvailability(this);

        // When billing is available, slots are filled by showNativeAd through the adapter's
        // populator and no AdManager ad is requested.
        if (getAdViewModel().getBillingAvailable()) {
            adapter.setAdPopulator((adLayout, fakeLayout) -> {
                ResourceStrings.INSTANCE.showNativeAd(this, getAdViewModel(), adLayout, fakeLayout, null, null);
                return Unit.INSTANCE;
            });
            return;
        }

        // Otherwise the AdManager loads ads, with the count computed using true because this
        // branch runs only when ads are shown. Each loaded ad goes to the adapter, and the second
        // callback installs the same populator as the billing branch.
        getAdLoader().loadNativeAd(this,
                ResourceStrings.INSTANCE.calculateAdCount(getAlarmViewModel().getAlarms().size(), 7, true),
                ad -> updateAdInAdapter(ad),
                () -> setupFakeAdLayout(this));
    }

    private Unit updateAdInAdapter(NativeAd ad) {
        // isDestroyed is passed along because an ad can arrive after the activity has been
        // destroyed.
        adapter.updateNativeAd(ad, isDestroyed());
        return Unit.INSTANCE;
    }

    private static Unit setupFakeAdLayout(AlarmSettingsActivity activity) {
        activity.adapter.setAdPopulator((adLayout, fakeLayout) -> {
            ResourceStrings.INSTANCE.showNativeAd(activity, activity.getAdViewModel(), adLayout, fakeLayout, null, null);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private static AdManager createAdLoader(AlarmSettingsActivity activity) {
        return new AdManagerFactory()
                .create(activity);
    }

    private void showMessage(String message) {
        Toasty.success(this, message).show();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before super.onDestroy, which requires that setupAlarmList has
        // already run in onCreate.
        adapter.release();
        super.onDestroy();
    }
}
