// Stand-in for Play services base's GoogleApiAvailability: Play services answer available (0, SUCCESS). Only a
// test's own call (setResultForTest) makes them answer otherwise.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static int resultForTest = 0;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public static void setResultForTest(int result) {
        resultForTest = result;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return resultForTest;
    }
}
