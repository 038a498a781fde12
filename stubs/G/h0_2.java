// Compose runtime stand-in for the shrunk name G.h0_2: a MutableLongState (mutableLongStateOf; g() = longValue).
package G;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class h0_2 implements MutableLongState {
    public final MutableLongState real;

    public h0_2(long value) { this.real = SnapshotLongStateKt.mutableLongStateOf(value); }

    /**
     * g is this stub's own name for getLongValue; every other member forwards to the real state.
     */
    public long g() { return real.getLongValue(); }

    @Override public long getLongValue() { return real.getLongValue(); }
    @Override public void setLongValue(long value) { real.setLongValue(value); }
    @Override public Long getValue() { return real.getLongValue(); }
    @Override public void setValue(Long value) { real.setLongValue(value); }
    @Override public Long component1() { return real.component1(); }
    @Override public Function1<Long, Unit> component2() { return real.component2(); }
}
