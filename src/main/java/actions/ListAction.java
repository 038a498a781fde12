package actions;

// app.ui.MainActions under the name the server list uses.
public interface ListAction extends D1.a_2 {
}
