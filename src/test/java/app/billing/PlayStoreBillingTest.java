package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.GoogleApiAvailability;

import alarm.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreBillingTest {
    /**
     * JUnit makes a new instance for each test, so the activity and the purchased list never carry
     * over between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> purchased = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns Unit so this method reference fits the Kotlin (Object) -> Unit callbacks.
     */
    private Unit onPurchased(Object ids) {
        purchased.add(ids);
        return Unit.INSTANCE;
    }

    @Test
    public void listsTheAskedProductsAndReportsNoPurchase() {
        PlayStoreBilling billing = new PlayStoreBilling();
        List<Product> products = new ArrayList<>();
        billing.retrieveProducts(activity, Arrays.asList("premium", "ads_removal"), list -> {
            products.addAll((List<Product>) list);
            return Unit.INSTANCE;
        }, this::onPurchased);
        // The billing callbacks are posted to the main looper; idling runs them before the
        // asserts.
        idle();
        assertEquals(2, products.size());
        assertEquals("premium", products.get(0).getProductId());
        assertEquals("ads_removal", products.get(1).getProductId());
        // Play titles a product "<title> (<app name>)"; the list shows the title alone.
        assertEquals("premium", products.get(0).getTitle());

        List<Object> owned = new ArrayList<>();
        billing.queryPurchases(activity, ids -> {
            owned.add(ids);
            return Unit.INSTANCE;
        }, null);
        idle();
        // Exactly one callback, with an empty list: nothing is owned.
        assertEquals(Collections.singletonList(Collections.emptyList()), owned);

        // The purchase flow ends unpaid.
        products.get(0).getPurchaseAction().invoke();
        idle();
        assertTrue(purchased.isEmpty());
    }

    @Test
    public void aCompletedPurchaseReachesOnPurchasedAndIsAcknowledged() {
        PlayStoreBilling billing = new PlayStoreBilling();
        // This registers onPurchased, which the purchase made below must reach.
        billing.queryPurchases(activity, ids -> Unit.INSTANCE, this::onPurchased);
        idle();

        Purchase purchase = BillingClient.setPurchaseForTest(activity, "ads_removal");
        idle();
        assertEquals(Collections.singletonList(Collections.singletonList("ads_removal")), purchased);
        assertTrue(purchase.isAcknowledged());
    }

    @Test
    public void givesNoProviderWithoutPlayServices() {
        // A non-zero result stands for Play services being unavailable; the finally puts back 0 so
        // later tests still get a provider.
        GoogleApiAvailability.setResultForTest(1);
        try {
            assertNull(new BillingProviderFactory().createProvider(activity));
        } finally {
            GoogleApiAvailability.setResultForTest(0);
        }
    }
}
