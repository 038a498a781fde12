// Compose runtime stand-in for the shrunk name G.s0_2 (ScopeUpdateScope of a restart group): field d is the restart block.
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public class s0_2 implements ScopeUpdateScope {
    public final ScopeUpdateScope real;
    /** The restart block (Composer, changed); read when the real scope recomposes. */
    public Object d;

    public s0_2(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope((Composer c, Integer changed) -> {
            Object block = block();
            if (block != null) ((Function2) block).invoke(p_2.of(c), changed);
            return Unit.INSTANCE;
        });
    }

    protected Object block() { return d; }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) { real.updateScope(block); }
}
