/*
 * List entry carrying an int type, a required payload and an optional icon. For type 3 the payload
 * must implement Titled. Its title is copied once at construction and exposed by getButtonTitle;
 * for other types the title stays null. Both constructors set the same state, and one of them also
 * takes an icon.
 */
package app.productlist;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class TypedItem {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY;
    private final Drawable icon;

    private final Object payload;
    private String title;
    private final int type;

    static {
        STABILITY = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TypedItem(int type, Object payload) {
        Intrinsics.checkNotNullParameter(payload, "object");
        this.type = type;
        this.payload = payload;
        // Items of type 3 carry a titled payload.
        if (type == 3) {
            // The cast throws ClassCastException if a type-3 payload is not Titled. Because the
            // title is read only here, later changes behind getTitle are not seen.
            this.title = ((Titled) payload).getTitle();
        }
        // This constructor always leaves the item without an icon.
        this.icon = null;
    }

    /**
     * The icon may be null, which gives the same item as the two-argument constructor.
     */
    public TypedItem(int type, Object payload, Drawable icon) {
        Intrinsics.checkNotNullParameter(payload, "object");
        this.type = type;
        this.payload = payload;
        this.icon = icon;
        if (type == 3) {
            this.title = ((Titled) payload).getTitle();
        }
    }

    /**
     * Null unless the item was built with type 3.
     */
    public final String getButtonTitle() {
        return this.title;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final int getType() {
        return this.type;
    }

}
