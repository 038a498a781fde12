// Compose runtime stand-in for the shrunk name O.a_2 (ComposableLambdaImpl): wraps a real composable lambda whose block gets a G.p_2.
package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public class a_2 implements Function2, Function3, Function4 {
    public final ComposableLambda real;

    public a_2(int key, boolean tracked, Object block) {
        real = ComposableLambdaKt.composableLambdaInstance(key, tracked, block(block));
    }

    /** Hands the real lambda a new project block (what rememberComposableLambda does on recomposition). */
    public void update(Object block) { ((androidx.compose.runtime.internal.ComposableLambdaImpl) real).update(block(block)); }

    public Object c(Object p1, Object composer, int changed) { return real.invoke(p1, (Composer) composer, changed); }

    @Override public Object invoke(Object composer, Object changed) { return ((Function2) real).invoke(composer, changed); }
    @Override public Object invoke(Object p1, Object composer, Object changed) { return ((Function3) real).invoke(p1, composer, changed); }
    @Override public Object invoke(Object p1, Object p2, Object composer, Object changed) { return ((Function4) real).invoke(p1, p2, composer, changed); }

    /** The block the real lambda runs (one arity each): scopes become the code's holders, the composer a G.p_2. */
    static Object block(Object block) {
        // Each call builds a new wrapper, so update never hands the real lambda the same block
        // twice and every update counts as a change, whereas the library's update ignores an
        // identical block.
        if (block instanceof Function4) return new Block4(block);
        if (block instanceof Function3) return new Block3(block);
        return new Block2(block);
    }

    static final class Block2 implements Function2 {
        final Object block;

        Block2(Object block) { this.block = block; }

        @Override public Object invoke(Object c, Object changed) { return ((Function2) block).invoke(G.p_2.of(c), changed); }
    }

    static final class Block3 implements Function3 {
        final Object block;

        Block3(Object block) { this.block = block; }

        @Override public Object invoke(Object scope, Object c, Object changed) {
            return ((Function3) block).invoke(scope(scope), G.p_2.of(c), changed);
        }
    }

    static final class Block4 implements Function4 {
        final Object block;

        Block4(Object block) { this.block = block; }

        @Override public Object invoke(Object scope, Object index, Object c, Object changed) {
            return ((Function4) block).invoke(scope(scope), index, G.p_2.of(c), changed);
        }
    }

    static Object scope(Object s) {
        if (s instanceof androidx.compose.foundation.layout.RowScope) return new r.N_2((androidx.compose.foundation.layout.RowScope) s);
        if (s instanceof androidx.compose.foundation.layout.ColumnScope) return new r.v_2((androidx.compose.foundation.layout.ColumnScope) s);
        if (s instanceof androidx.compose.foundation.lazy.LazyItemScope) return new s.c_2((androidx.compose.foundation.lazy.LazyItemScope) s);
        return s;
    }
}
