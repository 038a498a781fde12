// Kotlin stdlib stand-in for the code's name functions.Action: Function0.
package functions;

public interface Action extends D1.a_2 {
}
