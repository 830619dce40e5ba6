package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cylerex.skradio.R;
import com.cylerex.skradio.ui.customViews.SettingBasic;
import com.cylerex.skradio.ui.customViews.SettingWithSlider;
import com.cylerex.skradio.ui.customViews.SettingWithSwitchView;

/** View binding of layout/settings (written by hand). */
public final class SettingsBinding {
    /**
     * Every view is looked up once, at construction; a missing id leaves its field null.
     */
    private final LinearLayout root;
    public final LinearLayout mainLayout;
    public final LinearLayout settingsContainer;
    public final View backButton;
    public final LinearLayout socialLayout;
    public final FrameLayout bannerAd1Layout;
    public final FrameLayout bannerAd2Layout;
    public final SettingBasic rateSetting;
    public final SettingBasic supportSetting;
    public final SettingBasic associateSetting;
    public final SettingBasic bmcSetting;
    public final SettingBasic batterySetting;
    public final SettingBasic websiteSetting;
    public final SettingBasic exportSetting;
    public final SettingBasic importSetting;
    public final SettingBasic resetSetting;
    public final SettingBasic consentSetting;
    public final SettingBasic adDevicesSetting;
    public final SettingBasic audioFocusSetting;
    public final SettingBasic facebookSetting;
    public final SettingBasic instagramSetting;
    public final SettingWithSwitchView autoplaySwitch;
    public final SettingWithSwitchView backgroundPlaybackSwitch;
    public final SettingWithSwitchView wifiOnlySwitch;
    public final SettingWithSwitchView mediaNotificationSwitch;
    public final SettingWithSwitchView personalizedAdsSwitch;
    public final SettingWithSlider bufferSizeSlider;
    public final SettingWithSlider widgetTransparencySlider;

    private SettingsBinding(LinearLayout root) {
        this.root = root;
        // A view's own id matches too, so this is the root itself if the root carries the
        // mainLayout id.
        mainLayout = root.findViewById(R.id.mainLayout);
        settingsContainer = root.findViewById(R.id.settingsContainer);
        backButton = root.findViewById(R.id.backButton);
        socialLayout = root.findViewById(R.id.socialLayout);
        // Two separate banner slots, each a FrameLayout of its own.
        bannerAd1Layout = root.findViewById(R.id.bannerAd1Layout);
        bannerAd2Layout = root.findViewById(R.id.bannerAd2Layout);
        // The field types fix the custom view class each id must have. A view of another class
        // throws ClassCastException on assignment, so a layout change must keep id and class
        // together.
        rateSetting = root.findViewById(R.id.rateSetting);
        supportSetting = root.findViewById(R.id.supportSetting);
        associateSetting = root.findViewById(R.id.associateSetting);
        bmcSetting = root.findViewById(R.id.bmcSetting);
        batterySetting = root.findViewById(R.id.batterySetting);
        websiteSetting = root.findViewById(R.id.websiteSetting);
        exportSetting = root.findViewById(R.id.exportSetting);
        importSetting = root.findViewById(R.id.importSetting);
        resetSetting = root.findViewById(R.id.resetSetting);
        consentSetting = root.findViewById(R.id.consentSetting);
        adDevicesSetting = root.findViewById(R.id.adDevicesSetting);
        audioFocusSetting = root.findViewById(R.id.audioFocusSetting);
        facebookSetting = root.findViewById(R.id.facebookSetting);
        instagramSetting = root.findViewById(R.id.instagramSetting);
        // The switch rows are SettingWithSwitchView and the sliders SettingWithSlider; the same
        // class rule applies to them.
        autoplaySwitch = root.findViewById(R.id.autoplaySwitch);
        backgroundPlaybackSwitch = root.findViewById(R.id.backgroundPlaybackSwitch);
        wifiOnlySwitch = root.findViewById(R.id.wifiOnlySwitch);
        mediaNotificationSwitch = root.findViewById(R.id.mediaNotificationSwitch);
        personalizedAdsSwitch = root.findViewById(R.id.personalizedAdsSwitch);
        bufferSizeSlider = root.findViewById(R.id.bufferSizeSlider);
        widgetTransparencySlider = root.findViewById(R.id.widgetTransparencySlider);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root. The layout's root must be a
        // LinearLayout, or the cast throws.
        return new SettingsBinding((LinearLayout) inflater.inflate(R.layout.settings, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
