/*
 * Composable helper that looks up a string resource using the Context of the current composition.
 * It wraps the lookup in trace events when tracing is on.
 */
package app.compose.material;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class StringResources {
    public static final String getString(final int resId, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-907677715, changed, -1, "androidx.compose.material3.internal.getString (Strings.android.kt:30)");
        }
        // The configuration is read and its value thrown away. The read registers a dependency, so
        // a configuration change such as a locale change recomposes the caller and fetches the
        // string again.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        String string = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(resId);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }
}
