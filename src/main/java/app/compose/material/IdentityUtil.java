package app.compose.material;

import O7.h_2;

public abstract class IdentityUtil {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(h_2 marker) {
            this();
        }
    }

    /**
     * Returns the argument unchanged, negative values included. Companion holds no state.
     */
    public static int identity(int value) {
        return value;
    }
}
