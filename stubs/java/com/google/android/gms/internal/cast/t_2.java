// Stand-in for a Cast framework internal helper (obfuscated name kept, as CastStatusMapper calls it): reads the
// integer map stored as a Bundle under a key.
package com.google.android.gms.internal.cast;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class t_2 {
    private t_2() {
    }

    public static Map<Integer, Integer> a(Bundle bundle, String key) {
        Map<Integer, Integer> map = new HashMap<>();
        Bundle values = bundle == null ? null : bundle.getBundle(key);
        if (values != null) {
            for (String code : values.keySet()) {
                map.put(Integer.valueOf(code), values.getInt(code));
            }
        }
        return map;
    }
}
