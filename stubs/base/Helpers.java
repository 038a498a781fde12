// Stand-in for the code's name base.Helpers (merged statics): the body of Updater.set(compositeKeyHash) and a string concatenation.
package base;

import kotlin.jvm.functions.Function2;

public final class Helpers {
    private Helpers() {}

    public static void applyCompositeKeyHash(int hash, G.p_2 c, int value, Function2 setter) { B.m_2.k(hash, c, value, setter); }

    public static String appendCount(int count, String prefix) { return prefix + count; }
}
