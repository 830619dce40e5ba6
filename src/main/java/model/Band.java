package model;

/** One equalizer band: its index and its level, kept within the device's level range. */
public final class Band {
    private final short index;
    private final short minLevel;
    private final short maxLevel;
    private short level;

    public Band(short index, short minLevel, short maxLevel, int centerFreq, short level) {
        this.index = index;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        setLevel(level);
    }

    public short getIndex() {
        return index;
    }

    public short getMinLevel() {
        return minLevel;
    }

    public short getMaxLevel() {
        return maxLevel;
    }

    public short getLevel() {
        return level;
    }

    public void setLevel(short level) {
        // Clamped into [minLevel, maxLevel]. With -1500..1500, 2000 becomes 1500 and -2000 becomes
        // -1500. The constructor goes through here, so level starts in range.
        this.level = (short) Math.max(minLevel, Math.min(maxLevel, level));
    }
}
