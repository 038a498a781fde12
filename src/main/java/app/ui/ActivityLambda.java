/*
 * Handles a back press inside the app by reading the current screen name. On "apps" it runs the
 * supplied actions, which go home and restart a running tunnel. On any other screen it only sets
 * the screen to "home".
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Back press inside the app (kind 3): the apps screen goes home through its own action, which
 * restarts a running tunnel with the new app list; any other screen just goes home.
 */
public final class ActivityLambda extends E1.l_2 implements functions.Function0 {
    public final Function0 actions;
    public final int kind;
    public final MutableState screen;

    public ActivityLambda(Function0 actions, int kind, MutableState screen) {
        super(0);
        this.actions = actions;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // Calling equals on the "apps" literal also copes with a null screen value, which then
        // takes the home branch.
        if ("apps".equals(this.screen.getValue())) {
            this.actions.invoke();
        } else {
            this.screen.setValue("home");
        }
        return q1.m_2.a;
    }
}
