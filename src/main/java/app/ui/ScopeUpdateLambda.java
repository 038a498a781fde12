/*
 * Calls MainActivity.renderContent again with the same target, passing the stored $$changed with
 * its lowest bit set through G.d_2.S. Whatever kind holds, target must be a MainActivity.
 */
package app.ui;

import ru.drabevel.vpn.MainActivity;

/**
 * Restart block of a composable (kind 2: MainActivity.renderContent), run again with the same
 * target when its scope recomposes.
 */
public final class ScopeUpdateLambda extends E1.l_2 implements D1.e_2 {
    public final int $$changed;
    public final int kind;
    public final Object target;

    public ScopeUpdateLambda(int changed, int kind, Object target) {
        super(2);
        this.$$changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        // Worked: a $$changed of 0 becomes 1, and 6 becomes 7, before it reaches G.d_2.S.
        MainActivity.renderContent((MainActivity) this.target, composer, G.d_2.S(this.$$changed | 1));
        return q1.m_2.a;
    }
}
