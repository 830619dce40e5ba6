// Stand-in for the Firebase analytics connector's internal checks (obfuscated name kept, as the connector copy calls
// it): an event needs an origin and a name.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(String origin) {
        return origin != null && !origin.isEmpty();
    }

    public static boolean b(String name, Bundle params) {
        return name != null && !name.isEmpty();
    }

    public static boolean d(String origin, String name, Bundle params) {
        return true;
    }
}
