package app.core;

import android.app.Activity;
import android.content.Context;

import com.cylerex.skradio.MyApplication;
import com.cylerex.skradio.R;

import alarm.KeyValueStore;

public final class ThemeManager {
    /**
     * Process-wide current theme. 0 and out-of-range values fall back to blue, and it is also
     * persisted under key_theme_id.
     */
    private static int themeId;
    public static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {}

    public final void setThemeId(int id) {
        themeId = id;

        new KeyValueStore(
                "key_theme_id",
                String.valueOf(themeId)
        ).save();
    }

    /**
     * Only theme 6 has purple drawables; all others use blue. getIdentifier returns 0 when no such
     * resource exists.
     */
    public final int getThemeDrawableId(Context ctx, String drawableName) {
        switch (themeId) {
            case 6:
                return ctx.getResources().getIdentifier(
                        "purple_" + drawableName,
                        "drawable",
                        ctx.getPackageName()
                );
            default:
                return ctx.getResources().getIdentifier(
                        "blue_" + drawableName,
                        "drawable",
                        ctx.getPackageName()
                );
        }
    }

    /**
     * Color resources are looked up by an upper-case theme prefix plus the name; 0 means not
     * found.
     */
    public final int getThemeColorId(String colorName) {
        Context ctx = MyApplication.Companion.getContext();

        switch (themeId) {
            case 0:
            case 1:
                return ctx.getResources().getIdentifier(
                        "BLUE_" + colorName,
                        "color",
                        ctx.getPackageName()
                );

            case 2:
                return ctx.getResources().getIdentifier(
                        "GREEN_" + colorName,
                        "color",
                        ctx.getPackageName()
                );

            case 3:
                return ctx.getResources().getIdentifier(
                        "BLACK_AMOLED_" + colorName,
                        "color",
                        ctx.getPackageName()
                );
            case 4:
                return ctx.getResources().getIdentifier(
                        "BLACK_LCD_" + colorName,
                        "color",
                        ctx.getPackageName()
                );

            case 5:
                return ctx.getResources().getIdentifier(
                        "LIGHT_" + colorName,
                        "color",
                        ctx.getPackageName()
                );
            case 6:
                return ctx.getResources().getIdentifier(
                        "PURPLE_" + colorName,
                        "color",
                        ctx.getPackageName()
                );
            default:
                return ctx.getResources().getIdentifier(
                        "BLUE_" + colorName,
                        "color",
                        ctx.getPackageName()
                );
        }
    }

    public final int getThemeIconId() {
        switch (themeId) {
            case 0:
            case 1:
                return R.drawable.ic_notify;
            case 2:
                return R.drawable.ic_notify_new_green;
            case 3:
            case 4:
                return R.drawable.ic_notify_new;
            case 5:
                return R.drawable.ic_notify_new_white;
            case 6:
                return R.drawable.ic_notify_new_purple;
            default:
                return R.drawable.ic_notify;
        }
    }

    /**
     * Themes 0, 1 and 6 form the default group.
     */
    public final boolean isDefaultThemeGroup() {
        return themeId == 1 || themeId == 0 || themeId == 6;
    }

    public final boolean isThemeUnlocked(String themeKey) {
        return PurchaseStore.INSTANCE.isPurchased(themeKey)
                || KeyValueStore.Companion.getBoolean("key_inapp_all_themes");
    }

    public final void applyTheme(Activity activity) {
        // When the static value is out of the 1..6 range, including the initial 0, it is reloaded
        // from storage. parseInt throws if the stored value is not numeric.
        if (themeId < 1 || themeId > 6) {
            themeId = Integer.parseInt(new KeyValueStore("key_theme_id")
                    .getValue());
        }
        // Each paid theme falls back to blue and resets themeId to 1 when not unlocked. This must
        // happen before setTheme so later color and icon lookups match the theme actually applied.
        switch (themeId) {
            case 2: {
                boolean isUnlocked = isThemeUnlocked("key_inapp_green_theme");
                if (!isUnlocked) themeId = 1;
                activity.setTheme(
                        isUnlocked ? R.style.AppTheme_green : R.style.AppTheme_blue
                );
                break;
            }
            case 3:
            case 4: {
                boolean isUnlocked = isThemeUnlocked("key_inapp_black_theme");
                if (!isUnlocked) themeId = 1;
                activity.setTheme(
                        !isUnlocked ? R.style.AppTheme_blue
                                : themeId == 3 ? R.style.AppTheme_black_amoled
                                : R.style.AppTheme_black_lcd
                );
                break;
            }
            case 5: {
                boolean isUnlocked = isThemeUnlocked("key_inapp_light_theme");
                if (!isUnlocked) themeId = 1;
                activity.setTheme(
                        isUnlocked ? R.style.AppTheme_white : R.style.AppTheme_blue
                );
                break;
            }
            case 6: {
                boolean isUnlocked = isThemeUnlocked("key_inapp_purple_theme");
                if (!isUnlocked) themeId = 1;
                activity.setTheme(
                        isUnlocked ? R.style.AppTheme_purple : R.style.AppTheme_blue
                );
                break;
            }
            default:
                activity.setTheme(R.style.AppTheme_blue);
                break;
        }
    }
}
