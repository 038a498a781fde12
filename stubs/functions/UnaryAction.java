// Kotlin stdlib stand-in for the code's name functions.UnaryAction: Function1.
package functions;

public interface UnaryAction extends kotlin.jvm.functions.Function1 {
}
