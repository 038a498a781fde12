// Compose runtime stand-in for the code's name runtime.Updaters: Updater.set.
package runtime;

import kotlin.jvm.functions.Function2;

public final class Updaters {
    private Updaters() {}

    public static void set(Function2 setter, G.p_2 c, Object value) { G.d_2.P(setter, c, value); }
}
