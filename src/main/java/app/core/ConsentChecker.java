package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;

public final class ConsentChecker {
    public static final ConsentChecker INSTANCE = new ConsentChecker();

    private ConsentChecker() {}

    /**
     * purpose is 1-based: purpose 2 reads charAt(1). A string shorter than purpose counts as no
     * consent rather than throwing.
     */
    private boolean hasConsentBit(String consents, int purpose) {
        return consents.length() >= purpose && consents.charAt(purpose - 1) == '1';
    }

    private boolean allPurposesConsented(
            List<Integer> purposes,
            String consents,
            String legitimateInterests,
            boolean vendorGrantedConsents,
            boolean vendorGrantedLegitimateInterests) {
        for (int purpose : purposes) {
            // Each purpose passes if either basis holds: the purpose legitimate-interest bit
            // together with vendor legitimate interest, or the purpose consent bit together with
            // vendor consent. A single failing purpose rejects the whole set.
            if (!(hasConsentBit(legitimateInterests, purpose) && vendorGrantedLegitimateInterests)
                    && !(hasConsentBit(consents, purpose) && vendorGrantedConsents)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the IABTCF_ keys from the default preferences file, named from the package name plus
     * "_preferences". Missing or null values are replaced by the empty string before any bit
     * test.
     */
    public final boolean hasAdConsent(Context ctx) {
        String id = ctx.getPackageName();

        SharedPreferences sharedPref = ctx.getSharedPreferences(
                id + "_preferences",
                Context.MODE_PRIVATE
        );
        ResourceStrings resourceStrings = ResourceStrings.INSTANCE;
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        String purposeConsent = sharedPref.getString("IABTCF_PurposeConsents", resourceStrings.empty(strings));
        if (purposeConsent == null) {
            purposeConsent = resourceStrings.empty(strings);
        }
        String vendorConsent = sharedPref.getString("IABTCF_VendorConsents", resourceStrings.empty(strings));
        if (vendorConsent == null) {
            vendorConsent = resourceStrings.empty(strings);
        }
        String vendorLegit = sharedPref.getString("IABTCF_VendorLegitimateInterests", resourceStrings.empty(strings));
        if (vendorLegit == null) {
            vendorLegit = resourceStrings.empty(strings);
        }
        String purposeLegit = sharedPref.getString("IABTCF_PurposeLegitimateInterests", resourceStrings.empty(strings));
        if (purposeLegit == null) {
            purposeLegit = resourceStrings.empty(strings);
        }

        // Vendor bit 755 is checked in both the consent and the legitimate-interest strings.
        boolean vendorGrantedConsents = hasConsentBit(vendorConsent, 755);
        boolean vendorGrantedLegitimateInterests = hasConsentBit(vendorLegit, 755);

        // Purposes 2, 7, 9 and 10 must all pass; an empty purpose list would return true.
        return allPurposesConsented(
                Arrays.asList(2, 7, 9, 10),
                purposeConsent,
                purposeLegit,
                vendorGrantedConsents,
                vendorGrantedLegitimateInterests
        );
    }
}
