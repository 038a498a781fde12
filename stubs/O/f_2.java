// Compose runtime stand-in for the shrunk name O.f_2: rememberComposableLambda(key, tracked = true, block).
package O;

public final class f_2 {
    private f_2() {}

    public static a_2 b(int key, Object block, G.p_2 c) {
        Object v = c.rememberedValue();
        a_2 lambda;
        if (v instanceof a_2) {
            lambda = (a_2) v;
            lambda.update(block);
        } else {
            lambda = new a_2(key, true, block);
            c.updateRememberedValue(lambda);
        }
        return lambda;
    }
}
