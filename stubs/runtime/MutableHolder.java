// Compose runtime stand-in for the code's name runtime.MutableHolder: MutableState.
package runtime;

public interface MutableHolder extends G.c0_2, ValueHolder {
}
