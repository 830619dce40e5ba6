package app.core;

/**
 * Mutable holder; bitrate defaults to 0 and title to null until set.
 */
public final class StreamMetadata {
    private int bitrate;
    private String title;

    public final String getTitle() {
        return title;
    }

    public final int getBitrate() {
        return bitrate;
    }

    /**
     * No checks are made: null or empty titles are kept as given.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
