// Compose UI stand-in for the code's name ui.ModifierKt: ComposedModifierKt.composed and materializeModifier.
package ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModifierKt {
    private ModifierKt() {}

    // Always passes NoInspectorInfo, where the library's composed also accepts an inspectorInfo
    // argument.
    public static Modifier composed(modifiers.Chain m, Function3 factory) {
        return new Modifier(ComposedModifierKt.composed(modifiers.Chain.un(m), InspectableValueKt.getNoInspectorInfo(), factory));
    }

    public static Modifier materialize(G.p_2 c, modifiers.Chain m) { return new Modifier(S.a_2.d(c, m).m); }
}
