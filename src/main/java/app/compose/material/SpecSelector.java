/*
 * Maps an interaction's type to the tween spec that AnimationSpecs.animateFloat uses. It
 * recognises press, drag start, hover enter and focus, and returns null for anything else, which
 * makes animateFloat snap. Because the AnimationSpecs getters return differently named fields,
 * hover exit runs for 120 ms with standardEasing, while press, drag and focus exits run for 150
 * ms.
 */
package app.compose.material;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

/**
 * A stateless singleton reached through INSTANCE.
 */
final class SpecSelector {
    public static final SpecSelector INSTANCE = new SpecSelector();

    private SpecSelector() {
    }

    /**
     * All four recognised types share a single entry spec: 120 ms with fast-out-slow-in easing.
     */
    public final AnimationSpec enterSpec(Interaction interaction) {
        if (interaction instanceof PressInteraction.Press) {
            return AnimationSpecs.getStandardEasing();
        }
        if (interaction instanceof DragInteraction.Start) {
            return AnimationSpecs.getStandardEasing();
        }
        if (interaction instanceof HoverInteraction.Enter) {
            return AnimationSpecs.getStandardEasing();
        }
        if (interaction instanceof FocusInteraction.Focus) {
            return AnimationSpecs.getStandardEasing();
        }
        // Types such as releases, stops, exits and unfocus fall through to here.
        return null;
    }

    /**
     * Only HoverInteraction.Enter gets the medium spec on exit; the other listed types get the short one.
     */
    public final AnimationSpec exitSpec(Interaction interaction) {
        if (interaction instanceof PressInteraction.Press) {
            return AnimationSpecs.getShortSpec();
        }
        if (interaction instanceof DragInteraction.Start) {
            return AnimationSpecs.getShortSpec();
        }
        if (interaction instanceof HoverInteraction.Enter) {
            return AnimationSpecs.getMediumSpec();
        }
        if (interaction instanceof FocusInteraction.Focus) {
            return AnimationSpecs.getShortSpec();
        }
        // A null here makes animateFloat snap instead of animating.
        return null;
    }
}
