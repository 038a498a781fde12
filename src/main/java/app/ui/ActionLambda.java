/*
 * Turns the only-messengers switch's new value into a view-model call on the activity held in
 * target. This is the one path from the home screen's switch to the stored setting, and target
 * must be a MainActivity.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;

/**
 * Kind 11: the home screen's "only messengers" switch; stores the choice and restarts a running
 * tunnel with it.
 */
public final class ActionLambda extends E1.l_2 implements B.f0_2 {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        ((MainActivity) this.target).getViewModel().setOnlyMessengers((Boolean) value);
        return q1.m_2.a;
    }
}
