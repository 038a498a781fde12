/*
 * Loops without end inside one coroutine. Each pass writes System.currentTimeMillis into $now,
 * then suspends for 1000 ms. The loop ends only when the coroutine is cancelled.
 */
package app.vpn.ui;

import kotlinx.coroutines.DelayKt;

import ru.drabevel.vpn.core.VpnState;

/** Keeps "now" current once a second while the status stays the same (the connection timer). */
public final class ConnectionTimerEffect extends w1.i_2 implements D1.e_2 {
    public int label;
    public final VpnState.Status $status;
    public final G.h0_2 $now;

    public ConnectionTimerEffect(VpnState.Status status, G.h0_2 now, u1.d_2 continuation) {
        super(2, continuation);
        this.$status = status;
        this.$now = now;
    }

    @Override
    public final u1.d_2 create(Object value, u1.d_2 continuation) {
        return new ConnectionTimerEffect(this.$status, this.$now, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectionTimerEffect) create((N1.B_2) scope, (u1.d_2) continuation)).invokeSuspend(q1.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only labels 0 and 1 are valid, and both re-enter the loop. So a resume after the delay
        // writes a fresh time at once.
        if (this.label != 0 && this.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A cancelled delay arrives as a failed result, and throwOnFailure rethrows it, which ends
        // the loop.
        kotlin.ResultKt.throwOnFailure(result);
        while (true) {
            this.$now.setLongValue(System.currentTimeMillis());
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
