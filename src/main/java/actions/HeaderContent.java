package actions;

// app.ui.DispatchLambda under the name the server list uses.
public interface HeaderContent extends D1.a_2 {
}
