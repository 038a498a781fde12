/*
 * Starts the guest login. It marks the activity as waiting for a login link, then drives the
 * tunnel from the current VpnState status toward a state in which VpnStatusLinkOpener can open the
 * link.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;
import ru.drabevel.vpn.core.VpnState;

public final class GuestReadyAction extends E1.l_2 implements D1.a_2 {
    public final MainActivity activity;

    public GuestReadyAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // The flag is set for every status, even when nothing is toggled. VpnStatusLinkOpener
        // later opens the link once the status reaches Started.
        this.activity.pendingLogin = true;
        switch (((VpnState.Status) VpnState.INSTANCE.getStatus().getValue())) {
            case Stopped:
                this.activity.toggle2();
                break;
            case Started:
                this.activity.getViewModel().stopIfStarted(this.activity);
                break;
            // Any status other than Stopped or Started leaves the tunnel alone, but the pending
            // flag stays set.
            default:
                break;
        }
        return q1.m_2.a;
    }
}
