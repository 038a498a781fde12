// Compose runtime stand-in for the code's name lambdas.ComposableLambdas: rememberComposableLambda.
package lambdas;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static O.a_2 composableLambda(int key, Object block, G.p_2 c) { return O.f_2.b(key, block, c); }
}
