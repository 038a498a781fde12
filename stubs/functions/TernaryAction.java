// Kotlin stdlib stand-in for the code's name functions.TernaryAction: Function3.
package functions;

public interface TernaryAction extends kotlin.jvm.functions.Function3 {
}
