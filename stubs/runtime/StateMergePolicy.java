// Compose runtime stand-in for the code's name runtime.StateMergePolicy: SnapshotMutationPolicy (STRUCTURAL = structuralEqualityPolicy()).
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateMergePolicy {
    public static final StateMergePolicy STRUCTURAL = new StateMergePolicy(SnapshotStateKt.structuralEqualityPolicy());

    public final SnapshotMutationPolicy policy;

    public StateMergePolicy(SnapshotMutationPolicy policy) { this.policy = policy; }
}
