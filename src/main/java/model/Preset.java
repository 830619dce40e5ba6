package model;

/** One of the device equalizer's presets, and whether it is the selected one. */
public final class Preset {
    private final short index;
    private final String name;
    /**
     * Starts unselected. Setting it changes only this Preset, never the others of a list.
     */
    private boolean selected;

    public Preset(short index, String name) {
        this.index = index;
        this.name = name;
    }

    public short getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
