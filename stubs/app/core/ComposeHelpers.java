// Compose runtime stand-in for the code's name app.core.ComposeHelpers: setCompositeKeyHash = the body of Updater.set(compositeKeyHash).
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
    private ComposeHelpers() {}

    public static void setCompositeKeyHash(int hash, G.p_2 c, int value, Function2 setter) { B.m_2.k(hash, c, value, setter); }
}
