/*
 * Collects the settings for a cast session in one object that the nested builder fills and
 * writeToParcel serializes field by field under numbered ids 2 through 20. The builder supplies
 * defaults, swaps absent media options for a shared default, and passes fixed values for the flags
 * it has no setters for. The constructor turns a null or empty application id, a null
 * supported-namespace list and null launch options into usable values, so the getters and the
 * parcel writer do not meet nulls there. Reading a parcel back goes through the CREATOR instance.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastSessionOptions extends AbstractSafeParcelable {
    /**
     * Stored as the caller's list itself, not a copy, so later changes to that list show through
     * the unmodifiable views handed out by the getter and writeToParcel.
     */
    private final List additionalNamespaces;
    private String applicationId;
    private final boolean enableAutoJoin;
    private final boolean enableBackgroundCasting;
    private final boolean enableCastMenu;
    private final boolean enableCustomMedia;
    private final boolean enableDebugLogging;
    private final boolean enableDiscovery;
    private final boolean enableRoutePicker;
    private final boolean enableSessionReconnect;
    private final boolean enableStopOnDisconnect;
    /**
     * A private copy made in the constructor, unlike additionalNamespaces, so the caller's list
     * can change afterwards without affecting it.
     */
    private final List supportedNamespaces;
    private final boolean resumeSavedSession;
    private LaunchOptions launchOptions;
    private final CastMediaOptions mediaOptions;
    private final OptionalBoolean optionalFlag;
    private final double volumeDelta;
    private OptionalInt retryCount;
    /**
     * Media session disabled and no notification options; build uses this shared instance whenever
     * no media options were set.
     */
    static final CastMediaOptions DEFAULT_MEDIA_OPTIONS = new CastMediaOptions.Builder().setMediaSessionEnabled(false).setNotificationOptions(null).build();
    /**
     * Shared by every builder-made instance, together with DEFAULT_RETRY_COUNT below.
     */
    static final OptionalBoolean DEFAULT_FLAG = new OptionalBoolean(false);
    static final OptionalInt DEFAULT_RETRY_COUNT = new OptionalInt(0);
    /**
     * Must read the fields in the same id order and types that writeToParcel uses.
     */
    public static final Parcelable.Creator<CastSessionOptions> CREATOR = new CastSessionOptionsCreator();

    /**
     * Only applicationId has a setter here, so every other field goes into build with the initial
     * value it is declared with.
     */
    public static final class CastSessionOptionsBuilder {
        private String applicationId;
        private boolean resumeSavedSession;
        private List supportedNamespaces = new ArrayList();
        /**
         * A fresh LaunchOptions per builder, so two builders never share one instance.
         */
        private LaunchOptions launchOptions = new LaunchOptions();
        private boolean enableAutoJoin = true;
        private Optional mediaOptions = Optional.absent();
        private boolean enableCastMenu = true;
        /**
         * This is the float literal 0.05f widened to double, so the value is not exactly 0.05.
         */
        private double volumeDelta = 0.05000000074505806d;
        private boolean enableBackgroundCasting = false;
        private final List additionalNamespaces = new ArrayList();
        private boolean enableCustomMedia = true;
        private boolean enableDebugLogging = false;

        /**
         * Passes false for discovery, stop-on-disconnect, session reconnect and route picker, and
         * 0 for the reserved int. The constructor's arguments are positional, so swapping two
         * neighbouring booleans would still compile.
         */
        public CastSessionOptions build() {
            // Optional.or returns the held value if present, otherwise the shared default; with
            // the builder's absent() start this yields DEFAULT_MEDIA_OPTIONS.
            CastMediaOptions resolvedMediaOptions = (CastMediaOptions) this.mediaOptions.or(CastSessionOptions.DEFAULT_MEDIA_OPTIONS);
            OptionalBoolean flag = CastSessionOptions.DEFAULT_FLAG;
            // Throws NullPointerException if the shared default is null, before any instance is
            // created.
            Preconditions.checkNotNull(flag, "use Optional.orNull() instead of Optional.or(null)");
            OptionalInt retryCount = CastSessionOptions.DEFAULT_RETRY_COUNT;
            Preconditions.checkNotNull(retryCount, "use Optional.orNull() instead of Optional.or(null)");
            return new CastSessionOptions(this.applicationId, this.supportedNamespaces, this.resumeSavedSession, this.launchOptions, this.enableAutoJoin, resolvedMediaOptions, this.enableCastMenu, this.volumeDelta, false, false, this.enableBackgroundCasting, this.additionalNamespaces, this.enableCustomMedia, 0, false, flag, retryCount, false, this.enableDebugLogging);
        }

        /**
         * A null or empty id is stored as an empty string by the constructor.
         */
        public CastSessionOptionsBuilder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }
    }

    // reservedValue is not stored; field 15 is always written as 0.
    CastSessionOptions(String applicationId, List supportedNamespaces, boolean resumeSavedSession, LaunchOptions launchOptions, boolean enableAutoJoin, CastMediaOptions mediaOptions, boolean enableCastMenu, double volumeDelta, boolean enableDiscovery, boolean enableStopOnDisconnect, boolean enableBackgroundCasting, List additionalNamespaces, boolean enableCustomMedia, int reservedValue, boolean enableSessionReconnect, OptionalBoolean optionalFlag, OptionalInt retryCount, boolean enableRoutePicker, boolean enableDebugLogging) {
        LaunchOptions resolvedLaunchOptions;
        // TextUtils.isEmpty is true for both null and "", so either becomes "" and
        // getApplicationId never returns null.
        this.applicationId = true == TextUtils.isEmpty(applicationId) ? "" : applicationId;
        // Sized to the input; a null input gives an empty list with capacity 0, so the field is
        // never null.
        ArrayList namespaces = new ArrayList(supportedNamespaces == null ? 0 : supportedNamespaces.size());
        this.supportedNamespaces = namespaces;
        if (supportedNamespaces != null && !supportedNamespaces.isEmpty()) {
            namespaces.addAll(supportedNamespaces);
        }
        this.resumeSavedSession = resumeSavedSession;
        // A null argument is replaced with a default LaunchOptions, so field 5 of the parcel
        // always has an object to write.
        resolvedLaunchOptions = launchOptions == null ? new LaunchOptions() : launchOptions;
        this.launchOptions = resolvedLaunchOptions;
        this.enableAutoJoin = enableAutoJoin;
        // Kept as given; build never passes null here because it resolves absence to
        // DEFAULT_MEDIA_OPTIONS first.
        this.mediaOptions = mediaOptions;
        this.enableCastMenu = enableCastMenu;
        this.volumeDelta = volumeDelta;
        this.enableDiscovery = enableDiscovery;
        this.enableStopOnDisconnect = enableStopOnDisconnect;
        this.enableBackgroundCasting = enableBackgroundCasting;
        this.additionalNamespaces = additionalNamespaces;
        this.enableCustomMedia = enableCustomMedia;
        this.enableSessionReconnect = enableSessionReconnect;
        this.optionalFlag = optionalFlag;
        this.retryCount = retryCount;
        this.enableRoutePicker = enableRoutePicker;
        this.enableDebugLogging = enableDebugLogging;
    }

    public boolean isEnableCastMenu() {
        return this.enableCastMenu;
    }

    public LaunchOptions getLaunchOptions() {
        return this.launchOptions;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public boolean isEnableAutoJoin() {
        return this.enableAutoJoin;
    }

    public boolean isResumeSavedSession() {
        return this.resumeSavedSession;
    }

    public List getSupportedNamespaces() {
        // A read-only view over the internal copy: callers cannot add or remove entries through
        // it.
        return Collections.unmodifiableList(this.supportedNamespaces);
    }

    public double getVolumeDelta() {
        return this.volumeDelta;
    }

    /**
     * The only setter on a built instance; the new value goes out as field 18 on the next
     * writeToParcel.
     */
    public final void setRetryCount(OptionalInt optionalInt) {
        this.retryCount = optionalInt;
    }

    public final boolean isStopOnDisconnect() {
        return this.enableStopOnDisconnect;
    }

    public final boolean isDebugLogging() {
        return this.enableDebugLogging;
    }

    public final boolean isBackgroundCasting() {
        return this.enableBackgroundCasting;
    }

    public final boolean isRoutePickerEnabled() {
        return this.enableRoutePicker;
    }

    public final boolean isCustomMediaEnabled() {
        return this.enableCustomMedia;
    }

    public final List getAdditionalNamespaces() {
        // Wraps the caller's original list, so this view reflects any later changes made to it.
        return Collections.unmodifiableList(this.additionalNamespaces);
    }

    public CastMediaOptions getMediaOptions() {
        return this.mediaOptions;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reserves an object header and returns its position; finishObjectHeader at the end fills
        // in the length, so every field write must come between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The numeric ids are the wire format shared with CREATOR; renumbering or changing a
        // field's type breaks reading of the parcel.
        SafeParcelWriter.writeString(parcel, 2, getApplicationId(), false);
        SafeParcelWriter.writeStringList(parcel, 3, getSupportedNamespaces(), false);
        SafeParcelWriter.writeBoolean(parcel, 4, isResumeSavedSession());
        SafeParcelWriter.writeParcelable(parcel, 5, getLaunchOptions(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, isEnableAutoJoin());
        SafeParcelWriter.writeParcelable(parcel, 7, getMediaOptions(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 8, isEnableCastMenu());
        SafeParcelWriter.writeDouble(parcel, 9, getVolumeDelta());
        SafeParcelWriter.writeBoolean(parcel, 10, this.enableDiscovery);
        SafeParcelWriter.writeBoolean(parcel, 11, this.enableStopOnDisconnect);
        SafeParcelWriter.writeBoolean(parcel, 12, this.enableBackgroundCasting);
        // Reads the field directly rather than through the getter, with the same unmodifiable
        // wrapping.
        SafeParcelWriter.writeStringList(parcel, 13, Collections.unmodifiableList(this.additionalNamespaces), false);
        SafeParcelWriter.writeBoolean(parcel, 14, this.enableCustomMedia);
        // Field 15 is a fixed 0, whatever value was given to the constructor.
        SafeParcelWriter.writeInt(parcel, 15, 0);
        SafeParcelWriter.writeBoolean(parcel, 16, this.enableSessionReconnect);
        // Written as nested parcelables, so the receiving side needs their Parcelable creators.
        SafeParcelWriter.writeParcelable(parcel, 17, this.optionalFlag, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 18, this.retryCount, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 19, this.enableRoutePicker);
        SafeParcelWriter.writeBoolean(parcel, 20, this.enableDebugLogging);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
