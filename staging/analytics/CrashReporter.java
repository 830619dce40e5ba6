// Forward declaration (../shared/DESIGN.md "Build"): the app's analytics wrapper comes with issue 5.
package analytics;

import android.content.Context;

public final class CrashReporter {
    public CrashReporter attach(Context context) {
        return this;
    }

    public void logEvent(Context context, String event, String param, int value) {
    }
}
