package actions;

// Removes an own server: app.ui.DeleteServerAction under the name the server list uses.
public interface CustomServerAction extends D1.c_2 {
}
