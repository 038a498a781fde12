// Compose runtime stand-in for the shrunk name G.b_2: b = a constant the code reads before mutableLongStateOf but does not use.
package G;

public final class b_2 {
    public static final int b = 0;

    private b_2() {}
}
