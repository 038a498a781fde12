// Compose runtime stand-in for the code's name runtime.ComposeKt: collectAsState, mutableStateOf, LaunchedEffect, Updater.set.
package runtime;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeKt {
    private ComposeKt() {}

    public static MutableState collectAsState(StateFlow flow, G.p_2 c) {
        return new MutableState.Box(SnapshotStateKt.collectAsState(flow, null, c, 0, 1));
    }

    public static MutableState mutableStateOf(Object value, StateMergePolicy policy) {
        return new MutableState.Box(SnapshotStateKt.mutableStateOf(value, policy.policy));
    }

    public static void launchedEffect(Function2 block, G.p_2 c, Object key) { G.d_2.e(block, c, key); }

    public static void setNode(Function2 setter, G.p_2 c, Object value) { G.d_2.P(setter, c, value); }
}
