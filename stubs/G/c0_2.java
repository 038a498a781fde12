// Compose runtime stand-in for the shrunk name G.c0_2: MutableState (the states the code remembers are runtime.MutableState.Box).
package G;

public interface c0_2 extends androidx.compose.runtime.MutableState {
}
