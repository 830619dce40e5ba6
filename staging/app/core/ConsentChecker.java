// Forward declaration (../shared/DESIGN.md "Build"): the real app/core/ConsentChecker.java is still on the staged list.
package app.core;

import android.content.Context;

public final class ConsentChecker {
    public static final ConsentChecker INSTANCE = new ConsentChecker();

    public final boolean hasAdConsent(Context ctx) {
        return false;
    }
}
