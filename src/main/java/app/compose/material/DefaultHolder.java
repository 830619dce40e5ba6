package app.compose.material;

import L0.z_2;

public abstract class DefaultHolder {
    /**
     * A single instance, built once with false, is returned on every getEmpty call.
     */
    private static final z_2 empty = new z_2(false);

    public static final z_2 getEmpty() {
        return empty;
    }
}
