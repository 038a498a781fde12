// Compose UI stand-in for the code's name modifiers.Chain: holds a real Modifier (base of the code's modifier names).
package modifiers;

import androidx.compose.ui.Modifier;

public class Chain {
    public final Modifier m;

    public Chain(Modifier m) { this.m = m; }

    /** The real modifier behind a holder; null is the empty Modifier. */
    public static Modifier un(Chain c) { return c == null ? Modifier.Companion : c.m; }
}
