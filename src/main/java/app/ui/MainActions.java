/*
 * One Function0 for the main actions, dispatched on kind. Every kind except 3 asks MainActionsKt
 * for a function built from the activity and the state, then invokes it at once, so nothing is
 * kept between calls.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import ru.drabevel.vpn.MainActivity;

/**
 * The per-action lambdas of MainActions.kt as one Function0, chosen by kind: 0 paste into the
 * field, 1 guest server (home and connect), 2 home and connect, 3 open the login link in the
 * field, 4 home and restart a running tunnel.
 */
public final class MainActions extends E1.l_2 implements D1.a_2, actions.ListAction {
    public final MainActivity activity;
    public final MutableState state;
    public final int kind;

    public MainActions(MainActivity activity, MutableState state, int kind) {
        super(0);
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActionsKt.pasteFromClipboard(this.activity, this.state).invoke();
                break;
            case 1:
                MainActionsKt.openHomeAsGuest(this.activity, this.state).invoke();
                break;
            case 2:
                MainActionsKt.openHomeAndStart(this.activity, this.state).invoke();
                break;
            case 3:
                // Kind 3 treats the state's current text as a URL, so the state must hold a String
                // here.
                MainActivity.openLink(this.activity, (String) this.state.getValue());
                break;
            // The default serves kind 4 and any other unlisted kind.
            default:
                MainActionsKt.openHomeAndRestart(this.activity, this.state).invoke();
                break;
        }
        return q1.m_2.a;
    }
}
