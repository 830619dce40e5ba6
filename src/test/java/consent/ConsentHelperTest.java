package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import ads.AdManagerFactory;
import com.cylerex.skradio.viewModel.PurchaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ConsentHelper helper = new ConsentHelperFactory().create(activity);
    private final PurchaseViewModel ads = new PurchaseViewModel(activity.getApplication());
    private final List<Object> answers = new ArrayList<>();

    private Unit answer(Object answer) {
        answers.add(answer);
        return Unit.INSTANCE;
    }

    private Object choose(int button) {
        answers.clear();
        // Both answer callbacks record into answers, and a new dialog is shown for each choice.
        AlertDialog dialog = (AlertDialog) helper.showConsentDialog(false, activity, this::answer, this::answer, () -> Unit.INSTANCE);
        dialog.getButton(button).performClick();
        // Runs posted work on the main looper so the button's answer has arrived before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Throws if no callback fired, which fails the test.
        return answers.get(0);
    }

    // The house ad shows where billing is there and no consent was given.
    private boolean houseAds() {
        ads.checkBillingAvailability(activity);
        return ads.getBillingAvailable();
    }

    @Test
    public void consentAnswersReachTheStoredConsentAndTheAdsGate() {
        helper.requestConsent(activity, this::answer);
        // With no stored answer yet, the request asks for the dialog.
        assertEquals("showConsentDialog", answers.get(0));

        assertEquals(false, choose(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(helper.hasConsent(activity));
        assertTrue(houseAds());

        assertEquals(true, choose(DialogInterface.BUTTON_POSITIVE));
        assertTrue(helper.hasConsent(activity));
        assertFalse(houseAds());
        answers.clear();
        helper.requestConsent(activity, this::answer);
        // Once consent is stored, a new request answers "true" without a dialog.
        assertEquals("true", answers.get(0));

        Intent paid = (Intent) choose(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("com.cylerex.skradio.activities.ProductsActivity", paid.getComponent().getClassName());
        // With true as the first argument, showConsentDialog gives no dialog.
        assertNull(helper.showConsentDialog(true, activity, this::answer, this::answer, () -> Unit.INSTANCE));

        // The settings' personalised-ads switch.
        new AdManagerFactory().create(activity).setPersonalized(activity, false);
        assertFalse(helper.hasConsent(activity));
    }
}
