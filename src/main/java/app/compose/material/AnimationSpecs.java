/*
 * Keeps three fixed tween specs and animates an Animatable toward a target, choosing a spec
 * through SpecSelector from the interaction that started or ended. animateFloat follows the
 * coroutine calling convention: it takes a Continuation and returns either the suspended marker or
 * Unit. The getter names do not match the fields they return, so read each getter before relying
 * on its name.
 */
package app.compose.material;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.Interaction;

import com.cylerex.skradio.activities.ComposeBridges;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class AnimationSpecs {
    /**
     * Cubic Bezier easing shared by mediumSpec and standardSpec.
     */
    private static final Easing standardEasing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
    private static final TweenSpec shortSpec = new TweenSpec(120, 0, EasingKt.getFastOutSlowInEasing());
    private static final TweenSpec mediumSpec = new TweenSpec(150, 0, standardEasing);
    private static final TweenSpec standardSpec = new TweenSpec(120, 0, standardEasing);

    /**
     * Returns shortSpec (120 ms, fast-out-slow-in easing), which SpecSelector.enterSpec hands out
     * for all four interaction types it knows.
     */
    public static final TweenSpec getStandardEasing() {
        return shortSpec;
    }

    /**
     * Returns mediumSpec (150 ms, standardEasing), the exit spec for press, drag and focus.
     */
    public static final TweenSpec getShortSpec() {
        return mediumSpec;
    }

    /**
     * Returns standardSpec (120 ms, standardEasing), the exit spec for hover.
     */
    public static final TweenSpec getMediumSpec() {
        return standardSpec;
    }

    // Animates with the spec of the new interaction, else of the one that ended, else snaps.
    public static final Object animateFloat(Animatable animatable, float target, Interaction aStart, Interaction anEnd, Continuation continuation) {
        // A non-null anEnd always decides, even when aStart is also set, so an anEnd of an
        // unlisted type gives a null spec and a snap without trying aStart.
        AnimationSpec spec = anEnd != null ? SpecSelector.INSTANCE.enterSpec(anEnd) : aStart != null ? SpecSelector.INSTANCE.exitSpec(aStart) : null;
        if (spec != null) {
            // Passing the current velocity lets an animation that is interrupted mid-way carry its
            // motion into the new one.
            Object result = animatable.animateTo(ComposeBridges.boxDp(target), spec, animatable.getVelocity(), null, continuation);
            // A result equal to IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed through; any other result becomes Unit.INSTANCE.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        // With no spec the value jumps straight to the target.
        Object result = animatable.snapTo(ComposeBridges.boxDp(target), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

}
