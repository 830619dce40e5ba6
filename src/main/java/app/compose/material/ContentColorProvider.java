package app.compose.material;

import A7.x_2;

import L0.L_2;

import M.H_2;

import N7.p_2;

import O7.q_2;

import P.C0_2;
import P.F0_2;
import P.Q0_2;
import P.k_2;
import P.n_2;
import P.w_2;

import j0.n0_2;

public abstract class ContentColorProvider {
    /**
     * Each parameter owns a three-bit slot in changed: color masks 6, textStyle 48 and content
     * 384. An empty slot is filled from the composer check: 4, 32 or 256 when it returns true,
     * otherwise 2, 16 or 128.
     */
    public static final void ProvideContentColorTextStyle(final long color, final L_2 textStyle, final p_2 content, k_2 composer, final int changed) {
        int dirty;
        k_2 restartComposer = composer.n(-716124955);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.h(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.P(textStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.j(content) ? 256 : 128;
        }
        // The body is skipped only when 2, 16 and 128 are set and bit value 1 is clear. For
        // example, 146 skips and 147 runs.
        if ((dirty & 147) == 146 && restartComposer.q()) {
            restartComposer.w();
        } else {
            if (n_2.G()) {
                n_2.N(-716124955, dirty, -1, "androidx.compose.material3.internal.ProvideContentColorTextStyle (ProvideContentColorTextStyle.kt:38)");
            }
            C0_2[] providedValues = new C0_2[2];
            L_2 mergedStyle = ((L_2) restartComposer.z(H_2.c())).I(textStyle);
            providedValues[0] = M.n_2.a().d(n0_2.i(color));
            providedValues[1] = H_2.c().d(mergedStyle);
            // The shift moves content's slot (dirty values 128 to 512) down three bits into the 16
            // to 64 slot of the second argument.
            w_2.b(providedValues, content, restartComposer, ((dirty >> 3) & 112) | C0_2.i);
            if (n_2.G()) {
                n_2.M();
            }
        }
        // When a restart scope exists, it re-invokes this function with the same captured
        // arguments.
        Q0_2 scope = restartComposer.s();
        if (scope != null) {
            final class RestartGroup extends q_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void render(k_2 updatedComposer, int ignored) {
                    // OR-ing 1 sets the bit that defeats the skip test, so the restarted call
                    // always runs its body.
                    ProvideContentColorTextStyle(color, textStyle, content, updatedComposer, F0_2.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    render((k_2) obj, ((Number) obj2).intValue());
                    return x_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }
}
