// Compose runtime stand-in for the code's name composables.LambdaCache: rememberComposableLambda.
package composables;

public final class LambdaCache {
    private LambdaCache() {}

    public static O.a_2 remember(int key, Object block, G.p_2 c) { return O.f_2.b(key, block, c); }
}
