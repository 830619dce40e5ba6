package app.compose.material;

import P.k_2;
import P.n_2;

import android.content.Context;

import androidx.compose.ui.platform.K_2;

public abstract class StringResources {
    /**
     * Reads resId from the Context in the composition, and an unknown id throws
     * Resources.NotFoundException. changed only feeds the trace call.
     */
    public static final String getString2(final int resId, k_2 composer, int changed) {
        if (n_2.G()) {
            n_2.N(-907677715, changed, -1, "androidx.compose.material3.internal.getString (Strings.android.kt:30)");
        }
        composer.z(K_2.f());
        String string = ((Context) composer.z(K_2.g())).getResources().getString(resId);
        if (n_2.G()) {
            n_2.M();
        }
        return string;
    }
}
