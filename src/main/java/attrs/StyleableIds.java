package attrs;

import com.cylerex.skradio.R;

/** The styleable attribute arrays the setting rows read (R.styleable). */
public final class StyleableIds {
    /**
     * The assignment shares the R.styleable array objects; no copy is made.
     */
    public static final int[] SettingBasic = R.styleable.SettingBasic;
    public static final int[] SettingWithSlider = R.styleable.SettingWithSlider;
}
