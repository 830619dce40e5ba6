// Forward declaration (../shared/DESIGN.md "Build"): the real app/core/AppPrefs.java is still on the staged list.
package app.core;

import android.content.Context;

public final class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();

    public final boolean isCheckDue(Context ctx) {
        return false;
    }

    public final void markCheckTime(Context ctx) {
    }
}
