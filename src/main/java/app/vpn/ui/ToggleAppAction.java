/*
 * Tap handler for one row of the apps screen. Each invoke hands item.key, not the label, to
 * $onSelect, which decides whether the app is added or removed.
 */
package app.vpn.ui;

/** Kind 5: a tap on an app row of the apps screen hands the app's package to the callback (toggleApp). */
public final class ToggleAppAction extends E1.l_2 implements D1.a_2 {
    public final N1.UriOpener $onSelect;
    public final int kind;
    public final LabeledItem $item;

    public ToggleAppAction(N1.UriOpener onSelect, int kind, LabeledItem item) {
        super(0);
        this.$onSelect = onSelect;
        this.kind = kind;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item.key);
        return q1.m_2.a;
    }
}
