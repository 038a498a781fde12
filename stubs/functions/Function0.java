// Kotlin stdlib stand-in for the code's name functions.Function0: Function0 (the code hands these on as D1.a_2).
package functions;

public interface Function0 extends D1.a_2 {
}
