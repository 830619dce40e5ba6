/*
 * Composable that provides a content colour and a text style to its content. The style is the
 * caller's style merged over the ambient LocalTextStyle. The method takes the lowered Compose
 * form: `changed` and `dirty` carry three bits per parameter, and a restart group lets the runtime
 * skip the body when nothing changed or rerun it alone later.
 */
package app.compose.material;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;

import com.cylerex.skradio.activities.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public abstract class ContentColorProvider {
    public static final void ProvideContentColorTextStyle(final long color, final TextStyle textStyle, final Function2 content, Composer composer, final int changed) {
        int dirty;
        // The group key is the same number used for the trace event below; both identify this
        // composable to the runtime.
        Composer restartComposer = composer.startRestartGroup(-716124955);
        // For each parameter whose bits the caller left unknown, the composer is asked. For
        // colour, 4 means changed and 2 means the same; textStyle uses 32/16 and content uses
        // 256/128.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // 147 masks the force bit plus the "same" bit of each parameter. 146 (2|16|128) means all
        // three are unchanged and nothing is forced, so the body can be skipped.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-716124955, dirty, -1, "androidx.compose.material3.internal.ProvideContentColorTextStyle (ProvideContentColorTextStyle.kt:38)");
            }
            ProvidedValue[] providedValues = new ProvidedValue[2];
            // Merging onto the current LocalTextStyle keeps ambient fields that textStyle leaves
            // unset.
            TextStyle mergedStyle = ((TextStyle) restartComposer.consume(TextKt.getLocalTextStyle())).merge(textStyle);
            providedValues[0] = ContentColorKt.getLocalContentColor().provides(ComposeBridges.boxColor(color));
            providedValues[1] = TextKt.getLocalTextStyle().provides(mergedStyle);
            // Shifting right by 3 moves content's bits into the slot of CompositionLocalProvider's
            // second parameter. For example, unchanged content gives 128 >> 3 = 16.
            CompositionLocalKt.CompositionLocalProvider(providedValues, content, restartComposer, ((dirty >> 3) & 112) | ProvidedValue.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this group may need to recompose by itself, so a lambda is stored
        // that calls the function again with the same arguments.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void render(Composer updatedComposer, int ignored) {
                    // Setting bit 0 forces the re-invocation to run instead of skipping.
                    ProvideContentColorTextStyle(color, textStyle, content, updatedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    render((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }
}
