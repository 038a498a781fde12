// Compose runtime stand-in for the code's name hashing.KeyHashes: update = the body of Updater.set(compositeKeyHash).
package hashing;

import kotlin.jvm.functions.Function2;

public final class KeyHashes {
    private KeyHashes() {}

    public static void update(int hash, G.p_2 c, int value, Function2 setter) { B.m_2.k(hash, c, value, setter); }
}
