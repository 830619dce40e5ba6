/*
 * Decides whether a screen shows a native ad or a banner, and drives loading, showing and hiding
 * of both views. attachViews must run first. It stores the two views and the display mode, which
 * most other methods read; if they are unset, those reads throw
 * UninitializedPropertyAccessException. showAd branches on the purchase view model. If ads are
 * off, it hides everything. If billing is available, it delegates to ResourceStrings. Otherwise
 * AdManager loads a native ad, falling back to the banner when that fails. displayMode is what
 * hideCurrentAd and showCurrentAd toggle.
 */
package app.productlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import app.core.ResourceStrings;

import com.cylerex.skradio.ui.TemplateView;
import com.cylerex.skradio.ui.customViews.AdElementBaseView;
import com.cylerex.skradio.viewModel.PurchaseViewModel;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdController {
    private final Activity activity;
    /**
     * Decides whether ads show at all and whether billing is available, which selects showAd's
     * branch.
     */
    private final PurchaseViewModel adsViewModel;
    private final AdManager ads;
    /**
     * Set only by attachViews. Reading it before that throws, naming "bannerAd".
     */
    private FrameLayout bannerView;
    /**
     * When false, attachViews hides the native placeholder at once instead of leaving it until an
     * ad loads.
     */
    private final boolean nativeFirst;
    /**
     * Null before attachViews, when the banner is preferred, or in landscape. A null value sends
     * showAd down its banner paths.
     */
    private AdElementBaseView nativeAdView;
    /**
     * Chooses the initial displayMode in attachViews.
     */
    private final boolean preferBanner;
    /**
     * Optional callbacks, passed on only to ResourceStrings.showBannerAd.
     */
    private final Function0 onShowNative;
    private final Function0 onShowBanner;
    /**
     * Set by attachViews to preferredDisplay(), and switched to DisplayBanner by showBanner.
     * Before attachViews it is null, and hideCurrentAd and showCurrentAd throw, naming "adInUse".
     */
    private DisplayMode displayMode;

    /**
     * Default-argument constructor: bit 8 forces nativeFirst true, 16 forces preferBanner false,
     * 32 and 64 null the callbacks. For example, mask 24 keeps the given callbacks but forces
     * nativeFirst true and preferBanner false.
     */
    public AdController(Activity activity, PurchaseViewModel adsViewModel, AdManager ads, boolean nativeFirst, boolean preferBanner, Function0 onShowNative, Function0 onShowBanner, int defaultsMask, DefaultConstructorMarker marker) {
        this(activity, adsViewModel, ads, (defaultsMask & 8) != 0 ? true : nativeFirst, (defaultsMask & 16) != 0 ? false : preferBanner, (defaultsMask & 32) != 0 ? null : onShowNative, (defaultsMask & 64) != 0 ? null : onShowBanner);
    }

    public static Unit onNativeAdLoaded(AdElementBaseView adElementBaseView, AdController adController, NativeAd nativeAd) {
        return populateNativeAd(adElementBaseView, adController, nativeAd);
    }

    /**
     * Success path of loadNativeAd: shows the loaded ad in place of the placeholder and hides the
     * banner. displayMode is left unchanged, and the method throws if bannerView is unset.
     */
    private static final Unit populateNativeAd(final AdElementBaseView adElementBaseView, final AdController adController, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "ad");
        adElementBaseView.hidePlaceholder();
        adController.bindNativeAd(nativeAd, adElementBaseView.getTemplateView());
        FrameLayout frameLayout = adController.bannerView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
            frameLayout = null;
        }
        frameLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * Failure path of loadNativeAd: fills and shows the banner, records DisplayBanner so the
     * current-ad methods act on it from then on, and hides the native template.
     */
    private static final Unit showBanner(AdController adController, AdElementBaseView adElementBaseView) {
        AdManager adLoader = adController.ads;
        Activity activity = adController.activity;
        FrameLayout frameLayout = adController.bannerView;
        FrameLayout frameLayout2 = null;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
            frameLayout = null;
        }
        adLoader.loadBanner(activity, frameLayout);
        FrameLayout frameLayout3 = adController.bannerView;
        if (frameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
        } else {
            frameLayout2 = frameLayout3;
        }
        frameLayout2.setVisibility(View.VISIBLE);
        adController.displayMode = DisplayMode.DisplayBanner;
        adElementBaseView.getTemplateView().setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * Destroying the template's previous ad first keeps one native ad bound at a time. If the
     * activity is already destroyed, the new ad is destroyed instead and nothing is shown.
     */
    private final void bindNativeAd(NativeAd nativeAd, TemplateView templateView) {
        templateView.destroyNativeAd();
        if (this.activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        templateView.setNativeAd(nativeAd);
        templateView.setVisibility(View.VISIBLE);
    }

    /**
     * Never returns NoPreference.
     */
    private final DisplayMode preferredDisplay() {
        if (this.preferBanner) {
            return DisplayMode.DisplayBanner;
        }
        return DisplayMode.DisplayNative;
    }

    /**
     * Does nothing when there is no native view or template.
     */
    public final void releaseNativeAd() {
        AdElementBaseView adElementBaseView = this.nativeAdView;
        if (adElementBaseView != null) {
            TemplateView templateView = adElementBaseView.getTemplateView();
            if (templateView != null) {
                templateView.destroyNativeAd();
            }
        }
    }

    public final void showAd() {
        // With ads turned off in the view model, both views are hidden and nothing loads.
        if (!this.adsViewModel.shouldShowAds()) {
            hideAds();
            return;
        }

        // The billing check is requested before getBillingAvailable is read. When billing is
        // available, ResourceStrings shows the native ad if a native view exists, otherwise the
        // banner with the two callbacks.
        this.adsViewModel.checkBillingAvailability(this.activity);
        if (this.adsViewModel.getBillingAvailable()) {
            AdElementBaseView adElementBaseView = this.nativeAdView;
            if (adElementBaseView != null) {
                adElementBaseView.hidePlaceholder();
                ResourceStrings.INSTANCE.showNativeAd(this.activity, this.adsViewModel, adElementBaseView.getTemplateView(), adElementBaseView.getFakeView(), null, null);
                return;
            }
            ResourceStrings resourceStrings = ResourceStrings.INSTANCE;
            Activity activity = this.activity;
            PurchaseViewModel purchaseViewModel = this.adsViewModel;
            FrameLayout frameLayout = this.bannerView;
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
                frameLayout = null;
            }
            resourceStrings.showBannerAd(activity, purchaseViewModel, frameLayout, false, this.onShowNative, this.onShowBanner);
            return;
        }

        AdElementBaseView adElementBaseView2 = this.nativeAdView;
        // Without billing and without a native view, AdManager loads the banner directly into
        // bannerView and makes it visible.
        if (adElementBaseView2 == null) {
            FrameLayout frameLayout2 = this.bannerView;
            FrameLayout frameLayout3 = null;
            if (frameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
                frameLayout2 = null;
            }
            this.ads.loadBanner(this.activity, frameLayout2);
            FrameLayout frameLayout4 = this.bannerView;
            if (frameLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
            } else {
                frameLayout3 = frameLayout4;
            }
            frameLayout3.setVisibility(View.VISIBLE);
            AdElementBaseView adElementBaseView3 = this.nativeAdView;
            View templateView = adElementBaseView3 != null ? adElementBaseView3.getTemplateView() : null;
            if (templateView == null) {
                return;
            }
            templateView.setVisibility(View.GONE);
            return;
        }

        // The template stays hidden while one native ad is requested; populateNativeAd or
        // showBanner then decides which view appears.
        adElementBaseView2.hideTemplateView();
        // Falls back to the banner when no native ad can be loaded.
        this.ads.loadNativeAd(this.activity, 1, ad -> onNativeAdLoaded(adElementBaseView2, this, ad), () -> showBanner(this, adElementBaseView2));
    }

    /**
     * Uses GONE, so both views give up their layout space, and the placeholder is hidden too.
     * Throws if attachViews has not run.
     */
    public final void hideAds() {
        FrameLayout bannerView1 = bannerView;
        if (bannerView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
            bannerView1 = null;
        }
        bannerView1.setVisibility(View.GONE);
        AdElementBaseView adElementBaseView = this.nativeAdView;
        if (adElementBaseView != null) {
            adElementBaseView.setVisibility(View.GONE);
        }

        AdElementBaseView adElementBaseView2 = this.nativeAdView;
        if (adElementBaseView2 != null) {
            adElementBaseView2.hidePlaceholder();
        }
    }

    /**
     * Uses INVISIBLE, unlike hideAds, so the view keeps its space for showCurrentAd to restore.
     * Every mode other than DisplayBanner, including NoPreference, targets the native view.
     */
    public final void hideCurrentAd() {
        DisplayMode displayMode = this.displayMode;
        if (displayMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adInUse");
            displayMode = null;
        }

        switch (displayMode) {
            case DisplayBanner:
                FrameLayout frameLayout = this.bannerView;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
                    frameLayout = null;
                }
                frameLayout.setVisibility(View.INVISIBLE);
                return;
            default:
                AdElementBaseView adElementBaseView = this.nativeAdView;
                if (adElementBaseView != null) {
                    adElementBaseView.setVisibility(View.INVISIBLE);
                }
                AdElementBaseView adElementBaseView2 = this.nativeAdView;
                if (adElementBaseView2 != null) {
                    adElementBaseView2.hidePlaceholder();
                    return;
                }
                return;
        }
    }

    /**
     * Must be called before showAd, hideAds or the current-ad methods, since it sets bannerView
     * and displayMode.
     */
    public final void attachViews(AdElementBaseView adElementBaseView, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(adElementBaseView, "nativeAdParam");
        Intrinsics.checkNotNullParameter(frameLayout, "bannerAdParam");
        this.nativeAdView = adElementBaseView;
        this.bannerView = frameLayout;

        DisplayMode displayModePreferredDisplay = preferredDisplay();
        this.displayMode = displayModePreferredDisplay;
        switch (displayModePreferredDisplay) {
            case DisplayBanner:
                // Nulling nativeAdView here, as in the landscape case, steers later showAd calls
                // onto the banner paths while the banner view stays visible.
                this.nativeAdView = null;
                adElementBaseView.setVisibility(View.GONE);
                break;
            default:
                // In landscape the native ad is dropped.
                if (this.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    // In portrait with native preferred, only the banner is hidden and the native
                    // view is kept.
                    frameLayout.setVisibility(View.GONE);
                    break;
                } else {
                    this.nativeAdView = null;
                    adElementBaseView.setVisibility(View.GONE);
                    break;
                }
        }

        // With nativeFirst true, the placeholder stays until a native ad loads or the ads are
        // hidden.
        if (!this.nativeFirst) {
            AdElementBaseView adElementBaseView2 = this.nativeAdView;
            if (adElementBaseView2 != null) {
                adElementBaseView2.hidePlaceholder();
            }
        }
    }

    /**
     * Reverses hideCurrentAd for the recorded mode. In a non-banner mode with no native view it
     * does nothing.
     */
    public final void showCurrentAd() {
        DisplayMode displayMode = this.displayMode;
        if (displayMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adInUse");
            displayMode = null;
        }

        switch (displayMode) {
            case DisplayBanner:
                FrameLayout frameLayout = this.bannerView;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerAd");
                    frameLayout = null;
                }
                frameLayout.setVisibility(View.VISIBLE);
                return;
            default:
                AdElementBaseView adElementBaseView = this.nativeAdView;
                if (adElementBaseView == null) {
                    return;
                }
                adElementBaseView.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Only activity, adsViewModel and ads must be non-null; both callbacks may be null.
     */
    public AdController(Activity activity, PurchaseViewModel adsViewModel, AdManager ads, boolean nativeFirst, boolean preferBanner, Function0 onShowNative, Function0 onShowBanner) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsViewModel, "adsViewModel");
        Intrinsics.checkNotNullParameter(ads, "ads");
        this.activity = activity;
        this.adsViewModel = adsViewModel;
        this.ads = ads;
        this.nativeFirst = nativeFirst;
        this.preferBanner = preferBanner;
        this.onShowNative = onShowNative;
        this.onShowBanner = onShowBanner;
    }
}
