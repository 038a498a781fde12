/*
 * Runs when a routing option is picked. The view model stores the mode first, then dialogOpen is
 * set to false. So the dialog closes only after setRouting returns, and it stays open if
 * setRouting throws.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import ru.drabevel.vpn.MainActivity;

/** A routing mode picked in the routing dialog: stored (a running tunnel restarts), dialog closed. */
public final class SelectModeAction extends E1.l_2 implements D1.a_2 {
    public final MainActivity activity;
    public final String mode;
    public final MutableState dialogOpen;
    public final int kind;

    public SelectModeAction(MainActivity activity, String mode, MutableState dialogOpen, int kind) {
        super(0);
        this.activity = activity;
        this.mode = mode;
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().setRouting(this.mode);
        this.dialogOpen.setValue(Boolean.FALSE);
        return q1.m_2.a;
    }
}
