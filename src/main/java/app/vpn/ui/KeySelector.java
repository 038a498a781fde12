/*
 * Turns a LabeledItem into its key through the one shared static instance; invoke casts its
 * argument, so any other type throws ClassCastException.
 */
package app.vpn.ui;

public final class KeySelector extends E1.l_2 implements D1.c_2 {
    public static final KeySelector keySelector;

    static {
        keySelector = new KeySelector(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final LabeledItem labeledItem = (LabeledItem)o;
        E1.k_2.e(labeledItem, "it");
        return labeledItem.key;
    }

    public KeySelector(int arity) {
        super(arity);
    }
}
