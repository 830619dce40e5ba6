// Forward declaration (../shared/DESIGN.md "Build"): the real app/core/RadioUtils.kt is still on the staged list.
package app.core;

import android.content.Context;

public final class RadioUtils {
    public static final RadioUtils INSTANCE = new RadioUtils();

    public final boolean isPlayServicesAvailable(Context ctx) {
        return false;
    }
}
