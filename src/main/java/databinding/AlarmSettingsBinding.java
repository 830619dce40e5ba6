package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.skradio.R;

/**
 * View binding of alarm_settings.xml.
 */
public final class AlarmSettingsBinding {
    private final View rootView;
    public final TextView emptyView;
    public final RecyclerView alarmList;
    public final View backButton;
    public final View addButton;

    /**
     * Views are looked up once; a missing id leaves its field null.
     */
    private AlarmSettingsBinding(View rootView) {
        this.rootView = rootView;
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.alarmList = rootView.findViewById(R.id.alarmList);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.addButton = rootView.findViewById(R.id.addButton);
    }

    public static AlarmSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        return new AlarmSettingsBinding(inflater.inflate(R.layout.alarm_settings, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
