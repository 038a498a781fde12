/*
 * A coroutine that suspends for 4000 ms, then clears the view model's message and the VpnState
 * error together. label records progress: 0 before the delay, 1 after resuming. create gives each
 * launch a fresh instance starting at label 0.
 */
package app.ui;

import kotlinx.coroutines.DelayKt;

import ru.drabevel.vpn.MainActivity;
import ru.drabevel.vpn.core.VpnState;

/**
 * Hides the snackbar message after 4 s, the short snackbar duration. LaunchedEffect keys it on the
 * message, so a new message starts the wait again.
 */
public final class MessageEffect extends w1.i_2 implements D1.e_2 {
    public int label;
    public final MainActivity activity;

    public MessageEffect(MainActivity mainActivity, u1.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final u1.d_2 create(Object value, u1.d_2 continuation) {
        return new MessageEffect(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MessageEffect) create((N1.B_2) scope, (u1.d_2) continuation)).invokeSuspend(q1.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                // If the coroutine is cancelled during the delay, for instance when a new message
                // restarts the effect, the resume rethrows through throwOnFailure. The clearing
                // below is then skipped for the old message.
                if (DelayKt.delay(4000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.activity.getViewModel().clearMessage();
        VpnState.INSTANCE.clearError();
        return q1.m_2.a;
    }
}
