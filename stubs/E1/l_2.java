// Kotlin stdlib stand-in for the shrunk name E1.l_2: kotlin.jvm.internal.Lambda.
package E1;

public abstract class l_2 extends kotlin.jvm.internal.Lambda {
    public l_2(int arity) { super(arity); }
}
