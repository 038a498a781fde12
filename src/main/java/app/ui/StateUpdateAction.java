package app.ui;

import G.c0_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import ru.drabevel.vpn.MainActivity;

// One-argument lambdas that write into or read from a shared state holder.
public final class StateUpdateAction extends E1.l_2 implements D1.c_2 {
    public final int index;
    public final c0_2 state;

    /**
     * The state comes first and the index second; the index picks the behaviour in invoke.
     */
    public StateUpdateAction(c0_2 c0_2State, int i) {
        super(1);
        this.index = i;
        this.state = c0_2State;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 3 store a String into state, and case 5 stores a Configuration. Case 4 and
        // default read a D1.c_2 out of state and call it.
        switch (index) {
            case 0:
                String str = (String) obj;
                E1.k_2.e(str, "it");
                int stability = MainActivity.stability;
                this.state.setValue(str);
                q1.m_2 unit = q1.m_2.a;
                return unit;
            case 1:
                String str2 = (String) obj;
                E1.k_2.e(str2, "it");
                int stability2 = MainActivity.stability;
                this.state.setValue(str2);
                q1.m_2 unit2 = q1.m_2.a;
                return unit2;
            case 2:
                String str3 = (String) obj;
                E1.k_2.e(str3, "it");
                int stability3 = MainActivity.stability;
                this.state.setValue(str3);
                q1.m_2 unit3 = q1.m_2.a;
                return unit3;
            case 3:
                String str4 = (String) obj;
                E1.k_2.e(str4, "it");
                this.state.setValue(str4);
                q1.m_2 unit4 = q1.m_2.a;
                return unit4;
            case 4:
                float floatValue = ((Number) obj).floatValue();
                // state must hold a D1.c_2 that returns a Float, or the cast throws
                // ClassCastException.
                return (Float) ((D1.c_2) this.state.getValue()).invoke(floatValue);
            case 5:
                Configuration configuration = (Configuration) obj;
                G.z_2 configurationLocal = AndroidCompositionLocals_androidKt.a;
                // Stores a copy built from the argument, so later changes to the passed
                // Configuration do not reach the state.
                this.state.setValue(new Configuration(configuration));
                q1.m_2 unit5 = q1.m_2.a;
                return unit5;
            default:
                // Covers index 6 and any other index. The packed long is wrapped in a fresh Y.c_2
                // before being passed on.
                long packedValue = ((Y.c_2) obj).a_3;
                ((D1.c_2) this.state.getValue()).invoke(new Y.c_2(packedValue));
                q1.m_2 unit6 = q1.m_2.a;
                return unit6;
        }
    }
}
