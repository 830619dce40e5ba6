package app.compose.material;

import w.h_2;

import z.m_2;

final class SpecSelector {
    public static final SpecSelector INSTANCE = new SpecSelector();

    private SpecSelector() {
    }

    /**
     * Returns null for any interaction type not listed, and animateFloat then snaps to the target
     * without animating.
     */
    public final w.h_2 enterSpec(z.h_2 interaction) {
        if (interaction instanceof m_2.b_2) {
            return AnimationSpecs.getStandardEasing();
        }
        if (interaction instanceof z.b_2) {
            return AnimationSpecs.getStandardEasing();
        }
        if (interaction instanceof z.f_2) {
            return AnimationSpecs.getStandardEasing();
        }
        if (interaction instanceof z.d_2) {
            return AnimationSpecs.getStandardEasing();
        }
        return null;
    }

    /**
     * Only z.f_2 gets the medium spec on exit; the other listed types get the short one.
     */
    public final w.h_2 exitSpec(z.h_2 interaction) {
        if (interaction instanceof m_2.b_2) {
            return AnimationSpecs.getShortSpec();
        }
        if (interaction instanceof z.b_2) {
            return AnimationSpecs.getShortSpec();
        }
        if (interaction instanceof z.f_2) {
            return AnimationSpecs.getMediumSpec();
        }
        if (interaction instanceof z.d_2) {
            return AnimationSpecs.getShortSpec();
        }
        return null;
    }
}
