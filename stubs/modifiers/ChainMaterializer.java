// Compose UI stand-in for the code's name modifiers.ChainMaterializer: ComposedModifierKt.materializeModifier.
package modifiers;

public final class ChainMaterializer {
    private ChainMaterializer() {}

    public static S.q_2 materialize(G.p_2 c, Chain m) { return S.a_2.d(c, m); }
}
