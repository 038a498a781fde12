// Kotlin stdlib stand-in for the code's name lang.ArityLambda: kotlin.jvm.internal.Lambda.
package lang;

public abstract class ArityLambda extends E1.l_2 {
    public ArityLambda(int arity) { super(arity); }
}
