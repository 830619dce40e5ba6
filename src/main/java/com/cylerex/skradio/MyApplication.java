/*
 * Application subclass that publishes its context statically, lazily builds one shared
 * RadioRepository, and shows app-open full-screen ads when the app returns to the foreground.
 * onCreate sets the static context, registers this object as both a process lifecycle observer and
 * an activity lifecycle callback, starts the StartupTask and creates the ad manager. Activity
 * callbacks keep track of the activity currently on screen. On each process start, onStart counts
 * foreground entries and logs every return after the first. When shouldShowOpenAd allows it, the
 * first start only preloads an ad and later starts display it on the tracked activity.
 */
package com.cylerex.skradio;

import app.core.AppPrefs;

import kotlin.Lazy;
import kotlin.LazyKt;

import startup.StartupTask;

import alarm.KeyValueStore;

import analytics.AnalyticsFactory;

import app.storage.RadioRepository;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cylerex.skradio.activities.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class MyApplication extends Application implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate. It is read through Companion, including by createComponent when the
     * repository is first built.
     */
    public static Context context;

    static {
        // The repository is built on the first getValue call rather than at class load. It
        // therefore uses whatever context is set at that moment, and the result is cached for the
        // life of the process.
        lazyComponent = LazyKt.lazy(() -> createComponent());
    }

    private static final Lazy lazyComponent;
    public static final Companion Companion = new Companion();
    /**
     * Assigned at the end of onCreate; onStart calls into it whenever an ad is allowed.
     */
    private App_Open_Ad_Manager appOpenAdManager;
    /**
     * Counts process-level starts: 1 is the first foreground entry in this process, and higher
     * values are returns from the background.
     */
    private int resumeCount;
    /**
     * The most recently started activity, used as the target for loading and showing ads. It is
     * cleared only when that same activity is destroyed.
     */
    private Activity currentActivity;

    /**
     * Holds at most one loaded ad, with flags that keep loads and displays from overlapping.
     */
    private final class App_Open_Ad_Manager {
        private AppOpenAd appOpenAd;
        /**
         * Set while a request is in flight and cleared by both the success and the failure
         * callback.
         */
        private boolean isLoading;
        private boolean isShowingAd;

        public App_Open_Ad_Manager() {
        }

        private final boolean hasAppOpenAd() {
            return this.appOpenAd != null;
        }

        public final void setShowingAd(boolean showingAd) {
            this.isShowingAd = showingAd;
        }

        public final void loadAd(Context context) {
            // Skips when a load is pending or an ad is already held, so repeated calls send at
            // most one request.
            if (this.isLoading || hasAppOpenAd()) {
                return;
            }
            this.isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
              context,
              "YOUR_AD_UNIT_ID",
              request,
              new AppOpenAd.AppOpenAdLoadCallback() {
                  @Override
                  public void onAdLoaded(AppOpenAd ad) {
                      App_Open_Ad_Manager.this.appOpenAd = ad;
                      App_Open_Ad_Manager.this.isLoading = false;
                  }

                  @Override
                  public void onAdFailedToLoad(LoadAdError loadAdError) {
                      App_Open_Ad_Manager.this.isLoading = false;
                  }
              });
        }

        public final void showAd(Activity activity) {
            if (this.isShowingAd) {
                return;
            }
            if (!this.hasAppOpenAd()) {
                // With no ad ready, this call only starts a load; the ad can appear on a later
                // foreground entry.
                this.loadAd(activity);
                return;
            }
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Dropping the ad is required because loadAd refuses to request a new one
                        // while an ad is still held.
                        App_Open_Ad_Manager.this.appOpenAd = null;
                        App_Open_Ad_Manager.this.setShowingAd(false);
                        App_Open_Ad_Manager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        App_Open_Ad_Manager.this.appOpenAd = null;
                        App_Open_Ad_Manager.this.setShowingAd(false);
                        // MainActivity's own ads, hidden while the full-screen ad was up, are
                        // restored here.
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).showAds();
                        }
                        App_Open_Ad_Manager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Records when this ad was shown so that AppPrefs.isCheckDue can gate the
                        // next one.
                        AppPrefs.INSTANCE.markCheckTime(MyApplication.this);
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).hideAds();
                        }
                    }
                });
            }
            // Set before show so that a second call during display returns at the first check.
            this.isShowingAd = true;
            AppOpenAd ad2 = this.appOpenAd;
            if (ad2 != null) {
                ad2.show(activity);
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final Context getContext() {
            return MyApplication.context;
        }

        public final void setContext(Context context) {
            MyApplication.context = context;
        }

        /**
         * Synchronized access together with the lazy holder yields a single repository per
         * process.
         */
        public final synchronized RadioRepository getComponent() {
            return (RadioRepository) MyApplication.lazyComponent.getValue();
        }
    }

    private static final RadioRepository createComponent() {
        return new RadioRepository(Companion.getContext());
    }

    private final boolean shouldShowOpenAd() {
        // Only show app open ads if:
        // 1. Check is due normally, AND
        // 2. User has NOT purchased ad removal or premium, AND
        // 3. User has had at least 15 total app launches
        if (!AppPrefs.INSTANCE.isCheckDue(this)) {
            return false;
        }

        KeyValueStore.Companion purchases = KeyValueStore.Companion;

        // Check if user has purchased ad removal
        if (purchases.hasKey("key_inapp_ads_removal")) {
            return false;
        }

        // Check if user has purchased premium
        if (purchases.hasKey("key_inapp_premium")) {
            return false;
        }

        // Check if user has at least 15 total app launches
        KeyValueStore storeLaunches = new KeyValueStore("key_total_app_launches");
        // parseInt throws NumberFormatException when the stored value is not a decimal integer.
        // For example, 14 returns false, while 15 passes when the earlier checks also passed.
        int totalLaunches = Integer.parseInt(storeLaunches.getValue());
        if (totalLaunches < 15) {
            return false;
        }

        // All conditions met - show app open ads
        return true;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Cold launch: resumeCount becomes 1, nothing is logged, and an allowed ad is only
        // preloaded. Back from the background: it becomes 2, "app_resumed" is logged with number
        // 2, and the ad is shown.
        resumeCount++;
        if (resumeCount > 1) {
            AnalyticsFactory reporter = new AnalyticsFactory();
            reporter.create(Companion.getContext()).logEvent(Companion.getContext(), "app_resumed", "number",
                    resumeCount);
        }
        if (shouldShowOpenAd()) {
            if (resumeCount == 1) {
                if (currentActivity != null) {
                    appOpenAdManager.loadAd(currentActivity);
                }
            } else {
                if (currentActivity != null) {
                    appOpenAdManager.showAd(currentActivity);
                }
            }
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    // ActivityLifecycleCallbacks implementation
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on every activity start so that ads target the activity now visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps the tracked foreground activity when a different activity is
        // destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls getComponent, because the lazy repository reads this
        // context only once.
        Companion.setContext(this);
        Context appContext = Companion.getContext();

        // This observer's onStart and onStop fire when the whole app enters or leaves the
        // foreground, not for individual activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        this.registerActivityLifecycleCallbacks(this);
        new StartupTask().attach(this).start(appContext);

        // Initialize app open ad manager
        appOpenAdManager = new App_Open_Ad_Manager();
    }
}
