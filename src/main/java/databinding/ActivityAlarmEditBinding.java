package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.skradio.R;
import com.cylerex.skradio.ui.customViews.AdElementBaseView;
import com.google.android.material.slider.Slider;

/**
 * View binding of activity_alarm_edit.xml, with its form (content) and its delete bar.
 */
public final class ActivityAlarmEditBinding {
    /**
     * All views are looked up once; a missing id leaves its field null.
     */
    private final View rootView;
    public final View btnBack;
    public final View saveButton;
    public final AdElementBaseView nativeAdLayout;
    public final FrameLayout bannerAdLayout;
    public final Content content;
    public final DeleteBar deleteBar;

    private ActivityAlarmEditBinding(View rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        // The field type fixes the view class: a view of another class under this id throws
        // ClassCastException here.
        this.nativeAdLayout = rootView.findViewById(R.id.nativeAdLayout);
        this.bannerAdLayout = rootView.findViewById(R.id.bannerAdLayout);
        // Content and DeleteBar search the whole layout, not a sub-view, so their ids must not
        // repeat elsewhere in it.
        this.content = new Content(rootView);
        this.deleteBar = new DeleteBar(rootView);
    }

    public static ActivityAlarmEditBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        return new ActivityAlarmEditBinding(inflater.inflate(R.layout.activity_alarm_edit, null, false));
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The alarm form: switches, name and postpone fields, one view per weekday and the volume
     * slider.
     */
    public static final class Content {
        public final CompoundButton switchRepeat;
        public final View layoutRepeatDays;
        public final CompoundButton switchAlarmActive;
        public final CompoundButton switchVibrate;
        public final TextView tvRadioName;
        public final View tvRadioLabel;
        public final View ivRadio;
        public final EditText metAlarmName;
        public final EditText metAlarmPostpone;
        public final View tvPostpone;
        public final View layoutPostpone;
        public final View layoutAlarmName;
        public final TextView tvAlarmTime;
        public final TextView tvMonday;
        public final TextView tvTuesday;
        public final TextView tvWednesday;
        public final TextView tvThursday;
        public final TextView tvFriday;
        public final TextView tvSaturday;
        public final TextView tvSunday;
        public final View tvVolume;
        public final Slider sliderVolume;
        public final ImageView btnPlaySound;

        /**
         * Package-private: only the enclosing binding creates it, from the layout root.
         */
        Content(View root) {
            switchRepeat = root.findViewById(R.id.switchRepeat);
            layoutRepeatDays = root.findViewById(R.id.layoutRepeatDays);
            switchAlarmActive = root.findViewById(R.id.switchAlarmActive);
            switchVibrate = root.findViewById(R.id.switchVibrate);
            tvRadioName = root.findViewById(R.id.tvRadioName);
            tvRadioLabel = root.findViewById(R.id.tvRadioLabel);
            ivRadio = root.findViewById(R.id.ivRadio);
            metAlarmName = root.findViewById(R.id.metAlarmName);
            metAlarmPostpone = root.findViewById(R.id.metAlarmPostpone);
            tvPostpone = root.findViewById(R.id.tvPostpone);
            layoutPostpone = root.findViewById(R.id.layoutPostpone);
            layoutAlarmName = root.findViewById(R.id.layoutAlarmName);
            tvAlarmTime = root.findViewById(R.id.tvAlarmTime);
            tvMonday = root.findViewById(R.id.tvMonday);
            tvTuesday = root.findViewById(R.id.tvTuesday);
            tvWednesday = root.findViewById(R.id.tvWednesday);
            tvThursday = root.findViewById(R.id.tvThursday);
            tvFriday = root.findViewById(R.id.tvFriday);
            tvSaturday = root.findViewById(R.id.tvSaturday);
            tvSunday = root.findViewById(R.id.tvSunday);
            tvVolume = root.findViewById(R.id.tvVolume);
            sliderVolume = root.findViewById(R.id.sliderVolume);
            btnPlaySound = root.findViewById(R.id.btnPlaySound);
        }
    }

    /**
     * Holds only the delete button, looked up in the same root.
     */
    public static final class DeleteBar {
        public final View deleteButton;

        DeleteBar(View root) {
            deleteButton = root.findViewById(R.id.deleteButton);
        }
    }
}
