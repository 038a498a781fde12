/*
 * A coroutine body that opens a link once the VPN reports Started while a login is pending. create
 * builds a fresh instance sharing the activity and the status state, invoke runs it, and
 * invokeSuspend finishes without suspending.
 */
package app.ui;

import G.c0_2;

import ru.drabevel.vpn.MainActivity;
import ru.drabevel.vpn.core.VpnState;

public final class VpnStatusLinkOpener extends w1.i_2 implements D1.e_2 {
    public final MainActivity activity;
    public final c0_2 $statusState;

    public VpnStatusLinkOpener(MainActivity mainActivity, c0_2 statusState, u1.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.$statusState = statusState;
    }

    @Override
    public final u1.d_2 create(Object value, u1.d_2 continuation) {
        return new VpnStatusLinkOpener(this.activity, this.$statusState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VpnStatusLinkOpener) create((N1.B_2) scope, (u1.d_2) continuation)).invokeSuspend(q1.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v1.a_2 suspended = v1.a_2.COROUTINE_SUSPENDED;
        f1.i_2.w(result);
        // Once the VPN has started, consume the pending flag and open the link
        if (((VpnState.Status) this.$statusState.getValue()) == VpnState.Status.Started && this.activity.pendingLogin) {
            MainActivity mainActivity = this.activity;
            // Because the flag is cleared before the task is launched, a later run while the
            // status is still Started opens nothing.
            mainActivity.pendingLogin = false;
            mainActivity.getViewModel().launchTask(new StringMethodReference(1, this.activity, MainActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 1));
        }
        return q1.m_2.a;
    }
}
