package app.compose.material;

import A7.x_2;

import E7.e_2;

import F7.b_2;

import w.B_2;
import w.D_2;
import w.e0_2;
import w.v_2;

import z.h_2;

public abstract class AnimationSpecs {
    private static final B_2 standardEasing = new v_2(0.4f, 0.0f, 0.6f, 1.0f);
    private static final e0_2 shortSpec = new e0_2(120, 0, D_2.c(), 2, null);
    private static final e0_2 mediumSpec = new e0_2(150, 0, standardEasing, 2, null);
    private static final e0_2 standardSpec = new e0_2(120, 0, standardEasing, 2, null);

    public static final e0_2 getStandardEasing() {
        return shortSpec;
    }

    public static final e0_2 getShortSpec() {
        return mediumSpec;
    }

    public static final e0_2 getMediumSpec() {
        return standardSpec;
    }

    // Animates with the spec of the new interaction, else of the one that ended, else snaps.
    public static final Object animateFloat(w.a_2 animatable, float target, h_2 aStart, h_2 anEnd, e_2 continuation) {
        // When both interactions are set, anEnd wins and aStart is ignored.
        w.h_2 spec = anEnd != null ? SpecSelector.INSTANCE.enterSpec(anEnd) : aStart != null ? SpecSelector.INSTANCE.exitSpec(aStart) : null;
        if (spec != null) {
            Object result = w.a_2.f(animatable, W0.h_2.h(target), spec, null, null, continuation, 12, null);
            // A result equal to b_2.e() is passed through; any other result becomes x_2.a.
            return result == b_2.e() ? result : x_2.a;
        }
        Object result = animatable.t(W0.h_2.h(target), continuation);
        return result == b_2.e() ? result : x_2.a;
    }

}
