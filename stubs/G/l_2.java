// Compose runtime stand-in for the shrunk name G.l_2: a = the empty-slot marker (Composer.Empty) as G.p_2.I() reports it.
package G;

public final class l_2 {
    public static final W_2 a = new W_2(androidx.compose.runtime.Composer.Companion.getEmpty());

    private l_2() {}
}
