// Compose runtime stand-in for the shrunk name B.m_2: k = the body of Updater.set(compositeKeyHash, setter).
package B;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class m_2 {
    private m_2() {}

    public static void k(int hash, G.p_2 c, int value, Function2 setter) {
        // This stub always remembers and applies, unlike Updater.set, which acts only while
        // inserting or when the remembered value has changed.
        c.updateRememberedValue(Integer.valueOf(hash));
        c.apply(Integer.valueOf(value), setter);
    }
}
