// Compose runtime stand-in for the shrunk name G.d_2: Updater.set, updateChangedFlags, mutableStateOf and LaunchedEffect.
package G;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 {
    private d_2() {}

    /** Updater.set(value, setter): applies the setter to the node when the value is new. */
    public static void P(Function2 setter, p_2 c, Object value) {
        Object v = un(value);
        if (c.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, setter);
        }
    }

    /** The real value behind the code's holders of library values. */
    public static Object un(Object v) {
        if (v instanceof modifiers.Chain) return ((modifiers.Chain) v).m;
        if (v instanceof n0_2) return ((n0_2) v).m;
        if (v instanceof p0.G_2) return ((p0.G_2) v).p;
        return v;
    }

    public static int S(int changed) { return RecomposeScopeImplKt.updateChangedFlags(changed); }

    public static runtime.MutableState I(Object value, W_2 policy) {
        return new runtime.MutableState.Box(SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy.v));
    }

    public static void e(Function2 block, p_2 c, Object key) { EffectsKt.LaunchedEffect(key, block, c, 0); }
}
