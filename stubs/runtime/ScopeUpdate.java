// Compose runtime stand-in for the code's name runtime.ScopeUpdate: the ScopeUpdateScope of a restart group; updateBlock is its restart block.
package runtime;

public final class ScopeUpdate extends G.s0_2 {
    public Object updateBlock;

    public ScopeUpdate(androidx.compose.runtime.ScopeUpdateScope real) { super(real); }

    @Override
    protected Object block() { return updateBlock != null ? updateBlock : d; }
}
