/*
 * Holds one Map, built in the constructor from the given Bundle and a fixed key for cast status to
 * reason codes.
 */
package app.cast;

import android.os.Bundle;

import com.google.android.gms.internal.cast.t_2;

import java.util.Map;

public class CastStatusMapper {
    private final Map castReasonCodes;

    public CastStatusMapper(Bundle bundle) {
        this.castReasonCodes = t_2.a(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }
}
