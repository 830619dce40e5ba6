// Forward declaration (../shared/DESIGN.md "Build"): the real app/core/PlaybackHelper.kt is still on the staged list.
package app.core;

public final class PlaybackHelper {
    public static final PlaybackHelper INSTANCE = new PlaybackHelper();

    public final boolean isHlsUrl(String url) {
        return false;
    }
}
