package app.core;

import alarm.Alarm;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Closed set of row types for a list: the private constructor means only the nested AlarmItem and
 * AdItem can extend it.
 */
public abstract class ListItem {

    private ListItem() {}

    public static final class AlarmItem extends ListItem {
        private final Alarm alarm;

        public AlarmItem(Alarm alarm) {
            super();
            this.alarm = alarm;
        }

        public final Alarm getAlarm() {
            return alarm;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AlarmItem)) {
                return false;
            }
            AlarmItem item = (AlarmItem) other;
            return Objects.equals(alarm, item.alarm);
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException when alarm is null, even though equals accepts a null
            // alarm through Objects.equals.
            return alarm.hashCode();
        }

        @Override
        public String toString() {
            return "AlarmItem(alarm=" + alarm + ")";
        }
    }

    public static final class AdItem extends ListItem {
        private final NativeAd ad;
        private final Function2<?, ?, Unit> fakeAdCallback;

        public AdItem(NativeAd ad, Function2<?, ?, Unit> fakeAdCallback) {
            super();
            this.ad = ad;
            this.fakeAdCallback = fakeAdCallback;
        }

        public final NativeAd getAd() {
            return ad;
        }

        public final Function2<?, ?, Unit> getFakeAdCallback() {
            return fakeAdCallback;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdItem)) {
                return false;
            }
            AdItem item = (AdItem) other;
            if (!Objects.equals(ad, item.ad)) {
                return false;
            }
            // Callbacks are compared with Objects.equals, so two items holding different lambda
            // instances are unequal even when they wrap the same ad.
            return Objects.equals(fakeAdCallback, item.fakeAdCallback);
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combine; a null ad or callback contributes 0, so an item with
            // both null hashes to 0.
            int result = (ad == null ? 0 : ad.hashCode()) * 31;
            return result + (fakeAdCallback != null ? fakeAdCallback.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AdItem(ad=" + ad + ", fakeAdCallback=" + fakeAdCallback + ")";
        }
    }
}
