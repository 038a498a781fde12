/*
 * Immutable key, label and icon triple; only the label passes through E1.k_2.e before assignment.
 */
package app.vpn.ui;

public final class LabeledItem {
    public final String key;
    public final String label;
    public final Z.g_2 icon;

    public LabeledItem(String key, String label, Z.g_2 icon) {
        E1.k_2.e(label, "label");
        this.key = key;
        this.label = label;
        this.icon = icon;
    }
}
