// Compose UI stand-in for the code's name modifiers.EmptyChain: Modifier.Companion.
package modifiers;

public final class EmptyChain extends S.q_2 {
    public static final EmptyChain INSTANCE = new EmptyChain();

    private EmptyChain() { super(androidx.compose.ui.Modifier.Companion); }
}
