// Compose UI stand-in for the shrunk name S.a_2: ComposedModifierKt.materializeModifier.
package S;

import androidx.compose.ui.ComposedModifierKt;

public final class a_2 {
    private a_2() {}

    public static q_2 d(G.p_2 c, modifiers.Chain m) { return new q_2(ComposedModifierKt.materializeModifier(c, modifiers.Chain.un(m))); }
}
