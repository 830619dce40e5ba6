package app.core;

/**
 * Mutable holder; index defaults to 0 and label to null until set.
 */
public final class SelectionState {
    private int index;
    private String label;

    public final String getLabel() {
        return label;
    }

    public final int getIndex() {
        return index;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
