package app.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdManagerFactory;
import alarm.KeyValueStore;
import app.core.PurchaseStore;
import com.cylerex.skradio.R;
import com.cylerex.skradio.ui.customViews.AdElementViewMedium;
import com.cylerex.skradio.viewModel.PurchaseViewModel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import consent.ConsentHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The screen ad slot as the main, themes and alarm-edit screens use it: a native-ad view and a banner frame.
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private AdElementViewMedium nativeView;
    private FrameLayout banner;

    @Before
    public void setUp() {
        // A purchase saved by another test would hide the slot.
        PurchaseStore.clearInAppPurchases();
        // Consent is given, so real ads load. The no-consent test sets false itself.
        ConsentHelper.saveConsent(activity, true);
    }

    @After
    public void tearDown() {
        // Reset so later tests get a native ad again.
        AdLoader.setFailureForTest(null);
        PurchaseStore.clearInAppPurchases();
    }

    private void showSlot() {
        nativeView = new AdElementViewMedium(activity, null);
        banner = new FrameLayout(activity);
        AdController slot = new AdController(activity, new PurchaseViewModel(activity.getApplication()),
                new AdManagerFactory().create(activity), false, false, null, null);
        slot.attachViews(nativeView, banner);
        slot.showAd();
        // Ad loading completes through the main looper, so it is idled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String headline() {
        return ((TextView) nativeView.getTemplateView().findViewById(R.id.primary)).getText().toString();
    }

    @Test
    public void showsTheNativeAdAndTheBannerWhenNativeFails() {
        showSlot();
        assertEquals("Ad", headline());
        assertEquals(View.VISIBLE, nativeView.getTemplateView().getVisibility());
        assertEquals(View.GONE, banner.getVisibility());

        // With native loading failing, the slot falls back to a banner AdView.
        AdLoader.setFailureForTest(new LoadAdError(3, "No fill", "test"));
        showSlot();
        assertEquals(View.GONE, nativeView.getTemplateView().getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void anAdsRemovalOrPremiumPurchaseHidesTheSlotAndLoadsNoAd() {
        for (String product : new String[]{"ads_removal", "premium"}) {
            // Cleared each round, so only the one product in the loop is owned.
            PurchaseStore.clearInAppPurchases();
            new KeyValueStore("key_inapp_" + product, "1").save();
            showSlot();
            assertEquals(View.GONE, nativeView.getVisibility());
            assertEquals(View.GONE, banner.getVisibility());
            // No native ad was ever bound, so the headline stays empty, and the banner stays empty
            // too.
            assertEquals("", headline());
            assertEquals(0, banner.getChildCount());
        }
    }

    @Test
    public void withoutAdConsentTheHouseAdShowsAndOpensAdsRemoval() {
        ConsentHelper.saveConsent(activity, false);
        showSlot();
        FrameLayout houseAd = nativeView.getFakeView();
        assertEquals(View.VISIBLE, houseAd.getVisibility());
        assertEquals(View.GONE, nativeView.getTemplateView().getVisibility());
        // Without consent the house ad takes the native view's place and no ad is loaded.
        assertEquals("", headline());

        houseAd.getChildAt(0).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cylerex.skradio.activities.ProductsActivity", shop.getComponent().getClassName());
        // The house ad opens the shop with ads removal preselected.
        assertEquals("ads_removal", shop.getStringExtra(activity.getString(R.string.defined_product_key)));

        // the main screen's banner slot, hidden while an app-open ad shows, shows the house ad again after it
        AdController mainSlot = new AdController(activity, new PurchaseViewModel(activity.getApplication()),
                new AdManagerFactory().create(activity), false, true, null, null);
        mainSlot.attachViews(nativeView, banner);
        // hideAds then showAd is the sequence around an app-open ad.
        mainSlot.hideAds();
        mainSlot.showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner now holds the house ad's TextView, not an AdView.
        assertTrue(banner.getChildAt(0) instanceof TextView);
    }
}
