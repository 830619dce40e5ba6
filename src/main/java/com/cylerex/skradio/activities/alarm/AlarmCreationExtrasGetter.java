/*
 * Supplies CreationExtras for the lazily built alarm list view model, using a caller-given
 * producer's extras when present and otherwise the owning activity's defaults.
 */
package com.cylerex.skradio.activities.alarm;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class AlarmCreationExtrasGetter extends Lambda implements Function0 {
    public AlarmCreationExtrasGetter(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    final Function0 extrasProducer;
    final ComponentActivity owner;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        // A null producer, as AlarmSettingsActivity passes, or a null result both fall back to the
        // activity's default extras.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return owner.getDefaultViewModelCreationExtras();
    }
}
