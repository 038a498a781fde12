// Kotlin stdlib stand-in for the code's name functions.BinaryAction: Function2.
package functions;

public interface BinaryAction extends D1.e_2 {
}
