// Stand-in for Google Play services' com.google.android.gms.common.util.ArrayUtils (play-services-basement): the
// member the app calls.
package com.google.android.gms.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    // The array without every element equal to one of the values.
    @SafeVarargs
    public static <T> T[] removeAll(T[] array, T... values) {
        List<T> kept = new ArrayList<>();
        for (T item : array) {
            if (!Arrays.asList(values).contains(item)) kept.add(item);
        }
        return kept.toArray(Arrays.copyOf(array, 0));
    }
}
