// Compose UI stand-in for the shrunk name S.q_2: Modifier (holds the real one).
package S;

import androidx.compose.ui.Modifier;

public class q_2 extends modifiers.Chain {
    public q_2(Modifier m) { super(m); }

    /** Modifier.then */
    public q_2 d(modifiers.Chain other) { return new q_2(m.then(un(other))); }
}
