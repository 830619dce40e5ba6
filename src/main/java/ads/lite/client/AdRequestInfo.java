/*
 * Read-side view of an AdRequestBuilder. The constructor pulls each field through the builder's
 * static getters and then exposes the values read-only. The sets are unmodifiable views and the
 * bundles are the builder's own objects, so this view reflects later edits to the builder rather
 * than freezing them. requestTime starts at 0 and is the only field changed afterwards, through
 * setRequestTime.
 */
package ads.lite.client;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.o3_2;

import com.google.android.gms.ads.RequestConfiguration;
import util.DeviceIdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AdRequestInfo {
    private final String contentUrl;
    private final Bundle customTargeting;
    private final int childDirected;
    private final Bundle networkExtras;
    private final String adUnitId;
    private final Set keywords;
    /**
     * Not final: it is 0 until setRequestTime stores a value.
     */
    private long requestTime;
    private final String requestAgent;
    private final Set testDeviceHashes;
    private final Set testDeviceIds;
    private final boolean testMode;
    private final int timeoutMillis;
    private final String requestUuid;
    /**
     * Shared with the builder; getGenericRequests copies it on each call.
     */
    private final List requests;

    public AdRequestInfo(AdRequestBuilder adRequestBuilder, o3_2 source) {
        this.requestTime = 0;
        this.contentUrl = AdRequestBuilder.getContentUrl(adRequestBuilder);
        this.requests = AdRequestBuilder.getGenericRequests(adRequestBuilder);
        // unmodifiableSet returns a view, so callers cannot add keywords here but still see
        // keywords added to the builder later.
        this.keywords = Collections.unmodifiableSet(AdRequestBuilder.getKeywords(adRequestBuilder));
        this.networkExtras = AdRequestBuilder.getNetworkExtras(adRequestBuilder);
        Collections.unmodifiableMap(AdRequestBuilder.getNetworkExtrasByClass(adRequestBuilder));
        this.adUnitId = AdRequestBuilder.getAdUnitId(adRequestBuilder);
        this.requestUuid = AdRequestBuilder.getRequestUuid(adRequestBuilder);
        this.childDirected = AdRequestBuilder.getChildDirected(adRequestBuilder);
        this.testDeviceHashes = Collections.unmodifiableSet(AdRequestBuilder.getTestDeviceHashes(adRequestBuilder));
        this.customTargeting = AdRequestBuilder.getCustomTargeting(adRequestBuilder);
        this.testDeviceIds = Collections.unmodifiableSet(AdRequestBuilder.getTestDeviceIds(adRequestBuilder));
        this.testMode = AdRequestBuilder.isTestMode(adRequestBuilder);
        this.requestAgent = AdRequestBuilder.getRequestAgent(adRequestBuilder);
        this.timeoutMillis = AdRequestBuilder.getTimeoutMillis(adRequestBuilder);
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final int getChildDirected() {
        return this.childDirected;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final Bundle getCustomTargeting() {
        return this.customTargeting;
    }

    /**
     * Looks up by fully qualified class name, the same key AdRequestBuilder.addNetworkExtras uses.
     * Returns null if no bundle was added for that class.
     */
    public final Bundle getNetworkExtrasBundle(Class cls) {
        return this.networkExtras.getBundle(cls.getName());
    }

    public final Bundle getNetworkExtras() {
        return this.networkExtras;
    }

    public final String getRequestAgent() {
        return this.requestAgent;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final String getRequestUuid() {
        return this.requestUuid;
    }

    public final List getGenericRequests() {
        // Copies into a new ArrayList, so callers can change the result without touching the
        // shared list.
        return new ArrayList(this.requests);
    }

    public final Set getTestDeviceIds() {
        return this.testDeviceIds;
    }

    public final Set getKeywords() {
        return this.keywords;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final boolean isTestMode() {
        return this.testMode;
    }

    /**
     * True if the value from DeviceIdUtil.getHashedDeviceId is in this request's testDeviceHashes
     * or in the test device ids of the RequestConfiguration from AdsSettingsManager. Example: a
     * hash added through AdRequestBuilder.addTestDevice matches even when the configuration's list
     * is empty.
     */
    public final boolean isTestDevice(Context context) {
        Set set = this.testDeviceHashes;
        RequestConfiguration requestConfig = AdsSettingsManager.getInstance().getRequestConfig();
        AdClientRegistry.ensureLoaded();
        String deviceHash = DeviceIdUtil.getHashedDeviceId(context);
        // The check short-circuits, so the configuration's list is consulted only when the local
        // set misses.
        return set.contains(deviceHash) || requestConfig.getTestDeviceIds().contains(deviceHash);
    }
}
