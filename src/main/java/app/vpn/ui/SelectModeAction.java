/*
 * Sends a fixed mode string to the callback: $variant 0 sends free, and every other value sends
 * auto.
 */
package app.vpn.ui;

import app.core.StringCallback;

public final class SelectModeAction extends E1.l_2 implements D1.a_2 {
    public final int $variant;
    public final StringCallback $onSelect;

    public SelectModeAction(StringCallback stringCallback, int i) {
        super(0);
        this.$variant = i;
        this.$onSelect = stringCallback;
    }

    @Override
    public final Object invoke() {
        // ServerSelectedItemContent builds variant 0, so its free server row sends free. Nothing
        // checks that the other case is exactly 1; any non-zero number yields auto.
        switch (this.$variant) {
            case 0:
                this.$onSelect.invoke("free");
                return q1.m_2.a;
            default:
                this.$onSelect.invoke("auto");
                return q1.m_2.a;
        }
    }
}
