/*
 * Reads the current VpnState status when invoked and chooses an action by its ordinal. Ordinal 0
 * calls the activity's toggle2, ordinal 2 calls stop on its view model with the activity, and any
 * other ordinal does nothing.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;
import ru.drabevel.vpn.core.VpnState;

// Starts or stops the VPN depending on the current status.
public final class StatusChangeAction extends E1.l_2 implements D1.a_2 {
    public final MainActivity activity;

    public StatusChangeAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        onStatusAction();
        return q1.m_2.a;
    }

    public final void onStatusAction() {
        VpnState.Status value = (VpnState.Status) VpnState.INSTANCE.getStatus().getValue();
        // The cases use raw ordinals, so reordering the VpnState.Status constants changes which
        // branch runs.
        switch (value.ordinal()) {
            case 0:
                this.activity.toggle2();
                return;
            case 2:
                this.activity.getViewModel().stop(this.activity);
                return;
            default:
                return;
        }
    }
}
