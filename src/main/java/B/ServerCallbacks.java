package B;

// The server-selection callback as the server screen names it.
public interface ServerCallbacks extends B.x_2 {
}
