// Compose runtime stand-in for the code's name lambdas.ComposableLambdaHolder: ComposableLambdaImpl (see O.a_2).
package lambdas;

public final class ComposableLambdaHolder extends O.a_2 {
    public ComposableLambdaHolder(int key, boolean tracked, Object block) { super(key, tracked, block); }
}
