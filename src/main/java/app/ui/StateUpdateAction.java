/*
 * Wraps a state holder and an index as a one-argument callback. invoke casts its argument to
 * String, passes it to E1.k_2.e with the name "it", then stores it with setValue.
 */
package app.ui;

import G.c0_2;

// One-argument lambdas that write into or read from a shared state holder.
public final class StateUpdateAction extends E1.l_2 implements D1.c_2 {
    public final int index;
    public final c0_2 state;

    /**
     * Any index is accepted here, but only indexes 0 to 3 reach a setValue call.
     */
    public StateUpdateAction(c0_2 c0_2State, int i) {
        super(1);
        this.index = i;
        this.state = c0_2State;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 3 store a String into state.
        switch (index) {
            case 0:
                // A non-String argument makes this cast throw ClassCastException, leaving state
                // unchanged.
                String str = (String) obj;
                E1.k_2.e(str, "it");
                this.state.setValue(str);
                kotlin.Unit unit = q1.m_2.a;
                return unit;
            case 1:
                String str2 = (String) obj;
                E1.k_2.e(str2, "it");
                this.state.setValue(str2);
                kotlin.Unit unit2 = q1.m_2.a;
                return unit2;
            case 2:
                String str3 = (String) obj;
                E1.k_2.e(str3, "it");
                this.state.setValue(str3);
                kotlin.Unit unit3 = q1.m_2.a;
                return unit3;
            case 3:
                String str4 = (String) obj;
                E1.k_2.e(str4, "it");
                this.state.setValue(str4);
                kotlin.Unit unit4 = q1.m_2.a;
                return unit4;
        }
        // Indexes other than 0 to 3 ignore the argument and leave state unchanged.
        return q1.m_2.a;
    }
}
