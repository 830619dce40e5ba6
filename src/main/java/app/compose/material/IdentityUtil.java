/*
 * Provides identity, which returns its int argument unchanged, and an empty Companion whose public
 * constructor only forwards to the private one.
 */
package app.compose.material;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IdentityUtil {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static int identity(int value) {
        return value;
    }
}
