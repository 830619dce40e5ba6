package res;

import com.cylerex.skradio.R;

/** The styleable attribute arrays the custom views read (R.styleable). */
public final class StyleableAttrs {
    /**
     * The same array object as R.styleable's; index it with the
     * R.styleable.SettingWithSwitchView_* constants.
     */
    public static final int[] settingWithSwitchView = R.styleable.SettingWithSwitchView;
}
