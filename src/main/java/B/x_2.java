package B;

// The server-selection callback as the server list names it.
public interface x_2 extends app.core.StringCallback {
}
