/*
 * A coroutine body that, once run, asks the activity's current view model to refresh its whitelist
 * and completes in one step.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;

public final class SessionResetCoroutine extends w1.i_2 implements D1.e_2 {
    public final MainActivity activity;

    public SessionResetCoroutine(MainActivity mainActivity, u1.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final u1.d_2 create(Object value, u1.d_2 continuation) {
        // Each run needs its own instance, so create copies only the activity and attaches the new
        // continuation; invoke goes through create before invokeSuspend.
        return new SessionResetCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionResetCoroutine) create((N1.B_2) scope, (u1.d_2) continuation)).invokeSuspend(q1.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v1.a_2 suspended = v1.a_2.COROUTINE_SUSPENDED;
        f1.i_2.w(result);
        this.activity.getViewModel().refreshWhitelist();
        return q1.m_2.a;
    }
}
