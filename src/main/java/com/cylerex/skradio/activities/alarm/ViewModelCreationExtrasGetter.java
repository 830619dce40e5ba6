package com.cylerex.skradio.activities.alarm;

import O7.q_2;

import c.j_2;

/**
 * Supplies creation extras for the alarm view model, preferring a custom producer's result.
 */
public final class ViewModelCreationExtrasGetter extends q_2 implements N7.a_2 {
    public ViewModelCreationExtrasGetter(N7.a_2 extrasProducer, j_2 owner) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
        super(0);
    }

    final N7.a_2 extrasProducer;
    final j_2 owner;

    @Override
    public final N1.a_2 c() {
        N7.a_2 producer = extrasProducer;
        if (producer != null) {
            N1.a_2 extras = (N1.a_2) producer.c();
            if (extras != null) {
                return extras;
            }
        }
        // Falls back to the owner's default extras when there is no producer or it returns null.
        return owner.l();
    }
}
