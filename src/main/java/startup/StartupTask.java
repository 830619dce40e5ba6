package startup;

import alarm.KeyValueStore;

import android.app.Application;
import android.content.Context;

/**
 * Start-up work of the app process: counts the launches that MyApplication's app-open ad waits for.
 */
public final class StartupTask {

    /**
     * Keeps nothing; returns this so calls can be chained.
     */
    public StartupTask attach(Application application) {
        return this;
    }

    public void start(Context context) {
        // parseInt throws NumberFormatException unless the stored value is a number.
        int launches = Integer.parseInt(new KeyValueStore("key_total_app_launches").getValue());
        new KeyValueStore("key_total_app_launches", String.valueOf(launches + 1)).save();
    }
}
