/*
 * Mutable holder that collects the targeting data for an ad request: keywords, network extras
 * bundles keyed by class, test device entries, a child-directed flag, test mode and a timeout.
 * AdRequestInfo reads every field through the static getters. Those getters return the builder's
 * own collections and bundles rather than copies, so later changes to the builder stay visible
 * through them.
 */
package ads.lite.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AdRequestBuilder {
    private String adUnitId;
    private String contentUrl;
    private final HashMap networkExtrasByClass = new HashMap();
    private final HashSet keywords = new HashSet();
    private final Bundle networkExtras = new Bundle();
    private boolean testMode;
    private final Bundle customTargeting = new Bundle();
    private final HashSet testDeviceHashes = new HashSet();
    private String requestAgent;
    private String requestUuid;
    private final HashSet testDeviceIds = new HashSet();
    private final List genericRequests = new ArrayList();
    /**
     * Defaults to 60000 ms, which is 60 seconds.
     */
    private int timeoutMillis = 60000;
    /**
     * Holds -1 until setChildDirected runs, which stores 1 for true and 0 for false, so three
     * states can be told apart.
     */
    private int childDirected = -1;

    /**
     * These static accessors take the builder as an argument, so AdRequestInfo can read its
     * private state from within the package.
     */
    static boolean isTestMode(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.testMode;
    }

    static int getTimeoutMillis(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.timeoutMillis;
    }

    static int getChildDirected(AdRequestBuilder adRequestBuilder) { return adRequestBuilder.childDirected;
    }

    static Bundle getCustomTargeting(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.customTargeting;
    }

    static Bundle getNetworkExtras(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.networkExtras;
    }

    static String getRequestAgent(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.requestAgent;
    }

    static String getContentUrl(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.contentUrl;
    }

    static String getAdUnitId(AdRequestBuilder builder) {
        return builder.adUnitId;
    }

    static String getRequestUuid(AdRequestBuilder builder) {
        return builder.requestUuid;
    }

    static HashMap getNetworkExtrasByClass(AdRequestBuilder builder) {
        return builder.networkExtrasByClass;
    }

    static HashSet getTestDeviceIds(AdRequestBuilder builder) {
        return builder.testDeviceIds;
    }

    static HashSet getKeywords(AdRequestBuilder builder) {
        return builder.keywords;
    }

    static HashSet getTestDeviceHashes(AdRequestBuilder builder) {
        return builder.testDeviceHashes;
    }

    static List getGenericRequests(AdRequestBuilder builder) {
        return builder.genericRequests;
    }

    public final void setChildDirected(boolean childDirected) {
        // Example: setChildDirected(true) makes the comparison false and stores 1, while false
        // stores 0.
        this.childDirected = true != childDirected ? 0 : 1;
    }

    public final void addKeyword(String keyword) {
        // A HashSet drops duplicates, so adding the same keyword twice keeps a single entry.
        this.keywords.add(keyword);
    }

    public final void addNetworkExtras(Class cls, Bundle bundle) {
        // The key is the class's fully qualified name, so a second call for the same class
        // replaces the earlier bundle.
        this.networkExtras.putBundle(cls.getName(), bundle);
    }

    public final void addTestDevice(String deviceId) {
        // Stores the given string in testDeviceHashes, which AdRequestInfo.isTestDevice compares
        // against a hashed device id.
        this.testDeviceHashes.add(deviceId);
    }

    public final void removeDefaultTestDevice(String deviceId) {
        this.testDeviceHashes.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public final void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
